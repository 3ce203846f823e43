/*
 * Landscape, immersive screen that shows four live camera views and a vehicle status bar for one
 * VIN. initData reads vin and vinId from the intent and prepares the four renderers on the shared
 * EGL context. initViews shows the loading overlay and starts a VideoMonitorLogic, and
 * initListeners hooks its timeout and info callbacks and starts the info poll. Info updates fill
 * in speed, delay and battery and may switch to the offline overlay, a timeout switches to the
 * failure overlay, and retry restarts the streams. onDestroy releases the EGL context, the
 * renderers and the monitor logic.
 */
package net.mivabex.opmsdk.videomonitoring;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity2;
import app.render.EglHolder;
import app.data.StatusBarUtils;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.VehicleCabinetDoorInfos;
import net.mivabex.opmsdk.widgets.BatteryView;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

/**
 * 视频实时监控界面
 */
public class VideoMonitoringActivity extends BaseActivity2 {

    /**
     * Defaults only; initData replaces both with intent extras, which are null when an extra is
     * missing.
     */
    public String vin = "LHTBY2B20PY6DA003";
    public String vinId = "X3R05";

    public SurfaceViewRenderer surfaceLeft, surfaceRight, surfaceBack, surfaceCenter;


    public VideoMonitorLogic monitorLogic;

    //顶部车辆电量、速度和网络延时信息
    public ImageView exitImage;
    public TextView vinText;
    public TextView speedText;
    public LinearLayout singleBatteryLayout;
    public BatteryView singleBatteryView;
    public TextView singleBatteryText;
    public LinearLayout dualBatteryLayout;
    public ImageView frontBatteryIcon;
    public TextView frontBatteryText;
    public ImageView backBatteryIcon;
    public TextView backBatteryText;
    public ImageView delayIcon;
    public TextView delayText;

    //状态布局：装载中、连接失败、车辆离线
    public FrameLayout loadingView;
    public LinearLayout loadFailView;
    public TextView retryText;
    public LinearLayout shutdownView;
    public LinearLayout videoLoadingView;
    public ImageView loadingImage;
    public ObjectAnimator rotationAnimator;

    /**
     * Overlay states for showState; only INITIAL_STATE is public, and showing it changes nothing.
     */
    public final static int INITIAL_STATE = 0;
    private final static int LOADING_STATE = 1;
    private final static int CONNECTED_STATE = 2;
    private final static int FAILED_STATE = 3;
    private final static int OFFLINE_STATE = 4;


