/*
 * Embeds a web page as a pager page, with a progress bar and a script bridge exposed to the page
 * as "control". The URL is only stored by setUrl and loaded on onPageInit, and default parameters
 * are added to it then. Page hide, later shows and load start are forwarded to the page by calling
 * its pageViewLifeCycle script function. The bridge is told to clean up when the hosting activity
 * is destroyed. The view must live in a BaseActivity, because its context is cast to that type for
 * the lifecycle listener and the bridge.
 */
package com.pririvel.seller.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.h5.JSActionInterface;
import com.jalrator.textile.common.h5.MWebChromeClient;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.ui.CommonWevView;

public class H5View extends RelativeLayout implements Page {
    private CommonWevView webView;
    private JSActionInterface jsActionInterface;
    private ProgressBar progressBar;
    /**
     * Empty until setUrl is called; setUrl has to come before onPageInit, because loadUrl reads
     * this field then.
     */
    private String url = "";

    /**
     * Shared client that hides the progress bar on finish and turns image loading back on when
     * older systems had turned it off.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(GONE);
            // Pairs with initWebSettings: below KitKat images are held back until the page has
            // finished, then enabled here.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);  //当加载结束后打开照片，照片顺利加载
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Tells the page script that loading has started, through the same lifecycle function
            // used for pause and resume.
            H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onPageStarted");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Logs under the tag "H5Activity" with code, description and URL on separate lines.
            Logger.log("H5Activity", "错误码：" + errorCode + "\n" + description + "\n" + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }
    };

    public H5View(Context context) {
        super(context);
        // Both constructors share initView, so the bridge and the lifecycle listener are set up
        // whichever one the system calls.
        initView(context, null);
    }

    public H5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void loadUrl() {
        // Default parameters are added at load time, so a URL changed by setUrl before init gets
        // them too.
        webView.loadUrl(H5Helper.appendDefaultParams(url));
    }

    /**
     * The layout must be inflated before the web view and progress bar can be found; the cast to
     * BaseActivity throws if the context is any other type.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_h5, this);
        webView = (CommonWevView) ViewUtil.findView(this, R.id.web_view);
        progressBar = (ProgressBar) ViewUtil.findView(this, R.id.progress_bar);
        initWebSettings();
        ((BaseActivity) getContext()).addLifeCycleListener(new BaseActivity.OnActivityLifeCycleChangeListener() {
            @Override
            public void onActivityCreate() {

            }

            @Override
            public void onActivityResume() {

            }

            @Override
            public void onActivityPause() {

            }

            @Override
            public void onActivityDestroy() {
                // The bridge is created in initWebSettings, and this check covers the case where
                // it is still unset.
                if (jsActionInterface != null) {
                    jsActionInterface.onDestroy();
                }
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有JavaScript，则webview必须设置支持Javascript
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//便于上下的宽度超过手机窗口，缩放在适合的视图
        webSettings.setLoadWithOverviewMode(true);// html中的图片如果手机装不下可以按照屏幕宽度缩小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);// 设置支持DOM storage API
        // Standard caching: cached content is used when valid, otherwise the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        // From KitKat on, images load at once; below it they wait for onPageFinished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        //兼容https图片加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTP images load inside HTTPS pages while blocking HTTP
            // scripts.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The bridge gets the activity and this web view, and is registered under the name
        // "control" for page scripts.
        jsActionInterface = new JSActionInterface((BaseActivity) (getContext()), webView);
        webView.addJavascriptInterface(jsActionInterface, "control");
        webView.setWebViewClient(webViewClient);
        MWebChromeClient webChromeClient = new MWebChromeClient(getContext()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden and sets its
                // level, e.g. 40 shows the bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                // The base chrome client still receives every progress update, after the bar has
                // been updated.
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onPageHide() {
        // Sent each time the pager hides this page.
        H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onPause");
    }

    @Override
    public void onPageInit() {
        // Loading starts on page init, not on construction, so building the view triggers no
        // network request.
        loadUrl();
    }

    /**
     * Counts onPageShow calls so the first show can be told apart from later ones.
     */
    private int resumeCount = 0;

    @Override
    public void onPageShow() {
        // Skip the first show; afterwards notify the page only once it has finished loading
        if (resumeCount > 0 && progressBar != null && progressBar.getVisibility() == GONE) {
            H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onResume");
        }
        // Incremented after the check, so the first show (count 0) is skipped, and the second show
        // with the bar hidden sends onResume.
        resumeCount++;
    }
}
