/*
 * Hosts a WebView that loads a remote signing or identity page, routes custom-scheme callback URLs
 * into native handling, and serves the page's file, video and camera-permission needs.
 * shouldOverrideUrl decides for each URL whether the WebView, an external app or native code takes
 * over; on the auth-return URL it chains two server calls before opening the contract screen.
 * H5FaceWebChromeClient parks the page's pending file callback in uploadMessage or
 * uploadMessageArray and its camera request in pendingPermissionRequest, and the activity
 * completes them later from onActivityResult or onRequestPermissionsResult. Request codes tie the
 * steps together: 11 for the legacy verify path, 12 for the WebView permission path, 10000 for the
 * file chooser, 2002 for video capture and 0 for permissions asked while choosing files.
 */
package com.pririvel.seller.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.tools.WBH5FaceVerifySDK;
import com.pririvel.seller.view.esingn.ESignMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.user.LoginManager;

/**
 * E签宝H5页面界面
 */
public class ESignActivity extends TitleBarActivity {

    /**
     * Callback URL prefixes matched with startsWith in shouldOverrideUrl, so a prefix followed by
     * a query string still matches.
     */
    private static String realBackUrl = "appzhaojiafangseller://zjf/realBack";
    private static String signBackUrl = "appzhaojiafangseller://zjf/signBack";
    private static String addSealUrl = "appzhaojiafangseller://zjf/addSeal";

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Created in initWebView; the permission result handlers call into it directly, so initWebView
     * must run before any permission result can arrive.
     */
    H5FaceWebChromeClient chromeClient;

    /**
     * Pending single-Uri callback used by the legacy verify path; it is answered with a result or
     * null and then cleared.
     */
    ValueCallback<Uri> uploadMessage;

    /**
     * Pending callback from onShowFileChooser; the page expects exactly one value (a Uri array or
     * null), after which it is set to null so no later result is delivered twice.
     */
    ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Carries the isUpload flag across the permission or settings round trip, so a result for code
     * 11 resumes enterOldFaceVerify in the same mode.
     */
    private boolean pendingOldVerify = false;

    private String currentUrl = "";

    private String logTag = ESignActivity.class.getSimpleName();

    /**
     * Kept so the button handlers can dismiss it and drop the reference.
     */
    private AlertDialog permissionDialog = null;

