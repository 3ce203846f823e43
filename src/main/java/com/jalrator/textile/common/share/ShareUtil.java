/*
 * Each share builds an Intent, grants read access to the URIs it carries and hands it to
 * startWeChat. startWeChat pins the Intent to a WeChat share screen, starts it only if that screen
 * resolves, and shows a toast otherwise. shareWebpage first tries to download the picture and
 * shares in both outcomes, with the picture only when the download succeeds.
 */
package com.jalrator.textile.common.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import androidx.core.app.ActivityCompat;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.PermissionCompat;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares pages and pictures from H5 pages to WeChat, by WeChat's own share screens: scene 0 is a
 * chat, any other scene the Moments timeline.
 */
public class ShareUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Lets file:// URIs pass to other apps, as the old web shell hands them on.
     */
    public static void grantPolicy() {
        // An empty VmPolicy replaces whatever policy was set before, so no VM checks stay active
        // for the process, the file URI exposure check included.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public static void requestStoragePermission(Activity activity) {
        // Uses request code 0; the answer comes back to the activity's onRequestPermissionsResult
        // under that code.
        ActivityCompat.requestPermissions(activity, PermissionCompat.getStoragePermissions(), 0);
    }

    public static void shareImages(Activity activity, String text, ArrayList<Uri> images, int scene) {
        // SEND_MULTIPLE with EXTRA_STREAM as a list carries several pictures in one intent.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        // The caption goes in the "Kdescription" extra, not in EXTRA_TEXT.
        intent.putExtra("Kdescription", text);
        FileTools.grantUriReadPermission(intent);
        startWeChat(activity, intent, scene);
    }

    /** Shares the page with its picture (imgUrl, fetched first), or without it where the picture can't be fetched. */
    public static void shareWebpage(final Activity activity, String webUrl, String title, String description, String imgUrl,
                                    final int scene, final Runnable onShared) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Example: title "A", description "B" and url "u" give the text "A\nB\nu"; a null part
        // shows as "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + webUrl);
        ActivityFunction.ImgDownloadCallBack share = new ActivityFunction.ImgDownloadCallBack() {
            @Override
            public void onDownloadSuccess(File file) {
                intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, FileTools.getUriForFile(activity, file));
                FileTools.grantUriReadPermission(intent);
                onDownloadFailed(); // shares, now with the picture
            }

            @Override
            public void onDownloadFailed() {
                // onShared runs only when WeChat's screen was found and started, not when the
                // toast shows instead; it does not wait for the user to finish sharing.
                if (startWeChat(activity, intent, scene) && onShared != null) {
                    onShared.run();
                }
            }
        };
        // With no picture URL the text share starts at once, without a download.
        if (StringUtil.isEmpty(imgUrl)) {
            share.onDownloadFailed();
        } else {
            ActivityFunction.downloadImage(activity, imgUrl, share);
        }
    }

    private static boolean startWeChat(Activity activity, Intent intent, int scene) {
        // Example: scene 0 picks ShareImgUI (a chat); scene 1, or any other value, picks
        // ShareToTimeLineUI (the timeline).
        String ui = scene == 0 ? "com.tencent.mm.ui.tools.ShareImgUI" : "com.tencent.mm.ui.tools.ShareToTimeLineUI";
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, ui));
        // Resolving first keeps startActivity from throwing ActivityNotFoundException when WeChat
        // or that screen is missing.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtil.showTextToastAsync(activity, "未安装微信");
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
