/*
 * Hosts the remote-drive screen: it inflates the layout, loads a guide page into a WebView,
 * connects to the vehicle over Bluetooth through the shared BleNewManager, and turns the four
 * joystick buttons into drive commands. Connection events arrive through the MDListener set in
 * registerBleListener. A status update with the manager's ready flag set sends the takeover
 * request, and a takeover success starts the takeover sequence and a 20-second idle timer. A
 * main-looper Handler carries three delayed messages (idle dialog, re-takeover, takeover timeout),
 * and RxJava timers in two CompositeDisposables step through gear changes and repeat the
 * long-press report. Exits go through resetAndReconnect, which stops the vehicle and closes the
 * page after staged delays, while release tears everything down and reports usage.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.mivabex.md.ble.BleNewManager;
import com.mivabex.md.ble.MDListener;
import com.mivabex.md.dialog.ConnectDialog;
import com.mivabex.md.dialog.LoadingDialog;
import com.mivabex.md.entity.BLEError;
import com.mivabex.md.entity.BluetoothVehicleStatus;
import com.mivabex.md.entity.VehicleGear;
import com.mivabex.md.util.BluetoothUtil;
import com.mivabex.md.util.DateUtils;
import com.mivabex.md.util.DialogUtils;
import com.mivabex.md.util.LogNUtils;
import com.mivabex.md.util.ToastUtils;
import com.mivabex.md.widget.CircleView;
import com.mivabex.md.widget.JoyImageView;
import com.mivabex.md_lib.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 自动驾驶进入后的，展示界面，加载web页面
 */
public class NewDriveView extends BaseDriveView implements JoyImageView.MyJoyListener {
    private final String logTag = NewDriveView.class.getSimpleName() + " needlog";
    /**
     * Passed to initMessageLink on the first onConnected only, then cleared, so later connections
     * in the same view pass false.
     */
    private boolean needReconnect;
    /**
     * Receives the usage reports through onRoute and the page-close request through onExit.
     */
    private MyListener listener;
    private RadioGroup speedModeGroup;
    /**
     * Id of the last accepted speed radio button. It restores the selection when a change is
     * rejected during a press, and buildReportMap reads it to pick the reported level.
     */
    private int speedModeId;
    private Context context;

    /**
     * Latest status from onStatusUpdate. It is null until the first update, so most readers check
     * it first.
     */
    private BluetoothVehicleStatus vehicleStatus;
    /**
     * isLongitudinalPressed covers forward and back, isBackPressed only back, isTurnPressed left
     * and right. While either of the first or third is true, the exit, power, reconnect and
     * speed-mode controls are ignored.
     */
    private boolean isLongitudinalPressed;
    private boolean isBackPressed;
    private boolean isTurnPressed;
    /**
     * Handed to getGuideUrl together with the vin to choose which guide page is loaded.
     */
    private boolean webFlag = true;
    /**
     * While true, setGuideVisible and setReconnectVisible keep the hint layout and the web
     * container hidden, whatever guideVisible says.
     */
    private boolean reconnectVisible = false;
    /**
     * Each show method closes the previous dialog before assigning a new one, so only one is
     * referenced at a time. While it is non-null, handleBleError routes errors into it instead of
     * updating the screen.
     */
    private ConnectDialog connectDialog;
    /**
     * Non-null from the start of the exit sequence until closeAndExit dismisses it; onBack is
     * ignored during that time.
     */
    private LoadingDialog loadingDialog;
    private final int MSG_SHOW_RETAKEOVER_DIALOG = 1;
    private final int MSG_RETAKEOVER = 2;
    private final int MSG_TAKEOVER_TIMEOUT = 3;
    /**
     * Toggled by the power button and reset to false by each connectBle. It selects "climb" or
     * "normal" in reports and is passed to setBrake, setHeadlights and animateGearAsync.
     */
    private boolean sportMode = false;
    /**
     * Pending gear-change timers. They are cleared on every new forward or back press and in
     * stopDriveCommands, so a step left over from an earlier press cannot fire afterwards.
     */
    private final CompositeDisposable takeOverDisposables = new CompositeDisposable();
    /**
     * Mirrors the last reported AEB state (aebStatus equal to 2). onAebClick uses it to choose
     * which command to send.
     */
    private boolean aebEnabled = false;
    private ImageView aebIcon;
    private LinearLayout aebLayout;
    /**
     * Holds the long-press report interval started by startWatchdog.
     */
    private final CompositeDisposable timerDisposables = new CompositeDisposable();
    private BleNewManager bleManager;
    private boolean guideVisible = true;
    private Animation slideInAnim, slideOutAnim;
    private LinearLayout hintMsgLayout;
    /**
     * Caches the last control model and AD light state, so the views are redrawn only when those
     * values change.
     */
    private final BLEDriveLogic driveLogic = new BLEDriveLogic();
    private String vin = "", deviceId = "";

    private FrameLayout webContainer;
    private ImageView guideToggle;
    private TextView reconnectText;
    private WebView webView;

    private CircleView modelLightView, adLightView;
    private TextView modelHintText, powerTypeText;

