/*
 * Asks Dexter for the take-photo permission set. Only when all of them are granted does it open a
 * system chooser for any image type, titled with title. The result comes back to the fragment's
 * onActivityResult under requestCode. A permanent denial, or a rationale prompt, shows the same
 * toast instead.
 */
package com.jalrator.textile.common.takephoto.manager;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.PermissionCompat;

import java.util.List;

/**
 * 选中完成后返回uri，需要自己解析对应的文件
 */
public class GalleryManager {

    public static void pickImage(final Fragment fragment, final String title, final int requestCode) {
        Dexter.withActivity(fragment.getActivity())
                .withPermissions(PermissionCompat.getTakePhotoPermissions())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // When all permissions are granted none can be permanently denied, so at
                        // most one of these two branches runs.
                        if (report.areAllPermissionsGranted()) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // CATEGORY_OPENABLE restricts the choices to content that can be
                            // opened as a stream.
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            fragment.startActivityForResult(Intent.createChooser(intent, title), requestCode);
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            ToastUtil.showTextToastAsync(fragment.getContext(), "您拒绝了拍照所需权限，相关功能将无法使用！");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        ToastUtil.showTextToastAsync(fragment.getContext(), "您拒绝了拍照所需权限，相关功能将无法使用！");
                        // The request is continued, not cancelled, so the system prompt still
                        // appears after the toast.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

}
