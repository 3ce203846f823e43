/*
 * Shows a web page inside an embedded WebView and wraps it in a title bar that the launch options
 * configure. parseIntent reads the launch extras first. onCreate then binds the views, sets up the
 * WebView through initWebView, and chooses the title bar from those flags and from the URL's
 * navtype and isshare query parameters before it loads the page. The WebViewClient and the chrome
 * client drive the progress bar and the fallback title. Each page start posts a refresh prompt on
 * a two-second delay, and a finished page cancels it. The lifecycle callbacks forward
 * onPageStarted, onPause, onResume and onDestroy to the page's pageViewLifeCycle JavaScript
 * function.
 */
package com.jalrator.textile.common.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.ui.CommonWevView;
import com.jalrator.textile.common.ui.MoreMenuView;

/**
 * 通用H5页面显示
 */
public class H5Activity extends BaseActivity implements  View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    private LinearLayout llContentRoot;
    private TextView titleView;
    private View rlTitle;
    private View refreshView;
    private RelativeLayout rlRootWeb;
    private CommonWevView webView;
    private View titleLine;
    private View titleBgView;
    private MoreMenuView moreMenu;
    private ProgressBar progressBar;
    private ImageView backButton;
    private ImageView shareButton;
    private Button orderButton;


    /**
     * Both are replaced by the phtml5url and ptitle extras in parseIntent; url stays unchanged
     * afterwards, so sharing uses it without the default parameters that loadUrl appends.
     */
    private String url = "";
    private String title = "";

    private boolean hideNav;
    private boolean backBtnCircle;
    private boolean showShare = false;
    /**
     * When set, a back press walks back through the web history before it leaves the activity.
     */
    private boolean catchBack = false;
    /**
     * A value of 1 gives a transparent status bar in light mode; any other value keeps the base
     * activity's status bar.
     */
    private int screenType = 0;
    /**
     * This field and backIconRes and moreIconRes remember the last icon the scroll listener
     * applied, so a resource is reapplied only when it changes; the -1 starts force the first
     * scroll to set the back and more icons.
     */
    private int shareIconRes;

    /**
     * Becomes true after the first onPageFinished, so onPageStarted reports later navigations to
     * the page but not the initial load.
     */
    private boolean pageLoaded = false;

    /**
     * 更多按钮的类型，100 表示由h5内部控制
     */
    private int moreType = 1;
    private boolean orderRight=false;
    private JSActionInterface jsActionInterface;

    /**
     * The 45 is replaced in onCreate by the title_bar_height dimension in pixels; it is the scroll
     * distance over which the transparent title fades in.
     */
    private float titleBarHeight = 45f;
    private int backIconRes = -1;
    private int moreIconRes = -1;

    private void initWebView() {
        // JavaScript and DOM storage stay on because the page talks to the app through the
        // "control" interface registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(true);
        int sdk = Build.VERSION.SDK_INT;
        // Before KitKat images are held back, and onPageFinished switches image loading on once
        // the page is done, so text appears first.
        if(sdk >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        if(sdk >= Build.VERSION_CODES.LOLLIPOP) {
            // The constant comes from android.webkit.WebSettings and is passed to the X5 settings,
            // which let HTTPS pages load some HTTP resources.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        jsActionInterface = new JSActionInterface(this, webView);
        webView.addJavascriptInterface(jsActionInterface, "control");
        webView.setWebViewClient(webViewClient);

        MWebChromeClient webChromeClient = new MWebChromeClient(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if it was hidden, so every
                // reload or navigation brings the bar back.
                if(newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if(progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String mtitle) {
                super.onReceivedTitle(view, mtitle);
                // The page title is used only while no title is set; once the first page fills it,
                // titles from later pages no longer replace it.
                if(StringUtil.isEmpty(title)) {
                    title = mtitle;
                    titleView.setText(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Field initializers run when the activity is constructed, so this client exists before
     * onCreate calls initWebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String mUrl) {
            super.onPageFinished(view, mUrl);
            pageLoaded = true;
            progressBar.setVisibility(View.GONE);
            // Cancelling reloadTask and hiding the refresh view mean a page that finishes within
            // two seconds never shows the refresh prompt.
            TaskUtil.removeTask(reloadTask);
            updateRefreshVisible(false);
            if (!webView.getSettings().getLoadsImagesAutomatically()){
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pageLoaded) {
                H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onPageStarted");
            }
            // If onPageFinished does not arrive within 2000 ms, reloadTask shows the refresh view
            // so the user can retry.
            TaskUtil.postMainDelayed(reloadTask, 2000);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Load errors are only logged; the refresh prompt from the delayed task is the only
            // visible reaction.
            Logger.log("H5Activity", "错误码："  + errorCode + "\n" + description + "\n" + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling the handler stops any page whose certificate fails to validate from
            // loading.
            sslErrorHandler.cancel();
        }
    };

    private Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            updateRefreshVisible(true);
        }
    };

    private void updateRefreshVisible(boolean visible) {
        // The refresh view is toggled only while AppStoreManager reports it is available;
        // otherwise the view keeps its current visibility.
        if(!AppStoreManager.getInstance().isAvailable()) {
            return;
        }

        refreshView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setTransparentTitle() {
        // The title bar moves from the vertical root into the web container, so it overlays the
        // page instead of sitting above it.
        llContentRoot.removeView(rlTitle);
        rlRootWeb.addView(rlTitle);
        titleBgView.setAlpha(0);
        backButton.setImageResource(R.mipmap.btn_back_white);
        moreMenu.setIconImageResource(R.mipmap.more_white);
        titleView.setTextColor(getResources().getColor(R.color.common_white));
        webView.setOnScrollChangeListener(new CommonWevView.OnScrollChangeAdapter() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Within the first titleBarHeight pixels, alpha is t / titleBarHeight. With a
                // height of 90, t = 45 gives 0.5 and keeps white icons, while t = 60 gives about
                // 0.67 and switches to the dark icons and text. Past the bar height the background
                // is simply made opaque.
                if (t <= titleBarHeight) {
                    float alpha = t <= 0 ? 0 : t / titleBarHeight;
                    titleBgView.setAlpha(alpha);
                    int backIcon = R.mipmap.btn_back_white;
                    int moreIcon = R.mipmap.more_white;
                    // The share icon is white in both branches, so it never switches to a dark
                    // icon.
                    int shareIcon = R.mipmap.btn_share_white;
                    if (alpha > .5f) {
                        backIcon = R.mipmap.ic_back;
                        moreIcon = R.mipmap.menu_more;
                        titleView.setTextColor(getResources().getColor(R.color.common_text));
                    } else {
                        titleView.setTextColor(getResources().getColor(R.color.common_white));
                    }

                    if (backIcon != backIconRes) {
                        backButton.setImageResource(backIcon);
                    }
                    if (moreIconRes != moreIcon) {
                        moreMenu.setIconImageResource(moreIcon);
                    }
                    if (shareIcon != shareIconRes){
                        shareButton.setImageResource(shareIcon);
                    }
                    backIconRes = backIcon;
                    moreIconRes = moreIcon;
                    shareIconRes = shareIcon;
                } else {
                    if (titleBgView.getAlpha() < 1) {
                        titleBgView.setAlpha(1);
                    }
                }
            }
        });
    }

    /**
     * Puts the URL and title under the keys that parseIntent reads back.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("phtml5url", url);
        intent.putExtra("ptitle", title);
        return intent;
    }

    public static Intent createIntentWithRight(Context context, String url, String title,Boolean orderright) {
        Intent intent = new Intent(context, H5Activity.class);
        // orderright is stored as a boolean extra and makes onCreate show the order button.
        intent.putExtra("orderright", orderright);
        intent.putExtra("phtml5url", url);
        intent.putExtra("ptitle", title);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        this.title = intent.getStringExtra("ptitle");
        this.url = intent.getStringExtra("phtml5url");
        // These flags arrive as string extras parsed to int, with the second argument as the
        // default. hidenav and pbackbtncircle count only when they equal 1, while catchback counts
        // for any non-zero value.
        hideNav = NumberUtil.parseInt(intent.getStringExtra("phidenav"), 0) == 1;
        backBtnCircle = NumberUtil.parseInt(intent.getStringExtra("pbackbtncircle"), 0) == 1;
        moreType = NumberUtil.parseInt(intent.getStringExtra("moretype"), 1);
        screenType = NumberUtil.parseInt(intent.getStringExtra("screen_type"), 0);
        catchBack = NumberUtil.parseInt(intent.getStringExtra("catchback"), 0) != 0;
        orderRight=intent.getBooleanExtra("orderright",false);
    }

    @Override
    protected boolean interceptBackPress() {
        // The web history is used only when catchBack is on and there is a page to go back to;
        // otherwise the base activity handles the press.
        if(catchBack && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.interceptBackPress();
    }

    @Override
    protected void setupStatusBar() {
        if (screenType == 1) {
            StatusBarUtil.setTransparent(H5Activity.this, null);
            StatusBarUtil.setLightMode(this, true);
        } else {
            super.setupStatusBar();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the plain back icon and the circular one shown in hidden-nav mode close the
        // activity.
        if (id == R.id.iv_back || id == R.id.iv_back_circle) {
            finish();
        } else if (id == R.id.tv_refresh) {
            // Reloads with the default parameters, hides the prompt at once and tells the user the
            // page is reloading.
            loadUrl();
            updateRefreshVisible(false);
            ToastUtil.showTextToastAsync(this, "正在重新加载请稍后...");
        } else if (id == R.id.menu_more) {
            // A moreType of 100 leaves the menu to the page, so no native popup opens.
            if(moreType != 100) {
                moreMenu.showPopup();
            }
        } else if (id == R.id.order_newbill) {
            finish();
        } else if (id == R.id.iv_share) {
            // Shares the raw url and the current title, which may be the page title picked up in
            // onReceivedTitle.
            ShareUtil.shareWebpage(this, url, title, "", null, 0, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);

        llContentRoot = (LinearLayout) ViewUtil.findActivityView(this, R.id.ll_content_root);
        titleLine = ViewUtil.findActivityView(this, R.id.v_title_line);
        progressBar = (ProgressBar) ViewUtil.findActivityView(this, R.id.progress_bar);
        rlRootWeb = (RelativeLayout) ViewUtil.findActivityView(this, R.id.rl_root_web);
        webView = (CommonWevView) ViewUtil.findActivityView(this, R.id.web_view);
        rlTitle = ViewUtil.findActivityView(this, R.id.rl_title);
        titleView = (TextView) ViewUtil.findActivityView(this, R.id.tv_title);
        titleBgView = ViewUtil.findActivityView(this, R.id.v_bg);
        refreshView = ViewUtil.findActivityView(this, R.id.tv_refresh);
        moreMenu = (MoreMenuView) ViewUtil.findActivityView(this, R.id.menu_more);
        final ImageView backCircleView = (ImageView) ViewUtil.findActivityView(this, R.id.iv_back_circle);
        backButton = (ImageView) ViewUtil.findActivityView(this, R.id.iv_back);
        shareButton = (ImageView) ViewUtil.findActivityView(this, R.id.iv_share);
        orderButton = (Button) ViewUtil.findActivityView(this, R.id.order_newbill);
        moreMenu.setOnClickListener(this);
        // The more menu starts hidden; this file never makes it visible again.
        moreMenu.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        backCircleView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        orderButton.setOnClickListener(this);

        // This must run before any scroll event, because setTransparentTitle's listener divides by
        // this height.
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // The WebView is configured even when no URL was given; with an empty URL the method
        // returns here and nothing loads.
        initWebView();

        if(StringUtil.isEmpty(url)) {
            return;
        }

        if(StringUtil.isNotEmpty(title)) {
            titleView.setText(title);
        }

        if(this.hideNav) {
            //隐藏导航条
            rlTitle.setVisibility(View.GONE);
            backCircleView.setVisibility(backBtnCircle ? View.VISIBLE:View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            // navtype=1 switches to the transparent overlay title, and isshare=1 shows the share
            // button; both are read from the URL as passed in.
            Uri uri = Uri.parse(url);
            String isTransparent = uri.getQueryParameter("navtype");
            final String isShare = uri.getQueryParameter("isshare");
            showShare = StringUtil.isNotBlank(isShare) && NumberUtil.parseInt(isShare, 0) == 1;
            shareButton.setVisibility(showShare ? View.VISIBLE : View.GONE);
            if (StringUtil.isNotBlank(isTransparent) && NumberUtil.parseInt(isTransparent, 0) == 1) {
                titleLine.setVisibility(View.GONE);
                setTransparentTitle();
            }
        }
        if(orderRight){
            orderButton.setVisibility(View.VISIBLE);
        }
        loadUrl();
    }

    private void loadUrl(){
        // The default parameters are appended on every load, including refreshes, without changing
        // the stored url.
        webView.loadUrl(H5Helper.appendDefaultParams(url));
    }

    @Override
    protected void onDestroy() {
        // The page is notified before the JS interface is torn down, and reloadTask is removed so
        // the refresh prompt cannot fire after destruction.
        H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onDestroy");
        if(jsActionInterface != null) {
            jsActionInterface.onDestroy();
        }
        TaskUtil.removeTask(reloadTask);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onPause");
    }

    /**
     * The first onResume follows creation, so only later resumes notify the page, and only when
     * the progress bar is hidden, meaning no load is in progress.
     */
    private int resumeCount = 0;
    @Override
    protected void onResume() {
        super.onResume();
        if(resumeCount > 0 && progressBar != null && progressBar.getVisibility() == View.GONE) {
            H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onResume");
        }
        resumeCount ++;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    public void onRefresh() {
        // A swipe refresh reloads the same URL with default parameters, like the refresh view.
        loadUrl();
    }

}