    /**
     * Bound to the main looper, so both the delayed messages and the posted runnables run on the
     * UI thread where dialogs and views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Fires 20 s after the last startTakeoverTimer with no later press, release or
                // takeover success.
                case MSG_SHOW_RETAKEOVER_DIALOG:
                    cancelRetakeDialogMessage();
                    handleReTakeOverFailure();
                    break;
                // Scheduled by scheduleReTakeOver and dropped by cancelReTakeOverMessage on
                // disconnect and on exit.
                case MSG_RETAKEOVER:
                    handleReTakeover();
                    break;
                // Armed right after every takeover request and cancelled by onTakeOverSuccess,
                // onError and disconnect.
                case MSG_TAKEOVER_TIMEOUT:
                    handleTakeOverTimeout();
                    break;
            }
        }
    };

    /**
     * Fields are set before anything uses them. bleManager must exist before initViews, which
     * resets its gear levels. initWebView needs vin and webFlag, and the Bluetooth check runs last
     * because it may show a dialog and registers the listener.
     */
    public NewDriveView(Context context, String mVin, String deviceName, boolean isReconnect, boolean isBleParking, MyListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.vin = mVin;
        this.needReconnect = isReconnect;
        this.webFlag = isBleParking;
        this.deviceId = deviceName;
        RelativeLayout.inflate(context, R.layout.view_ble_drive, this);
        LogNUtils.i(logTag, "BleDriveView mVin: " + vin);
        bleManager = BleNewManager.getInstance();
        bleManager.setVehicleModel(deviceName);
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.guide_top_in);
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.guide_top_out);
        initViews();
        initWebView();
        checkBluetoothAndConnect();
    }

    /**
     * These two constructors only call super: they do not inflate the layout, set bleManager or
     * start a connection.
     */
    public NewDriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDriveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * js消息回调
     *
     * @param value 消息
     */
    private static void onJsResult(String value) {

    }

    /**
     * Ignores a null status or one without controlInfo; otherwise refreshes the AD light, the
     * control-model hint and the AEB icon, which shows on only for aebStatus 2.
     */
    private void updateVehicleStatus(BluetoothVehicleStatus status) {
        if (status == null || status.controlInfo == null) {
            return;
        }
        updateLightFromStatus(status);
        updateDriveLevel(status);
        setAebState(status.aebStatus == 2);
    }

    /**
     * A press calls increaseSpeed and a release sends stop; both are reported as a lateral "right"
     * event.
     */
    private void startTurnRight(boolean isPress) {
        isTurnPressed = isPress;
        LogNUtils.i(logTag, "startTurnRight isPress: " + isTurnPressed);
        if (isPress) {
            bleManager.increaseSpeed();
        } else {
            bleManager.sendStop();
        }
        reportDirectionButton(isPress, "lateral", "right");
    }

    /**
     * When a connect dialog is open, the error is shown inside it and nothing else happens.
     * Otherwise the three connection failures set the model hint to the -999 state and show the
     * reconnect text; any other error is ignored here.
     */
    private void handleBleError(BLEError bleError) {
        LogNUtils.i(logTag, "handlerErrorCase: " + bleError);
        if (connectDialog != null) {
            connectDialog.showError(bleError);
            return;
        }
        switch (bleError) {
            case CONNECT_FAIL:
            case NOT_FOUND_SERVICES:
            case NOT_FOUND_DEVICES:
                updateControlModel(-999);
                setReconnectVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Sends an analytics event carrying the vin and "success", "failure" or "lost". If building
     * the JSON throws, the trace is printed and no event is sent, because the send call is inside
     * the try.
     */
    private void reportTakeOverStatus(String value) {
        JSONObject jsonMap = new JSONObject();
        try {
            jsonMap.put("page_name", "md_main_page");
            JSONObject eventInfoMap = new JSONObject();
            eventInfoMap.put("vin", vin);
            eventInfoMap.put("take_over_status", value);
            jsonMap.put("event_info", eventInfoMap);
            AppLog.b("md_main_page_take_over", jsonMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks again for takeover and arms a 2999 ms timeout; unless onTakeOverSuccess cancels it
     * first, the takeover-failure dialog appears.
     */
    private void handleReTakeover() {
        LogNUtils.i(logTag, "handlerReTakeover");
        bleManager.requestTakeOver();
        scheduleTakeOverTimeout(2999);
    }

    /**
     * Called from onResume once a status has been received.
     */
    private void sendStopCommand() {
        bleManager.sendModeZero();
    }

    /**
     * With Bluetooth off, a dialog offers to retry this same method. Otherwise the manager is
     * reset and the listener registered before init, so no connection callback arrives without a
     * listener, and then the connecting dialog is shown.
     */
    private void checkBluetoothAndConnect() {
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showPermissionDeniedDialog(context);
            return;
        }
        bleManager.reset();
        registerBleListener();
        connectBle(vin);
        showConnectingDialog(context);
    }

    /**
     * 在这里我们要初始化view
     */
    private void initViews() {
        // Clears the manager's shared event log, which the takeover paths add entries to.
        BleNewManager.messages.clear();
        powerTypeText = findViewById(R.id.ard_power_type);
        modelHintText = findViewById(R.id.hint_model_text);
        modelLightView = findViewById(R.id.hint_model_light);
        adLightView = findViewById(R.id.hint_ad_light);
        reconnectText = findViewById(R.id.abd_reconnect_ble);
        hintMsgLayout = findViewById(R.id.adb_hint_msg);
        guideToggle = findViewById(R.id.adb_guide_change);
        webContainer = findViewById(R.id.adb_web_container);
        aebIcon = findViewById(R.id.iv_aeb_on);
        speedModeGroup = findViewById(R.id.rg_speed_mode);
        // ll_aeb is shown here and again through aebLayout; setAebVisible can hide it later.
        findViewById(R.id.ll_aeb).setVisibility(View.VISIBLE);
        aebLayout = findViewById(R.id.ll_aeb);
        aebLayout.setVisibility(View.VISIBLE);
        JoyImageView forward = findViewById(R.id.ard_press_go);
        JoyImageView back = findViewById(R.id.ard_press_back);
        JoyImageView left = findViewById(R.id.ard_press_left);
        JoyImageView right = findViewById(R.id.ard_press_right);
        forward.setJoyListener(this);
        back.setJoyListener(this);
        left.setJoyListener(this);
        right.setJoyListener(this);

        // Each button forwards to a handler method; several of those handlers return early while a
        // joystick button is held.
        findViewById(R.id.ard_press_exit).setOnClickListener(v -> onExitClick(v));
        findViewById(R.id.ard_power_type).setOnClickListener(v -> onPowerClick(v));
        findViewById(R.id.adb_guide_close).setOnClickListener(v -> onGuideCloseClick(v));
        reconnectText.setOnClickListener(v -> onReconnectClick(v));
        guideToggle.setOnClickListener(v -> onGuideToggleClick(v));
        findViewById(R.id.ll_aeb).setOnClickListener(v -> onAebClick(v));

        // 速度选择逻辑
        speedModeId = R.id.rb_speed_1;
        // The remembered selection starts at the first speed button, and the manager's gear levels
        // are reset alongside it.
        bleManager.resetGearLevels();
        // 速度变化上报
        speedModeGroup.setOnCheckedChangeListener((group, checkedId) -> onSpeedModeChanged(group, checkedId));
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript is enabled because every finished page is asked to run its callJS function.
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(getGuideUrl(vin, webFlag));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                Log.i(logTag, "doUpdateVisitedHistory: " + isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(logTag, "onPageFinished: ");
                // The script result goes to onJsResult, whose body is empty.
                view.evaluateJavascript("javascript:callJS()", value -> onJsResult(value));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(logTag, "onPageStarted: 正在拼命加载");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i(logTag, "onReceivedError");
                // Errors for subresources are only logged; only a main-frame failure shows the
                // error text over the guide area.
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
                Log.e(logTag, "shouldOverrideUrlLoading---------");
                Log.e(logTag, "uri.toString()---------" + uri.toString());
                // Navigation to a URL containing any of these three custom-scheme strings is
                // cancelled by returning true; all other URLs get the default handling.
                if (uri.toString().contains("mivabex://more") || uri.toString().contains("mivabex://interaction") || uri.toString().contains("mivabex://parking_trim")) {
                    Log.e(logTag, "onBackPressed--finish");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Reports false when the manager is null rather than throwing.
     */
    private boolean isBleConnected() {
        return bleManager != null && bleManager.isConnected();
    }

    /**
     * Final step of the exit chain: drops the loading dialog and asks the host to close the page.
     */
    private void closeAndExit() {
        closeLoadingDialog();
        notifyFlutterClose();
    }

    /**
     * Resets the manager, then closes the page 50 ms later.
     */
    private void scheduleCloseAfterDelay() {
        bleManager.reset();
        handler.postDelayed(this::closeAndExit, 50);
    }

    /**
     * Middle step of the exit chain. resetAndReconnect waits 1500 ms before this, then 400 ms pass
     * before the reset and 50 ms more before closeAndExit, about 1950 ms in total.
     */
    private void scheduleRetryClose() {
        bleManager.requestControl();
        handler.postDelayed(this::scheduleCloseAfterDelay, 400);
    }


    /**
     * Posted by handleReTakeOverFailure after the listener has been detached.
     */
    private void stopBleDrive() {
        bleManager.requestControl();
    }

    /**
     * 退出按钮点击逻辑
     */
    private void onExitClick(View v) {
        // Ignored while any joystick button is held, so the vehicle is never left running a held
        // command through this path.
        if (isLongitudinalPressed || isTurnPressed) {
            return;
        }
        cancelRetakeDialogMessage();
        resetAndReconnect();
    }

    /**
     * 动力模式按钮点击逻辑
     */
    private void onPowerClick(View v) {
        if (isLongitudinalPressed || isTurnPressed) {
            return;
        }
        // The 20-second idle timer restarts before the mode flips, so using this button counts as
        // activity.
        startTakeoverTimer();
        togglePowerMode();
    }

    /**
     * 引导关闭按钮点击逻辑
     */
    private void onGuideCloseClick(View v) {
        // Only hides the guide; the toggle button can show it again.
        guideVisible = false;
        setGuideVisible(false);
    }

    /**
     * 重新连接按钮点击逻辑
     */
    private void onReconnectClick(View v) {
        if (isLongitudinalPressed || isTurnPressed) {
            return;
        }
        reconnect();
    }

    /**
     * 引导展示按钮点击逻辑
     */
    private void onGuideToggleClick(View v) {
        // Flips the remembered visibility; setGuideVisible still keeps the guide hidden while the
        // reconnect text is up.
        guideVisible = !guideVisible;
        setGuideVisible(guideVisible);
    }

    /**
     * AEB按钮点击逻辑
     */
    private void onAebClick(View v) {
        // Sends 2 while AEB is on and 1 while it is off. aebEnabled itself changes only when a
        // later status arrives through setAebState.
        bleManager.sendAebControl(aebEnabled ? 2 : 1);
        reportAebClick();
    }

    /**
     * 速度模式切换逻辑，同时展示反馈，给app发消息
     */
    private void onSpeedModeChanged(RadioGroup group, int checkedId) {
        // While a button is held, the change is undone by re-checking the previous id, and nothing
        // is sent or reported.
        if (isLongitudinalPressed || isTurnPressed) {
            speedModeGroup.check(speedModeId);
            return;
        }
        // Only the three known ids set a gear (1 to 3). Any other id still produces a report and
        // is stored.
        if (checkedId == R.id.rb_speed_1) {
            bleManager.setGear(1);
        } else if (checkedId == R.id.rb_speed_2) {
            bleManager.setGear(2);
        } else if (checkedId == R.id.rb_speed_3) {
            bleManager.setGear(3);
        }
        HashMap<String, Object> map = buildReportMap(false);
        listener.onRoute(map);
        speedModeId = checkedId;
    }

    /**
     * 接管控制线程，不阻塞
     */
    private void runTakeOverSequence() {
        // Runs on its own thread started by startTakeOverThread. It sends mode two when back is
        // held and mode one otherwise. The dialog close is posted to the main-looper handler
        // because dialogs must be dismissed on the UI thread.
        bleManager.cancelOperations();
        bleManager.setHeadlights(sportMode);
        if (isBackPressed) {
            bleManager.sendModeTwo();
        } else {
            bleManager.sendModeOne();
        }
        handler.post(() -> closeConnectDialog());
    }

    /**
     * Observable.timer emits on RxJava's computation scheduler by default, so these tick methods
     * run off the UI thread.
     */
    private void onReverseTick1(Long l) {
        bleManager.sendReset();
        bleManager.animateGearAsync(sportMode);
    }

    /**
     * First step when reversing from a gear other than R or P: switches to mode two at 200 ms.
     */
    private void stopReverseTick(Long l) {
        bleManager.sendModeTwo();
    }

    /**
     * Second step of that path: reset and gear animation at 500 ms.
     */
    private void onReverseTick2(Long l) {
        bleManager.sendReset();
        bleManager.animateGearAsync(sportMode);
    }

    /**
     * Only step when going forward from P: reset and gear animation at 500 ms.
     */
    private void onForwardTick1(Long l) {
        bleManager.sendReset();
        bleManager.animateGearAsync(sportMode);
    }

    /**
     * First step when going forward from a gear other than D or P: switches to mode one at 200 ms.
     */
    private void stopForwardTick(Long l) {
        bleManager.sendModeOne();
    }

    /**
     * Second step of that path: reset and gear animation at 300 ms.
     */
    private void onForwardTick2(Long l) {
        bleManager.sendReset();
        bleManager.animateGearAsync(sportMode);
    }

    /**
     * 按键长按事件，会持续上报
     */
    private void onWatchdogTick(Long l) {
        // The exception is caught here because an exception thrown from an RxJava subscribe
        // consumer disposes the interval and stops the repeating report.
        try {
            reportChangeButtonLongPress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the exit path and the idle failure path: sets headlights, cancels pending
     * operations, then sends mode three.
     */
    private void stopBleOperations() {
        bleManager.setHeadlights(sportMode);
        bleManager.cancelOperations();
        bleManager.sendModeThree();
    }

    /**
     * 重新进入小车接管控制逻辑
     */
    private void scheduleReTakeOver(long after) {
        // At most one re-takeover is pending at a time. A raw speed above 1280 (reported as 5
        // after the >> 8 used in the reports) blocks it with a toast. It reads vehicleStatus
        // without a null check, so it expects a status to have arrived already.
        if (handler.hasMessages(MSG_RETAKEOVER)) {
            return;
        }
        if (vehicleStatus.speed > 1280) {
            ToastUtils.show(context, R.string.fast_can_not_take_over);
            return;
        }
        // Shows the 999 hint while the re-takeover message is pending.
        updateControlModel(999);
        LogNUtils.i(logTag, "reTakeOver after : " + after);
        handler.sendEmptyMessageDelayed(MSG_RETAKEOVER, after);
    }

    /**
     * 设置AEB是否可用
     */
    private void setAebState(boolean enabled) {
        // The icon and the flag are always updated together, so onAebClick acts on what the icon
        // shows.
        aebIcon.setImageResource(enabled ? R.mipmap.img_md_aeb_on : R.mipmap.img_md_aeb_off);
        aebEnabled = enabled;
    }

    // 刷新 车辆模式提示
    private void updateControlModel(int tag) {
        // Maps the tag to a hint text and a light drawable. -999 is used on disconnect or
        // connection failure, 999 while a re-takeover is pending, and other values come from
        // parseModel.
        String hint = driveLogic.getModelText(tag);
        LogNUtils.i(logTag, "refreshControlModelUI: " + hint);
        modelHintText.setText(hint);
        int imageResource = driveLogic.getModelLightRes(tag);
        modelLightView.setBackgroundResource(imageResource);

    }


    /**
     * AEB点击后上报
     */
    private void reportAebClick() {
        // Records the state being switched to: "close" when AEB is on before the click, "open"
        // when it is off.
        JSONObject jsonMap = new JSONObject();
        try {
            jsonMap.put("page_name", "md_main_page");
            jsonMap.put("entity_name", "AEB_button");
            jsonMap.put("action", "click");
            jsonMap.put("entity_type", "button");
            JSONObject eventInfoMap = new JSONObject();
            eventInfoMap.put("vin", vin);
            // aebEnabled is unchanged by the click itself, so it still holds the state before the
            // click.
            eventInfoMap.put("AEB", aebEnabled ? "close" : "open");
            jsonMap.put("event_info", eventInfoMap);
            AppLog.b("md_main_page_AEB_button_click", jsonMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The view is redrawn only when the AD light state differs from the cached one, which is then
     * updated.
     */
    private void updateLightFromStatus(BluetoothVehicleStatus status) {
        if (status == null || status.lightFeedBack == null) {
            return;
        }
        if (status.lightFeedBack.isAdLightOn() != driveLogic.adLightOn) {
            driveLogic.adLightOn = status.lightFeedBack.isAdLightOn();
            int dri = driveLogic.getAdLightRes(status.lightFeedBack.isAdLightOn());
            adLightView.setBackgroundResource(dri);
        }
    }


    /**
     * 刷新底部连接状态提示
     */
    private void setReconnectVisible(boolean visible) {
        // The reconnect text and the hint layout are never both visible, and the hint appears only
        // when the guide is also enabled.
        reconnectVisible = visible;
        if (reconnectText != null) {
            reconnectText.clearAnimation();
            reconnectText.setVisibility(visible ? VISIBLE : GONE);
        }
        if (hintMsgLayout != null) {
            hintMsgLayout.clearAnimation();
            hintMsgLayout.setVisibility(visible ? GONE : guideVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 判断是否有可用的弹框。有则不允许操作。
     */
    private boolean isLoadingShowing() {
        // True from showLoadingDialog until closeLoadingDialog, which covers the whole exit
        // sequence.
        return loadingDialog != null;
    }


    /**
     * The new sportMode value goes to setBrake, then the button background is redrawn to match.
     */
    private void togglePowerMode() {
        sportMode = !sportMode;
        LogNUtils.i(logTag, "changPowerModel isSport: " + sportMode);
        bleManager.setBrake(sportMode);
        updatePowerButtonBackground();
    }

    /**
     * The slide animation plays in either case, but the container and the hint are shown only when
     * visible is true and the reconnect text is hidden.
     */
    private void setGuideVisible(boolean visible) {
        if (hintMsgLayout != null) {
            hintMsgLayout.clearAnimation();
            hintMsgLayout.setVisibility(visible && !reconnectVisible ? VISIBLE : GONE);
        }
        if (guideToggle != null) {
            guideToggle.clearAnimation();
            guideToggle.setImageResource(visible ? R.mipmap.img_guide_on : R.mipmap.img_guide_off);
        }
        if (webContainer != null) {
            webContainer.clearAnimation();
            webContainer.startAnimation(visible ? slideInAnim : slideOutAnim);
            webContainer.setVisibility(visible && !reconnectVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Any existing loading dialog is dismissed first, so only one is ever referenced.
     */
    private void showLoadingDialog() {
        closeLoadingDialog();
        loadingDialog = DialogUtils.createLoadingDialog(context, "", "");
        loadingDialog.show();
    }

    /**
     * Also called from the takeover thread, but only by posting to the main-looper handler.
     */
    private void closeConnectDialog() {
        LogNUtils.i(logTag, "closeConnectDialog ");
        if (connectDialog != null) {
            connectDialog.dismiss();
            connectDialog = null;
        }
    }


    //  手机蓝牙没打开，请将手机蓝牙打开
    private void showPermissionDeniedDialog(Context mContext) {
        // Confirm repeats the Bluetooth check and connection; cancel closes the page without the
        // stop sequence.
        closeConnectDialog();
        LogNUtils.i(logTag, "showPermissionDeniedDialog ");
        connectDialog = DialogUtils.createConnectDialog(mContext, "提示", "请检查蓝牙开关，请重试", 1);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                checkBluetoothAndConnect();
            }

            @Override
            public void onCancel() {
                notifyFlutterClose();
            }
        });
        connectDialog.show();
    }

    /**
     * Clearing the field is what makes isLoadingShowing false again.
     */
    private void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    //    长时间未操作，请重新连接
    private void showReTakeOverDialog(Context mContext) {
        // Logs a failed takeover both to the manager's message log and to analytics. On confirm, a
        // still-connected session re-registers the listener, which handleReTakeOverFailure
        // cleared, and retries takeover after 800 ms; otherwise it reconnects from scratch. Cancel
        // starts the exit sequence.
        closeConnectDialog();
        LogNUtils.i(logTag, "showReTakeOverDialog ");
        BleNewManager.messages.add("failedTakeover_" + DateUtils.getCurrentDate());
        reportTakeOverStatus("failure");
        connectDialog = DialogUtils.createConnectDialog(mContext, "提示", "长时间未操作，请重新连接", 1);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                closeConnectDialog();
                if (isBleConnected()) {
                    registerBleListener();
                    scheduleReTakeOver(800);
                } else {
                    checkBluetoothAndConnect();
                }
            }

            @Override
            public void onCancel() {
                resetAndReconnect();
            }
        });
        connectDialog.show();
    }

    /**
     * Each connection starts in normal power mode, with the button redrawn to match, before the
     * manager is initialised with the vin.
     */
    private void connectBle(String mVin) {
        LogNUtils.i(logTag, "connectBleMD :" + mVin);
        sportMode = false;
        updatePowerButtonBackground();
        bleManager.init(mVin, context);
    }


    /**
     * Starts the exit sequence. The listener is detached first so late BLE callbacks cannot open
     * dialogs, then all three handler messages are removed and the vehicle is stopped. A loading
     * dialog blocks onBack while scheduleRetryClose runs 1500 ms later.
     */
    private void resetAndReconnect() {
        bleManager.setListener(null);
        closeConnectDialog();
        cancelRetakeDialogMessage();
        cancelTimeoutMessage();
        cancelReTakeOverMessage();
        stopBleOperations();
        showLoadingDialog();
        handler.postDelayed(this::scheduleRetryClose, 1500);
    }

    //    接管失败，请重试
    private void showTakeOverFailureDialog(Context mContext) {
        // Confirm retries takeover after 10 ms, still subject to the speed limit in
        // scheduleReTakeOver; cancel starts the exit sequence.
        closeConnectDialog();
        BleNewManager.messages.add("failedTakeover_" + DateUtils.getCurrentDate());
        LogNUtils.i(logTag, "showTakeOverFailureDialog ");
        reportTakeOverStatus("failure");
        connectDialog = DialogUtils.createConnectDialog(mContext, "提示", "接管失败，请重试", 2);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                closeConnectDialog();
                scheduleReTakeOver(10);
            }

            @Override
            public void onCancel() {
                resetAndReconnect();
            }
        });
        connectDialog.show();
    }

    /**
     * With close set, duration is the time since the manager's last timestamp, e.g. a timestamp
     * 90000 ms ago gives 90000; otherwise it is the manager's gear duration. The level key is
     * missing when speedModeId matches none of the three buttons.
     */
    private HashMap<String, Object> buildReportMap(boolean close) {
        HashMap<String, Object> map = new HashMap<>();
        //上报挡位变化
        if (speedModeId == R.id.rb_speed_1) {
            map.put("level", "1");
        } else if (speedModeId == R.id.rb_speed_2) {
            map.put("level", "2");
        } else if (speedModeId == R.id.rb_speed_3) {
            map.put("level", "3");
        }
        //上报近场模式
        map.put("mode_type", sportMode ? "climb" : "normal");
        //时长
        map.put("duration", close ? (System.currentTimeMillis() - bleManager.getLastTimestamp()) : bleManager.getGearDuration());
        //最大速度
        map.put("max_speed", "" + bleManager.getTargetSpeed());
        //上报途径
        map.put("action_channel", "bluetooth");
        return map;
    }

    // 长按摇杆点击事件
    private void startGoBack(boolean isPress) {
        // Both flags are set, so runTakeOverSequence picks mode two while back is held. The report
        // uses the action string "bacward" as written.
        isBackPressed = isPress;
        isLongitudinalPressed = isPress;
        LogNUtils.i(logTag, "startGoBack isPress: " + isPress);
        if (isPress) {
            // 倒车
            setSpeedToBack();
        } else {
            stopDriveCommands();
        }
        reportDirectionButton(isPress, "longitudinal", "bacward");

    }

    /**
     * 更新控制模式
     */
    private void updateDriveLevel(BluetoothVehicleStatus status) {
        // The parsed model is compared with the last one, so the hint is redrawn only when the
        // vehicle's control mode changes.
        driveLogic.currentModel = driveLogic.parseModel(status.controlInfo.controlMode);
        if (driveLogic.currentModel == driveLogic.lastModel) {
            return;
        }
        driveLogic.lastModel = driveLogic.currentModel;
        updateControlModel(driveLogic.lastModel);
    }

    /**
     * Leaves isBackPressed untouched; it is cleared only when the back button is released.
     */
    private void startGoFront(boolean isPress) {
        isLongitudinalPressed = isPress;
        LogNUtils.i(logTag, "startGoFront isPress: " + isPress);
        if (isPress) {
            // 前进
            setSpeedToFront();
        } else {
            stopDriveCommands();
        }
        reportDirectionButton(isPress, "longitudinal", "forward");
    }

    /**
     * The idle timer is cancelled for as long as any button is held. Only the first button of a
     * gesture creates a new operation id ("md_" plus the current millis) and starts the long-press
     * reports, so a second button held at the same time shares that id.
     */
    private void onPressDown(View v) {
        cancelRetakeDialogMessage();
        if (!isLongitudinalPressed && !isTurnPressed) {
            bleManager.setStatusText("md_" + System.currentTimeMillis());
            startWatchdog();
        }
        if (R.id.ard_press_go == v.getId()) {
            startGoFront(true);
        } else if (R.id.ard_press_back == v.getId()) {
            startGoBack(true);
        } else if (R.id.ard_press_left == v.getId()) {
            startTurnLeft(true);
        } else if (R.id.ard_press_right == v.getId()) {
            startTurnRight(true);
        }

    }

    /**
     * 长按启动一个定时器上报事件，看看按钮是否一直在按压
     */
    private void startWatchdog() {
        // Any earlier interval is cleared first. Reports then follow every 2 s, first at 2 s,
        // handled on the IO scheduler, until clearTimers runs.
        try {
            clearTimers();
            Disposable aliveDis = Observable.interval(2, 2, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(l -> onWatchdogTick(l));
            timerDisposables.add(aliveDis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理失败逻辑
     */
    private void handleReTakeOverFailure() {
        // The dialog is shown before the stop so its buttons are already up. The listener is
        // detached so no callback acts during the failure. The control request is posted to run
        // after the current message.
        showReTakeOverDialog(context);
        stopBleOperations();
        bleManager.setListener(null);
        handler.postDelayed(() -> stopBleDrive(), 1);
    }

    /**
     * Restarts the 20000 ms window; if it ends with no press, release, power click or takeover
     * success, the idle failure dialog appears.
     */
    private void startTakeoverTimer() {
        cancelRetakeDialogMessage();
        handler.sendEmptyMessageDelayed(MSG_SHOW_RETAKEOVER_DIALOG, 20000);
    }

    /**
     * 接管超时，展示接管失败弹框
     */
    private void handleTakeOverTimeout() {
        // Reached when neither a takeover success nor an error arrived within the armed delay.
        LogNUtils.i(logTag, "handleTakeOverTimeout");
        showTakeOverFailureDialog(context);
    }

    /**
     * 设置接管回调，接管超时回调
     */
    private void scheduleTakeOverTimeout(long took) {
        // Replaces any pending timeout, so only the latest request's deadline counts.
        cancelTimeoutMessage();
        handler.sendEmptyMessageDelayed(MSG_TAKEOVER_TIMEOUT, took);
    }

    /**
     * Once no button is held, the 20-second idle timer restarts and the long-press reports stop.
     */
    private void onPressUp(View v) {
        if (R.id.ard_press_go == v.getId()) {
            startGoFront(false);
        } else if (R.id.ard_press_back == v.getId()) {
            startGoBack(false);
        } else if (R.id.ard_press_left == v.getId()) {
            startTurnLeft(false);
        } else if (R.id.ard_press_right == v.getId()) {
            startTurnRight(false);
        }

        if (!isLongitudinalPressed && !isTurnPressed) {
            startTakeoverTimer();
            clearTimers();
        }
    }

    /**
     * 左转事件
     */
    private void startTurnLeft(boolean isPress) {
        // A press calls decreaseSpeed and a release sends stop; both are reported as a lateral
        // "left" event.
        isTurnPressed = isPress;
        LogNUtils.i(logTag, "startTurnLeft isPress: " + isTurnPressed);
        if (isPress) {
            bleManager.decreaseSpeed();
        } else {
            bleManager.sendStop();
        }
        reportDirectionButton(isPress, "lateral", "left");
    }

    /**
     * JoyImageView reports presses and releases of the four buttons registered in initViews.
     */
    @Override
    public void onUp(View view) {
        LogNUtils.i(logTag, "onUp: " + view.getId());
        onPressUp(view);
    }

    @Override
    public void onDown(View view) {
        LogNUtils.i(logTag, "onDown: " + view.getId());
        onPressDown(view);
    }


    /**
     * Also hides or shows this view's AEB layout, when it has been found.
     */
    @Override
    public void setAebVisible(boolean show) {
        super.setAebVisible(show);
        if (aebLayout != null) {
            aebLayout.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Public entry to the same Bluetooth check and connect used at construction.
     */
    public void reconnect() {
        checkBluetoothAndConnect();
    }

    /**
     * 关闭连接，并上报数据
     */
    @Override
    public void release() {
        // Stops timers, dialogs and all handler work, including posted exit runnables. It detaches
        // the listener so manager callbacks stop reaching this view, and destroys the WebView.
        clearTimers();
        BleNewManager.messages.clear();
        bleManager.setListener(null);
        closeConnectDialog();
        cancelTimeoutMessage();
        cancelReTakeOverMessage();
        cancelRetakeDialogMessage();
        handler.removeCallbacksAndMessages(null);
        takeOverDisposables.clear();
        closeLoadingDialog();
        bleManager.reset();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        // A usage report is sent only when a session timestamp exists; both counters are then
        // zeroed so a second release does not report again.
        if (bleManager.getLastTimestamp() > 0) {
            HashMap<String, Object> map = buildReportMap(true);
            listener.onRoute(map);
            bleManager.setGearDuration(0);
            bleManager.setLastTimestamp(0);
        }
    }

    @Override
    public void onBack() {
        if (isLoadingShowing()) {
            return;
        }
        stopDriveCommands();
        resetAndReconnect();
    }

    @Override
    public void onResume() {
        if (vehicleStatus != null) {
            sendStopCommand();
        }
    }

    /**
     * Clears pending gear-change timers before cancelling the manager's operations, so no timer
     * can send a new step after the stop.
     */
    public void stopDriveCommands() {
        LogNUtils.f(logTag, "Current Value: close ");
        takeOverDisposables.clear();
        bleManager.cancelOperations();
        bleManager.setHeadlights(sportMode);
    }

    private void updatePowerButtonBackground() {
        powerTypeText.setBackgroundResource(sportMode ? R.drawable.shape_bg_power_stoke_able : R.drawable.shape_bg_power_stoke);
    }

    /**
     * Speed is the raw value shifted right by 8, e.g. 1280 gives 5. steer_ang is -500 for left,
     * 500 for right and empty for longitudinal buttons. The event is sent even if building the
     * JSON throws partway, since the send is after the try.
     */
    private void reportDirectionButton(boolean pressed, String entityName, String action) {
        JSONObject jsonMap = new JSONObject();
        try {
            jsonMap.put("page_name", "md_main_page");
            jsonMap.put("entity_name", entityName + "_change_button");
            jsonMap.put("action", "click");
            jsonMap.put("entity_type", "button");
            JSONObject eventInfoMap = new JSONObject();
            eventInfoMap.put("operation_id", bleManager.getStatusText());
            eventInfoMap.put(entityName, action);
            eventInfoMap.put(entityName + "_type", pressed ? "press" : "release");
            eventInfoMap.put("vin", vin);
            eventInfoMap.put("level", "" + bleManager.getGear());
            eventInfoMap.put("mode_type", sportMode ? "climb" : "normal");
            eventInfoMap.put("max_speed", "" + bleManager.getTargetSpeed());
            eventInfoMap.put("action_channel", "bluetooth");
            eventInfoMap.put("signal_strength", "" + bleManager.getRssi());
            eventInfoMap.put("action_timestemp", "" + System.currentTimeMillis());
            eventInfoMap.put("AEB", aebEnabled ? "open" : "close");
            eventInfoMap.put("speed", vehicleStatus != null ? "" + (vehicleStatus.speed >> 8) : "0");
            eventInfoMap.put("steer_ang", action.equals("left") ? "-500" : action.equals("right") ? "500" : "");
            eventInfoMap.put("brake_state", vehicleStatus != null ? ("" + vehicleStatus.brakeState) : "0");
            eventInfoMap.put("control_mode", vehicleStatus != null && vehicleStatus.controlInfo != null ? ("" + vehicleStatus.controlInfo.controlMode) : "0");
            jsonMap.put("event_info", eventInfoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.b("md_main_page_" + entityName + "_change_button_click", jsonMap);
    }


    /**
     * steer_ang is "0" unless a turn button is held; then it is "-500" when the reported steer
     * angle is above 500 and "500" otherwise.
     */
    private void reportChangeButtonLongPress() {
        JSONObject jsonMap = new JSONObject();
        try {
            jsonMap.put("page_name", "md_main_page");
            jsonMap.put("entity_name", "change_button");
            jsonMap.put("action", "long_press");
            jsonMap.put("entity_type", "button");
            JSONObject eventInfoMap = new JSONObject();
            eventInfoMap.put("operation_id", bleManager.getStatusText());
            eventInfoMap.put("vin", vin);
            eventInfoMap.put("level", "" + bleManager.getGear());
            eventInfoMap.put("mode_type", sportMode ? "climb" : "normal");
            eventInfoMap.put("max_speed", "" + bleManager.getTargetSpeed());
            eventInfoMap.put("action_channel", "bluetooth");
            eventInfoMap.put("signal_strength", "" + bleManager.getRssi());
            eventInfoMap.put("action_timestemp", "" + System.currentTimeMillis());

            eventInfoMap.put("AEB", aebEnabled ? "open" : "close");
            eventInfoMap.put("speed", vehicleStatus != null ? ("" + (vehicleStatus.speed >> 8)) : "0");
            eventInfoMap.put("steer_ang", isTurnPressed ? (vehicleStatus != null && vehicleStatus.steerAngle > 500 ? "-500" : "500") : "0");
            eventInfoMap.put("brake_state", vehicleStatus != null ? ("" + vehicleStatus.brakeState) : "0");
            eventInfoMap.put("control_mode", vehicleStatus != null ? ("" + vehicleStatus.controlInfo.controlMode) : "0");
            jsonMap.put("event_info", eventInfoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.b("md_main_page_change_button_long_press", jsonMap);
    }

    /**
     * The manager holds one listener at a time, and several paths set it to null, so this must run
     * again before callbacks are wanted.
     */
    private void registerBleListener() {
        bleManager.setListener(new MDListener() {
            @Override
            public void onGattConnected() {
                LogNUtils.i(logTag, "onDevice :");
            }

            // The timeout and idle messages are dropped and the manager is reset before the error
            // is shown, so neither failure dialog follows.
            @Override
            public void onError(BLEError bleError) {
                LogNUtils.i(logTag, "onError: " + bleError);
                cancelTimeoutMessage();
                cancelRetakeDialogMessage();
                bleManager.reset();
                handleBleError(bleError);
            }

            // Drops every pending message and detaches itself, so nothing further happens until
            // the user reconnects through the visible reconnect text.
            @Override
            public void onDisconnected(String device) {
                LogNUtils.i(logTag, "onLostDevice :" + device);
                updateControlModel(-999);
                cancelTimeoutMessage();
                cancelRetakeDialogMessage();
                cancelReTakeOverMessage();
                bleManager.setListener(null);
                bleManager.reset();
                setReconnectVisible(true);
            }

            // The vehicle is set to mode three and a new takeover is scheduled after 800 ms; the
            // loss is reported as "lost".
            @Override
            public void onTakeOverRequest(String takeover) {
                LogNUtils.i(logTag, "onLostTakeOver :" + takeover);
                cancelRetakeDialogMessage();
                bleManager.sendModeThree();
                scheduleReTakeOver(800); // 小车断连重新去接管
                reportTakeOverStatus("lost");
            }

            @Override
            public void onTakeOverSuccess(String success) {
                LogNUtils.i(logTag, "onTakeOver: " + success);
                BleNewManager.messages.add("successTakeover_" + DateUtils.getCurrentDate());
                cancelTimeoutMessage();
                startTakeoverTimer();
                startTakeOverThread();
                setReconnectVisible(false);
                reportTakeOverStatus("success");
            }

            @Override
            public void onStatusUpdate(BluetoothVehicleStatus status) {
                vehicleStatus = status;
                updateVehicleStatus(status);
                if (bleManager.ready) {
                    bleManager.ready = false;
                    if (vehicleStatus.speed > 1280) {
                        ToastUtils.show(context, R.string.fast_can_not_take_over);
                        showTakeOverFailureDialog(context);
                        return;
                    }
                    bleManager.requestTakeOverOn();
                    scheduleTakeOverTimeout(3000);
                }
            }

            @Override
            public void onConnected() {
                LogNUtils.i(logTag, "onConnected :");
                bleManager.initMessageLink(needReconnect);
                needReconnect = false;
                BleNewManager.messages.add("requestTakeover_" + DateUtils.getCurrentDate());
            }
        });
    }

    private void cancelTimeoutMessage() {
        handler.removeMessages(MSG_TAKEOVER_TIMEOUT);
    }

    private void cancelReTakeOverMessage() {
        handler.removeMessages(MSG_RETAKEOVER);
    }

    /**
     * 通知app退出自动驾驶页面了
     */
    private void notifyFlutterClose() {
        closeConnectDialog();
        LogNUtils.i(logTag, "callFlutterClose ");
        if (listener != null) {
            listener.onExit();
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * A new thread starts on every takeover success.
     */
    private void startTakeOverThread() {
        new Thread(this::runTakeOverSequence).start();
    }

    private void clearTimers() {
        timerDisposables.clear();
    }

    /**
     * 设置倒车按钮相关数据
     */
    private void setSpeedToBack() {
        LogNUtils.i(logTag, "setSpeedToBack isSport: " + sportMode);
        takeOverDisposables.clear();
        if (vehicleStatus == null) {
            return;
        }
        VehicleGear gear = vehicleStatus.gear;
        if (gear == VehicleGear.R) {
            bleManager.sendModeTwo();
            bleManager.sendReset();
            bleManager.animateGearAsync(sportMode);
        } else if (gear == VehicleGear.P) {
            if (!bleManager.isTakeOverActive()) {
                return;
            }
            bleManager.sendModeTwo();
            Disposable d = Observable.timer(1100, TimeUnit.MILLISECONDS).subscribe(l -> onReverseTick1(l));
            takeOverDisposables.add(d);
        } else {
            bleManager.cancelOperations();
            bleManager.setHeadlights(sportMode);
            Disposable d = Observable.timer(200, TimeUnit.MILLISECONDS).subscribe(l -> stopReverseTick(l));
            Disposable d2 = Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(l -> onReverseTick2(l));
            takeOverDisposables.add(d);
            takeOverDisposables.add(d2);
        }
    }

    private void cancelRetakeDialogMessage() {
        handler.removeMessages(MSG_SHOW_RETAKEOVER_DIALOG);
    }

    /**
     * 设置前进按钮相关数据
     */
    private void setSpeedToFront() {
        LogNUtils.i(logTag, "setSpeedToFront isSport: " + sportMode);
        // 取消上一个时间的操作
        takeOverDisposables.clear();
        if (vehicleStatus == null) {
            return;
        }
        VehicleGear gear = vehicleStatus.gear;
        if (gear == VehicleGear.D) {
            bleManager.sendModeOne();
            bleManager.sendReset();
            bleManager.animateGearAsync(sportMode);
        } else if (gear == VehicleGear.P) {
            if (!bleManager.isTakeOverActive()) {
                return;
            }
            bleManager.sendModeOne();
            Disposable d = Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(l -> onForwardTick1(l));
            takeOverDisposables.add(d);
        } else {
            bleManager.cancelOperations();
            bleManager.setHeadlights(sportMode);
            Disposable d = Observable.timer(200, TimeUnit.MILLISECONDS).subscribe(l -> stopForwardTick(l));
            Disposable d2 = Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(l -> onForwardTick2(l));
            takeOverDisposables.add(d);
            takeOverDisposables.add(d2);
        }
    }

    // 连接中...
    private void showConnectingDialog(Context mContext) {
        // Confirm restarts the check and connection; cancel starts the exit sequence.
        closeConnectDialog();
        LogNUtils.i(logTag, "showConnectingDialog ");
        connectDialog = DialogUtils.createConnectDialog(mContext, "提示", "连接中...", 0);
        connectDialog.setListener(new ConnectDialog.MyListener() {
            @Override
            public void onConfirm() {
                checkBluetoothAndConnect();
            }

            @Override
            public void onCancel() {
                resetAndReconnect();
            }
        });
        connectDialog.show();
    }
}
