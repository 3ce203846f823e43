/*
 * A remote-driving screen that links to a vehicle over BLE through the BleManager singleton, shows
 * a guide web page, and turns four hold-to-drive buttons into gear, motion and steering commands.
 * The constructor inflates the layout, binds the views, loads the guide and starts connectDevice.
 * The manager listener then runs take-over: the first status after the manager's idle flag is set
 * triggers takeOver, and success shifts gear and starts a 20 s inactivity timer. A main-thread
 * handler holds three cancellable timed messages (idle, re-take-over, take-over timeout), and
 * RxJava timers drive delayed motion steps. Exit runs resetConnection, then
 * restartAfterDisconnect, stopBleAndClose and dismissAndClose, spaced 1500, 400 and 50 ms apart.
 */
package com.mivabex.md.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivabex.md.ble.BleManager;
import com.mivabex.md.ble.MDListener;
import com.mivabex.md.dialog.ConnectDialog;
import com.mivabex.md.dialog.LoadingDialog;
import com.mivabex.md.entity.BLEError;
import com.mivabex.md.entity.BluetoothVehicleStatus;
import com.mivabex.md.entity.VehicleGear;
import com.mivabex.md.util.BluetoothUtil;
import com.mivabex.md.util.DialogUtils;
import com.mivabex.md.util.LogNUtils;
import com.mivabex.md.util.ToastUtils;
import com.mivabex.md.widget.CircleView;
import com.mivabex.md.widget.JoyImageView;
import com.mivabex.md_lib.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BleDriveView extends BaseDriveView implements JoyImageView.MyJoyListener{

    private final String tag = BleDriveView.class.getSimpleName() + " needlog";

    /**
     * Identifier used both to connect over BLE and to build the guide page URL.
     */
    private String vin = "";

    private BleManager bleManager;
    /**
     * Passed once to initMessageLink on the first onConnected, then cleared, so every later
     * connection in this view passes false.
     */
    private boolean autoConnect=false;
    private boolean webFlag=false;
    /**
     * While true, the hint layout and the web container stay hidden whatever guideShow says.
     */
    private  boolean reconnectShow=false;
    private  boolean guideShow=true;
    private TextView modelText;
    private CircleView modelLight;
    private CircleView adLight;
    private TextView reconnectText;
    private LinearLayout hintMsgLayout;
    private ImageView guideToggleImage;
    private FrameLayout webContainer;
    private ImageView aebImage;
    private TextView powerTypeView;
    /**
     * Toggled by the power button and reset to false on every connectBle; it is passed to setLight
     * and to every setUpAnimation call.
     */
    private boolean isSport = false;

    private Animation enterAnimation;
    private Animation exitAnimation;

    private Context context;
    /**
     * What codes for the handler below; each is armed with a delay and removed by code, so a
     * cancelled step never runs.
     */
    private final static int MSG_REMOTE_IDLE = 1;
    private final static int MSG_RETAKE_OVER = 2;
    private final static int MSG_TAKE_OVER_TIMEOUT = 3;

    /**
     * Caches the last drive mode and the last light state, so the UI is redrawn only when a
     * reported value changes.
     */
    private final BLEDriveLogic logic = new BLEDriveLogic();
    private MyListener listener;
    /**
     * Latest status from the manager; null until the first update, and the motion starters and
     * onResume do nothing while it is null.
     */
    private BluetoothVehicleStatus vehicleStatus;
    /**
     * Set by both the forward and the back button; exit, power and reconnect clicks are ignored
     * while it is true.
     */
    private boolean isPressingGo;
    /**
     * True only while the back button is held; startTakeOverWorker reads it to choose reverse or
     * drive.
     */
    private boolean isReversing;
    /**
     * Mirrors the last reported status, not the last click, so the next click sends the code
     * opposite to what the vehicle reported.
     */
    private boolean aebOn = false;
    private boolean isTurnPressed;
    /**
     * Holds the pending delayed motion steps; it is cleared at each new press, on release and in
     * release(), so a late step cannot fire after the button is let go.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bound to the main looper so the delayed steps touch views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REMOTE_IDLE: {
                    // Drops any duplicate idle message still queued before the timeout dialog is
                    // shown.
                    cancelIdleTimer();
                    onIdleTimeout();
                }
                break;

                case MSG_RETAKE_OVER: {
                    handleRetakeOver();
                }
                break;

                case MSG_TAKE_OVER_TIMEOUT:
                    onTakeOverTimeout();
                    break;

                default:
                    break;
            }
        }
    };

    private LoadingDialog loadingDialog;
    private ConnectDialog connectDialog;
    private WebView webView;
    private LinearLayout aebLayout;

    /**
     * Only calls super: layout inflation, view binding and connection happen only in the
     * five-argument constructor.
     */
    public BleDriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BleDriveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BleDriveView(Context _context, String _vin, boolean _connect, boolean _webFlag, MyListener listener) {
        super(_context);
        this.listener = listener;
        this.context = _context;
        vin = _vin;
        autoConnect = _connect;
        webFlag = _webFlag;

        // The layout must be inflated before bindViews and setupWebView, since both look up views
        // by id.
        RelativeLayout.inflate(_context, R.layout.view_ble_drive, this);
        LogNUtils.i(tag, "BleDriveView mVin: " + vin);
        bleManager = BleManager.getInstance();

        enterAnimation = AnimationUtils.loadAnimation(_context, R.anim.guide_top_in);
        exitAnimation = AnimationUtils.loadAnimation(_context, R.anim.guide_top_out);
        bindViews();
        setupWebView();
        // The connection attempt starts as soon as the view is built.
        connectDevice();
    }

    private boolean isBleConnected() {
        return bleManager != null && bleManager.isConnected();
    }

    /**
     * Asks again for control and arms the failure dialog, which appears unless onTakeOverSuccess
     * cancels it within 2999 ms.
     */
    private void handleRetakeOver() {
        LogNUtils.i(tag, "handlerReTakeover");
        bleManager.requestTakeOver();
        scheduleTakeOverTimeout(2999);
    }

    //关闭视图
    private void stopBleAndClose() {
        bleManager.resetConnection();
        // The 50 ms gap puts the reset ahead of the dialog dismissal and the exit callback.
        handler.postDelayed(this::dismissAndClose, 50);
    }

    //关闭视图
    private void dismissAndClose() {
        closeLoadingDialog();
        closePage();
    }

    /**
     * Releases control and closes the page 400 ms later through stopBleAndClose.
     */
    private void restartAfterDisconnect() {
        bleManager.releaseControl();
        handler.postDelayed(this::stopBleAndClose, 400);
    }

    private void disconnectBle() {
        // Leaves the link up; the re-take-over dialog can reuse it when isBleConnected still
        // reports true.
        bleManager.releaseControl();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持通过JS打开新窗口
        webView.loadUrl(getGuideUrl(vin, webFlag));

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                Log.i(tag, "doUpdateVisitedHistory: " + isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(tag, "onPageFinished: ");
                // Calls callJS in the page after every finished load; the result goes to
                // onJsResult, which does nothing.
                view.evaluateJavascript("javascript:callJS()", BleDriveView::onJsResult);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(tag, "onPageStarted: 正在拼命加载");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i(tag, "onReceivedError");
                // Subresource failures are ignored; only a failed main page shows the error
                // banner.
                if (!request.isForMainFrame()) {
                    return;
                }

                findViewById(R.id.adb_guide_error_container).setBackgroundResource(R.drawable.guide_error_shape);
                findViewById(R.id.adb_guide_error_text).clearAnimation();
                findViewById(R.id.adb_guide_error_text).setVisibility(VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                Log.e(tag, "shouldOverrideUrlLoading---------");
                Log.e(tag, "uri.toString()---------" + uri.toString());

                // These three custom-scheme links are consumed (return true), so the WebView does
                // not navigate to them; any other URL gets the default handling.
                if (uri.toString().contains("mivabex://more") || uri.toString().contains("mivabex://interaction") || uri.toString().contains("mivabex://parking_trim")) {
                    Log.e(tag, "onBackPressed--finish");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    private static void onJsResult(String value) {
    }

    private void bindViews() {
        powerTypeView = findViewById(R.id.ard_power_type);
        modelText = findViewById(R.id.hint_model_text);
        modelLight = findViewById(R.id.hint_model_light);
        adLight = findViewById(R.id.hint_ad_light);
        reconnectText = findViewById(R.id.abd_reconnect_ble);
        hintMsgLayout = findViewById(R.id.adb_hint_msg);
        guideToggleImage = findViewById(R.id.adb_guide_change);
        webContainer = findViewById(R.id.adb_web_container);
        aebImage = findViewById(R.id.iv_aeb_on);
        aebLayout = findViewById(R.id.ll_aeb);
        // The AEB control starts visible; setAebVisible can hide it later.
        aebLayout.setVisibility(VISIBLE);
        JoyImageView goBtn = findViewById(R.id.ard_press_go);
        JoyImageView backBtn = findViewById(R.id.ard_press_back);
        JoyImageView leftBtn = findViewById(R.id.ard_press_left);
        JoyImageView rightBtn = findViewById(R.id.ard_press_right);
        // All four buttons share this view as listener; onDown and onUp dispatch on the view id.
        goBtn.setJoyListener(this);
        backBtn.setJoyListener(this);
        leftBtn.setJoyListener(this);
        rightBtn.setJoyListener(this);

        findViewById(R.id.ard_press_exit).setOnClickListener(this::onExitClick);
        findViewById(R.id.ard_power_type).setOnClickListener(this::onPowerClick);
        findViewById(R.id.adb_guide_close).setOnClickListener(this::onGuideCloseClick);
        reconnectText.setOnClickListener(this::onReconnectClick);
        guideToggleImage.setOnClickListener(this::onGuideToggleClick);
        aebLayout.setOnClickListener(this::onAebClick);
    }

    private void onExitClick(View view) {
        // Clicks are ignored while a drive or turn button is held, so the vehicle is never reset
        // mid-motion.
        if (isPressingGo || isTurnPressed) return;
        cancelIdleTimer();
        resetConnection();
    }

    private void onPowerClick(View view) {
        if (isPressingGo || isTurnPressed) return;
        // A power change counts as activity and restarts the 20 s idle timer.
        startIdleTimer();
        togglePowerMode();
    }

    private void onGuideCloseClick(View view) {
        guideShow =false;
        setGuideVisible(guideShow);
    }

    private void onReconnectClick(View view) {
        if (isPressingGo || isTurnPressed) return;
        reconnect();
    }

    private void onGuideToggleClick(View view) {
        guideShow =!guideShow;
        setGuideVisible(guideShow);
    }

    private void onAebClick(View view) {
        // Sends 2 while the last status reported it on and 1 otherwise; the icon changes only when
        // a later status reports the new state.
        bleManager.sendControl(aebOn ? 2 : 1);
    }

    private void connectDevice() {
        // With Bluetooth off, a dialog opens whose confirm retries this method and whose cancel
        // closes the page.
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showPermissionDeniedDialog(context);
            return;
        }
        //connect
        bleManager.resetConnection();
        registerBleListener();
        connectBle(vin);
        showConnectingDialog(context);
    }

    private void onButtonDown(View v) {
        // Any press cancels the idle timer so control is not released while the user is driving.
        cancelIdleTimer();
        if (R.id.ard_press_go == v.getId()) {
            setGoFront(true);
        } else if (R.id.ard_press_back == v.getId()) {
            setGoBack(true);
        } else if (R.id.ard_press_left == v.getId()) {
            setTurnLeft(true);
        } else if (R.id.ard_press_right == v.getId()) {
            setTurnRight(true);
        }
    }

    private void onButtonUp(View v) {
        if (R.id.ard_press_go == v.getId()) {
            setGoFront(false);
        } else if (R.id.ard_press_back == v.getId()) {
            setGoBack(false);
        } else if (R.id.ard_press_left == v.getId()) {
            setTurnLeft(false);
        } else if (R.id.ard_press_right == v.getId()) {
            setTurnRight(false);
        }
        if (!isPressingGo && !isTurnPressed) {
            startIdleTimer();//松开一次才启动自动注销
        }
    }

    private void sendPing() {
        // The keep-alive on resume is a shift to neutral.
        bleManager.shiftNeutral();
    }

    private void handleStatus(BluetoothVehicleStatus vehicleStatus) {
        if (null == vehicleStatus) return;
        // A status without vehicleInfo is ignored entirely, including its light and AEB fields.
        if (null == vehicleStatus.vehicleInfo) return;
        refreshAdLight(vehicleStatus);
        updateControlModel(vehicleStatus);
        // Shadows the field: only aebStatus 2 counts as on, any other value as off.
        boolean aebOn = vehicleStatus.aebStatus == 2;
        refreshAebButton(aebOn);
    }

    private void handleBleError(BLEError error) {
        LogNUtils.i(tag, "handlerErrorCase: " + error);
        // While a connect dialog is open the error is shown inside it; otherwise only the three
        // listed errors reset the mode display and offer reconnect.
        if (null != connectDialog) {
            connectDialog.showError(error);
        } else {
            switch (error) {
                case CONNECT_FAIL:
                case NOT_FOUND_SERVICES:
                case NOT_FOUND_DEVICES:
                    // Same -999 mode value the disconnect callback uses.
                    refreshControlModeUi(-999);
                    setReconnectVisible(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void updateControlModel(BluetoothVehicleStatus vehicleStatus) {
        // Parsed on every status, but the UI is redrawn only on change; a repeated mode returns
        // early.
        logic.currentModel = logic.parseModel(vehicleStatus.vehicleInfo.driveModel);
        int value = logic.currentModel;
        if (value == logic.lastModel) return;
        logic.lastModel = value;
        refreshControlModeUi(value);
    }

    private void refreshControlModeUi(int value) {
        String content = logic.getModelText(value);
        LogNUtils.i(tag, "refreshControlModelUI: " + content);
        modelText.setText(content);
        int id = logic.getModelLightRes(value);
        modelLight.setBackgroundResource(id);
    }

    private void refreshAdLight(BluetoothVehicleStatus vehicleStatus) {
        if (vehicleStatus == null || vehicleStatus.lightFeedBack == null) return;
        boolean online = vehicleStatus.lightFeedBack.isOnline();
        // Background changes only on a transition, e.g. online false then true swaps the resource
        // once, and later true reports do nothing.
        boolean isChange = online != logic.adOnline;
        if (isChange) {
            logic.adOnline = vehicleStatus.lightFeedBack.isOnline();
            int id = logic.getAdLightRes(vehicleStatus.lightFeedBack.isOnline());
            adLight.setBackgroundResource(id);
        }
    }

    private void refreshAebButton(boolean newStatus) {
        Log.e(tag, "refreshAebBtn: " + newStatus);
        aebImage.setImageResource(newStatus ? R.mipmap.img_md_aeb_on : R.mipmap.img_md_aeb_off);
        aebOn = newStatus;
    }

    private void refreshPowerButton() {
        int res = isSport ? R.drawable.shape_bg_power_stoke_able : R.drawable.shape_bg_power_stoke;
        powerTypeView.setBackgroundResource(res);
    }

    private void connectBle(String deviceId) {
        LogNUtils.i(tag, "connectBleMD :" + deviceId);
        // Each new connection starts in the non-sport mode and redraws the power button to match.
        isSport =false;
        refreshPowerButton();
        BleManager.getInstance().connect(deviceId, context);
    }

    private void registerBleListener() {
        // Replaces any earlier listener; disconnect, idle timeout and resetConnection set it to
        // null, and the re-take-over dialog registers a new one.
        bleManager.setListener(new MDListener() {
            @Override
            public void onDisconnected(String addr) {
                LogNUtils.i(tag, "onLostDevice :" + addr);
                // On link loss all three timers are cancelled and the listener is dropped before
                // the reset, so no timed step runs against a dead link.
                refreshControlModeUi(-999);
                cancelTakeOverTimeout();
                cancelIdleTimer();
                cancelRetakeOver();
                bleManager.setListener(null);
                bleManager.resetConnection();
                setReconnectVisible(true);
            }

            @Override
            public void onGattConnected() {
                LogNUtils.i(tag, "onDevice :");
            }

            @Override
            public void onTakeOverRequest(String mac) {
                LogNUtils.i(tag, "onLostTakeOver :" + mac);
                // Control was requested from elsewhere: the idle timer stops and a re-take-over is
                // queued in 800 ms.
                cancelIdleTimer();
                scheduleRetakeOver(800);
            }

            @Override
            public void onTakeOverSuccess(String address) {
                LogNUtils.i(tag, "onTakeOver: " + address);
                cancelTakeOverTimeout();
                // Success cancels the failure timeout, starts the 20 s idle timer, shifts gear on
                // a worker thread and hides the reconnect prompt.
                startIdleTimer();
                startTakeOver();
                setReconnectVisible(false);
            }

            @Override
            public void onStatusUpdate(BluetoothVehicleStatus _vehicleStatus) {
                vehicleStatus = _vehicleStatus;
                handleStatus(vehicleStatus);
                // The manager's idle flag is consumed here, so only one status per set flag
                // triggers a take-over attempt.
                if ((BleManager.getInstance()).idle) {
                    (BleManager.getInstance()).idle = false;
                    // too fast to take over
                    if (vehicleStatus.speed > 1280) {
                        // Above a reported speed of 1280 no takeOver is sent; the failure dialog's
                        // confirm retries through scheduleRetakeOver.
                        ToastUtils.show(context, R.string.fast_can_not_take_over);
                        showTakeOverFailureDialog(context);
                    } else {
                        BleManager.getInstance().takeOver();
                        // The failure dialog opens if success has not arrived within 3000 ms.
                        scheduleTakeOverTimeout(3000);
                    }
                }
            }

            @Override
            public void onError(BLEError error) {
                LogNUtils.i(tag, "onError: " + error);
                cancelTakeOverTimeout();
                cancelIdleTimer();
                bleManager.resetConnection();
                handleBleError(error);
            }

            @Override
            public void onConnected() {
                LogNUtils.i(tag, "onConnected :");
                (BleManager.getInstance()).initMessageLink(autoConnect);
                autoConnect = false;
            }
        });
    }

    private void startTakeOver() {
        // The gear commands run on a new thread each time; only the dialog close is posted back to
        // the main thread.
        new Thread(this::startTakeOverWorker).start();
    }

    private void startTakeOverWorker() {
        bleManager.stopAnimation();
        bleManager.enableCommand();
        // Holding back during take-over selects reverse; otherwise drive.
        if (isReversing) {
            bleManager.shiftReverse();
        } else {
            bleManager.shiftDrive();
        }
        handler.post(this::closeConnectDialog);
    }

    private void setTurnLeft(boolean isPress) {
        // Left and right share this flag, and release of either sends resetSpeed.
        isTurnPressed = isPress;
        LogNUtils.i(tag, "startTurnLeft isPress: " + isPress);
        if (isPress) {
            bleManager.steerLeft();
        } else {
            bleManager.resetSpeed();
        }
    }

    private void cancelIdleTimer() {
        handler.removeMessages(MSG_REMOTE_IDLE);
    }

    private void startIdleTimer() {
        cancelIdleTimer();
        // Each call restarts the full 20000 ms; when it fires, onIdleTimeout parks the vehicle and
        // offers re-take-over.
        handler.sendEmptyMessageDelayed(MSG_REMOTE_IDLE, 20000);
    }

    private void showConnectingDialog(Context context) {
        // Every dialog helper closes the current one first, so connectDialog refers to at most one
        // open dialog.
        closeConnectDialog();
        LogNUtils.i(tag, "showConnectingDialog ");
        // Confirm reruns connectDevice; cancel runs the full resetConnection, which ends by
        // closing the page.
        connectDialog = DialogUtils.createConnectDialog(context, "提示", "连接中...", 0);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                connectDevice();
            }

            @Override
            public void onCancel() {
                resetConnection();
            }
        });
        connectDialog.show();
    }

    private void showTakeOverFailureDialog(Context context) {
        closeConnectDialog();
        LogNUtils.i(tag, "showTakeOverFailureDialog ");
        connectDialog = DialogUtils.createConnectDialog(context, "提示", "接管失败，请重试", 2);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                // Confirm queues a re-take-over 10 ms later, unless one is already queued or the
                // vehicle is too fast.
                closeConnectDialog();
                scheduleRetakeOver(10);
            }

            @Override
            public void onCancel() {
                resetConnection();
            }

        });
        connectDialog.show();
    }

    private void showPermissionDeniedDialog(Context context) {
        closeConnectDialog();
        LogNUtils.i(tag, "showPermissionDeniedDialog ");
        connectDialog = DialogUtils.createConnectDialog(context, "提示", "请检查蓝牙开关，请重试", 1);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                connectDevice();
            }

            @Override
            public void onCancel() {
                // Bluetooth was off, so nothing is connected and the page is closed without the
                // reset sequence.
                closePage();
            }

        });
        connectDialog.show();
    }

    private void scheduleTakeOverTimeout(long delay) {
        // Rearming drops a pending timeout, so at most one failure dialog is queued.
        cancelTakeOverTimeout();
        handler.sendEmptyMessageDelayed(MSG_TAKE_OVER_TIMEOUT, delay);
    }

    private void showLoadingDialog() {
        // While this dialog exists, isLoadingShowing makes onBack do nothing.
        closeLoadingDialog();
        loadingDialog = DialogUtils.createLoadingDialog(context, "", "");
        loadingDialog.show();
    }

    private void showReTakeOverDialog(Context context) {
        closeConnectDialog();
        LogNUtils.i(tag, "showReTakeOverDialog ");
        connectDialog = DialogUtils.createConnectDialog(context, "提示", "长时间未操作，请重新连接", 1);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                closeConnectDialog();
                // The listener was removed when the idle timer fired, so it is registered again
                // before a re-take-over in 800 ms; without a link a full connect starts instead.
                if (isBleConnected()) {
                    registerBleListener();
                    scheduleRetakeOver(800);
                } else {
                    connectDevice();
                }
            }

            @Override
            public void onCancel() {
                resetConnection();
            }

        });
        connectDialog.show();
    }

    private void onIdleTimeout() {
        // The dialog opens first, the vehicle is parked, callbacks are detached, and control is
        // released 1 ms later through the handler.
        showReTakeOverDialog(context);
        stopMoving();
        bleManager.setListener(null);
        handler.postDelayed(this::disconnectBle, 1);
    }

    private void resetConnection() {
        // Callbacks are detached first, so nothing from the manager reopens dialogs during the
        // teardown.
        bleManager.setListener(null);
        closeConnectDialog();
        cancelIdleTimer();
        cancelTakeOverTimeout();
        cancelRetakeOver();
        stopMoving();
        showLoadingDialog();
        // The page closes about 1950 ms later: 1500 here, then 400 and 50 in the chained steps.
        handler.postDelayed(this::restartAfterDisconnect, 1500);
    }

    private void setReconnectVisible(boolean visible) {
        reconnectShow = visible;
        if (null != reconnectText) {
            reconnectText.clearAnimation();
            reconnectText.setVisibility(visible ? VISIBLE : GONE);
        }
        if (null != hintMsgLayout) {
            hintMsgLayout.clearAnimation();
            // The hint is hidden while reconnect is offered or the guide has been closed.
            hintMsgLayout.setVisibility((visible == true || guideShow == false) ? GONE : VISIBLE);
        }
    }

    private void stopMoving() {
        // Parks the vehicle: commands enabled, animation stopped, then a shift to P.
        bleManager.enableCommand();
        bleManager.stopAnimation();
        bleManager.shiftPark();
    }

    private void scheduleRetakeOver(long delay) {
        // Only one re-take-over can be queued; a later call's delay is ignored while one is
        // pending.
        if (handler.hasMessages(MSG_RETAKE_OVER)) {
            return;
        }
        // too fast to take over
        if (vehicleStatus.speed > 1280) {
            ToastUtils.show(context, R.string.fast_can_not_take_over);
            return;
        }
        // Shows the 999 mode value while waiting; lastModel is untouched, so the next differing
        // status redraws the real mode.
        refreshControlModeUi(999);
        LogNUtils.i(tag, "reTakeOver after : " + delay);
        handler.sendEmptyMessageDelayed(MSG_RETAKE_OVER, delay);
    }

    private void setTurnRight(boolean isPress) {
        isTurnPressed = isPress;
        LogNUtils.i(tag, "startTurnRight isPress: " + isPress);
        if (isPress) {
            bleManager.steerRight();
        } else {
            bleManager.resetSpeed();
        }
    }

    private void onTakeOverTimeout() {
        LogNUtils.i(tag, "handleTakeOverTimeout");
        showTakeOverFailureDialog(context);
    }

    private void closeConnectDialog() {
        LogNUtils.i(tag, "closeConnectDialog ");
        if (null != connectDialog) {
            connectDialog.dismiss();
            // Cleared after dismiss so repeated closes are harmless and handleBleError sees no
            // open dialog.
            connectDialog = null;
        }
    }

    private void closePage() {
        closeConnectDialog();
        LogNUtils.i(tag, "callFlutterClose ");
        if (null != listener) {
            // The host is told to exit, then the guide steps back one page if it has history.
            listener.onExit();
        }

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    private boolean isLoadingShowing() {
        // True from showLoadingDialog until dismissAndClose or release clears it.
        return loadingDialog != null;
    }

    private void cancelTakeOverTimeout() {
        handler.removeMessages(MSG_TAKE_OVER_TIMEOUT);
    }

    private void setGoFront(boolean isPress) {
        isPressingGo = isPress;
        LogNUtils.i(tag, "startGoFront isPress: " + isPress);
        if (isPress) {
            startFrontMotion();
        } else {
            stopMotion();
        }
    }

    private void cancelRetakeOver() {
        handler.removeMessages(MSG_RETAKE_OVER);
    }

    /**
     * The path depends on the last reported gear. In D, the vehicle is driven at once. In P, it
     * shifts to D and starts moving after 500 ms, but only if the manager is ready. In any other
     * gear, it shifts to D after 200 ms and starts moving after 300 ms. The gear is read from
     * vehicleStatus, so nothing is sent before a status has arrived.
     */
    private void startFrontMotion() {
        LogNUtils.i(tag, "setSpeedToFront isSport: " + isSport);
        // Drops delayed steps from an earlier press, e.g. a pending reverse shift from a quick
        // back press.
        disposables.clear();
        if (vehicleStatus == null) {
            return;
        }
        VehicleGear gear = vehicleStatus.gear;
        if (gear == VehicleGear.D) {
            bleManager.shiftDrive();
            bleManager.stopVehicle();
            bleManager.setUpAnimation(isSport);
            return;
        }
        if (gear == VehicleGear.P) {
            if (!bleManager.isReady()) {
                return;
            }
            bleManager.shiftDrive();
            Disposable d1 = Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .subscribe(this::onFrontSportTick);
            disposables.add(d1);
            return;
        }
        // Outside D and P, commands are enabled first, the shift to D follows at 200 ms and motion
        // at 300 ms.
        bleManager.stopAnimation();
        bleManager.enableCommand();
        Disposable d1 = Observable.timer(200L, TimeUnit.MILLISECONDS)
                .subscribe(this::onFrontTick);

        Disposable d2 = Observable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onFrontSlowTick);

        disposables.add(d1);
        disposables.add(d2);
    }

    private void onFrontTick(Long time) {
        bleManager.shiftDrive();
    }

    private void onFrontSlowTick(Long time) {
        bleManager.stopVehicle();
        bleManager.setUpAnimation(isSport);
    }

    private void onFrontSportTick(Long time) {
        bleManager.stopVehicle();
        bleManager.setUpAnimation(isSport);
    }

    private void setGoBack(boolean isPress) {
        // Back sets both flags, and release clears both, so take-over after release picks drive.
        isPressingGo = isPress;
        isReversing = isPress;
        LogNUtils.i(tag, "startGoBack isPress: " + isPress);
        if (isPress) {
            startBackMotion();
        } else {
            stopMotion();
        }
    }

    private void startBackMotion() {
        LogNUtils.i(tag, "setSpeedToBack isSport: " + isSport);
        disposables.clear();
        if (vehicleStatus == null) {
            return;
        }
        // Same three paths as forward: R moves at once, P shifts to R and moves after 1100 ms only
        // when the manager is ready, other gears shift at 200 ms and move at 500 ms.
        VehicleGear gear = vehicleStatus.gear;
        if (gear == VehicleGear.R) {
            bleManager.shiftReverse();
            bleManager.stopVehicle();
            bleManager.setUpAnimation(isSport);
            return;
        }
        if (gear == VehicleGear.P) {
            if (!bleManager.isReady()) {
                return;
            }
            bleManager.shiftReverse();
            Disposable d1 = Observable.timer(1100L, TimeUnit.MILLISECONDS)
                    .subscribe(this::onBackSportTick);
            disposables.add(d1);
            return;
        }
        bleManager.stopAnimation();
        bleManager.enableCommand();
        Disposable d1 = Observable.timer(200L, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackTick);

        Disposable d2 = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackSlowTick);

        disposables.add(d1);
        disposables.add(d2);
    }

    private void onBackTick(Long time) {
        bleManager.shiftReverse();
    }

    private void onBackSlowTick(Long time) {
        bleManager.stopVehicle();
        bleManager.setUpAnimation(isSport);
    }

    private void onBackSportTick(Long time) {
        bleManager.stopVehicle();
        bleManager.setUpAnimation(isSport);
    }

    private void stopMotion() {
        LogNUtils.f(tag, "Current Value: close ");
        // Pending timers are cleared before the stop so a delayed setUpAnimation cannot restart
        // motion after release.
        disposables.clear();
        bleManager.stopAnimation();
        bleManager.enableCommand();
    }

    private void togglePowerMode() {
        isSport = !isSport;
        LogNUtils.i(tag, "changPowerModel isSport: " + isSport);
        // The new mode is sent to the vehicle before the button is redrawn.
        bleManager.setLight(isSport);
        refreshPowerButton();
    }

    private void setGuideVisible(boolean visible) {
        if (null != hintMsgLayout) {
            hintMsgLayout.clearAnimation();
            // The guide shows only when requested and no reconnect prompt is up.
            hintMsgLayout.setVisibility(visible && !reconnectShow ? VISIBLE : GONE);
        }

        if (null != guideToggleImage) {
            guideToggleImage.clearAnimation();
            guideToggleImage.setImageResource(visible ? R.mipmap.img_guide_on : R.mipmap.img_guide_off);
        }

        if (null != webContainer) {
            webContainer.clearAnimation();
            // Animates in or out according to the requested state before the visibility is
            // applied.
            webContainer.startAnimation(visible ? enterAnimation : exitAnimation);
            webContainer.setVisibility(visible && !reconnectShow ? VISIBLE : GONE);
        }

    }

    private void closeLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void reconnect() {
        // Public entry to the same sequence the reconnect prompt starts.
        connectDevice();
    }

    @Override
    public void onUp(View view) {
        LogNUtils.i(tag, "onUp: " + view.getId());
        onButtonUp(view);
    }

    @Override
    public void onDown(View view) {
        LogNUtils.i(tag, "onDown: " + view.getId());
        onButtonDown(view);
    }

    @Override
    public void setAebVisible(boolean visible) {
        super.setAebVisible(visible);
        // The AEB layout is null until bindViews has run, hence the guard.
        if (null != aebLayout) {
            aebLayout.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void release() {
        BleManager.getInstance().setListener(null);
        closeConnectDialog();
        cancelTakeOverTimeout();
        cancelRetakeOver();
        cancelIdleTimer();
        // Also drops posted runnables, such as a pending restartAfterDisconnect, so nothing runs
        // against the destroyed view.
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        closeLoadingDialog();
        BleManager.getInstance().resetConnection();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onBack() {
        // A loading dialog means a reset is already under way, so back presses are ignored.
        if (isLoadingShowing()) {
            return;
        }
        stopMotion();
        resetConnection();
    }

    @Override
    public void onResume() {
        // Sends the neutral-shift keep-alive only once a status has been received.
        if (null != vehicleStatus) {
            sendPing();
        }
    }
}
