/*
 * Takes the file's MIME type from its extension, attaches the file's URI from FileTools with read
 * access and opens the system chooser titled "分享文件". A null activity, a null file or a file that
 * does not exist does nothing.
 */
package com.jalrator.textile.common.share;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.jalrator.textile.common.tools.FileTools;

import java.io.File;

/**
 * Shares an exported file through the system's share sheet.
 */
public class SystemShareUtil {

    public static void shareFile(Activity activity, File file) {
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileTools.getUriForFile(activity, file));
        FileTools.grantUriReadPermission(intent);
        activity.startActivity(Intent.createChooser(intent, "分享文件"));
    }
}
