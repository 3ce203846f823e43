package com.jalrator.textile.common.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The runtime permissions each feature asks for, by the device's Android version.
 */
public class PermissionCompat {

    /**
     * Reading the user's pictures: READ_MEDIA_IMAGES from Android 13, external storage before.
     */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getTakePhotoPermissions() {
        return withCamera(getStoragePermissions());
    }

    public static String[] getImagePickPermissions() {
        return withCamera(getStoragePermissions());
    }

    /**
     * Camera and storage, for the pickers that take or choose a picture.
     */
    public static String[] getPermissions() {
        return withCamera(getStoragePermissions());
    }

    /**
     * What downloading the app update needs: nothing from Android 10, whose app directories need
     * no permission; external storage before.
     */
    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getLocationPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * Scanning for and connecting to printers: the Bluetooth permissions from Android 12,
     * location before.
     */
    public static String[] getBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return getLocationPermissions();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] withCamera(String[] permissions) {
        String[] result = new String[permissions.length + 1];
        result[0] = Manifest.permission.CAMERA;
        System.arraycopy(permissions, 0, result, 1, permissions.length);
        return result;
    }
}
