package com.pririvel.seller.event;

/**
 * Posted (sticky) when the download of a new version starts.
 */
public class UpdateVersionEvent {
    public final String apkUrl;

    public UpdateVersionEvent(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