    /**
     * Starts face verification if the camera is granted, otherwise asks for it. isAgain picks the
     * path: true means a WebView PermissionRequest is waiting (code 12, resumed by
     * enterTrtcFaceVerify), false means the legacy upload flow (code 11, resumed by
     * enterOldFaceVerify). Below API 23 permissions cannot be requested at runtime, so a dialog
     * points the user to the settings screen instead.
     */
    private void checkCameraPermission(boolean isAgain, Boolean isUpload) {
        // Stored before any branch so the resume after a permission or settings result uses the
        // same mode.
        pendingOldVerify = isUpload;
        int checkSdkPermission = checkSdkPermission(Manifest.permission.CAMERA);
        if (checkSdkPermission != PackageManager.PERMISSION_GRANTED) {
            Logger.log(logTag, "checkSelfPermission false");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both rationale outcomes send the same request; only the logged message differs.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Logger.log(logTag, "shouldShowRequestPermissionRationale true");
                    if (isAgain) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 12);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
                    }
                } else {
                    Logger.log(logTag, "shouldShowRequestPermissionRationale false");
                    if (isAgain) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 12);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
                    }
                }
            } else {
                if (isAgain) {
                    showPermissionDialog(12);
                } else {
                    showPermissionDialog(11);
                }
            }
        } else {
            Logger.log(logTag, "checkSelfPermission true");
            if (isAgain) {
                if (chromeClient != null) {
                    chromeClient.enterTrtcFaceVerify();
                }
            } else {
                if (chromeClient != null) {
                    chromeClient.enterOldFaceVerify(isUpload);
                }
            }
        }
    }

    /**
     * 检查权限，6.0以下通过PackageManager检查
     */
    private int checkSdkPermission(String permission) {
        // From API 23 the runtime grant state is read; below it the check goes through
        // PackageManager for this package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(this, permission);
            Logger.log(logTag, "checkSdkPermission >=23 " + permissionResult + " permission=" + permission);
            return permissionResult;
        }
        int permissionResult = getPackageManager().checkPermission(permission, getPackageName());
        Logger.log(logTag, "checkSdkPermission <23 =" + permissionResult + " permission=" + permission);
        return permissionResult;
    }

    /**
     * 打开应用的详情设置界面
     */
    private void openAppSettings(int again) {
        // again doubles as the request code, so returning from settings lands in onActivityResult
        // as 11 or 12 and the camera check runs again.
        Uri packageURI = Uri.fromParts("package", getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // Launched only when some activity resolves the settings intent; otherwise nothing starts
        // and no result comes back.
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, again);
        }
    }

    /**
     * 创建打开该界面的Intent
     */
    public static Intent newIntent(Context currentActivity, String url) {
        // The url extra is read by handleIntentUrl when the activity is started without intent
        // data.
        Intent intentSeller = new Intent(currentActivity, ESignActivity.class);
        intentSeller.putExtra("url", url);
        return intentSeller;
    }

    /**
     * 初始化WebView，设置WebViewClient处理URL回调逻辑及WebChromeClient
     */
    private void initWebView() {
        // The clients set after this call stay on the WebView, since each setter replaces the
        // previous client.
        WBH5FaceVerifySDK.getInstance().setupWebView(webView, this);
        webView.setWebViewClient(new WebViewClient() {

            // Both overloads (string form and request form) go through shouldOverrideUrl, so
            // routing is the same on every API level.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrl(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,
                    WebResourceRequest request) {
                String url = request.getUrl().toString();
                return shouldOverrideUrl(webView, url);
            }
        });

        chromeClient = new H5FaceWebChromeClient();
        webView.setWebChromeClient(chromeClient);
    }

    //表单上传，调用系统的文件选择器
    public class H5FaceWebChromeClient extends WebChromeClient {

        /**
         * Set in onShowFileChooser and reused by the verify paths and enterTrtcFaceVerify.
         */
        WebView currentWebView = null;

        /**
         * Camera request from the page, held until the user grants the camera and
         * enterTrtcFaceVerify grants it to the page.
         */
        PermissionRequest pendingPermissionRequest;

        private String faceVerifyToken = null;

        /**
         * Saved from the last onShowFileChooser so the verify path can hand the same parameters to
         * the recorder.
         */
        private FileChooserParams fileChooserParams = null;

        /**
         * 使用旧版刷脸界面，调用旧版刷脸上传视频方式
         *
         * @return false 说明失败
         */
        public boolean enterOldFaceVerify(boolean oldUpload) {
            Logger.log(logTag, "enterOldFaceVerify");
            // true feeds the single-Uri callback together with the token; false feeds the array
            // callback with the saved chooser parameters. A false return from the SDK on either
            // branch falls through to false.
            if (oldUpload) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoLegacy(uploadMessage, faceVerifyToken, ESignActivity.this)) {
                    return true;
                }
            } else {
                if (WBH5FaceVerifySDK.getInstance().recordVideo(currentWebView, uploadMessageArray, ESignActivity.this, fileChooserParams)) {
                    return true;
                }
            }
            return false;
        }

        public void enterTrtcFaceVerify() {
            Logger.log(logTag, "enterTrtcFaceVerify");
            // PermissionRequest exists from API 21, so older devices do nothing here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (pendingPermissionRequest != null && pendingPermissionRequest.getOrigin() != null) {
                    // Grants every resource the page asked for, which lets its camera stream
                    // start.
                    pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                    pendingPermissionRequest.getOrigin();
                } else if (pendingPermissionRequest == null) {
                    if (currentWebView.canGoBack()) {
                        currentWebView.goBack();
                    }
                }
            }
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Confirms every JavaScript confirm dialog at once without showing UI; returning true
         * tells the WebView the dialog is handled.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        /**
         * 打开系统文件选择器
         */
        private void openImageChooser(Context context) {
            // Below API 19 without storage access only the permission is requested (code 0) and no
            // chooser opens; the pending callback is then answered with null through
            // cancelFileCallbacks when that permission result arrives.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !PermissionCompat
                    .hasPermissions(context, PermissionCompat.getStoragePermissions())) {
                ActivityCompat.requestPermissions(ESignActivity.this, PermissionCompat.getStoragePermissions(),
                        0);
            } else {
                Intent intentImg = new Intent(Intent.ACTION_GET_CONTENT);
                intentImg.addCategory(Intent.CATEGORY_OPENABLE);
                // Accepts any MIME type but only openable items; the pick returns as request code
                // 10000.
                intentImg.setType("*/*");
                // Skips launching when no app can handle the intent.
                if (intentImg.resolveActivity(context.getPackageManager()) != null) {
                    startActivityForResult(
                            Intent.createChooser(intentImg, "Image Chooser"), 10000);
                }
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Logger.log(logTag, "onPermissionRequest 发起腾讯h5刷脸的相机授权");
            // Stored first because checkCameraPermission may finish at once when the camera is
            // already granted, and enterTrtcFaceVerify reads this field.
            pendingPermissionRequest = request;
            // true selects the code-12 path; the false flag only sets pendingOldVerify.
            checkCameraPermission(true, false);
        }

        /**
         * 打开相机录制视频
         */
        private void openVideoCapture(ValueCallback<Uri[]> uploadMsg) {
            // Stored so onActivityResult code 2002 can deliver the recorded video.
            uploadMessageArray = uploadMsg;
            try {
                Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // 1 asks the camera app for high-quality video.
                captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                startActivityForResult(captureIntent, 2002);
            } catch (Exception e) {
                e.printStackTrace();
                uploadMsg.onReceiveValue(null);
                uploadMessageArray = null;
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            currentWebView = webView;
            uploadMessageArray = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean isCapture = false;
            for (String acceptType : acceptTypes) {
                if (acceptType.contains("video")) {
                    isCapture = true;
                }
            }
            if (isCapture) {
                //当腾讯的sdk不处理返回时，使用其他视频上传框架
                WBH5FaceVerifySDK.getInstance().setFilePathCallback(filePathCallback);
                if (WBH5FaceVerifySDK.getInstance().recordVideo(webView, uploadMessageArray,
                        ESignActivity.this, fileChooserParams)) {
                    return true;
                } else {
                    int cameraPermission = ContextCompat
                            .checkSelfPermission(ESignActivity.this,
                                    Manifest.permission.CAMERA);
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                        openVideoCapture(filePathCallback);
                        return true;
                    } else {
                        ActivityCompat.requestPermissions(ESignActivity.this,
                                new String[]{Manifest.permission.CAMERA}, 0);
                    }
                }
            } else {
                openImageChooser(ESignActivity.this);
            }
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Nothing to answer when no chooser is pending.
        if (uploadMessageArray == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (!TextUtils.isEmpty(dataString)) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }

    /**
     * Answers whichever file callback is pending with null, meaning nothing was chosen, and clears
     * it so it is never answered twice.
     */
    private void cancelFileCallbacks() {
        if ((uploadMessage == null) && (uploadMessageArray == null)) {
            return;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
        //取消从相机获取的回调
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, null));
            uploadMessageArray = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * The dialog is rebuilt on every call so its buttons capture the current request code.
     */
    private void showPermissionDialog(int again) {
        buildPermissionDialog(again);
        permissionDialog.show();
    }

    private void buildPermissionDialog(int again) {
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！").setPositiveButton("确定",
                        (dialogInterface, i) -> onSettingsClicked(again, dialogInterface, i))
                .setNegativeButton("取消",
                        (dialogInterface, i) -> onSettingsCancelled(dialogInterface, i))
                .create();
    }

    /**
     * Sends the user to the app settings page with the same request code, so onActivityResult
     * re-runs the camera check on return.
     */
    private void onSettingsClicked(int again, DialogInterface dialogInterface, int i) {
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
        openAppSettings(again);
    }

    /**
     * Cancelling tells the SDK the camera was refused.
     */
    private void onSettingsCancelled(DialogInterface dialogInterface, int i) {
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
        WBH5FaceVerifySDK.getInstance().onPermissionRefused();
    }

    /**
     * Same refusal report as the dialog's cancel button, shown as a toast instead of a dialog.
     */
    private void onCameraPermissionDenied() {
        ToastUtil
                .showTextToast(this, "用户拒绝了权限,5秒后按钮可再点击");
        WBH5FaceVerifySDK.getInstance().onPermissionRefused();
    }

    /**
     * Two entry points: a deep-link Uri whose realnameUrl query parameter names the next page, or
     * the url extra set by newIntent. startsWith("http") also matches https. A non-web realnameUrl
     * ends the flow: the user is told to query the result and the activity closes. An empty
     * realnameUrl does nothing.
     */
    private void handleIntentUrl() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        String callbackUrl;
        if (data != null) {
            callbackUrl = data.getQueryParameter("realnameUrl");
            Logger.log(logTag, callbackUrl);
            if (!TextUtils.isEmpty(callbackUrl)) {
                if (callbackUrl.startsWith("http") || callbackUrl.startsWith("https")) {
                    webView.loadUrl(callbackUrl);
                } else {
                    ToastUtil.showTextToast(this, "认证完成请调用接口查询结果");
                    finish();
                }
            }
        } else {
            callbackUrl = intent.getStringExtra("url");
            Logger.log(logTag, callbackUrl);
            // An alipays URL is handed to an external app; only when that launch throws does it
            // fall through to the WebView.
            if (callbackUrl.startsWith("alipays")) {
                try {
                    Intent alipays = new Intent(Intent.ACTION_VIEW, Uri.parse(callbackUrl));
                    startActivity(alipays);
                    return;
                } catch (Exception ignore) {
                }
            }
            currentUrl = callbackUrl;
            if (!TextUtils.isEmpty(callbackUrl)) {
                webView.loadUrl(callbackUrl);
            }
        }
    }

    /**
     * Returns true when this code has handled the URL and false to let the WebView load it itself.
     * Web schemes are loaded explicitly in the same WebView, the three callback prefixes end the
     * flow natively, alipays URLs go to an external app, and every other scheme returns false.
     */
    private boolean shouldOverrideUrl(WebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Logger.log(logTag,
                "要加载的地址:" + uri.getScheme() + " " + url + " ");
        if (TextUtils.equals("http", uri.getScheme()) || TextUtils
                .equals("https", uri.getScheme())) {
            webView.loadUrl(url);
            return true;
        }

        /**
         * 实名返回处理逻辑
         */
        if (url.startsWith(realBackUrl)) {
            ArrayMap<String, Object> param = new ArrayMap<>();
            // Auth status is queried for the logged-in user's store; a missing or false status
            // does nothing and leaves the page as it is.
            param.put("storeId", LoginManager.getLoginUser().getStore().getStore_id());
            ZData.getFactory(ESignMiners.class).getAuthStatus(param, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // Result handling is posted to the main thread because it shows toasts and
                    // starts activities.
                    TaskUtil.postMain(() -> onAuthStatusLoaded(dataMiner));
                }

                private void onAuthStatusLoaded(DataMiner dataMiner) {
                    ESignMiners.EqbAuthStatusEntity entity = (ESignMiners.EqbAuthStatusEntity) dataMiner.getData();
                    if (entity.getResponseData() != null && entity.getResponseData().authStatus) {
                        ToastUtil.showTextToast(ESignActivity.this, "认证成功");
                        /**
                         * 获取签署地址后进入电子合同界面
                         */
                        paramSign();
                    }
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }

                // Second request in the chain: asks for the store's signing data, then opens
                // EContractsActivity without extras and closes this screen.
                private void paramSign() {
                    ArrayMap<String, Object> param = new ArrayMap<>();
                    param.put("storeId", LoginManager.getLoginUser().getStore().getStore_id());
                    ZData.getFactory(ESignMiners.class).storeSign(param, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(() -> onSignUrlLoaded(dataMiner));
                        }

                        private void onSignUrlLoaded(DataMiner dataMiner) {
                            ESignMiners.SignUrlEntity entity = (ESignMiners.SignUrlEntity) dataMiner.getData();

                            startActivity(new Intent(ESignActivity.this, EContractsActivity.class));
                            finish();
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }
                    }).setShowLoading(false).execute();
                }
            }).setShowLoading(false).execute();
            // Returns at once; both requests complete asynchronously.
            return true;
        }

        /**
         * 合同签署返回处理逻辑
         */
        if (url.startsWith(signBackUrl)) {
            // signResult is checked before tsignCode. Example: signBack?tsignCode=0 shows 签署成功 and
            // any other code shows 签署失败; signBack?signResult=true shows true, and a URL whose
            // query has no signResult parameter shows the default false.
            if (url.contains("signResult")) {
                boolean result = uri.getBooleanQueryParameter("signResult", false);
                ToastUtil.showTextToast(this, "签署结果：  signResult = " + result);
            } else if (url.contains("tsignCode")) {
                String code = uri.getQueryParameter("tsignCode");
                ToastUtil.showTextToast(this, "签署结果：" + ("0".equals(code) ? "签署成功" : "签署失败"));
            }
            // Closes the screen whatever the outcome.
            finish();
            return true;
        }

        /**
         * 添加印章界面返回处理逻辑
         */
        if (url.startsWith(addSealUrl)) {
            ToastUtil.showTextToast(this, "添加成功");
            finish();
            return true;
        }

        if (TextUtils.equals("alipays", uri.getScheme())) {
            try {
                Intent alipays = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(alipays);
                return true;
            } catch (Exception ignore) {
                // A failed launch returns false so the WebView tries the URL itself.
                return false;
            }
        }
        return false;
    }

    /**
     * Codes 11 and 12 come back from the settings screen and are handled whatever the result code,
     * re-running the camera check. Any other code is handled only with RESULT_OK and a data Uri;
     * anything else, such as a cancelled chooser or camera, goes to cancelFileCallbacks so the
     * page receives null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(logTag,
                "onActivityResult --------" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 || requestCode == 12 || (resultCode == RESULT_OK && data != null && data.getData() != null)) {
            switch (requestCode) {
                case 17:
                    // Forwards code 17 to the SDK's own result handling.
                    WBH5FaceVerifySDK.getInstance().handleActivityResult(requestCode, resultCode, data);
                    break;
                case 11:
                    checkCameraPermission(false, pendingOldVerify);
                    break;
                case 12:
                    checkCameraPermission(true, pendingOldVerify);
                    break;
                case 10000:
                    // Prefers the array callback through handleFileChooserResult and falls back to
                    // the single-Uri callback.
                    if ((uploadMessage == null) && (uploadMessageArray == null)) {
                        return;
                    }
                    Uri result = data.getData();

                    if (uploadMessageArray != null) {
                        handleFileChooserResult(requestCode, resultCode, data);
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                    break;
                case 2002:
                    // Delivers the recorded video as a one-element array.
                    uploadMessageArray.onReceiveValue(new Uri[]{data.getData()});
                    break;
                default:
                    break;
            }
        } else {
            cancelFileCallbacks();
        }
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void parseIntent(Intent intent) {
    }

    @Override
    protected void saveExtraState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before binding so the WebView field can be found, and the WebView
        // clients are installed before handleIntentUrl starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_sign);
        ButterKnife.bind(this);
        initWebView();
        handleIntentUrl();
    }

    /**
     * 为了能收到回调
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntentUrl reads getIntent(), so the new intent must replace the old one first.
        setIntent(intent);
        handleIntentUrl();
    }

    /**
     * Any pending file callback is answered with null first, whatever the code. Code 12 grants the
     * page's camera request or, when the system will no longer ask, shows the settings dialog;
     * code 11 does the same for the legacy path. An empty grantResults, as from an interrupted
     * request, is ignored, and unknown codes throw.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        cancelFileCallbacks();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 12:
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Logger.log(logTag, "onRequestPermissionsResult grant");
                        Logger.log(logTag, "" + chromeClient);
                        chromeClient.enterTrtcFaceVerify();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        Logger.log(logTag, "onRequestPermissionsResult deny");
                        showPermissionDialog(12);
                    } else {
                        Logger.log(logTag, "拒绝权限并且之前没有点击不再提醒");
                        onCameraPermissionDenied();
                    }
                }
                break;
            case 11:
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Logger.log(logTag,
                                "PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ");
                        chromeClient.enterOldFaceVerify(pendingOldVerify);
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            ToastUtil
                                    .showTextToast(this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行");
                            showPermissionDialog(11);
                        } else {
                            Logger.log(logTag, "onRequestPermissionsResult  camera deny");
                            onCameraPermissionDenied();
                        }
                    }
                }
                break;
            case 0:
                // 文件选择时申请的权限，结果无需额外处理
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }
}
