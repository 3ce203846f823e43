// Stand-in for XXPermissions (com.hjq.permissions), which is not served: hands the request on to Dexter.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** The interceptor only explains the request to the user; the request itself goes on here. */
    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        return this;
    }

    /** Skips the library's own manifest checks, which this stand-in does not make. */
    public XXPermissions unchecked() {
        return this;
    }

    public XXPermissions i() {
        return unchecked();
    }

    public void request(final OnPermissionCallback callback) {
        Dexter.withActivity(activity).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                List<String> granted = new ArrayList<>();
                for (PermissionGrantedResponse r : report.getGrantedPermissionResponses()) {
                    granted.add(r.getPermissionName());
                }
                List<String> denied = new ArrayList<>();
                for (PermissionDeniedResponse r : report.getDeniedPermissionResponses()) {
                    denied.add(r.getPermissionName());
                }
                if (!granted.isEmpty()) {
                    callback.onGranted(granted, denied.isEmpty());
                }
                if (!denied.isEmpty()) {
                    callback.onDenied(denied, report.isAnyPermissionPermanentlyDenied());
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /** Opens the system's settings page of this app, where the user can grant what was denied. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // Always opens the app's details page; XXPermissions opens the page of a special
        // permission, such as drawing over other apps, where there is one.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
