/*
 * Builds and launches a uCrop session for a fragment. startCrop creates a destination JPEG under
 * images/temp, then applies the stored ratio settings, then the colour and format options, and
 * starts the crop. The aspect ratio lives in static fields shared by every caller. It stays in
 * force until setAspectRatio is called again.
 */
package com.jalrator.textile.common.takephoto.manager;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.FileTools;

import java.io.File;

/**
 * 裁剪工具封装，可以对当前裁剪的图片设置参数
 */
public class UCropManager {

    private static float cropAspectRatioX;
    private static float cropAspectRatioY;

    public static UCrop applyOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.c(Bitmap.CompressFormat.JPEG);
        // The colour comes from the app-wide context held by ZData, not from the fragment.
        int themeColor = ZData.getContext().getResources().getColor(R.color.theme);
        options.e(themeColor);
        options.d(themeColor);
        options.b(themeColor);
        return uCrop.j(options);
    }

    public static UCrop applyCropRatio(UCrop uCrop) {
        // Both values must be positive. For example, after setAspectRatio(4, 3) this calls h(4,
        // 3).i(960, MAX_VALUE). With the default 0 values, or setAspectRatio(0, 1), it takes the
        // g() branch, which uses the same i() limits.
        if (cropAspectRatioX > 0 && cropAspectRatioY > 0) {
            return withAspectRatio(uCrop, cropAspectRatioX, cropAspectRatioY);
        } else {
            return uCrop.g().i(960, Integer.MAX_VALUE);
        }
    }

    public static UCrop withAspectRatio(UCrop uCrop, float x, float y) {
        return uCrop.h(x, y).i(960, Integer.MAX_VALUE);
    }

    public static void setAspectRatio(float x, float y) {
        cropAspectRatioX = x;
        cropAspectRatioY = y;
    }

    public static void startCrop(Fragment fragment, Uri sourceImageUri) {
        // The file name is createImageName with the "crop" tag plus ".jpg", placed in the temp
        // folder returned by getRootPath.
        String name = FileTools.createImageName("crop") + ".jpg";
        String path = FileTools.getRootPath("/images/temp");
        Uri destinationImageUri = Uri.fromFile(new File(path, name));
        UCrop uCrop = UCrop.d(sourceImageUri, destinationImageUri);
        uCrop = applyCropRatio(uCrop);
        uCrop = applyOptions(uCrop);
        // The fragment is passed so the crop result is delivered to it.
        uCrop.e(fragment.getContext(), fragment);
    }

    public static void startCropForFile(Fragment fragment, File file) {
        startCrop(fragment, Uri.fromFile(file));
    }
}
