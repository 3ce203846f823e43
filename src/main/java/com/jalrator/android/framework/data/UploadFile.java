package com.jalrator.android.framework.data;

import java.io.File;

/**
 * A file sent as a multipart part (a Miners parameter marked @File).
 */
public class UploadFile {
    public final String mimeType;
    public final File file;

    public UploadFile(String mimeType, File file) {
        this.mimeType = mimeType;
        this.file = file;
    }
}
