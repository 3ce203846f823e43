package com.jalrator.textile.common.tools;

import java.io.File;

public class DownloadUtil {

    /**
     * Returns null when external storage is not mounted. The name becomes the suffix after a
     * timestamped prefix, and the directory is made if it is missing.
     */
    public static File createDownloadFile(String name) {
        if (!FileTools.isExternalStorageMounted()) {
            return null;
        }

        String path = FileTools.getRootPath("/download");
        new File(path).mkdirs();
        name = FileTools.createDownloadName(name);
        return new File(path, name);
    }
}
