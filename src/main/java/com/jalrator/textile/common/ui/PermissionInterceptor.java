package com.jalrator.textile.common.ui;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * Explains to the user why a permission request is made (the message names each permission and
 * its use). XXPermissions takes it with interceptor(..); the request itself goes on there.
 */
public class PermissionInterceptor implements IPermissionInterceptor {
    private final Activity activity;
    private final String message;

    public PermissionInterceptor(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
