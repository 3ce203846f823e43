/*
 * Picks the barcode scanner broadcast action and intent extra key by checking whether
 * `Build.MODEL` contains "5501"; every other model gets the Sunmi action. Both branches of
 * `getExtraKey` return "data".
 */
package com.jalrator.textile.common.tools;

import android.os.Build;

public class ReceivedCodeUtil {

    /**
     * Has an empty body, so calling it does nothing.
     */
    public static void touch() {
    }

    public static String getScanAction() {
        String model = Build.MODEL;
        // 型号含 5501 的设备
        if (model.contains("5501")) {
            return "com.qs.scancode";
        }
        // 商米
        else {
            return "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
        }
    }

    public static String getExtraKey() {
        String model = Build.MODEL;
        // 型号含 5501 的设备
        if (model.contains("5501")) {
            return "data";
        }
        // 商米
        else {
            return "data";
        }
    }
}
