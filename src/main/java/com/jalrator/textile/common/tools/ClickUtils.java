/*
 * Debounces clicks: isFastClick returns true when called within 500 ms of the previous call, whose
 * time it then replaces.
 */
package com.jalrator.textile.common.tools;

public class ClickUtils {
    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) > 500)
            flag = false;
        lastClickTime = currentClickTime;
        return flag;
    }
}
