/*
 * Hosts one WebView inside a FrameLayout for showing a page by URL. The WebView is built and
 * configured in the constructor, loadUrl passes URLs to it, and it is destroyed when this view is
 * detached from its window.
 */
package com.pririvel.seller.user.view.privacystate;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class PrivacyStateDetailView2 extends FrameLayout {
    WebView webView = null;
    public PrivacyStateDetailView2(Context context) {
        super(context);
        initWebView();
    }



    private void initWebView() {
        // On the first call webView is still null, so this cleanup only runs if a WebView was
        // created and attached before.
        if (webView != null && webView.getParent() != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeAllViews();
            webView.destroy();
        }
        webView = new WebView(getContext());
        WebSettings webSettings = webView.getSettings();

        // The WebView neither acts as a scroll container nor shows scroll bars.
        webView.setScrollContainer(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        // Pinch and built-in zoom stay enabled while the on-screen zoom buttons are hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Together with the wide viewport setting, pages load zoomed out to fit the view's width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Images load automatically only on KitKat and later; on older versions automatic image
        // loading is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // Clearing existing children first leaves the new WebView as the only child.
        this.removeAllViews();
        this.addView(webView);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Destroying the WebView on detach releases its resources once the view leaves the screen.
        if (webView != null) {
            webView.destroy();
        }
    }

}
