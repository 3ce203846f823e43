package com.jalrator.textile.common.tools;

import android.os.Build;

/**
 * The device's model and Android version, as reported with the push registration.
 */
public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
