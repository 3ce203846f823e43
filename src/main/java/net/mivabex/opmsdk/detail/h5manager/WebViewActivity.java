/*
 * Shows a web page in a WebView, taking its address from the "loadUrl" intent extra and running it
 * with JavaScript enabled. After each page finishes loading, the activity calls the page's
 * callJS() function. Navigation to any of three custom-scheme links closes the activity. Other
 * links load inside the same WebView. Back presses step through the WebView's history before
 * leaving the screen. On destroy, the WebView is detached from its parent and released.
 */
package net.mivabex.opmsdk.detail.h5manager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity2;

import net.mivabex.opmsdk.R;

public class WebViewActivity extends BaseActivity2{
    public static final String TAG = WebViewActivity.class.getName();

    public WebView webView;
    /**
     * Stays null when there is no intent or it has no "loadUrl" extra.
     */
    public String loadUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_webview_h5;
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        if(intent != null){
            loadUrl = intent.getStringExtra("loadUrl");
            Log.e(TAG, "urlString:" + loadUrl);
        }
    }

    @Override
    public final void loadData() {}

    @Override
    public final void onBackPressed() {
        // While the WebView has history, back returns to the previous page; only on its first page
        // does back close the activity.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            // The WebView is removed from its parent before destroy(), so no view still holds a
            // destroyed WebView; the field is then nulled so later callbacks skip it.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the callJS() call made in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Loads whatever address loadUrl holds when onCreate runs.
        webView.loadUrl(loadUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback ignores the returned value; if the page defines no callJS, nothing
                // happens.
                view.evaluateJavascript("javascript:callJS()",value -> {});
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                Log.e(TAG, "shouldOverrideUrlLoading---------");
                Log.e(TAG, "uri.toString()---------" + uri.toString());
                if(uri.toString().contains("mivabex://more")
                        || uri.toString().contains("mivabex://interaction")
                        || uri.toString().contains("mivabex://parking_trim")){
                    Log.e(TAG, "onBackPressed--finish");
                    WebViewActivity.this.finish();
                    return true;
                }
                // The default WebViewClient returns false here, so every other URL loads inside
                // this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }
}
