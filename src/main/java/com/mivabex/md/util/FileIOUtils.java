package com.mivabex.md.util;

import java.io.File;
import java.io.IOException;

public final class FileIOUtils {

    /** Makes the file and its folders when they are not there; false when it can't. */
    public static boolean createFile(File file) {
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
