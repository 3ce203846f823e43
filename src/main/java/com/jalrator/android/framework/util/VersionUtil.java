package com.jalrator.android.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9"): negative
     * when v1 is older than v2, 0 when equal, positive when newer. A missing or non-numeric part
     * counts as 0.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = StringUtil.trim(v1).split("\\.");
        String[] b = StringUtil.trim(v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? NumberUtil.parseInt(a[i], 0) : 0;
            int y = i < b.length ? NumberUtil.parseInt(b[i], 0) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public static int compare(String v1, String v2) {
        return compareVersion(v1, v2);
    }
}
