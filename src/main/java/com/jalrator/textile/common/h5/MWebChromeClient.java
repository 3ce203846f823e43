/*
 * Handles two WebChromeClient duties for an X5 WebView: showing page video fullscreen through the
 * custom-view callbacks, and answering file-chooser requests with a photo from TakePhotoActivity.
 * The fullscreen path casts context to BaseActivity and swaps the activity's root layout for the
 * video view, then swaps back on hide. Each chooser entry point stores its callback and opens the
 * photo activity, and setReceiveValue later answers every stored callback with the chosen Uri, or
 * with null when no photo was chosen.
 */
package com.jalrator.textile.common.h5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;

public class MWebChromeClient extends WebChromeClient {

    private Context context;
    /**
     * Kept so that leaving fullscreen can detach the video view, because onHideCustomView passes
     * null for the video.
     */
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Two callback kinds are kept because the Uri[] and single-Uri chooser paths use different
     * types; either one, or both, may be set when a result arrives.
     */
    private ValueCallback<Uri[]> fileCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri> x5FileCallback;

    public MWebChromeClient(Context context) {
        this.context = context;
    }

    /**
     * Entering fullscreen sets the fullscreen and keep-screen-on flags, hides the root layout,
     * adds the video as a full-size content view and forces landscape. Leaving clears those flags,
     * shows the root layout again, removes the stored video view from its parent and forces
     * portrait.
     */
    private void fullVideo(View video, boolean full) {
        BaseActivity activity = (BaseActivity) context;
        View rootLayout = activity.getRootLayout();
        Window window = activity.getWindow();
        if (full) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(params);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            customView = video;
            rootLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(video, layoutParam);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(attrs);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            rootLayout.setVisibility(View.VISIBLE);
            if (customView != null && customView.getParent() != null) {
                ViewGroup parentView = (ViewGroup) customView.getParent();
                parentView.removeView(customView);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onHideCustomView() {
        // The X5 callback is told first that the custom view is gone, and then the activity layout
        // is restored.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        fullVideo(null, false);
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
        // requestedOrientation is not passed on; fullVideo always switches to landscape.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        customViewCallback = callback;
        fullVideo(view, true);
        super.onShowCustomView(view, callback);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        this.fileCallback = filePathCallback;
        showAddImgPopup();
        // Returning true tells the web view that this client will deliver the result through
        // filePathCallback; acceptType and other chooser parameters are not consulted.
        return true;
    }

    @Override
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> file, String acceptType, String capture) {
        x5FileCallback = file;
        showAddImgPopup();
    }

    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> file, String acceptType) {
        x5FileCallback = file;
        showAddImgPopup();
    }

    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> file) {
        x5FileCallback = file;
        showAddImgPopup();
    }

    /**
     * A null uri passes null to the callback, which reports the chooser as cancelled; a non-null
     * uri is wrapped in a one-element array for the Uri[] callback.
     */
    private void setReceiveValue(Uri uri) {
        if (fileCallback != null) {
            if (uri != null) {
                fileCallback.onReceiveValue(new Uri[]{uri});
            } else {
                fileCallback.onReceiveValue(null);
            }
        }
        if (x5FileCallback != null) {
            if (uri != null) {
                x5FileCallback.onReceiveValue(uri);
            } else {
                x5FileCallback.onReceiveValue(null);
            }
        }
    }
    private void showAddImgPopup() {
        // Only a BaseActivity context can start the picker, because the result comes back through
        // its startActivityForResultWithListener with request code 4.
        if(context instanceof BaseActivity){
            Point point = new Point();
            Intent intent = TakePhotoActivity.newIntent(point, context);
            ((BaseActivity)context).startActivityForResultWithListener(intent, 4, new BaseActivity.OnActivityResultListener(){
                @Override
                public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    String uriStr = TakePhotoActivity.extractUri(data);
                    // An empty or missing Uri string is still answered with null, so the page's
                    // chooser does not wait for a value that never comes.
                    if(StringUtil.isNotEmpty(uriStr)){
                        setReceiveValue(Uri.parse(uriStr));
                    } else {
                        setReceiveValue(null);
                    }
                }
            });
        }
    }
}
