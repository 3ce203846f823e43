package com.pririvel.seller.event;

import android.net.Uri;

/**
 * Progress of the APK download, posted by VersionUpdateServiceConn. progress is percent times 100
 * of the service's value; 200 marks the end, when uri and fileName name the downloaded file.
 */
public class UpdateProgressEvent {
    public int progress;
    public Uri uri;
    public String fileName;
}
