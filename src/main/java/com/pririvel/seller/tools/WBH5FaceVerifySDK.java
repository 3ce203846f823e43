// Stand-in for the face-verify SDK's H5 hook (WBH5FaceVerifySDK) that e-sign's real-name page uses: it
// sets up the WebView and hands picked files back to the page; it records no video itself, so the page's
// recording falls back to the app's own camera capture.
package com.pririvel.seller.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();
    private ValueCallback<Uri[]> filePathCallback;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public void setupWebView(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /** No recording of its own: false lets the caller record. */
    public boolean recordVideoLegacy(ValueCallback<Uri> uploadMessage, String token, Activity activity) {
        return false;
    }

    public boolean recordVideo(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                               WebChromeClient.FileChooserParams params) {
        return false;
    }

    public void setFilePathCallback(ValueCallback<Uri[]> callback) {
        filePathCallback = callback;
    }

    /** The page's pending file choice ends with nothing chosen. */
    public void onPermissionRefused() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /** The recorded or picked file goes to the page's pending file choice. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(data == null || data.getData() == null ? null : new Uri[]{data.getData()});
            filePathCallback = null;
        }
    }
}
