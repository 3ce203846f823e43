/*
 * Drives a vehicle remotely from a landscape screen. Touches on four direction buttons go through
 * onTouch to the start methods, which send gear, speed, steer and brake commands through the
 * CellularManager singleton. Gear changes out of P or another gear are spread over RxJava timers
 * held in disposables, and stopMotion clears them on release. noDriveHandler keeps a 15 s
 * inactivity timer that is stopped while a button is held and restarted once none is; when it
 * fires, a disconnect dialog appears and takeover ends. The exit button and onPause share one exit
 * path, a WebView shows a guide page, and connectDriver restores control after a distance check.
 */
package net.mivabex.opmsdk.drive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity2;
import app.base.ServerUrls;
import drive.callback.DriveEventHandler;
import app.cellular.CellularManager;
import app.cellular.GearStatus;
import app.data.EventUploader;
import app.data.PreferencesUtils;
import app.dialog2.CenterDialog;
import app.dialog2.ReconnectDialog;

import com.mivabex.md.util.LogNUtils;
import com.mivabex.md.widget.CircleView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.md.VehicleGear;
import net.mivabex.opmsdk.models.MDEvent;

/**
 * 远程控制界面
 */
public class RTPDriveActivity extends BaseActivity2 implements View.OnTouchListener, ReconnectDialog.ReconnectListener {

    private static final String TAG = "RTPDriveActivity";

    /**
     * Also serves as the exit flag: onPause starts the exit sequence only while this is null.
     */
    public CenterDialog exitLoadingDialog;

    public String vin;
    /**
     * True while a drive or steer button is held. Exit and the power toggle are ignored then, and
     * the inactivity timer restarts only once both are false.
     */
    public boolean moving, turning;
    /**
     * Toggled by the power button and sent as 1 or 0 to changePowerModel.
     */
    public boolean speedControlMode = false;

    public TextView powerTypeText;

    public TextView modelHintText;
    public CircleView modelHintLight;
    public CircleView adHintLight;

    public CellularManager cellularManager;
    public RtpDriveLogic driver;
    /**
     * Last hint text and light resource shown, so refreshHint only touches the views when a value
     * changes.
     */
    public String currentHint = "";
    public int currentLightRes = 0;
    public int connectionStatus;
    /**
     * Latest gear report, read by scheduleGoFront and scheduleGoBack to choose a command sequence;
     * it has to be set before a drive button is pressed.
     */
    public GearStatus vehicleGearSource;
    public boolean modeFlag = false;
    public ReconnectDialog disconnectDialog;
    public WebView webView;
    public ImageView guideChangeButton;
    /**
     * Tracks the guide panel state for the toggle button; starts true.
     */
    public boolean guideVisible = true;
    public String vinId;
    public FrameLayout webContainer;
    public Animation guideTopIn;
    public Animation guideTopOut;
    public LinearLayout hintMsgLayout;
    public ImageView aebOnIcon;
    public LinearLayout aebLayout;

    public static final int initialMode = 0;