    @Override
    public final int getLayoutId() {
        //全屏显示，沉浸式
        StatusBarUtils.keepImmersiveMode(this);
        StatusBarUtils.enterImmersiveMode(this);
        return R.layout.activity_video_monitoring;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        //强制横转，锁定为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        vin = getIntent().getStringExtra("vin");
        vinId = getIntent().getStringExtra("vinId");

        surfaceLeft = findViewById(R.id.surfaceViewLeft);
        surfaceRight = findViewById(R.id.surfaceViewRight);
        surfaceBack = findViewById(R.id.surfaceViewBack);
        surfaceCenter = findViewById(R.id.surfaceViewCenter);
        // All four renderers use EglHolder's context, the same one the stream decoders are built
        // with.
        surfaceCenter.init(EglHolder.getEglContext(), null);
        surfaceBack.init(EglHolder.getEglContext(), null);
        surfaceLeft.init(EglHolder.getEglContext(), null);
        surfaceRight.init(EglHolder.getEglContext(), null);
        surfaceBack.setMirror(true);

        exitImage = findViewById(R.id.monitor_exit_img);
        vinText = findViewById(R.id.monitor_vin_tv);
        speedText = findViewById(R.id.monitor_speed_tv);
        singleBatteryLayout = findViewById(R.id.single_battery_ll);
        singleBatteryView = findViewById(R.id.single_battery_view);
        singleBatteryText = findViewById(R.id.single_battery_tv);
        dualBatteryLayout = findViewById(R.id.dual_battery_ll);
        frontBatteryIcon = findViewById(R.id.battery_front_icon);
        frontBatteryText = findViewById(R.id.battery_front_tv);
        backBatteryIcon = findViewById(R.id.battery_back_icon);
        backBatteryText = findViewById(R.id.battery_back_tv);
        delayIcon = findViewById(R.id.delayms_icon);
        delayText = findViewById(R.id.delayms_tv);

        loadingView = findViewById(R.id.loading_view_fl);
        loadFailView = findViewById(R.id.load_fail_view_ll);
        retryText = findViewById(R.id.monitor_video_retry_tv);
        shutdownView = findViewById(R.id.shutdown_vehicle_view_ll);
        videoLoadingView = findViewById(R.id.video_loading_view_ll);
        loadingImage = findViewById(R.id.loading_img);
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void initViews() {
        //1. 设置装载中状态
        showState(VideoMonitoringActivity.LOADING_STATE);
        //2. 创建画面监控逻辑
        monitorLogic = new VideoMonitorLogic(vin, vinId,this, surfaceCenter, surfaceBack,
                surfaceLeft, surfaceRight);
        //3. 启动画面监控流程
        monitorLogic.startStreams();
    }

    @Override
    public final void initListeners() {
        exitImage.setOnClickListener(this::onExitClick);
        retryText.setOnClickListener(this::onRetryClick);

        // monitorLogic is only set in initViews; without it no listeners are set and the info poll
        // never starts.
        if (monitorLogic != null) {
            //监听流连接状态
            monitorLogic.statusListener = new VideoMonitorLogic.StatusListener() {
                @Override
                public void onTimeout() {
                    // onTimeout arrives on the logic's query thread, so the overlay change is
                    // posted to the UI thread.
                    runOnUiThread(this::onRetry);
                }

                private void onRetry(){
                    showState(VideoMonitoringActivity.FAILED_STATE);
                }
            };
            //监听车辆信息变化
            monitorLogic.infoListener = VideoMonitoringActivity.this::updateVehicleInfo;
            //开始定时拉取车辆状态信息
            monitorLogic.queryHandler.removeMessages(VideoMonitorLogic.MSG_REQUEST_VIN_INFO);
            // First info request after 3 s, after which the logic repeats it every second; results
            // already arrive on the main thread, so updateVehicleInfo needs no thread hop.
            monitorLogic.queryHandler.sendEmptyMessageDelayed(VideoMonitorLogic.MSG_REQUEST_VIN_INFO, 3000L);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        //销毁EGL上下文
        EglBase eglBase = EglHolder.eglBase;
        if (eglBase != null) {
            eglBase.release();
            EglHolder.eglBase = null;
        }
        //销毁sufaceview
        surfaceCenter.d();
        surfaceBack.d();
        surfaceLeft.d();
        surfaceRight.d();
        //停止电量、车辆状态信息定时刷新以及rtc连接
        stopRotation();
        if (monitorLogic != null) {
            // destroy stops polling and streams and quits the logic's threads; the null check
            // covers a logic that was never created.
            monitorLogic.destroy();
        }
    }

    /**
     * Pauses rather than cancels; a later LOADING state builds a fresh animator anyway.
     */
    public final void stopRotation() {
        if (rotationAnimator != null) {
            rotationAnimator.pause();
        }
    }

    //更新车辆状态信息
    private void updateVehicleInfo(VehicleCabinetDoorInfos data){
        //车辆是否离线
        if (!data.isVehicleOnline()){
            // Runs on the main thread for each accepted poll; going offline destroys the monitor
            // logic, which ends further polling, yet the fields below are still filled from this
            // response.
            showState(VideoMonitoringActivity.OFFLINE_STATE);
        }

        // The VIN label shows vinId, not vin.
        vinText.setText(vinId);
        double speed = data.getVehicleSpeed();
        // Speed is printed as the raw double, e.g. 12.5 gives "12.5 KM/H".
        speedText.setText(speed + " KM/H");
        int delayMilliseconds = data.getNetworkDelay();

        int color;
        // Delay bands: negative or above 500 ms gets level 0 and the first colour, 201–500 ms
        // level 1, and 0–200 ms level 2; e.g. 350 ms lands in the middle band.
        if (delayMilliseconds > 500 || delayMilliseconds < 0) {
            delayIcon.getDrawable().setLevel(0);
            color = getResources().getColor(R.color.color_FF5C5C);
        } else if (delayMilliseconds > 200) {
            delayIcon.getDrawable().setLevel(1);
            color = getResources().getColor(R.color.color_FFD33A);
        } else {
            delayIcon.getDrawable().setLevel(2);
            color = getResources().getColor(R.color.color_1EF15B);
        }
        delayText.setTextColor(color);
        delayText.setText(delayMilliseconds + " ms");
        //更新电池信息
        Integer singleBattery = data.getBattery();
        Integer dualBatteryFront = data.getFrontBattery();
        // A null front battery means a single battery; with two, getBattery is shown as the back
        // battery.
        if (dualBatteryFront == null) {
            //单块电池
            singleBatteryLayout.setVisibility(View.VISIBLE);
            dualBatteryLayout.setVisibility(View.GONE);
            singleBatteryView.setPower(singleBattery);
            singleBatteryText.setText(singleBattery + "%");
        } else {
            //双块电池
            singleBatteryLayout.setVisibility(View.GONE);
            dualBatteryLayout.setVisibility(View.VISIBLE);
            // A value of 1 highlights the front battery (in-use icon, white text) and dims the
            // back; any other value does the reverse.
            if (data.getUseBattery() == 1) {
                backBatteryIcon.setImageResource(R.mipmap.icon_battery_unused_back);
                backBatteryText.setText(singleBattery + "%");
                backBatteryText.setTextColor(getResources().getColor(R.color.color_66FFFFFF));

                frontBatteryIcon.setImageResource(R.mipmap.icon_battery_use_front);
                frontBatteryText.setText(dualBatteryFront + "%");
                frontBatteryText.setTextColor(getResources().getColor(R.color.white));
            } else {
                backBatteryIcon.setImageResource(R.mipmap.icon_battery_use_back);
                backBatteryText.setText(singleBattery + "%");
                backBatteryText.setTextColor(getResources().getColor(R.color.white));

                frontBatteryIcon.setImageResource(R.mipmap.icon_battery_unused_front);
                frontBatteryText.setText(dualBatteryFront + "%");
                frontBatteryText.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
            }
        }
    }

    /**
     * Switches the overlay children inside loadingView; LOADING, FAILED and OFFLINE leave
     * loadingView visible, CONNECTED hides it, and INITIAL touches nothing.
     */
    public final void showState(int state){
        switch (state) {
            case INITIAL_STATE:
                //初始状态
                break;
            case LOADING_STATE:
                //装载中状态
                loadingView.setVisibility(View.VISIBLE);
                videoLoadingView.setVisibility(View.VISIBLE);
                loadFailView.setVisibility(View.GONE);
                shutdownView.setVisibility(View.GONE);
                //旋转
                rotationAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 360f);
                rotationAnimator.setDuration(500);
                rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.start();
                break;
            case CONNECTED_STATE:
                //建立连接状态
                loadingView.setVisibility(View.GONE);
                stopRotation();
                break;
            case FAILED_STATE:
                //连接失败状态
                loadingView.setVisibility(View.VISIBLE);
                videoLoadingView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
                shutdownView.setVisibility(View.GONE);
                stopRotation();
                break;
            case OFFLINE_STATE:
                //车辆离线状态
                loadingView.setVisibility(View.VISIBLE);
                videoLoadingView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.GONE);
                shutdownView.setVisibility(View.VISIBLE);
                // Destroying the logic here tears down the streams and stops the info poll.
                if (monitorLogic != null){
                    monitorLogic.destroy();
                }
                break;
        }
    }

    private void onExitClick(View v){
        finish();
    }

    private void onRetryClick(View v) {
        if (monitorLogic != null) {
            // Back to loading, then startStreams resets the counters and reconnects all four
            // streams on the same logic.
            showState(LOADING_STATE);
            monitorLogic.startStreams();
        }
    }

}