    /**
     * Message 1 is the inactivity timeout. After a timeout this handler also runs the delayed
     * releaseVehicle.
     */
    public final Handler noDriveHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 无操作15s 显示弹窗
                    handleNoOperation();
                    break;
            }
        }
    };
    /**
     * Holds the timers of the current gear sequence. clear() cancels them and leaves the container
     * usable for the next press.
     */
    public final CompositeDisposable disposables = new CompositeDisposable(); // 任务
    public boolean canCloseAeb = true;

    /**
     * Forces offlineCode to 999 and shows its status text and light colour, writing to each view
     * only when the value differs from the cached one. A second call with nothing changed
     * therefore leaves both views untouched.
     */
    public static void refreshHint(RTPDriveActivity activity) {
        activity.driver.offlineCode = 999;
        String driveStatus = activity.driver.getStatusText(999);
        if (!TextUtils.equals(activity.currentHint, driveStatus)) {
            activity.currentHint = activity.driver.getStatusText(activity.driver.offlineCode);
            activity.modelHintText.setText(activity.currentHint);
        }

        int light = activity.driver.getColorRes(activity.driver.offlineCode);
        if (light != activity.currentLightRes) {
            activity.currentLightRes = light;
            activity.modelHintLight.setBackgroundResource(light);
        }
    }

    @SuppressLint("WrongThread")
    @Override
    public void initData(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        driver = new RtpDriveLogic(this);
        vin = getIntent().getStringExtra("vin");
        String vinCode = getIntent().getStringExtra("vinCode");
        vinId = getIntent().getStringExtra("vinId");
        // Read before bindViews, which shows or hides the AEB row from it; a missing extra means
        // true.
        canCloseAeb = getIntent().getBooleanExtra("canCloseAeb", true);
        connectionStatus = PreferencesUtils.getInstance().getUserId();
        // Loaded before any setGuideVisible call, which starts these animations on the web
        // container.
        guideTopIn = AnimationUtils.loadAnimation(this, com.mivabex.md_lib.R.anim.guide_top_in);
        guideTopOut = AnimationUtils.loadAnimation(this, com.mivabex.md_lib.R.anim.guide_top_out);
        bindViews();
        initWebView();
        cellularManager = CellularManager.getInstance();
        LogNUtils.i(TAG, "initLinkListener");
        // Routes vehicle events to this activity; handleNoOperation and onDestroy clear it again.
        CellularManager.getInstance().callback = new DriveEventHandler(RTPDriveActivity.this);
        // Sends the start-up commands on a worker thread, then arms the inactivity timer.
        // onDriverConnected repeats these steps after a reconnect.
        startSendingBaseCmd();
        startNoDriveTimer();
        // Paired with the same request using 4 in onDestroy.
        EventUploader.requestVehicleData(vin, 3);
    }

    public final void bindViews() {
        ImageView pressGo = findViewById(R.id.ard_press_go);
        ImageView pressBack = findViewById(R.id.ard_press_back);
        ImageView pressLeft = findViewById(R.id.ard_press_left);
        ImageView pressRight = findViewById(R.id.ard_press_right);
        powerTypeText = findViewById(R.id.ard_power_type);
        modelHintText = findViewById(R.id.hint_model_text);
        modelHintLight = findViewById(R.id.hint_model_light);
        adHintLight = findViewById(R.id.hint_ad_light);
        guideChangeButton = findViewById(com.mivabex.md_lib.R.id.adb_guide_change);
        webContainer = findViewById(com.mivabex.md_lib.R.id.adb_web_container);
        hintMsgLayout = findViewById(com.mivabex.md_lib.R.id.adb_hint_msg);
        aebOnIcon = findViewById(R.id.iv_aeb_on);
        aebLayout = findViewById(R.id.ll_aeb);
        // Hidden when canCloseAeb is false, which also removes the speed-mode click target.
        if (aebLayout != null) {
            aebLayout.setVisibility(canCloseAeb ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        webView = findViewById(com.mivabex.md_lib.R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        UUID uuid = UUID.randomUUID();
        // The query carries the VIN and a fresh random UUID per call. For example, vin ABC gives
        // inspector/index.html?vin=ABC&uuidWeb= followed by a new UUID, so each launch requests a
        // distinct URL.
        String url = ServerUrls.webappUrl + "inspector/index.html?" +
                "vin=" + vin + "&uuidWeb=" + uuid.toString();
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                Log.i(TAG, "doUpdateVisitedHistory: " + isReload);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(TAG, "onPageStarted: 正在拼命加载");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished: ");
                // Calls the page's callJS once loading finishes; its return value is discarded.
                view.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                Log.e(TAG, "shouldOverrideUrlLoading---------");
                Log.e(TAG, "uri.toString()---------" + uri.toString());
                if (uri.toString().contains("mivabex://more")) {
                    Log.e(TAG, "onBackPressed--finish");
                    return true;
                } else if (uri.toString().contains("mivabex://interaction")) {
                    Log.e(TAG, "onBackPressed--finish");
                    return true;
                } else if (uri.toString().contains("mivabex://parking_trim")) {
                    Log.e(TAG, "onBackPressed--finish");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i(TAG, "onReceivedError");
                // A load error swaps the error container's background and makes the error text
                // visible.
                findViewById(com.mivabex.md_lib.R.id.adb_guide_error_container).setBackgroundResource(com.mivabex.md_lib.R.drawable.guide_error_shape);
                findViewById(com.mivabex.md_lib.R.id.adb_guide_error_text).clearAnimation();
                findViewById(com.mivabex.md_lib.R.id.adb_guide_error_text).setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rtp_drive;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Touch listeners rather than click listeners, because driving needs both press and
        // release. onTouch returns false, so the views still receive the events.
        findViewById(R.id.ard_press_go).setOnTouchListener(this);
        findViewById(R.id.ard_press_back).setOnTouchListener(this);
        findViewById(R.id.ard_press_left).setOnTouchListener(this);
        findViewById(R.id.ard_press_right).setOnTouchListener(this);
        findViewById(R.id.ard_press_exit).setOnClickListener(this::onExitClick);
        findViewById(R.id.ard_power_type).setOnClickListener(this::onPowerModeClick);
        findViewById(com.mivabex.md_lib.R.id.adb_guide_close).setOnClickListener(this::onGuideCloseClick);
        guideChangeButton.setOnClickListener(this::onGuideToggleClick);
        aebLayout.setOnClickListener(this::onSpeedModeClick);
    }

    private void onGuideCloseClick(View v) {
        guideVisible = false;
        setGuideVisible(false);
    }

    /**
     * Flips the stored flag and applies it, so the button alternates between showing and hiding
     * the guide.
     */
    private void onGuideToggleClick(View v) {
        guideVisible = !guideVisible;
        setGuideVisible(guideVisible);
    }

    /**
     * Each view is null-checked. The web container starts its slide animation and takes its final
     * visibility at once, and the toggle icon follows the same flag.
     */
    public final void setGuideVisible(boolean visible) {
        if (hintMsgLayout != null) {
            hintMsgLayout.clearAnimation();
            hintMsgLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (guideChangeButton != null) {
            guideChangeButton.clearAnimation();
            guideChangeButton.setImageResource(visible ? R.mipmap.img_guide_on : R.mipmap.img_guide_off);
        }
        if (webContainer != null) {
            webContainer.clearAnimation();
            webContainer.startAnimation(visible ? guideTopIn : guideTopOut);
            webContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void onSpeedModeClick(View v) {
        // Sends 1 when modeFlag is true, else 0.
        CellularManager.getInstance().controlAEB(modeFlag ? 1 : 0);
    }


    private void onPowerModeClick(View v) {
        // Ignored mid-drive. A valid tap counts as activity and restarts the inactivity timer
        // before toggling.
        if (moving || turning) {
            return;
        }
        startNoDriveTimer();
        speedControlMode = !speedControlMode;
        powerTypeText.setBackgroundResource(speedControlMode ? R.drawable.shape_bg_power_stoke_able : R.drawable.shape_bg_power_stoke);
        cellularManager.changePowerModel(speedControlMode ? 1 : 0);
    }

    private void onExitClick(View v) {
        // Ignored while a button is held. The inactivity timer is stopped so its dialog cannot
        // appear during the exit delay.
        if (moving || turning) {
            return;
        }
        cancelNoDriveTimer();
        showLoadingDialog();
    }

    /**
     * Releases the brake and replaces any loading dialog. After 1500 ms, finishAfterDelay
     * disconnects and then finishes 500 ms later, about 2 s in all. Posting through powerTypeText
     * keeps both steps on the UI thread.
     */
    public final void showLoadingDialog() {
        cellularManager.releaseBrake();
        if (exitLoadingDialog != null) {
            exitLoadingDialog.dismiss();
            exitLoadingDialog = null;
        }
        CenterDialog.CenterDialogBuilder builder = new CenterDialog.CenterDialogBuilder(this);
        builder.setHeight(R.style.Dialog).setLayoutRes(R.layout.dialog_loading_layout);
        exitLoadingDialog = builder.build();
        exitLoadingDialog.show();
        powerTypeText.postDelayed(this::finishAfterDelay, 1500L);

    }

    private void finishAfterDelay() {
        cellularManager.disconnect();
        powerTypeText.postDelayed(this::finish, 500L);
    }

    public final void turnGearNeutral() {
        cellularManager.removeSpeed();
    }

    /**
     * The Long is the timer tick and is ignored; this and the next method both just call
     * turnGearNeutral.
     */
    private void turnGearNeutralTimed(Long t) {
        turnGearNeutral();
    }

    private void turnGearNeutralDelayed(Long t) {
        turnGearNeutral();
    }


    /**
     * Sends gear D, 1000 ms into the forward sequence from P.
     */
    private void stopGoFrontDelayed(Long t) {
        cellularManager.turnGearD();
    }

    /**
     * Last step of the forward sequence from P, at 1100 ms: removeSpeed sent twice.
     */
    private void onGoFrontEndDelayed(Long t) {
        cellularManager.removeSpeed();
        cellularManager.removeSpeed();
    }

    private void releaseVehicle() {
        cellularManager.exitTakeOver();
    }

    /**
     * Shows the disconnect dialog in mode 2 and stops all commands. It then detaches the event
     * callback so further vehicle events no longer reach this screen, and ends takeover 1.5 s
     * later through noDriveHandler.
     */
    public final void handleNoOperation() {
        LogNUtils.i(TAG, "handleNoOperation");
        showDisconnectDialog(RTPDriveActivity.this, 2);
        stopAllCommands();
        cellularManager.callback = null;
        noDriveHandler.postDelayed(this::releaseVehicle, 1500L);
    }

    public final void startNoDriveTimer() {
        // Cancelling first keeps at most one pending timeout, so each call moves the deadline to
        // 15 s from now.
        cancelNoDriveTimer();
        noDriveHandler.sendEmptyMessageDelayed(1, 15000L);
        LogNUtils.i("RTPDriveActivity test", "startNoDriveTimer: ");
    }

    public final void cancelNoDriveTimer() {
        noDriveHandler.removeMessages(1);
        LogNUtils.i("RTPDriveActivity test", "cancelNoDriveTimer: ");
    }

    public final void showDisconnectDialog(Activity activity, int error) {
        // Replaces any open disconnect dialog; this activity listens for its reconnect actions.
        dismissDisconnectDialog();
        ReconnectDialog.ReconnectBuilder builder = new ReconnectDialog.ReconnectBuilder(activity);
        builder.setHeight(R.style.Dialog).setLayoutRes(R.layout.dialog_disconnect_layout).setMessage("提示");
        builder.setMode(error);
        disconnectDialog = builder.build();
        disconnectDialog.setListener(this);
        disconnectDialog.show();
    }

    public final void dismissDisconnectDialog() {
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
            disconnectDialog = null;
        }
    }


    public final void stopAllCommands() {
        // Brake, end steering, then release the brake, in that order. sendBaseCommands sends the
        // same three commands at start-up.
        cellularManager.setBrake();
        cellularManager.endSteer();
        cellularManager.releaseBrake();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {

    }

    public final void startSendingBaseCmd() {
        LogNUtils.f(TAG, "sendBaseCmd...");
        // Uses a separate thread because sendBaseCommands sleeps about 700 ms, which would block
        // the UI thread.
        new Thread(this::sendBaseCommands).start();
    }

    // Runs on a worker thread: resets the control state, then sends the forward command after a pause
    private void sendBaseCommands() {
        SystemClock.sleep(100L);
        cellularManager.setBrake();
        cellularManager.endSteer();
        cellularManager.releaseBrake();
        // Gear D goes out about 700 ms after the thread starts.
        SystemClock.sleep(600L);
        cellularManager.turnGearD();
    }

    public final void startGoBack(boolean isPress) {
        // The flag is set before anything is sent, so the exit and power guards see the press at
        // once; release calls stopMotion.
        moving = isPress;
        LogNUtils.i(TAG, "startGoBack isPress: " + isPress);
        if (isPress) {
            scheduleGoBack();
        } else {
            stopMotion();
        }
    }

    /**
     * Sends gear R, 1000 ms into the reverse sequence from P.
     */
    private void stopTurnDelayed(Long t) {
        cellularManager.turnGearR();
    }

    /**
     * Closes the reverse sequence from P at 1100 ms.
     */
    private void finishGoBackStep(Long t) {
        cellularManager.removeSpeed();
        cellularManager.removeSpeed();
    }

    /**
     * Delayed step of the reverse path from gears other than R and P: R again, then removeSpeed
     * twice.
     */
    private void finishTurnStep(Long t) {
        cellularManager.turnGearR();
        cellularManager.removeSpeed();
        cellularManager.removeSpeed();
    }

    public final void stopMotion() {
        // Cancels pending timer steps first, so a step scheduled by the press cannot fire after
        // release. The brake is then set and steering ended, but the brake is not released here.
        disposables.clear();
        cellularManager.setBrake();
        cellularManager.endSteer();
    }

    public final void startGoFront(boolean isPress) {
        moving = isPress;
        LogNUtils.i(TAG, "startGoFront isPress: " + isPress);
        if (isPress) {
            scheduleGoFront();
        } else {
            stopMotion();
        }
    }

    public final void startTurnLeft(boolean isPress) {
        turning = isPress;
        LogNUtils.i(TAG, "startTurnLeft isPress: " + isPress);
        if (isPress) {
            // Left steers with -500 and right with 500. Release only ends steering and leaves the
            // drive timers alone.
            cellularManager.setSteer(-500);
        } else {
            cellularManager.endSteer();
        }
    }

    public final void startTurnRight(boolean isPress) {
        turning = isPress;
        LogNUtils.i(TAG, "startTurnRight isPress: " + isPress);
        if (isPress) {
            cellularManager.setSteer(500);
        } else {
            cellularManager.endSteer();
        }
    }


    /**
     * Sends D, then branches on the reported gear. In D it sends D again and removeSpeed twice. In
     * P it calls stopAllCommands, then runs timers at 100 ms (turnGearNeutral), 1000 ms (D) and
     * 1100 ms (removeSpeed twice). Otherwise it brakes, ends steering and runs completeGoFrontStep
     * after 500 ms. Observable.timer emits on RxJava's computation scheduler by default, so the
     * delayed commands run off the UI thread.
     */
    public final void scheduleGoFront() {
        cellularManager.turnGearD();
        if (vehicleGearSource.getGear() == VehicleGear.D) {
            cellularManager.turnGearD();
            cellularManager.removeSpeed();
            cellularManager.removeSpeed();
        } else if (vehicleGearSource.getGear() == VehicleGear.P) {
            stopAllCommands();
            // 驻车时先切到空档，再发前进指令
            Disposable disposable1 = Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribe(this::turnGearNeutralDelayed);
            Disposable disposable2 = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe(this::stopGoFrontDelayed);
            Disposable disposable3 = Observable.timer(1100, TimeUnit.MILLISECONDS)
                    .subscribe(this::onGoFrontEndDelayed);
            disposables.add(disposable1);
            disposables.add(disposable2);
            disposables.add(disposable3);

        } else {
            cellularManager.setBrake();
            cellularManager.endSteer();
            Disposable disposable = Observable
                    .timer(500, TimeUnit.MILLISECONDS).subscribe(this::completeGoFrontStep);
            disposables.add(disposable);
        }
    }

    /**
     * Delayed step for gears other than D and P: D, then removeSpeed twice.
     */
    private void completeGoFrontStep(Long t) {
        cellularManager.turnGearD();
        cellularManager.removeSpeed();
        cellularManager.removeSpeed();
    }

    /**
     * Clears any pending sequence, sends R and removeSpeed twice, then branches on the reported
     * gear like scheduleGoFront. In R it repeats those commands, in P it runs the 100, 1000 and
     * 1100 ms timers with R at 1000 ms, and otherwise it brakes and runs finishTurnStep after 500
     * ms.
     */
    public final void scheduleGoBack() {
        disposables.clear();
        cellularManager.turnGearR();
        cellularManager.removeSpeed();
        cellularManager.removeSpeed();
        if (vehicleGearSource.getGear() == VehicleGear.R) {
            cellularManager.turnGearR();
            cellularManager.removeSpeed();
            cellularManager.removeSpeed();
        } else if (vehicleGearSource.getGear() == VehicleGear.P) {
            stopAllCommands();
            Disposable disposable1 = Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribe(this::turnGearNeutralTimed);
            Disposable disposable2 = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe(this::stopTurnDelayed);
            Disposable disposable3 = Observable.timer(1100, TimeUnit.MILLISECONDS)
                    .subscribe(this::finishGoBackStep);
            disposables.add(disposable1);
            disposables.add(disposable2);
            disposables.add(disposable3);

        } else {
            cellularManager.setBrake();
            cellularManager.endSteer();
            Disposable disposable3 = Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(this::finishTurnStep);
            disposables.add(disposable3);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelNoDriveTimer();
                if (R.id.ard_press_go == v.getId()) {
                    startGoFront(true);
                } else if (R.id.ard_press_back == v.getId()) {
                    startGoBack(true);
                } else if (R.id.ard_press_left == v.getId()) {
                    startTurnLeft(true);
                } else if (R.id.ard_press_right == v.getId()) {
                    startTurnRight(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (R.id.ard_press_go == v.getId()) {
                    startGoFront(false);
                } else if (R.id.ard_press_back == v.getId()) {
                    startGoBack(false);
                } else if (R.id.ard_press_left == v.getId()) {
                    startTurnLeft(false);
                } else if (R.id.ard_press_right == v.getId()) {
                    startTurnRight(false);
                }
                if (!moving && !turning) {
                    startNoDriveTimer();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDisconnectDialog();
        stopMotion();
        cancelNoDriveTimer();
        if (exitLoadingDialog == null) {
            showLoadingDialog();
        }
        EventUploader.addEvent(vin, MDEvent.EventType.REQUEST_EXIT_TAKEOVER);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Disposes the drive logic's pending work when the screen stops.
        super.onStop();
        if (driver != null) {
            if (driver.disposable != null) {
                driver.disposable.dispose();
                driver.disposable = null;
            }
        }
    }

    @Override
    public void onResume() {
        // Each resume sends turnGearNeutral, which calls removeSpeed.
        super.onResume();
        turnGearNeutral();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUploader.requestVehicleData(vin, 4);
        EventUploader.addEvent(vin, MDEvent.EventType.SUCCESS_EXIT_TAKEOVER);
        if (exitLoadingDialog != null) {
            exitLoadingDialog.dismiss();
            exitLoadingDialog = null;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
        // Stops loading and detaches the WebView from its parent before destroying it. The
        // singleton callback is then cleared so it no longer points at this activity.
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        CellularManager.getInstance().callback = null;

    }


    public final void connectDriver() {
        if (driver != null) {
            // The result of the distance check for this VIN arrives in onDriverConnected.
            driver.callback = this::onDriverConnected;
            driver.requestDistanceCheck(vin);
        }
    }

    private void onDriverConnected(RtpDriveLogic.RtpCheckResult result) {
        // Success dismisses the disconnect dialog, takes over manually and repeats the start-up
        // steps from initData. Any other result only shows a toast saying the vehicle is too far
        // away.
        if (result == RtpDriveLogic.RtpCheckResult.SUCCESS) {
            dismissDisconnectDialog();
            cellularManager.manualTakeover();
            LogNUtils.i(TAG, "initLinkListener");
            CellularManager.getInstance().callback = new DriveEventHandler(RTPDriveActivity.this);
            startSendingBaseCmd();
            startNoDriveTimer();
        } else {
            Toast.makeText(RTPDriveActivity.this, "离车太远，请注意车辆位置", Toast.LENGTH_SHORT).show();
        }
    }

}
