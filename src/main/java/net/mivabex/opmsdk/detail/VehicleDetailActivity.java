package net.mivabex.opmsdk.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.ml.scan.HmsScan;
import com.mivabex.md.util.FileIOUtils;
import com.mivabex.md.util.LogNUtils;

import app.base.BaseActivity2;
import app.base.ServerUrls;
import app.cabinet.BatteryDialogBinder;
import app.cabinet.BatteryDialogCancelListener;
import app.cabinet.BatteryDoorDialog;
import app.cabinet.CageDialogBinder;
import app.cabinet.ConfirmDialog;
import app.cabinet.DoorSelectPanel;
import app.cabinet.SideDoorController;
import app.cabinet.OpenSideDoorDialog;
import app.cabinet.RefreshHandler;
import app.cabinet.ResultHandler;
import com.jalrator.textile.common.tools.ClickUtils;
import app.data.CodeChecks;
import app.data.DialogUtils2;
import app.data.DistanceUtils;
import app.data.EventUploader;
import app.data.LocationManager;
import app.data.PermissionUtils;
import app.data.PreferencesUtils;
import app.data.StatusBarUtils;
import app.data.ToastUtils2;
import app.dialog.MapNaviDialog;
import app.dialog.MapNavigationBean;
import app.dialog.MapNavigator;
import app.dialog.ModeSelectDialog;
import app.dialog.SearchEndDialog;
import app.dialog2.BottomDialogFragment;
import app.network.ErrorMapper;
import app.vehicle.CageControlListener;
import app.vehicle.DriveModeListener;
import power.dialog.PowerOffDialog;
import power.dialog.PowerOnDialog;
import power.dialog.StatusItem;
import vehicle.api.VehicleApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.detail.h5manager.WebViewActivity;
import net.mivabex.opmsdk.drive.ConnectVehicleDialog;
import net.mivabex.opmsdk.drive.RtpConnectingDialog;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetDoorInfos;
import net.mivabex.opmsdk.models.VehicleDetail;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;
import net.mivabex.opmsdk.scan.ScanMivabexActivity;
import net.mivabex.opmsdk.utils.ZOSUploadUtil;
import net.mivabex.opmsdk.videomonitoring.VideoMonitoringActivity;

/**
 * Fills in the BaseActivity2 hooks getLayoutId, initViews, initData, initListeners and loadData,
 * and implements VehicleDetailLogic.VehicleDetailView; the order in which those hooks run is
 * decided by BaseActivity2.
 */
public class VehicleDetailActivity extends BaseActivity2 implements VehicleDetailLogic.VehicleDetailView {

    private static final String TAG = "VehicleDetailActivity";

    /**
     * Threshold in kilometres for station navigation: a straight-line distance above 1.0 km marks
     * the navigation params as km-based, so a distance of exactly 1.0 still counts as not km.
     */
    private static final double MIN_DISTANCE_KM = 1.0;

    /**
     * Delay in milliseconds before hideCabinetRunnable hides the cabin-name popup that a tap on
     * the vehicle image opens.
     */
    private static final long CABINET_HIDE_DELAY = 2000L;

    /**
     * Request code for the scanner started by openScanKitActivity, whose result onActivityResult
     * reads from the "scanResult" extra; REQ_CODE_UPLOAD instead leads to the log flush and upload
     * path.
     */
    private static final int REQ_CODE_SCAN = 1;
    private static final int REQ_CODE_UPLOAD = 2;

    private static final String TEMPERATURE_UNIT = "℃";

    /**
     * Mode keys for openWebPage; each one selects a different page path appended to
     * ServerUrls.cybertronUrl.
     */
    private static final String PAGE_MOVE_CAR = "moveCar";
    private static final String PAGE_TASK_RECORD = "taskRecord";
    private static final String PAGE_LIGHT_CONTROL = "lightControl";
    private static final String PAGE_INTERACTION = "interaction";

    /**
     * Compared with presenter.getActionType in showVehicleDetail: only this value makes the map
     * show the vehicle-to-station route, and any other value shows the vehicle on its own.
     */
    private static final int ACTION_SEARCH_END = 2;
    /**
     * Action keys for handleControlAction; the click handlers bound in initViews pass these keys
     * along with the current vehicleDetail.
     */
    private static final String ACTION_OPEN_CABINET = "openCabinet";
    private static final String ACTION_BATTERY_CONTROL = "batteryControl";
    private static final String ACTION_REMOTE_CONTROL = "remoteControl";
    private static final String ACTION_LIGHT_CONTROL = "lightControl";
    private static final String ACTION_GOTO_MONITOR = "gotoMonitor";
    private static final String ACTION_TASK_RECORD = "taskRecord";
    private static final String ACTION_MOVE_CAR = "moveCar";
    private static final String ACTION_INTERACTION = "interaction";

    /**
     * Values of pendingAction. After a matching scan, handleScanResult calls connectVehicleBle for
     * MSG_OPEN_DOOR and connectRtp for MSG_REMOTE_CONTROL. pendingAction starts at 0, so
     * MSG_OPEN_DOOR is the default.
     */
    private static final int MSG_OPEN_DOOR = 0;
    private static final int MSG_REMOTE_CONTROL = 1;

    /**
     * Cabin codes compared against VehicleDetail.getCabinCode(); toggleCabinetPopup and
     * openWebPage use these constants, while other checks in this class write the same letters as
     * literals.
     */
    private static final String CABINET_TYPE_FULL_SIZE = "F";

    private static final String CABINET_TYPE_LARGE_BOX_10 = "C";
    private static final String CABINET_TYPE_LARGE_BOX_20 = "D";
    private static final String CABINET_TYPE_LARGE_BOX_26 = "E";

    private static final String CABINET_TYPE_SMALL_BOX_25L = "H";
    private static final String CABINET_TYPE_SMALL_BOX_25R = "G";

    /**
     * Names of the three StatusItem rows in the power-on dialog; showSwitchOnDialog creates each
     * row with status 1.
     */
    private static final String SWITCH_ON_BATTERY_POWER = "power";
    private static final String SWITCH_ON_GPS = "gps";
    private static final String SWITCH_ON_BATTERY_DISTRIBUTION = "pdu";

    /**
     * View references filled by initViews (subTitleLayout by initBottomSheet). They stay null
     * until then, so nothing that touches them may run before those hooks.
     */
    public View closeView;
    public TextView distanceText;
    public RelativeLayout subTitleLayout;
    public RelativeLayout gotoMapLayout;
    public RelativeLayout cabinetShowLayout;
    public TextView mCabinetNameTv;

    public ImageView vehicleImage;
    public LinearLayout controlDoorLayout;
    public LinearLayout controlBatteryLayout;
    public LinearLayout controlRemoteLayout;
    public ImageView controlDoorIcon;
    public TextView controlDoorText;
    public TextView vehicleCodeText;
    public TextView vehicleVinIdText;
    public TextView parkNameText;
    public View lineView;

    public TextView topVehicleCodeText;
    public TextView topVehicleVinIdText;
    public TextView topParkNameText;

    public TextView speedDotText;
    public TextView topSpeedDotText;
    public TextView topSpeedIntText;
    public TextView speedIntText;
    public TextView topSpeedZeroText;
    public TextView speedZeroText;

    public LinearLayout showSpeedLayout;
    public LinearLayout topSpeedLayout;
    public RelativeLayout taskBackgroundLayout;

    public TextView taskStatusText;
    public TextView taskAddressText;
    public LinearLayout controlModeLayout;
    public LinearLayout topControlModeLayout;
    public TextView topControlModeText;
    public TextView controlModeText;
    public LinearLayout noFrontLayout;
    public LinearLayout temperatureLayout;
    public LinearLayout frontLayout;
    public LinearLayout wifiLayout;
    public TextView temperatureText;
    public TextView frontBatteryText;
    public TextView backBatteryText;
    public TextView wifiStrengthText;
    public ImageView frontBatteryIcon;
    public ImageView backBatteryIcon;
    public ImageView wifiIcon;

    public RelativeLayout pressSwitchLayout;
    public ImageView pressSwitchIcon;
    public TextView onlineStatusText;
    public LinearLayout monitorLayout;
    public LinearLayout taskRecordLayout;
    /**
     * mapView needs the activity lifecycle forwarded to it (onCreate in initData, then onResume,
     * onPause, onSaveInstanceState and onDestroy); aMap is taken from it in initData and is null
     * before that.
     */
    public MapView mapView;
    public AMap aMap;
    /**
     * Vehicle id read from the launching intent's "vin" extra; it creates the presenter, names log
     * files and tags scan requests.
     */
    public String vin;
    public VehicleDetailLogic presenter;
    /**
     * Controls the detail sheet. Dragging stays off until hideLoadingView turns it on, and
     * registerListener pans the map when the sheet's state changes.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * The vehicle marker on the map. Its being null is what makes showVehicleDetail rebuild the
     * map, and showVehicleDetail destroys it whenever the mission values differ from the previous
     * detail.
     */
    public Marker vehicleMarker;
    /**
     * Dialogs and controllers are kept in fields so the next open can check whether one is already
     * showing, and so they can be dismissed later.
     */
    public OpenSideDoorDialog cabinetDoorController;
    public RtpConnectingDialog driveTaskController;
    public ConnectVehicleDialog driveSession;
    public SearchEndDialog choiceDialog;
    public MapNaviDialog actionDialog;
    /**
     * cabinCode and vehicleType are copied from the vehicle when the open-cabinet action starts.
     * The later cabinet-open requests send cabinCode, so they depend on that action having run
     * first.
     */
    public String cabinCode;
    public String vehicleType = "";
    public ModeSelectDialog upgradeDialog;

    /**
     * Latest detail. It starts as an empty object so click handlers have something to read before
     * showVehicleDetail first replaces it.
     */
    public VehicleDetail vehicleDetail = new VehicleDetail();

    /**
     * remainingTime receives formatDistanceFloat(distance) and arrivalTime receives
     * formatArrivalTime(duration) from the latest route callback. The address block shows its
     * remaining/arrival row only while both are non-empty.
     */
    public String remainingTime = "";
    public String arrivalTime = "";
    /**
     * Route line to the station. drawTravelPolyline and onAutoPilotPolyline replace it, and
     * onUpdateTravelData updates its points in place.
     */
    public Polyline travelPolyline;
    public BatteryDoorDialog roofDoorController;
    public DoorSelectPanel cageDialogController;
    public ConfirmDialog smartCabinetDialog;
    public SideDoorController doorStateController;
    public Marker stationMarker;

    /**
     * bottomViewTopMargin and bottomViewY are captured once in adjustBottomSheet and set the
     * vertical map pan in adjustZoomUtil and in the collapse handler.
     */
    public View bottomSheetView;
    public int bottomViewTopMargin;
    public float bottomViewY;

    /**
     * Set by onVehicleClosed after a successful power-off. toggleVehiclePower divides the gap to
     * System.currentTimeMillis() by 1000, so this value is compared as milliseconds. The starting
     * value 0 lets the first toggle through.
     */
    public long lastCloseTime = 0L;
    /**
     * Read from the intent extra "canCloseAeb", and true when that extra is absent.
     */
    public boolean canCloseAeb = true;
    public PowerOnDialog switchOnDialog;
    public PowerOffDialog switchOffDialog;
    public power.dialog.ConfirmDialog switchDialog;
    public TextView taskHintTitleTv;

    /**
     * logFilePath and logFileName are set by createLogFile and read by uploadLogFile, so a file
     * must have been created before an upload result arrives.
     */
    public String logFilePath;
    /**
     * Picks which connection handleScanResult resumes after a matching scan.
     */
    public int pendingAction;
    public String logFileName;
    /**
     * Created with no looper argument, so it is bound to the thread that constructs the activity,
     * which is the main thread. It times the cabin popup and the delayed event upload.
     */
    public final Handler handler = new Handler();
    /**
     * Hides the popup only if it is still visible, so it does nothing after a tap has already
     * hidden it.
     */
    public final Runnable hideCabinetRunnable = new Runnable() {
        @Override
        public final void run() {
            if (cabinetShowLayout.getVisibility() == View.VISIBLE) {
                cabinetShowLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Inflated on first use and reused by addSingleVehicleMarker, so rebuilding the marker does
     * not inflate marker_vehicle again.
     */
    public View markerView;

    /**
     * Makes the status bar transparent before returning the layout. This is why adjustBottomSheet
     * later pushes the close button down by the status-bar height.
     */
    @Override
    public final int getLayoutId() {
        StatusBarUtils.setTransparentStatusBar(this);
        return R.layout.activity_vehicle_detail;
    }

    /**
     * Looks up every view before binding click handlers, because the handlers and initBottomSheet
     * read these fields. The log-upload thread starts last.
     */
    @Override
    public final void initViews()
    {
        closeView = findViewById(R.id.avd_close);
        cabinetShowLayout = findViewById(R.id.cabinet_show_rl);
        mCabinetNameTv = findViewById(R.id.cabinet_name_tv);
        lineView = findViewById(R.id.line_view);
        topVehicleCodeText = findViewById(R.id.top_vehicle_code_tv);
        topVehicleVinIdText = findViewById(R.id.top_vehicle_vin_id_tv);
        topParkNameText = findViewById(R.id.top_park_name_tv);
        topSpeedZeroText = findViewById(R.id.top_vehicle_speed_zero_tv);

        topSpeedLayout = findViewById(R.id.top_show_speed_ll);
        topSpeedIntText = findViewById(R.id.top_speed_int_tv);
        topSpeedDotText = findViewById(R.id.top_speed_dot_tv);

        topControlModeLayout = findViewById(R.id.top_control_mode_ll);
        topControlModeText = findViewById(R.id.top_control_mode_tv);

        speedIntText = findViewById(R.id.speed_int_tv);
        speedDotText = findViewById(R.id.speed_dot_tv);

        showSpeedLayout = findViewById(R.id.show_speed_ll);
        wifiLayout = findViewById(R.id.wifi_ll);
        noFrontLayout = findViewById(R.id.no_front_ll);
        controlDoorLayout = findViewById(R.id.control_door_ll);
        controlDoorIcon = findViewById(R.id.control_door_iv);
        controlDoorText = findViewById(R.id.control_door_tv);
        controlBatteryLayout = findViewById(R.id.control_battery_ll);
        controlRemoteLayout = findViewById(R.id.control_remote_ll);
        vehicleImage = findViewById(R.id.vehicle_image_iv);
        vehicleCodeText = findViewById(R.id.vehicle_code_tv);
        vehicleVinIdText = findViewById(R.id.vehicle_vin_id_tv);

        parkNameText = findViewById(R.id.park_name_tv);
        speedZeroText = findViewById(R.id.vehicle_speed_zero_tv);

        controlModeLayout = findViewById(R.id.control_mode_ll);
        controlModeText = findViewById(R.id.control_mode_tv);

        taskHintTitleTv = findViewById(R.id.task_hint_title_tv);

        taskBackgroundLayout = findViewById(R.id.task_background_rl);
        taskStatusText = findViewById(R.id.task_status_tv);
        taskAddressText = findViewById(R.id.task_address_tv);
        distanceText = findViewById(R.id.distance_tv);
        gotoMapLayout = findViewById(R.id.goto_map_rl);
        frontLayout = findViewById(R.id.front_ll);
        frontBatteryIcon = findViewById(R.id.battery_front_iv);
        frontBatteryText = findViewById(R.id.front_battery_power_tv);
        wifiIcon = findViewById(R.id.wifi_iv);
        wifiStrengthText = findViewById(R.id.wifi_strength_tv);
        backBatteryIcon = findViewById(R.id.back_battery_iv);
        backBatteryText = findViewById(R.id.back_battery_power_tv);

        temperatureLayout = findViewById(R.id.temperature_ll);
        temperatureText = findViewById(R.id.temperature_number_tv);
        pressSwitchLayout = findViewById(R.id.click_press_switch_rl);
        pressSwitchIcon = findViewById(R.id.press_switch_iv);

        onlineStatusText = findViewById(R.id.vehicle_is_online_tv);
        monitorLayout = findViewById(R.id.monitor_ll);
        taskRecordLayout = findViewById(R.id.task_record_ll);

        bindMonitorClicks();
        bindImageClick();
        bindControlClicks();
        bindPowerClick();
        initBottomSheet();
        startUpdateThread();
    }

    /**
     * Each binder sends one button to handleControlAction with a fixed action key. The method
     * references read the vehicleDetail field at click time, not at bind time, so taps always see
     * the newest detail.
     */
    public final void bindMonitorClicks() {
        monitorLayout.setOnClickListener(this::onMonitorClick);
        taskRecordLayout.setOnClickListener(this::onTaskRecordClick);
        findViewById(R.id.interact_ll).setOnClickListener(this::onInteractionClick);
    }

    public final void bindControlClicks() {
        controlDoorLayout.setOnClickListener(this::onDoorControlClick);
        controlBatteryLayout.setOnClickListener(this::onBatteryControlClick);
        controlRemoteLayout.setOnClickListener(this::onRemoteControlClick);
        findViewById(R.id.control_light_ll).setOnClickListener(this::onLightControlClick);
    }

    public final void bindPowerClick() {
        pressSwitchLayout.setOnClickListener(this::toggleVehiclePower);
    }

    public final void bindImageClick() {
        vehicleImage.setOnClickListener(this::toggleCabinetPopup);
    }

    private void onMonitorClick(View v) {
        handleControlAction(ACTION_GOTO_MONITOR, vehicleDetail);
    }

    private void onTaskRecordClick(View v) {
        handleControlAction(ACTION_TASK_RECORD, vehicleDetail);
    }

    private void onInteractionClick(View v) {
        handleControlAction(ACTION_INTERACTION, vehicleDetail);
    }

    private void onDoorControlClick(View v) {
        handleControlAction(ACTION_OPEN_CABINET, vehicleDetail);
    }

    private void onBatteryControlClick(View v) {
        handleControlAction(ACTION_BATTERY_CONTROL, vehicleDetail);
    }

    private void onRemoteControlClick(View v) {
        handleControlAction(ACTION_REMOTE_CONTROL, vehicleDetail);
    }

    private void onLightControlClick(View v) {
        handleControlAction(ACTION_LIGHT_CONTROL, vehicleDetail);
    }

    /**
     * Ignores a fast repeat tap, then refuses the toggle until 75 seconds have passed since
     * lastCloseTime. An online vehicle gets the power-off confirm and an offline one the power-on
     * confirm.
     */
    private void toggleVehiclePower(View v) {
        if(ClickUtils.isFastClick()) return;
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division truncates. A power-off recorded at t and a tap at t+60 s give 60, which
        // is under 75, so only a toast appears; even a gap of 74 999 ms gives 74 and is still
        // refused.
        long delta = (currentTimeMillis - lastCloseTime) / 1000L;
        if (delta < 75L) {
            Toast.makeText(this, "请在1分钟后再执行操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (vehicleDetail.isOnline()) {
            // The earlier confirm dialog is dismissed first, so switchDialog holds only one.
            // Cancelling just dismisses it; confirming opens the power-off or power-on dialog that
            // carries the vin.
            dismissSwitchDialog();

            vehicleDetail.getVin();
            switchDialog = DialogUtils2.createBottomDialog(this, "确定执行关机指令吗？");
            switchDialog.cancelListener = closeTime -> onPowerOffFailed(closeTime);
            switchDialog.sureListener = () -> showSwitchOffDialog();
        } else {
            dismissSwitchDialog();
            vehicleDetail.getVin();
            switchDialog = DialogUtils2.createBottomDialog(this, "确定执行开机指令吗？");
            switchDialog.cancelListener = closeTime -> onPowerOnFailed(closeTime);
            switchDialog.sureListener = () -> showSwitchOnDialog();
        }
        switchDialog.show();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Recenters the map at zoom 17 on the user position held by LocationManager.
     */
    private void onLocateClick(View v) {
        changeCameraPosition(LocationManager.getInstance().latitude, LocationManager.getInstance().longitude, 17);
    }

    /**
     * Static helper that takes the activity. It reports the scan to the presenter with 1 and the
     * activity's vin, then starts the scanner for REQ_CODE_SCAN. handleScanResult later reports 0
     * after a matching code.
     */
    public static void openScanKitActivity(VehicleDetailActivity activity) {
        LogNUtils.i(TAG, "openScanKitActivity");
        activity.presenter.requestUnmannedQrCode(activity, 1, activity.vin);
        activity.startActivityForResult(new Intent(activity, ScanMivabexActivity.class), REQ_CODE_SCAN);
    }

    /**
     * Confirm callback of the open-door dialog: it closes the dialog, then asks the presenter to
     * open the cabinet with the vin from doorInfos and the cabinCode stored by
     * handleControlAction.
     */
    private void onCabinetDoorConfirmed(VehicleCabinetDoorInfos doorInfos, VehicleSmartCabinetInfos cabinetInfos) {
        smartCabinetDialog.dismiss();
        if (presenter != null) {
            presenter.requestPmCabinetOpen(doorInfos.getVin(), cabinCode);
        }
    }

    /**
     * A tap on the vehicle image toggles the cabin-name popup. Any pending auto-hide is cancelled
     * first, so each opening gets a full two seconds before hideCabinetRunnable hides it; a tap
     * while the popup is visible hides it at once.
     */
    private void toggleCabinetPopup(View v) {
        handler.removeCallbacks(hideCabinetRunnable);
        if (cabinetShowLayout.getVisibility() == View.GONE) {
            handler.postDelayed(hideCabinetRunnable, CABINET_HIDE_DELAY);
            cabinetShowLayout.setVisibility(View.VISIBLE);
            mCabinetNameTv.setText(vehicleDetail.getCabinTypeName());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cabinetShowLayout.getLayoutParams();
            int topMargin, leftMargin;
            // Cabin codes F, D, E and G, code C with more than 30 cabins, and code S with a vinId
            // starting with x3p in any case use the dp_8/dp_45 margins. For example, C with 25
            // cabins falls to the else branch and gets dp_25/dp_75. getVinId() is lowercased only
            // when the code is S.
            if (vehicleDetail.getCabinCode() != null  && (
                    CABINET_TYPE_FULL_SIZE.equals(vehicleDetail.getCabinCode()) || (CABINET_TYPE_LARGE_BOX_10.equals(vehicleDetail.getCabinCode()) &&vehicleDetail.getCabinNums()>30) || CABINET_TYPE_LARGE_BOX_20.equals(vehicleDetail.getCabinCode())  || CABINET_TYPE_LARGE_BOX_26.equals(vehicleDetail.getCabinCode()) || CABINET_TYPE_SMALL_BOX_25R.equals(vehicleDetail.getCabinCode()) || ("S".equals(vehicleDetail.getCabinCode()) && vehicleDetail.getVinId().toLowerCase().startsWith("x3p")))) {
                topMargin = (int) getResources().getDimension(R.dimen.dp_8);
                leftMargin = (int) getResources().getDimension(R.dimen.dp_45);
            } else {
                topMargin = (int) getResources().getDimension(R.dimen.dp_25);
                leftMargin = (int) getResources().getDimension(R.dimen.dp_75);
            }
            // Only the left and top margins are set; right and bottom are reset to 0.
            params.setMargins(leftMargin, topMargin, 0, 0);
            cabinetShowLayout.setLayoutParams(params);
        } else {
            cabinetShowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the query URL for one web page and opens it in WebViewActivity through the "loadUrl"
     * extra. Each URL built here carries the vin, the token stored under "_TOKEN" in the
     * "preferences" file (empty if absent) and the user id. A mode that matches no case leaves
     * loadUrl empty and still starts the activity.
     */
    public final void openWebPage(String mode, VehicleDetail vehicleDetail) {

        Log.e(TAG, "VehicleDetail:" + vehicleDetail.toString());
        String jockeyUrl = ServerUrls.cybertronUrl;
        String vin = vehicleDetail.getVin();
        PreferencesUtils.getInstance();
        SharedPreferences sharedPreferences = OpmSDK.getInstance().applicationContext
                .getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String loadUrl = "";
        String token = sharedPreferences.getString("_TOKEN", "");
        int userId = PreferencesUtils.getInstance().getUserId();

        switch (mode) {

            case PAGE_LIGHT_CONTROL:

                loadUrl = jockeyUrl + "lightControl?vin=" + vin +
                        "&token=" + token +
                        "&userId=" + userId+
                        "&vinId="+vehicleDetail.getVinId() +
                        "&vType="+vehicleDetail.getVType();
                break;

            // If the vehicle can be moved, the onSiteParking page needs a park code; without one a
            // toast appears and nothing opens. Otherwise the Parking page is used, and it carries
            // no park code.
            case PAGE_MOVE_CAR:

                if (vehicleDetail.isCanMoveCar()) {
                    if (TextUtils.isEmpty(vehicleDetail.getParkCode())) {
                        Toast.makeText(this, "当前车辆无区域码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loadUrl = jockeyUrl + "onSiteParking?vin=" + vin +
                            "&token=" + token +
                            "&userId=" + userId+
                            "&parkCode=" + vehicleDetail.getParkCode();
                } else {
                    loadUrl = jockeyUrl + "Parking?vin=" + vin +
                            "&token=" + token +
                            "&userId=" + userId;
                }

                break;

            case PAGE_TASK_RECORD:

                loadUrl = jockeyUrl + "taskRecord?vin=" + vin +
                        "&token=" + token +
                        "&userId=" + userId;
                break;

            case PAGE_INTERACTION:

                String cabinetUrl;
                // Cabin H opens the security page and every other cabin the voice page.
                if (CABINET_TYPE_SMALL_BOX_25L.equals(vehicleDetail.getCabinCode())) {
                    cabinetUrl = "SecurityVehicle?vin=";
                } else {
                    cabinetUrl = "voice?vin=";
                }
                // A new random uuidWeb is made on every open, so two opens of the same page never
                // share it. Volume, cabin code and vType are passed along as query values.
                loadUrl = jockeyUrl + cabinetUrl + vin +
                        "&token=" + token +
                        "&userId=" + userId +
                        "&volume=" + vehicleDetail.getVolumeValue() +
                        "&cabinetType=" + vehicleDetail.getCabinCode()+
                        "&VinType=" + vehicleDetail.getVType()+
                        "&uuidWeb=" + UUID.randomUUID().toString();
                break;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(
                "loadUrl",
                loadUrl

        );
        startActivity(intent);
    }


    /**
     * Posts hideLoadingView with a 10 ms delay, and only while the loading overlay is visible.
     * This makes the call on every showVehicleDetail harmless once the overlay is gone.
     */
    public final void hideLoadingIfNeeded() {
        if (vehicleDetail != null && findViewById(R.id.avd_loading_show).getVisibility() == View.VISIBLE) {
            findViewById(R.id.avd_loading_show).postDelayed(this::hideLoadingView, 10L);
        }
    }

    /**
     * The single dispatcher for control buttons; a fast repeat click is dropped before anything
     * else. Cabinet, remote and monitor actions first require isOnline(). Cage and roof-door
     * actions refuse a moving vehicle, and remote control refuses speeds above 5. Web-page actions
     * go straight to openWebPage.
     */
    public final void handleControlAction(String action, VehicleDetail vehicleDetail) {
        if(ClickUtils.isFastClick()){
            return;
        }
        switch (action) {
            case ACTION_OPEN_CABINET:
                if (!vehicleDetail.isOnline()) {
                    Toast.makeText(this, "车辆未上电或未连接网络，请检查后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // cabinCode and vehicleType are stored here because the later door-confirm and
                // side-choice callbacks send cabinCode back in their open requests.
                if (!TextUtils.isEmpty(vehicleDetail.getCabinCode())) {
                    cabinCode = vehicleDetail.getCabinCode();
                    vehicleType = vehicleDetail.getVType();
                    // vType C or D asks the presenter for door numbers first. For other vTypes the
                    // cabin code decides: G asks for cabinet info, W opens the cage panel, and any
                    // other code gets a not-available toast.
                    if (TextUtils.equals(vehicleType, "C") || TextUtils.equals(vehicleType, "D")) {
                        if (presenter != null) {
                            presenter.requestDoorNumberInfo(vehicleDetail.getVin());
                        }
                    } else {
                        if (TextUtils.equals(vehicleDetail.getCabinCode(), CABINET_TYPE_SMALL_BOX_25R)) {
                            if (presenter != null)
                                presenter.requestCabinetInfo(vehicleDetail.getVin());
                        } else if (TextUtils.equals(vehicleDetail.getCabinCode(), "W")) {
                            Log.e(TAG, "cageControl: "+vehicleDetail.toString());
                            if (vehicleDetail.getVehicleSpeed() > 0) {
                                Toast.makeText(this, "当前车辆移动中，请勿操作", Toast.LENGTH_SHORT).show();
                            } else {
                                // A new cage panel is created only when none exists, it has no
                                // dialog, or its dialog is not showing, so repeated taps do not
                                // stack panels.
                                if (cageDialogController == null || cageDialogController.dialog == null || !cageDialogController.dialog.getShowsDialog()) {
                                    DoorSelectPanel panel = new DoorSelectPanel();
                                    cageDialogController = panel;
                                    panel.callback = new CageControlListener(this, vehicleDetail);
                                    // dismissDialog runs on the new panel before showDialog. The
                                    // shown dialog is stored in panel.dialog, which the guard
                                    // above and handleSmartCabinetConfirm read.
                                    panel.dismissDialog();
                                    BottomDialogFragment dialog = BottomDialogFragment.newInstance(getSupportFragmentManager());
                                    dialog.viewListener = new CageDialogBinder(panel);
                                    dialog.cancelListener = panel::dismissDialog;
                                    dialog.layoutRes = R.layout.cage_control_dialog;
                                    dialog.dimAmount = 0.9F;
                                    dialog.tag = "BottomDialog";
                                    panel.dialog = dialog.showDialog();
                                }
                            }
                        } else {
                            Toast.makeText(this, "暂未开放，敬请期待！", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(this, "货箱类型不能为空！", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTION_BATTERY_CONTROL:
                Log.e(TAG, "VehicleDetail:" + vehicleDetail.toString());
                // The roof/battery door is limited to vinIds starting with x3p in any case, and to
                // a vehicle at speed 0 or below. getVinId() must be non-null here, or toLowerCase
                // throws.
                if (vehicleDetail.getVinId().toLowerCase().startsWith("x3p")) {
                    if (vehicleDetail.getVehicleSpeed() > 0) {
                        Toast.makeText(this, "当前车辆移动中，请勿操作", Toast.LENGTH_SHORT).show();
                    } else {
                        openRoofDoorDialog(vehicleDetail);
                    }
                } else {
                    Toast.makeText(this, "此功能仅对X3P以上车型开放，敬请谅解！", Toast.LENGTH_SHORT).show();
                }
                break;
            case ACTION_REMOTE_CONTROL:
                if (!vehicleDetail.isOnline()) {
                    Toast.makeText(this, "车辆未上电或不在线，请检查车辆状态", Toast.LENGTH_SHORT).show();
                    return;
                } else if (vehicleDetail.getVehicleSpeed() > 5d) {
                    Toast.makeText(this, "车辆速度较快，不允许接管", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestRemoteControl(vehicleDetail);
                break;
            case ACTION_GOTO_MONITOR:
                if (!vehicleDetail.isOnline()) {
                    Toast.makeText(this, "车辆未上电或未连接网络，请检查后重试", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(vehicleDetail.getVin()) || TextUtils.isEmpty(vehicleDetail.getVinId())) {
                    ToastUtils2.showToast(this, "无法获取到车辆vin或vinId");
                } else {
                    // A power state of 4 first calls requestActivatePowerSave. The monitoring
                    // screen opens either way once vin and vinId are present.
                    if (4 == vehicleDetail.getPcuPowerState()) {
                        presenter.requestActivatePowerSave(vehicleDetail);
                    }
                    Intent intent = new Intent(this, VideoMonitoringActivity.class);
                    intent.putExtra("vin", vehicleDetail.getVin());
                    intent.putExtra("vinId", vehicleDetail.getVinId());
                    startActivity(intent);
                }
                break;
            case ACTION_TASK_RECORD:
                openWebPage(PAGE_TASK_RECORD, vehicleDetail);
                break;
            case ACTION_LIGHT_CONTROL:
                openWebPage(PAGE_LIGHT_CONTROL, vehicleDetail);
                break;
            case ACTION_MOVE_CAR:
                openWebPage(PAGE_MOVE_CAR, vehicleDetail);
                break;
            case ACTION_INTERACTION:
                openWebPage(PAGE_INTERACTION, vehicleDetail);
                break;
        }
    }

    /**
     * Straight-line distance from the user's LocationManager position to the vehicle, formatted by
     * DistanceUtils. The arguments go both latitudes first (user, then vehicle) and then both
     * longitudes. Callers that need a unit check whether the text contains "km".
     */
    public final String getDistanceText(VehicleDetail vehicle) {
        return DistanceUtils.formatDistance(DistanceUtils.calculateDistanceTenth(LocationManager.getInstance().latitude, vehicle.getLat(), LocationManager.getInstance().longitude, vehicle.getLng()));
    }

    /**
     * Runs uploadLogFiles on a plain background thread, which keeps the file walk and the uploads
     * off the main thread.
     */
    public final void startUpdateThread() {
        new Thread(this::uploadLogFiles).start();
    }

    /**
     * Station target: the coordinates come from the station, the label from the caller (see
     * getStationDisplayName) and isKm from the caller's distance test.
     */
    public final MapNavigationBean buildStationNavParams(VehicleDetail vehicleDetail, String displayName, boolean isKmDistance) {
        MapNavigationBean params = new MapNavigationBean();
        params.address = displayName;
        params.vehicleLat = vehicleDetail.getStationLat();
        params.vehicleLng = vehicleDetail.getStationLng();
        params.isKm = isKmDistance;
        return params;
    }

    /**
     * Vehicle target: the coordinates and label come from the vehicle's current position and short
     * address.
     */
    public final MapNavigationBean buildVehicleNavParams(VehicleDetail vehicleDetail, boolean isKmDistance) {
        MapNavigationBean params = new MapNavigationBean();
        params.address = vehicleDetail.getShortAddress();
        params.vehicleLat = vehicleDetail.getLat();
        params.vehicleLng = vehicleDetail.getLng();
        params.isKm = isKmDistance;
        return params;
    }

    // A running mission lets the user pick the vehicle or the station as navigation target
    private void onBottomActionClick(VehicleDetail vehicle, View v) {
        // navMode comes from the busy flag, handle type and mission status, but only the value 2
        // changes the outcome, and 2 needs busy, handle type 1 and mission status 1. For example,
        // busy with handle type 8 and mission 1 gives 8, and a free vehicle gives 0; both open the
        // plain dialog that navigates to the vehicle's current position.
        boolean vinBusy = vehicle.isVinBusy();
        int navMode = -1;
        if (vinBusy) {
            if (vehicle.getHandleTypeId() == 1) {
                if (vehicle.getMissionStatus() == 1) {
                    navMode = 2;
                } else {
                    navMode = 1;
                }
            } else if (vehicle.getHandleTypeId() != 8) {
                if (vehicle.getHandleTypeId() != -1) {
                    navMode = 0;
                }
            } else if (vehicle.getMissionStatus() == 1) {
                navMode = 8;
            } else {
                navMode = 1;
            }
        } else {
            navMode = 0;
        }
        // Each field holds one dialog at a time; the old instance is dismissed before a new one
        // replaces it.
        if (navMode != 2) {
            dismissActionDialog();
            actionDialog = new MapNaviDialog(this);
            actionDialog.baiduListener = () -> navigateToBaiduVehicle(vehicle);
            actionDialog.amapListener = () -> navigateToAmapVehicleCurrent(vehicle);
            actionDialog.cancelListener = this::dismissActionDialog;
            actionDialog.show();
        } else {
            dismissChoiceDialog();
            choiceDialog = new SearchEndDialog(this);
            // In this choice dialog the field named baiduListener leads to vehicle navigation and
            // amapListener leads to station navigation. Each of those then shows a MapNaviDialog
            // offering the two map apps.
            choiceDialog.baiduListener = () -> showVehicleNavigationDialog(vehicle);
            choiceDialog.amapListener = () -> showStationNavigationDialog(vehicle);
            choiceDialog.cancelListener = this::dismissChoiceDialog;
            choiceDialog.show();
        }
    }

    /**
     * Closes the choice dialog and any open navigation dialog, then offers the two map apps with
     * the station as the target.
     */
    private void showStationNavigationDialog(VehicleDetail vehicle) {
        dismissChoiceDialog();
        dismissActionDialog();
        actionDialog = new MapNaviDialog(this);
        actionDialog.baiduListener = () -> navigateToBaiduStation(vehicle);
        actionDialog.amapListener = () -> navigateToAmapStation(vehicle);
        actionDialog.cancelListener = this::dismissActionDialog;
        actionDialog.show();
    }

    /**
     * Station navigation through the Baidu app. isKm is set when the straight-line distance from
     * the station to the user exceeds MIN_DISTANCE_KM: 1.4 km gives true and 0.8 km gives false.
     * An empty address returns early and leaves the dialog open. Otherwise the dialog is dismissed
     * after navigating or showing a toast.
     */
    private void navigateToBaiduStation(VehicleDetail vehicle) {
        // calculateDistanceKm takes both latitudes first and then both longitudes, here station
        // before user.
        double kmDistance = DistanceUtils.calculateDistanceKm(vehicle.getStationLat(), LocationManager.getInstance().latitude, vehicle.getStationLng(), LocationManager.getInstance().longitude);
        boolean isKmDistance = kmDistance > MIN_DISTANCE_KM;

        // This address is used only for the check: a busy vehicle needs a station name and a free
        // one a short address. The label sent to the app comes from getStationDisplayName instead.
        String address = vehicle.isVinBusy() ? vehicle.getStationName() : vehicle.getShortAddress();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        String displayName = getStationDisplayName(vehicle);
        // The app is detected by its package name. A station latitude or longitude of exactly 0.0
        // counts as invalid and only shows a toast. buildStationNavParams builds a new object on
        // each call, so the three calls give equal values.
        if (MapNavigator.isAppInstalled(this, "com.baidu.BaiduMap")) {
            if (buildStationNavParams(vehicle, displayName, isKmDistance).vehicleLng != 0.0 && buildStationNavParams(vehicle, displayName, isKmDistance).vehicleLat != 0.0)
                MapNavigator.toBaidu(this, buildStationNavParams(vehicle, displayName, isKmDistance));
            else{
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未安装百度地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }
        dismissActionDialog();
    }

    /**
     * The same flow as the Baidu version but through toGaodeNavi. Here a free vehicle's address
     * check uses getStationAddress rather than getShortAddress.
     */
    private void navigateToAmapStation(VehicleDetail vehicle) {
        double kmDistance = DistanceUtils.calculateDistanceKm(vehicle.getStationLat(), LocationManager.getInstance().latitude, vehicle.getStationLng(), LocationManager.getInstance().longitude);
        boolean isKmDistance = kmDistance > MIN_DISTANCE_KM;

        String address = vehicle.isVinBusy() ? vehicle.getStationName() : vehicle.getStationAddress();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        String displayName = getStationDisplayName(vehicle);
        if (MapNavigator.isAppInstalled(this, "com.autonavi.minimap")) {
            if (buildStationNavParams(vehicle, displayName, isKmDistance).vehicleLng != 0.0 && buildStationNavParams(vehicle, displayName, isKmDistance).vehicleLat != 0.0)
                MapNavigator.toGaodeNavi(this, buildStationNavParams(vehicle, displayName, isKmDistance));
            else{
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "未安装高德地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }
        dismissActionDialog();
    }

    /**
     * Vehicle-target counterpart of showStationNavigationDialog, reached from the choice dialog.
     */
    private void showVehicleNavigationDialog(VehicleDetail vehicle) {
        dismissChoiceDialog();
        dismissActionDialog();
        actionDialog = new MapNaviDialog(this);
        actionDialog.baiduListener = () -> navigateToBaiduVehicleAlt(vehicle);
        actionDialog.amapListener = () -> navigateToAmapVehicle(vehicle);
        actionDialog.cancelListener = this::dismissActionDialog;
        actionDialog.show();
    }

    /**
     * Vehicle navigation through the Baidu app, used by the plain dialog in onBottomActionClick.
     * isKm comes from the formatted distance text rather than a numeric limit: text containing
     * "km" gives true. A zero latitude or longitude only shows a toast.
     */
    private void navigateToBaiduVehicle(VehicleDetail vehicle) {
        boolean isKmDistance = getDistanceText(vehicle).contains("km");
        String address = vehicle.isVinBusy() ? vehicle.getStationName() : vehicle.getShortAddress();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MapNavigator.isAppInstalled(this, "com.baidu.BaiduMap")) {
            if (buildVehicleNavParams(vehicle, isKmDistance).vehicleLng != 0.0 && buildVehicleNavParams(vehicle, isKmDistance).vehicleLat != 0.0)
                MapNavigator.toBaidu(this, buildVehicleNavParams(vehicle, isKmDistance));
            else{
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "未安装百度地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }
        dismissActionDialog();
    }

    /**
     * The same steps as navigateToBaiduVehicle; this one is wired to the vehicle option of the
     * choice dialog.
     */
    private void navigateToBaiduVehicleAlt(VehicleDetail vehicle) {
        boolean isKmDistance = getDistanceText(vehicle).contains("km");
        String address = vehicle.isVinBusy() ? vehicle.getStationName() : vehicle.getShortAddress();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MapNavigator.isAppInstalled(this, "com.baidu.BaiduMap")) {
            if (buildVehicleNavParams(vehicle, isKmDistance).vehicleLng != 0.0 && buildVehicleNavParams(vehicle, isKmDistance).vehicleLat != 0.0)
            MapNavigator.toBaidu(this, buildVehicleNavParams(vehicle, isKmDistance));
            else{
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "未安装百度地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }
        dismissActionDialog();
    }

    /**
     * Vehicle navigation through the Gaode app, reached from the vehicle option of the choice
     * dialog.
     */
    private void navigateToAmapVehicle(VehicleDetail vehicle) {
        boolean isKmDistance = getDistanceText(vehicle).contains("km");
        String address = vehicle.isVinBusy() ? vehicle.getStationName() : vehicle.getShortAddress();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MapNavigator.isAppInstalled(this, "com.autonavi.minimap")) {
            if (buildVehicleNavParams(vehicle, isKmDistance).vehicleLng != 0.0 && buildVehicleNavParams(vehicle, isKmDistance).vehicleLat != 0.0)
            MapNavigator.toGaodeNavi(this, buildVehicleNavParams(vehicle, isKmDistance));
            else{
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "未安装高德地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }
        dismissActionDialog();
    }

    /**
     * Vehicle navigation through the Gaode app, used by the plain dialog in onBottomActionClick.
     * An empty address returns before the dialog is dismissed.
     */
    private void navigateToAmapVehicleCurrent(VehicleDetail vehicle) {
        boolean isKmDistance = getDistanceText(vehicle).contains("km");
        String address = vehicle.isVinBusy() ? vehicle.getStationName() : vehicle.getShortAddress();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MapNavigator.isAppInstalled(this, "com.autonavi.minimap")) {
            if (buildVehicleNavParams(vehicle, isKmDistance).vehicleLng != 0.0 && buildVehicleNavParams(vehicle, isKmDistance).vehicleLat != 0.0)
                MapNavigator.toGaodeNavi(this, buildVehicleNavParams(vehicle, isKmDistance));
            else{
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "未安装高德地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }
        dismissActionDialog();
    }


    /**
     * Asks the server whether the vehicle is in an OTA upgrade before offering drive modes. The
     * call runs on the io scheduler and its result arrives on the main thread, where
     * handleCheckResult and showError touch views. An error is printed in doOnError and again in
     * showError.
     */
    public final void requestRemoteControl(VehicleDetail vehicleDetail) {
        VehicleApiHolder.getInstance().service.isOtaUpgrading(vehicleDetail.getVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(checkResult -> handleCheckResult(vehicleDetail, checkResult), throwable -> showError(throwable));
    }

    /**
     * Only code "10000" counts as success. Success with null data shows the server message, or a
     * retry text if that is empty. Data false opens a new ModeSelectDialog wired to
     * DriveModeListener, and data true shows an upgrading toast. Any other code shows the server
     * message. The data is cast to Boolean, so a value of another type throws here.
     */
    private void handleCheckResult(VehicleDetail detail, ResponseResult checkResult) {
        if (checkResult.getCode().equals("10000")) {
            String msg;
            if (checkResult.getData() == null) {
                msg = TextUtils.isEmpty(checkResult.getMsg()) ? "检查车辆失败，请重试" : checkResult.getMsg();
            } else {
                boolean isUpdating = (Boolean) checkResult.getData();
                if (!isUpdating) {
                    // The earlier mode dialog is dismissed and dropped, so only one is held.
                    if (upgradeDialog != null) {
                        upgradeDialog.dismiss();
                        upgradeDialog = null;
                    }
                    upgradeDialog = new ModeSelectDialog(this);
                    upgradeDialog.modeListener = new DriveModeListener(this, detail);
                    upgradeDialog.show();
                    return;
                }
                msg = "车辆升级中，请稍后";
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, checkResult.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ErrorMapper turns the throwable into the message shown to the user.
     */
    private void showError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, ErrorMapper.toErrorInfo(throwable).message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both dismiss helpers do nothing when their field is null, and they null the field so the
     * next open starts fresh.
     */
    public final void dismissChoiceDialog() {
        if (choiceDialog != null) {
            choiceDialog.dismiss();
            choiceDialog = null;
        }
    }

    public final void dismissActionDialog() {
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
    }

    /**
     * Moves the camera at once, without animation, to the point at the given zoom.
     */
    public final void changeCameraPosition(double latitude, double longitude, int zoom) {
        Log.i(TAG, "changeCameraPosition: latitude :  longitude : " + longitude + " zoom: " + zoom);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), zoom)));
    }

    /**
     * Runs once, posted from initBottomSheet so the sheet has been measured. rect.top of the
     * visible frame gives the status-bar height, which the close button must clear under the
     * transparent status bar. The peek height equals the subtitle height and the sheet starts
     * expanded; its top margin and Y are saved for the map pan.
     */
    private void adjustBottomSheet() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        CoordinatorLayout.LayoutParams closeParams = (CoordinatorLayout.LayoutParams) closeView.getLayoutParams();
        // += adds to the margin set by the layout, so running this twice would push the button
        // down twice.
        closeParams.topMargin += statusBarHeight;
        int subtitleHeight = subTitleLayout.getMeasuredHeight();
        bottomSheetBehavior.setPeekHeight(subtitleHeight);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        CoordinatorLayout.LayoutParams sheetParams = (CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams();
        bottomViewTopMargin = sheetParams.topMargin;
        bottomViewY = bottomSheetView.getY();
        View avdPosition = findViewById(R.id.avd_position);
        CoordinatorLayout.LayoutParams positionParams = (CoordinatorLayout.LayoutParams) avdPosition.getLayoutParams();
        // The locate button sits 1.3 subtitle heights above the bottom; a 200 px subtitle gives
        // 260 px.
        positionParams.bottomMargin = (int) (0.3 * subtitleHeight + subtitleHeight);
    }

    /**
     * Dragging stays off until hideLoadingView, so the sheet cannot move while data loads. The
     * size work is posted to bottomSheetView so it runs after layout.
     */
    public final void initBottomSheet() {
        CoordinatorLayout root = findViewById(R.id.avd_root);
        findViewById(R.id.avd_topbar);

        subTitleLayout = findViewById(R.id.sub_title);

        bottomSheetView = root.findViewById(R.id.standard_bottom_sheet);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setDraggable(false);

        bottomSheetView.post(this::adjustBottomSheet);
    }

    /**
     * Centres the camera on the midpoint of the two points and picks the zoom from their
     * straight-line distance in metres: 7000 and up gives 10, from 6000 gives 11, from 5000 gives
     * 12, from 3000 gives 13, from 1800 gives 14, from 500 gives 15, and below 500 gives 17. For
     * example, 2500 m lands on 14 and 400 m on 17.
     */
    public final void moveCameraToBounds(LatLng startLatLng, LatLng endLatLng) {
        double lowerLeftLatitude = Math.min(startLatLng.latitude, endLatLng.latitude);
        double lowerLeftLongitude = Math.min(startLatLng.longitude, endLatLng.longitude);

        double upperRightLatitude = Math.max(startLatLng.latitude, endLatLng.latitude);
        double upperRightLongitude = Math.max(startLatLng.longitude, endLatLng.longitude);
        LatLng boundsEnd = new LatLng((upperRightLatitude + lowerLeftLatitude) / 2.0, (upperRightLongitude + lowerLeftLongitude) / 2.0);

        float distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng);

        int zoom;
        if (distance >= 8000 || distance >= 7000) {
            zoom = 10;
        } else if (distance >= 6000) {
            zoom = 11;
        } else if (distance >= 5000) {
            zoom = 12;
        } else if (distance >= 3000) {
            zoom = 13;
        } else if (distance >= 1800) {
            zoom = 14;
        } else if (distance >= 500) {
            zoom = 15;
        } else {
            zoom = 17;
        }

        CameraPosition midpointPosition = CameraPosition.fromLatLngZoom(boundsEnd, zoom);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(midpointPosition));
    }

    /**
     * Replaces the vehicle marker with one whose icon is drawn from marker_vehicle and shows the
     * distance and arrival text. The old marker is destroyed first.
     */
    public final void addSingleVehicleMarker(LatLng vehicle, String distanceStr, String timeStr) {
        Log.i(TAG, "addSingleVehicleMarkerByMission: ");

        if (vehicleMarker != null) {
            vehicleMarker.destroy();
            vehicleMarker = null;
        }

        if (markerView == null) {
            markerView = View.inflate(mapView.getContext(), R.layout.marker_vehicle, null);
        }

        String line1Str = "距离站点 " + distanceStr;
        String line2Str = "预计 " + timeStr + " 抵达";
        SpannableString spannableString1 = new SpannableString(line1Str);
        SpannableString spannableString2 = new SpannableString(line2Str);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 4, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 2, spannableString2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) markerView.findViewById(R.id.tv_line1)).setText(spannableString1);
        ((TextView) markerView.findViewById(R.id.tv_line2)).setText(spannableString2);
        ((ImageView) markerView.findViewById(R.id.img_mark)).setImageResource(R.mipmap.img_vehicle_single);

        // fromView draws the view into a bitmap, so later text changes on markerView do not reach
        // this icon; onUpdateTravelData builds a new icon for that.
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOptions = new MarkerOptions().icon(markerIcon).position(vehicle);
        vehicleMarker = aMap.addMarker(markerOptions);
    }

    /**
     * Station marker drawn from map_bubble with its popup visible and the station name as title.
     * The previous station marker is destroyed first.
     */
    public final void addStationMarker(LatLng station, String stationName) {
        if (stationMarker != null) {
            stationMarker.destroy();
            stationMarker = null;
        }
        View markerView = View.inflate(mapView.getContext(), R.layout.map_bubble, null);
        FrameLayout popWindowLayout = markerView.findViewById(R.id.pop_window_layout);
        popWindowLayout.setVisibility(View.VISIBLE);
        ((TextView) markerView.findViewById(R.id.title)).setText(stationName);
        ((ImageView) markerView.findViewById(R.id.img_mark)).setImageResource(R.mipmap.img_station_common);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOptions = new MarkerOptions().icon(markerIcon).position(station);
        stationMarker = aMap.addMarker(markerOptions);
    }

    /**
     * Draws the route with the texture_green texture at dp_18 width after removing any previous
     * line, so travelPolyline refers to the newly added line.
     */
    public final void drawTravelPolyline(List<LatLng> stepList) {
        if (travelPolyline != null) {
            travelPolyline.remove();
            travelPolyline = null;
        }
        PolylineOptions polylineColorOptions = new PolylineOptions()
                .addAll(stepList)
                .width(getResources().getDimension(R.dimen.dp_18))
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.texture_green));
        travelPolyline = aMap.addPolyline(polylineColorOptions);
    }

    /**
     * Starts the side-door selection only when there is no controller or its dialog is not
     * showing. A new controller gets its own HandlerThread and a ResultHandler bound to the vin,
     * with pendingDialog set before requestDoorState starts. The chosen side goes to
     * onCabinetDoorSideChosen.
     */
    public final void showCabinetDoorDialog(VehicleCabinetDoorInfos vehicle) {
        if (doorStateController == null || doorStateController.dialog == null || !doorStateController.dialog.getShowsDialog()) {
            SideDoorController controller = new SideDoorController();
            doorStateController = controller;
            String vin = vehicle.getVin();
            controller.activity = this;
            controller.pendingDialog = true;
            if (controller.pollThread == null) {
                controller.pollThread = new HandlerThread("door_state_thread");
                controller.pollThread.start();
                controller.handler = new ResultHandler(controller, controller.pollThread.getLooper(), vin);
                controller.requestDoorState(vin);
            }
            doorStateController.doorSelectListener = (cabinetInfos, code) -> onCabinetDoorSideChosen(vehicle, cabinetInfos, code);
        }
    }

    /**
     * Side 1 calls requestPmCabinetOpen with cabinCode; side 4 calls requestTopTwoWheelCabinOpen,
     * which also takes the chosen code. Other side values do nothing, and both calls need a
     * presenter.
     */
    private void onCabinetDoorSideChosen(VehicleCabinetDoorInfos vehicle, VehicleSmartCabinetInfos item, int code) {
        if (item.getSide() == 1) {
            if (presenter != null)
                presenter.requestPmCabinetOpen(vehicle.getVin(), cabinCode);
        } else if (item.getSide() == 4) {
            if (presenter != null)
                presenter.requestTopTwoWheelCabinOpen(vehicle.getVin(), cabinCode, code);
        }
    }

    /**
     * Shares smartCabinetDialog with showFarDistanceWarning, so neither opens while the other is
     * showing. Confirming runs onCabinetDoorConfirmed.
     */
    public final void showCabinetDoorConfirm(VehicleCabinetDoorInfos vehicle) {
        if (smartCabinetDialog == null || !smartCabinetDialog.isShowing()) {
            smartCabinetDialog = new ConfirmDialog();
            smartCabinetDialog.contentText = "确定打开柜门吗？";
            smartCabinetDialog.callback = (ConfirmDialog.ConfirmCallback<VehicleSmartCabinetInfos>) item -> onCabinetDoorConfirmed(vehicle, item);
            smartCabinetDialog.show(this, null);
        }
    }

    /**
     * Maps the selected door to indexes. Side -1 picks 0, 1 and 2. Otherwise the name, compared
     * ignoring case, picks backDoor 0, sideLeft 1 and sideRight 2. Any other name, or a null
     * argument, sends nothing. For example, side 2 named "SIDELEFT" sends {1}.
     */
    private void onCabinetDoorStateChanged(String vin, VehicleSmartCabinetInfos doorInfo, int doorState, String doorName) {
        if (doorInfo != null && vin != null && presenter != null && doorName != null) {
            int[] openDoors;
            if (doorInfo.getSide() == -1) {
                openDoors = new int[]{0, 1, 2};
            } else if (doorName.equalsIgnoreCase("backDoor")) {
                openDoors = new int[]{0};
            } else if (doorName.equalsIgnoreCase("sideLeft")) {
                openDoors = new int[]{1};
            } else if (doorName.equalsIgnoreCase("sideRight")) {
                openDoors = new int[]{2};
            } else {
                return;
            }
            presenter.requestApPmCabinetOpen(vin, openDoors, openDoors);
        }
    }

    /**
     * Unlike the other door dialogs, this one builds a new controller every time and replaces the
     * field. It then starts its HandlerThread, RefreshHandler and requestCabinetInfo for the vin.
     * doorAction becomes doorMode, and selections reach onCabinetDoorStateChanged with the same
     * vin.
     */
    public final void openCabinetDoorController(int doorAction, String vin) {
        OpenSideDoorDialog controller = new OpenSideDoorDialog();
        cabinetDoorController = controller;
        controller.activity = this;
        controller.pendingShow = true;
        controller.doorMode = doorAction;
        if (controller.handlerThread == null) {
            controller.handlerThread = new HandlerThread("door_state_thread");
            controller.handlerThread.start();
            controller.refreshHandler = new RefreshHandler(controller, controller.handlerThread.getLooper(), vin);
            controller.requestCabinetInfo(vin);
        }
        cabinetDoorController.selectListener = (doorInfo, doorState, doorName) -> onCabinetDoorStateChanged(vin, doorInfo, doorState, doorName);
    }

    /**
     * Opens the roof/battery door bottom sheet only when none is showing. The controller gets the
     * distance as text plus vin and vinId, and a BottomDialogFragment bound by BatteryDialogBinder
     * with dimAmount 0.9. The shown dialog goes back into controller.dialog for the next guard.
     */
    public final void openRoofDoorDialog(VehicleDetail vehicleDetail) {
        if (roofDoorController == null || roofDoorController.dialog == null || !roofDoorController.dialog.getShowsDialog()) {
            roofDoorController = new BatteryDoorDialog();
            roofDoorController.distance = String.valueOf(vehicleDetail.getDistance());
            roofDoorController.vin = vehicleDetail.getVin();
            roofDoorController.vinId= vehicleDetail.getVinId();
            BatteryDoorDialog controller = roofDoorController;
            if (controller.dialog != null) {
                controller.dialog.dismiss();
                controller.dialog = null;
            }
            BottomDialogFragment dialog = BottomDialogFragment.newInstance(getSupportFragmentManager());
            dialog.viewListener = new BatteryDialogBinder(controller, this);
            dialog.cancelListener = new BatteryDialogCancelListener(controller);
            dialog.layoutRes = R.layout.open_roof_side_door_view_dialog;
            dialog.dimAmount = 0.9F;
            dialog.tag = "BottomDialog";
            controller.dialog = dialog.showDialog();
        }
    }

    /**
     * Warns that the user is too far from the vehicle and lets them confirm anyway; confirming
     * runs handleSmartCabinetConfirm with the same action and vehicle.
     */
    public final void showFarDistanceWarning(int action, VehicleDetail vehicleDetail) {
        if (smartCabinetDialog == null || !smartCabinetDialog.isShowing()) {
            smartCabinetDialog = new ConfirmDialog();
            smartCabinetDialog.contentText = "距离过远(超过10米)\n请离近车辆后继续操作";
            smartCabinetDialog.cancelText = "取消操作";
            smartCabinetDialog.confirmText = "已在车前";
            smartCabinetDialog.callback = (ConfirmDialog.ConfirmCallback<VehicleSmartCabinetInfos>) item -> handleSmartCabinetConfirm(action, vehicleDetail, item);
            smartCabinetDialog.show(this, null);
        }
    }

    /**
     * Closes the warning and any cage panel that is showing, then sends the cage request again
     * with 1 as the third argument.
     */
    private void handleSmartCabinetConfirm(int action, VehicleDetail vehicleDetail, VehicleSmartCabinetInfos item) {
        smartCabinetDialog.dismiss();
        if (cageDialogController != null && cageDialogController.dialog != null && cageDialogController.dialog.getShowsDialog()) {
            cageDialogController.dismissDialog();
        }
        if (presenter != null) {
            presenter.requestCageControl(action, vehicleDetail, 1);
        }
    }

    /**
     * Pans the map vertically by bottomViewY minus half of bottomViewTopMargin, in pixels; Y 800
     * with margin 100 gives 750. The collapse handler in registerListener pans by the negative of
     * the same amount, which undoes it.
     */
    public final void adjustZoomUtil() {
        aMap.animateCamera(CameraUpdateFactory.scrollBy(0.0F, bottomViewY - bottomViewTopMargin * 1.0F / 2.0F));
    }

    /**
     * Success callback of the power-off dialog; storing closeTime starts the 75-second wait in
     * toggleVehiclePower.
     */
    private void onVehicleClosed(long closeTime) {
        Log.e(TAG, "close vehicle success");
        lastCloseTime = closeTime;
    }

    /**
     * Cancel callbacks of the confirm dialog; each only dismisses it.
     */
    private void onPowerOffFailed(long closeTime) {
        dismissSwitchDialog();
    }

    private void onPowerOnFailed(long closeTime) {
        dismissSwitchDialog();
    }

    public final void dismissSwitchDialog() {
        if (switchDialog != null) {
            switchDialog.dismiss();
            switchDialog = null;
        }
    }

    /**
     * Cancel callbacks of the power dialogs; each dismisses its dialog and clears the field.
     */
    private void dismissSwitchOffDialog(long closeTime) {
        if (switchOffDialog != null) {
            switchOffDialog.dismiss();
            switchOffDialog = null;
        }
    }

    private void dismissSwitchOnDialog(long closeTime) {
        if (switchOnDialog != null) {
            switchOnDialog.dismiss();
            switchOnDialog = null;
        }
    }

    /**
     * Replaces the confirm dialog with the power-on dialog. That dialog gets the three status rows
     * (power, gps, pdu), each at status 1, plus the vin, and it closes on a touch outside.
     */
    private void showSwitchOnDialog() {
        dismissSwitchDialog();
        if (switchOnDialog != null) {
            switchOnDialog.dismiss();
            switchOnDialog = null;
        }
        ArrayList<StatusItem> items = new ArrayList<>();
        StatusItem powerItem = new StatusItem();
        powerItem.name = SWITCH_ON_BATTERY_POWER;
        powerItem.status = 1;

        StatusItem gpsItem = new StatusItem();
        gpsItem.name = SWITCH_ON_GPS;
        gpsItem.status = 1;

        StatusItem pduItem = new StatusItem();
        pduItem.name = SWITCH_ON_BATTERY_DISTRIBUTION;
        pduItem.status = 1;

        items.add(powerItem);
        items.add(gpsItem);
        items.add(pduItem);
        String vin = vehicleDetail.getVin();
        PowerOnDialog.Builder builder = new PowerOnDialog.Builder(this);
        builder.theme = R.style.BottomDialog;
        builder.canceledOnTouchOutside = true;
        builder.layoutRes = R.layout.dialog_bottom_switch_on_vehicle;
        builder.items = items;
        builder.vin = vin;
        // theme was just set to R.style.BottomDialog, so the themed constructor is used unless
        // that id equals -1.
        if (builder.theme != -1) {
            switchOnDialog = new PowerOnDialog(builder, builder.theme);
        } else {
            switchOnDialog = new PowerOnDialog(builder);
        }
        switchOnDialog.cancelListener = closeTime -> dismissSwitchOnDialog(closeTime);
        switchOnDialog.show();
    }

    /**
     * Power-off counterpart with no status rows. Its success listener records the close time that
     * drives the 75-second wait.
     */
    private void showSwitchOffDialog() {
        dismissSwitchDialog();
        if (switchOffDialog != null) {
            switchOffDialog.dismiss();
            switchOffDialog = null;
        }
        String vin = vehicleDetail.getVin();
        PowerOffDialog.Builder builder = new PowerOffDialog.Builder(this);
        builder.theme = R.style.BottomDialog;
        builder.canceledOnTouchOutside = true;
        builder.layoutRes = R.layout.dialog_bottom_switch_off_vehicle;
        builder.vin = vin;
        if (builder.theme != -1) {
            switchOffDialog = new PowerOffDialog(builder, builder.theme);
        } else {
            switchOffDialog = new PowerOffDialog(builder);
        }
        switchOffDialog.cancelListener = closeTime -> dismissSwitchOffDialog(closeTime);
        switchOffDialog.successListener = closeTime -> onVehicleClosed(closeTime);
        switchOffDialog.show();
    }

    /**
     * Does nothing here; the presenter's polling is started in initData.
     */
    @Override
    public final void loadData() {
    }

    private void uploadLogFiles() {
        String path = getFilesDir().getPath() + "/MivabexLog/md/";
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File aFile : files) {
                        if (aFile != null && !aFile.isDirectory()) {
                            if (aFile.exists() && aFile.length() <= 0) {
                                aFile.delete();
                                continue;
                            }
                            String filePath = aFile.getAbsolutePath();
                            // The last piece after splitting on "/" is the bare file name.
                            String[] split = filePath.split("/");
                            String structure = split[split.length - 1];
                            if (!TextUtils.isEmpty(structure)) {
                                String[] splitName = structure.split("@");
                                // split returns at least one element for a non-empty name, so a
                                // name without "@" uses the whole name as the third argument.
                                if (splitName.length > 0) {
                                    ZOSUploadUtil.getInstance().preSignPost(aFile.getAbsolutePath(), structure, splitName[0]);
                                }
                            }
                        } else {
                            if (aFile != null && !aFile.isDirectory() && aFile.length() <= 0 && aFile.exists()) {
                                aFile.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for Bluetooth, network and location permissions, reads the vin and canCloseAeb extras,
     * then sets up the map; mapView.onCreate must run before getMap. The location dot refreshes
     * every 5000 ms with a custom icon and a transparent stroke and fill. Finally the presenter is
     * built, and its first MSG_POLL_TASK_STATE is posted after 500 ms.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        String[] permissionArray = new String[]{
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        };

        PermissionUtils.requestPermissions(this, permissionArray);
        vin = getIntent().getStringExtra("vin");
        canCloseAeb = getIntent().getBooleanExtra("canCloseAeb", true);
        mapView = findViewById(R.id.avd_mapview);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(5000L);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_location));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        presenter = new VehicleDetailLogic(this, vin, this);
        if (presenter.workerHandler != null) {
            // Removing before sending keeps at most one poll message pending; the other message
            // posts in this class use the same pattern.
            presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_POLL_TASK_STATE);
            presenter.workerHandler.sendEmptyMessageDelayed(VehicleDetailLogic.MSG_POLL_TASK_STATE, 500L);
        }
    }

    public final String createLogFile() {
        logFileName = vin + "@" + System.currentTimeMillis() + ".txt";
        String path = getFilesDir().getPath() + "/MivabexLog/md/";
        logFilePath = path + logFileName;
        FileIOUtils.createFile(new File(logFilePath));
        return logFilePath;
    }

    /**
     * Uploads the file from the last createLogFile call with the vin as third argument, so both
     * fields must already be set.
     */
    private void uploadLogFile() {
        ZOSUploadUtil.getInstance().preSignPost(logFilePath, logFileName, vin);
    }

    /**
     * Links the sheet state to the map: expanding pans by adjustZoomUtil's offset and collapsing
     * pans back by the same amount, and nothing happens while aMap or vehicleDetail is null. The
     * close and locate buttons are bound here too.
     */
    private void registerListener() {
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onStateChanged(View bottomSheet, int newState) {
                if (aMap == null || vehicleDetail == null) return;
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    adjustZoomUtil();
                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    aMap.animateCamera(CameraUpdateFactory.scrollBy(0.0F, -(bottomViewY - bottomViewTopMargin * 1.0F / 2.0F)));
                }
            }

            @Override
            public final void onSlide(View bottomSheet, float slideOffset) {
                // The subtitle fades as the sheet opens: offset 0 (collapsed) gives alpha 1, 0.25
                // gives 0.75, and 1 (expanded) gives 0.
                subTitleLayout.setAlpha(Math.abs(1.0F - slideOffset));
            }
        });
        closeView.setOnClickListener(this::onCloseClick);
        findViewById(R.id.avd_position).setOnClickListener(this::onLocateClick);
    }

    @Override
    public final void initListeners() {
        registerListener();
    }

    /**
     * Fills the task status and address block and binds the navigation button to this vehicle.
     * Status 3 or 7 counts as moving: 3 shows the station name and 7 the short address, and the
     * remaining/arrival row appears only when both remainingTime and arrivalTime are set. Any
     * other status shows the short address and a distance-to-you line. An empty address falls back
     * to a waiting text.
     */
    @SuppressLint("SetTextI18n")
    public final void bindStatusAddress( final VehicleDetail vehicle) {

        final int statusType = vehicle.getShowStatus();

        boolean isMoving = statusType == 3 || statusType == 7;

        // 顶部提示
        taskHintTitleTv.setText(isMoving ? "正在前往" : "当前位置");

        // 状态背景与颜色
        if (statusType != 0) {
            // Status 0 hides the status badge; any other status takes its background and text
            // colour from the presenter.
            taskBackgroundLayout.setVisibility(View.VISIBLE);
            taskBackgroundLayout.setBackgroundResource(presenter.getTaskStatusBackground(vehicle));
            taskStatusText.setTextColor(ContextCompat.getColor(this,
                    presenter.getTaskStatusColor(vehicle)));
            taskStatusText.setText(vehicle.getShowStatusMessage());
        } else {
            taskBackgroundLayout.setVisibility(View.GONE);
        }

        String displayAddress;
        String distanceStr;
        boolean showId;
        boolean showGp;

        // 地址和距离
        if (isMoving) {
            showGp = false;
            displayAddress = statusType == 3
                    ? vehicle.getStationName()
                    : vehicle.getShortAddress();
            if (displayAddress == null || displayAddress.isEmpty()) {
                displayAddress = "车辆地址获取中，请稍后…";
            }
            distanceStr = "";
            showId = !TextUtils.isEmpty(remainingTime) && !TextUtils.isEmpty(arrivalTime);
        } else {
            showId = false;
            displayAddress = vehicle.getShortAddress();
            if (displayAddress == null || displayAddress.isEmpty()) {
                displayAddress = "车辆地址获取中，请稍后…";
            }
            distanceStr = DistanceUtils.formatDistance(DistanceUtils.calculateDistanceTenth(
                    LocationManager.getInstance().latitude,
                    vehicle.getLat(),
                    LocationManager.getInstance().longitude,
                    vehicle.getLng()
            ));
            // A zero in any of the four coordinates hides the distance line; for example, a
            // vehicle reporting latitude 0 hides it.
            showGp = LocationManager.getInstance().latitude != 0.0
                    && LocationManager.getInstance().longitude != 0.0
                    && vehicle.getLat() != 0.0
                    && vehicle.getLng() != 0.0;
        }

        taskAddressText.setText(displayAddress);
        if (showGp) {
            distanceText.setVisibility(View.VISIBLE);
            String dp = "距你 " + distanceStr;
            distanceText.setText(dp);
        } else {
            distanceText.setVisibility(View.GONE);
        }

        // The row is hidden first, so it disappears when showId is false.
        findViewById(R.id.show_distance_time).setVisibility(View.GONE);
        if (showId) {
            findViewById(R.id.show_distance_time).setVisibility(View.VISIBLE);

            String remainingStr = "剩余 " + remainingTime;
            String arrivalStr = "预计 " + arrivalTime + " 抵达";
            SpannableString span1 = new SpannableString(remainingStr);
            SpannableString span2 = new SpannableString(arrivalStr);

            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 2, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 2, span2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.plus_tv)).setText(span1);
            ((TextView) findViewById(R.id.arrive_time_tv)).setText(span2);
        }

        // Rebound on every call so a click uses this vehicle object.
        gotoMapLayout.setOnClickListener(v -> onBottomActionClick(vehicle, v));
    }

    /**
     * Called from the route callbacks after remainingTime and arrivalTime change. It produces the
     * same output as bindStatusAddress but leaves the navigation click bound to the vehicle object
     * from the last bindStatusAddress.
     */
    public final void refreshStatusAddress(final VehicleDetail vehicle) {

        final int statusType = vehicle.getShowStatus();

        boolean isMoving = statusType == 3 || statusType == 7;

        // 顶部提示
        taskHintTitleTv.setText(isMoving ? "正在前往" : "当前位置");

        // 状态背景与颜色
        if (statusType != 0) {
            taskBackgroundLayout.setVisibility(View.VISIBLE);
            taskBackgroundLayout.setBackgroundResource(presenter.getTaskStatusBackground(vehicle));
            taskStatusText.setTextColor(ContextCompat.getColor(this,
                    presenter.getTaskStatusColor(vehicle)));
            taskStatusText.setText(vehicle.getShowStatusMessage());
        } else {
            taskBackgroundLayout.setVisibility(View.GONE);
        }

        String displayAddress;
        String distanceStr;
        boolean showId;
        boolean showGp;

        // 地址和距离
        if (isMoving) {
            showGp = false;
            displayAddress = statusType == 3
                    ? vehicle.getStationName()
                    : vehicle.getShortAddress();
            if (displayAddress == null || displayAddress.isEmpty()) {
                displayAddress = "车辆地址获取中，请稍后…";
            }
            distanceStr = "";
            showId = !TextUtils.isEmpty(remainingTime) && !TextUtils.isEmpty(arrivalTime);
        } else {
            showId = false;
            displayAddress = vehicle.getShortAddress();
            if (displayAddress == null || displayAddress.isEmpty()) {
                displayAddress = "车辆地址获取中，请稍后…";
            }
            distanceStr = DistanceUtils.formatDistance(DistanceUtils.calculateDistanceTenth(
                    LocationManager.getInstance().latitude,
                    vehicle.getLat(),
                    LocationManager.getInstance().longitude,
                    vehicle.getLng()
            ));
            showGp = LocationManager.getInstance().latitude != 0.0
                    && LocationManager.getInstance().longitude != 0.0
                    && vehicle.getLat() != 0.0
                    && vehicle.getLng() != 0.0;
        }

        taskAddressText.setText(displayAddress);
        if (showGp) {
            distanceText.setVisibility(View.VISIBLE);
            distanceText.setText(String.format("距你 %s", distanceStr));
        } else {
            distanceText.setVisibility(View.GONE);
        }

        findViewById(R.id.show_distance_time).setVisibility(View.GONE);
        if (showId) {
            findViewById(R.id.show_distance_time).setVisibility(View.VISIBLE);

            String remainingStr = "剩余 " + remainingTime;
            String arrivalStr = "预计 " + arrivalTime + " 抵达";
            SpannableString span1 = new SpannableString(remainingStr);
            SpannableString span2 = new SpannableString(arrivalStr);

            span1.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 2, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 2, span2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.plus_tv)).setText(span1);
            ((TextView) findViewById(R.id.arrive_time_tv)).setText(span2);
        }
    }


    /** 获取站点展示名 */
    public final String getStationDisplayName(VehicleDetail vehicle) {
        // Falls back from the station name to the station address, and to "-" when both are empty
        // or null.
        if (!TextUtils.isEmpty(vehicle.getStationName())) {
            return vehicle.getStationName();
        }
        if (!TextUtils.isEmpty(vehicle.getStationAddress())) {
            return vehicle.getStationAddress();
        }
        return "-";
    }


    /**
     * A null or empty step list changes nothing. Otherwise the route line is redrawn,
     * remainingTime and arrivalTime are recomputed, the vehicle marker is rebuilt at the vehicle's
     * position, and the address block is refreshed to show the new values.
     */
    public final void onPolyline(List<LatLng> stepList, float distance, long duration) {
        Log.i(TAG, "onPolyline: ");
        if (stepList == null || stepList.isEmpty()) return;
        if (travelPolyline != null) {
            travelPolyline.remove();
            travelPolyline = null;
        }
        drawTravelPolyline(stepList);

        LatLng vehicle = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
        remainingTime = DistanceUtils.formatDistanceFloat(distance);
        arrivalTime = DistanceUtils.formatArrivalTime(duration);
        addSingleVehicleMarker(vehicle, remainingTime, arrivalTime);
        refreshStatusAddress(vehicleDetail);
    }

    /**
     * Draws the given path directly. With no path it falls back to a route query from vehicle to
     * station: it stores mStart/mEnd and posts a single MSG_QUERY_ROUTE_REVERSE_ASYNC. Markers and
     * text are not touched.
     */
    public final void onAutoPilotPolyline(List<LatLng> stepList) {
        Log.i(TAG, "onAutoPilotPolyline: ");
        if (stepList == null || stepList.isEmpty()) {
            LatLng vehicle = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
            LatLng station = new LatLng(vehicleDetail.getStationLat(), vehicleDetail.getStationLng());
            presenter.mStart = vehicle;
            presenter.mEnd = station;
            if (presenter.workerHandler != null) {
                presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_QUERY_ROUTE_REVERSE_ASYNC);
                presenter.workerHandler.sendEmptyMessage(VehicleDetailLogic.MSG_QUERY_ROUTE_REVERSE_ASYNC);
            }
        } else {
            if (travelPolyline != null) {
                travelPolyline.remove();
                travelPolyline = null;
            }

            travelPolyline = aMap.addPolyline(new PolylineOptions().addAll(stepList)
                        .width(getResources().getDimension(R.dimen.dp_18))
                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.texture_green)));

        }
    }

    /**
     * Updates only the marker and the distance/time text from distance and duration, and leaves
     * the route line as it is.
     */
    public final void onADTravelData(float distance, long duration) {
        Log.i(TAG, "onADTravelData: ");
        LatLng vehicle = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
        remainingTime = DistanceUtils.formatDistanceFloat(distance);
        arrivalTime = DistanceUtils.formatArrivalTime(duration);
        addSingleVehicleMarker(vehicle, remainingTime, arrivalTime);
        refreshStatusAddress(vehicleDetail);
    }

    /**
     * For planId 1 a path is required: an empty one returns before anything changes, and otherwise
     * the existing line gets the new points or a new line is drawn. Other planIds skip the line.
     * The marker is then updated in place, or created if missing, and the address block is
     * refreshed.
     */
    public final void onUpdateTravelData(List<LatLng> travelPath, float distance, long duration, int planId) {
        Log.i(TAG, "onUpdateTravelData: ");
        if (planId == 1) {
            if (travelPath == null || travelPath.isEmpty()) {
                Log.i(TAG, "onUpdateTravelData: by SD mission failure");
                return;
            }
            if (travelPolyline != null) {
                travelPolyline.setPoints(travelPath);
            } else {
                drawTravelPolyline(travelPath);
            }
        }

        Log.i(TAG, "updateVehicleMarkerIcon distance: " + distance);
        LatLng vehicle = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
        remainingTime = DistanceUtils.formatDistanceFloat(distance);
        Log.i(TAG, "updateVehicleMarkerIcon distanceStr: " + remainingTime);
        arrivalTime = DistanceUtils.formatArrivalTime(duration);
        // Updating the existing marker keeps it on the map instead of destroying and re-adding it
        // as addSingleVehicleMarker does.
        if (vehicleMarker != null) {
            if (null == markerView) {
                markerView = View.inflate(mapView.getContext(), R.layout.marker_vehicle, null);

            }
            String line1Str = "距离站点 " + remainingTime;
            String line2Str = "预计 " + arrivalTime + " 抵达";
            SpannableString spannableString1 = new SpannableString(line1Str);
            SpannableString spannableString2 = new SpannableString(line2Str);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 4, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#436EFF")), 2, spannableString2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A new marker_vehicle view is stored in markerView and filled with the texts, and
            // fromView turns it into the new icon.
            markerView = View.inflate(mapView.getContext(), R.layout.marker_vehicle, null);
            ((TextView) markerView.findViewById(R.id.tv_line1)).setText(spannableString1);
            ((TextView) markerView.findViewById(R.id.tv_line2)).setText(spannableString2);
            ((ImageView) markerView.findViewById(R.id.img_mark)).setImageResource(R.mipmap.img_vehicle_single);

            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
            Log.i(TAG, "updateVehicleMarkerIcon markerIcon: " + markerIcon);
            vehicleMarker.setPosition(vehicle);
            vehicleMarker.setIcon(markerIcon);
        } else {
            addSingleVehicleMarker(vehicle, remainingTime, arrivalTime);
        }
        refreshStatusAddress(vehicleDetail);
    }

    /**
     * Ends the loading state: the sheet becomes draggable, and the overlay's animation is stopped
     * before the overlay is hidden.
     */
    private void hideLoadingView() {
        bottomSheetBehavior.setDraggable(true);
        findViewById(R.id.avd_loading_show).clearAnimation();
        findViewById(R.id.avd_loading_show).setVisibility(View.GONE);
    }

    /**
     * Swaps the progress bar for a failure icon and text. detail must be non-null. An empty detail
     * shows the status alone: ("fail", "") gives "fail" and ("fail", "E1") gives "fail,code=E1".
     */
    public final void showLbcFailure(String lbcResultStatus, String detail) {
        findViewById(R.id.lbc_progress_bar).clearAnimation();
        findViewById(R.id.lbc_progress_bar).setVisibility(View.GONE);
        ImageView lbcHintImage = findViewById(R.id.lbc_hint_image);
        lbcHintImage.clearAnimation();
        lbcHintImage.setVisibility(View.VISIBLE);
        lbcHintImage.setImageResource(R.mipmap.icon_check_failure);
        TextView lbcHingtText = findViewById(R.id.lbc__hingt_text);
        String hintText = lbcResultStatus + (detail.isEmpty() ? "" : ",code=" + detail);
        lbcHingtText.setText(hintText);
    }

    private void showEmptyScanResult() {
        ToastUtils2.showToast(this, "扫描结果为空");
    }

    private void showInvalidScanCode() {
        ToastUtils2.showToast(this, "请扫描所选车辆二维码");
    }

    /**
     * A scan result needs the "scanResult" extra; without it nothing happens, and with it the
     * scan's e() value goes to handleScanResult. The upload request code flushes the log, uploads
     * it on a new thread, and sends pending events 1.5 s later through the main handler.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (REQ_CODE_SCAN == requestCode) {
            if (intent != null && intent.getParcelableExtra("scanResult") != null) {
                HmsScan scan = intent.getParcelableExtra("scanResult");
                handleScanResult(scan.e());
            }
        } else if (REQ_CODE_UPLOAD == requestCode) {

            LogNUtils.flush();
            new Thread(this::uploadLogFile).start();

            handler.postDelayed(EventUploader::uploadPendingEvents, 1500L);

        }
    }

    /**
     * Accepts the scan only if it equals the vin of the current detail. A match reports 0 to the
     * presenter for this vin and resumes the pending action; an empty or different result shows a
     * toast after 500 ms. driveSession or driveTaskController must already exist for the chosen
     * pendingAction.
     */
    public final void handleScanResult(String scanResult) {
        LogNUtils.i(TAG, "handleScanResult:" + scanResult);
        if (TextUtils.isEmpty(scanResult)) {
            mapView.postDelayed(this::showEmptyScanResult, 500L);
            return;
        }

        if (scanResult.equals(vehicleDetail.getVin())) {
            presenter.requestUnmannedQrCode(this, 0, this.vin);
            if (pendingAction == MSG_OPEN_DOOR) {
                driveSession.connectVehicleBle();
            } else if (pendingAction == MSG_REMOTE_CONTROL) {
                driveTaskController.connectRtp();
            }
        } else {
            mapView.postDelayed(this::showInvalidScanCode, 500L);
        }
    }


    /**
     * All presenter messages 1 to 5 are removed, its thread is quit and the handler is nulled.
     * Later code that checks mHandler != null then stops posting. The route search listener is
     * detached so no route result reaches this finished activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            if (presenter.workerHandler != null) {
                presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_POLL_TASK_STATE);
                presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_QUERY_ROUTE_REVERSE_ASYNC);
                presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_QUERY_RIDE_INFO);
                presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_FETCH_AND_QUERY_ROUTE_REVERSE);
                presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_FETCH_AND_QUERY_ROUTE_FORWARD);
                // quitSafely lets messages that are already due finish and drops any scheduled
                // later.
                presenter.workerHandler.getLooper().quitSafely();
                presenter.workerHandler = null;
            }
            if (presenter.mRouteSearch != null) {
                presenter.mRouteSearch.setRouteSearchListener(null);
            }
        }
        // The map view is released after the presenter cleanup, and then the two drive dialogs are
        // closed and dropped.
        mapView.onDestroy();
        if (driveTaskController != null) {
            driveTaskController.dismissDialog();
            driveTaskController = null;
        }
        if (driveSession != null) {
            driveSession.dismissDialog();
            driveSession = null;
        }
    }

    /**
     * presenter.stopped follows foreground state: true while paused and false after resume. The
     * map view gets the matching lifecycle calls.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.stopped = true;
        }
        mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.stopped = false;
        }
        mapView.onResume();
    }

    /**
     * MapView keeps its own state in the same bundle that onCreate later receives.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Main refresh for a new detail. It stores the detail and fills the id, park, image, speed,
     * mode, address, battery, network, temperature and power widgets, then syncs the map. The map
     * sync compares against the previous detail stored in presenter fields: a change drops the
     * marker and rebuilds the map, and otherwise the marker moves and a route refresh is posted.
     */
    public final void showVehicleDetail(VehicleDetail detail) {
        hideLoadingIfNeeded();
        vehicleDetail = detail;

        // With no vinCode, the vinId becomes the main label and the second label is hidden; if
        // vinId is also empty, the labels keep their earlier text.
        if (detail.getVinCode() == null || "".equals(detail.getVinCode())) {
            lineView.setVisibility(View.GONE);
            if (detail.getVinId() != null && !"".equals(detail.getVinId())) {
                vehicleCodeText.setText(detail.getVinId());
                vehicleVinIdText.setVisibility(View.GONE);
                topVehicleVinIdText.setVisibility(View.GONE);
                topVehicleCodeText.setText(detail.getVinId());
            }
        } else {
            vehicleCodeText.setText(detail.getVinCode());
            vehicleVinIdText.setVisibility(View.VISIBLE);
            vehicleVinIdText.setText(detail.getVinId());
            topVehicleCodeText.setText(detail.getVinCode());
            topVehicleVinIdText.setVisibility(View.VISIBLE);
            topVehicleVinIdText.setText(detail.getVinId());
        }

        parkNameText.setText(detail.getParkName());
        topParkNameText.setText(detail.getParkName());
        ViewGroup.LayoutParams layoutParams = vehicleImage.getLayoutParams();
        // The image height is fixed to dp_200 and its current width is kept.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams.width, (int) getResources().getDimension(R.dimen.dp_200));
        vehicleImage.setLayoutParams(params);
        int imageResourceId = getCabinetImageResId(detail);
        vehicleImage.setImageResource(imageResourceId);

        // A speed above 0 shows integer and fraction parts in both headers; 12 shows "12" and
        // ".0". A speed of 0 or below shows the zero label instead.
        if (detail.getVehicleSpeed() > 0) {
            speedZeroText.setVisibility(View.GONE);
            topSpeedZeroText.setVisibility(View.GONE);
            showSpeedLayout.setVisibility(View.VISIBLE);
            topSpeedLayout.setVisibility(View.VISIBLE);
            int speedInt = detail.getVehicleSpeed();
            speedIntText.setText(speedInt + "");
            topSpeedIntText.setText(speedInt + "");
            String speedStr = detail.getVehicleSpeed() + "";
            if (speedStr.contains(".")) {
                speedDotText.setText(speedStr.substring(speedStr.indexOf(".")));
                topSpeedDotText.setText(speedStr.substring(speedStr.indexOf(".")));
            } else {
                speedDotText.setText(".0");
                topSpeedDotText.setText(".0");
            }
        } else {
            speedZeroText.setVisibility(View.VISIBLE);
            showSpeedLayout.setVisibility(View.GONE);
            topSpeedZeroText.setVisibility(View.VISIBLE);
            topSpeedLayout.setVisibility(View.GONE);
        }

        // The mode badge colours come from the presenter and are applied to both the sheet and the
        // top header.
        int backgroundRes = presenter.getPowerBackgroundRes(detail);
        int textColorRes = presenter.getPowerTextColor(detail);
        controlModeLayout.setBackgroundResource(backgroundRes);
        controlModeText.setTextColor(ContextCompat.getColor(this, textColorRes));
        controlModeText.setText(detail.getControlModeMsg());

        topControlModeLayout.setBackgroundResource(backgroundRes);
        topControlModeText.setTextColor(ContextCompat.getColor(this, textColorRes));
        topControlModeText.setText(detail.getControlModeMsg());

        bindStatusAddress(detail);

        // useBattery 1 marks the front battery as the one in use: its icon is graded (above 50
        // high, above 20 medium, else low) at full alpha, while the back one is dimmed to alpha
        // 0.2 with the high icon. Any other value swaps those roles. For example, front 35 with
        // useBattery 1 shows the medium front icon.
        if (null != detail.getFrontBattery()) {
            int frontBatteryIconRes;
            int frontBatteryTextColor;
            float frontBatteryIconAlpha;
            if (detail.getUseBattery() == 1) {
                if (detail.getFrontBattery().intValue() > 50) {
                    frontBatteryIconRes = R.mipmap.icon_battery_front_high;
                } else if (detail.getFrontBattery().intValue() > 20) {
                    frontBatteryIconRes = R.mipmap.icon_battery_front_medium;
                } else {
                    frontBatteryIconRes = R.mipmap.icon_battery_front_low;
                }
                frontBatteryTextColor = R.color.color_6D7B85;
                frontBatteryIconAlpha = 1.0F;
            } else {
                frontBatteryIconRes = R.mipmap.icon_battery_front_high;
                frontBatteryTextColor = R.color.color_336D7B85;
                frontBatteryIconAlpha = 0.2F;
            }
            frontLayout.setVisibility(View.VISIBLE);
            noFrontLayout.setVisibility(View.INVISIBLE);
            frontBatteryIcon.setImageResource(frontBatteryIconRes);
            frontBatteryIcon.setAlpha(frontBatteryIconAlpha);
            frontBatteryText.setText(detail.getFrontBattery() + "%");
            frontBatteryText.setTextColor(ContextCompat.getColor(this, frontBatteryTextColor));
        } else {
            noFrontLayout.setVisibility(View.VISIBLE);
            frontLayout.setVisibility(View.INVISIBLE);
        }


        if (null != detail.getFrontBattery()) {
            int backBatteryIconRes;
            int backBatteryTextColor;
            float backBatteryIconAlpha;
            if (detail.getUseBattery() == 1) {
                backBatteryIconRes = R.mipmap.icon_battery_back_high;
                backBatteryTextColor = R.color.color_336D7B85;
                backBatteryIconAlpha = 0.2F;
            } else {
                if (detail.getBattery() > 50) {
                    backBatteryIconRes = R.mipmap.icon_battery_back_high;
                } else if (detail.getBattery() > 20) {
                    backBatteryIconRes = R.mipmap.icon_battery_back_medium;
                } else {
                    backBatteryIconRes = R.mipmap.icon_battery_back_low;
                }
                backBatteryTextColor = R.color.color_6D7B85;
                backBatteryIconAlpha = 1.0F;
            }
            backBatteryIcon.setImageResource(backBatteryIconRes);
            backBatteryIcon.setAlpha(backBatteryIconAlpha);
            backBatteryText.setText(detail.getBattery() + "%");
            backBatteryText.setTextColor(ContextCompat.getColor(this, backBatteryTextColor));
        }else {
            int backBatteryIconRes;
            if (detail.getBattery() > 50) {
                backBatteryIconRes = R.mipmap.icon_battery_back_high;
            } else if (detail.getBattery() > 20) {
                backBatteryIconRes = R.mipmap.icon_battery_back_medium;
            } else {
                backBatteryIconRes = R.mipmap.icon_battery_back_low;
            }
            backBatteryIcon.setImageResource(backBatteryIconRes);
            backBatteryText.setText(detail.getBattery() + "%");
        }

        // The delay in ms picks the icon: above 500 bad, above 200 normal, above 0 fine, and 0 or
        // less disconnected, so 300 gives normal. The icon shows only when online, and the number
        // only when above 0.
        if (detail.getNetworkDelay() == null) {
            wifiLayout.setVisibility(View.INVISIBLE);
        } else {
            wifiLayout.setVisibility(View.VISIBLE);
            int wifiStrengthIconRes;
            if (detail.getNetworkDelay().intValue() > 500) {
                wifiStrengthIconRes = R.mipmap.icon_wifi_status_bad;
            } else if (detail.getNetworkDelay().intValue() > 200) {
                wifiStrengthIconRes = R.mipmap.icon_wifi_status_normal;
            } else if (detail.getNetworkDelay().intValue() > 0) {
                wifiStrengthIconRes = R.mipmap.icon_wifi_status_fine;
            } else {
                wifiStrengthIconRes = R.mipmap.icon_wifi_status_disconnected;
            }
            if (detail.isOnline()) {
                wifiIcon.setVisibility(View.VISIBLE);
                wifiIcon.setImageResource(wifiStrengthIconRes);
            } else {
                wifiIcon.setVisibility(View.INVISIBLE);
            }
            if (detail.getNetworkDelay().intValue() > 0) {
                wifiStrengthText.setVisibility(View.VISIBLE);
                wifiStrengthText.setText(detail.getNetworkDelay() + "ms");
            } else {
                wifiStrengthText.setVisibility(View.INVISIBLE);
            }
        }
        // G、C、D、F货箱车辆，不显示温度
        if (null == detail.getTemperature() || !detail.isOnline() || "G".equals(detail.getCabinCode()) || "C".equals(detail.getCabinCode()) || "D".equals(detail.getCabinCode()) || "F".equals(detail.getCabinCode())) {
            temperatureLayout.setVisibility(View.INVISIBLE);
        } else {
            temperatureLayout.setVisibility(View.VISIBLE);
            if (null != detail.getTemperature()) {
                temperatureText.setText(detail.getTemperature() + TEMPERATURE_UNIT);
            }
        }

        // The switch label names the next action, so an online vehicle offers power-off, matching
        // the branch in toggleVehiclePower.
        if (detail.isOnline()) {
            onlineStatusText.setText("关机");
            pressSwitchLayout.setBackgroundResource(R.drawable.shape_switch_vehicle_open_bg);
            pressSwitchIcon.setImageResource(R.mipmap.icon_open_vehicle_online);
        } else {
            onlineStatusText.setText("开机");
            pressSwitchLayout.setBackgroundResource(R.drawable.shape_switch_vehicle_close_bg);
            pressSwitchIcon.setImageResource(R.mipmap.icon_close_vehicle_online);
        }

        if (null != controlBatteryLayout) {
            // vType B or C, in any case, hides the battery control button.
            if ("B".equalsIgnoreCase(detail.getVType()) || "C".equalsIgnoreCase(detail.getVType())) {
                controlBatteryLayout.clearAnimation();
                controlBatteryLayout.setVisibility(View.GONE);
            }
        }

        if (null != controlBatteryLayout) {
            // Cabin W relabels the door control as cage control.
            if ("W".equals(detail.getCabinCode())) {
                controlDoorIcon.setImageResource(R.mipmap.cage_control_icon);
                controlDoorText.setText("笼箱控制");
            }
        }

        // The vehicle marker is thrown away whenever steer type, mission status, busy flag or
        // handle type differs from the previous detail. The presenter fields failCount,
        // errorCount, pollingPaused and retryCount hold exactly those four values, in that order. This
        // forces the map to be rebuilt below.
        if (presenter.failCount != detail.getActualSteerType() || presenter.errorCount != detail.getMissionStatus() || presenter.pollingPaused != detail.isVinBusy() || presenter.retryCount != detail.getHandleTypeId()) {
            if (vehicleMarker != null) {
                vehicleMarker.destroy();
                vehicleMarker = null;
            }
        }

        // Stored after the comparison, so the next call compares against this detail.
        presenter.failCount = detail.getActualSteerType();
        presenter.errorCount = detail.getMissionStatus();
        presenter.pollingPaused = detail.isVinBusy();
        presenter.retryCount = detail.getHandleTypeId();

        // Rebuild path. For ACTION_SEARCH_END the map is cleared and a station marker and route
        // request are set up, but no vehicle marker is added; the route callbacks add one through
        // addSingleVehicleMarker. Steer type 1 requests the polyline for the pilot order id and
        // queries ride info, and other steer types query the route from vehicle to station.
        if (vehicleMarker == null) {
            if (presenter.getActionType(detail) == ACTION_SEARCH_END) {
                Log.i(TAG, "showSingleVehicleByMission: " + detail.toString());
                LatLng station = new LatLng(detail.getStationLat(), detail.getStationLng());
                LatLng vehicle = new LatLng(detail.getLat(), detail.getLng());
                if (detail.getActualSteerType() == 1) {
                    Log.i(TAG, "showSingleVehicleByAPMission vehicle: " + vehicle.toString() + " station: " + station.toString());
                    aMap.clear();
                    int orderId = detail.getPilotOrderId();
                    presenter.requestAdPolyline(orderId);
                    presenter.mStart = vehicle;
                    presenter.mEnd = station;
                    if (presenter.workerHandler != null) {
                        presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_QUERY_RIDE_INFO);
                        presenter.workerHandler.sendEmptyMessage(VehicleDetailLogic.MSG_QUERY_RIDE_INFO);
                    }
                    addStationMarker(station, presenter.getStationDisplayName(detail));
                    moveCameraToBounds(vehicle, station);
                } else {
                    Log.i(TAG, "showSingleVehicleBySDMission vehicle: " + vehicle.toString() + " station: " + station.toString());
                    aMap.clear();
                    presenter.mStart = vehicle;
                    presenter.mEnd = station;
                    if (presenter.workerHandler != null) {
                        presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_QUERY_ROUTE_REVERSE_ASYNC);
                        presenter.workerHandler.sendEmptyMessage(VehicleDetailLogic.MSG_QUERY_ROUTE_REVERSE_ASYNC);
                    }
                    addStationMarker(station, presenter.getStationDisplayName(detail));
                    moveCameraToBounds(vehicle, station);
                }
            } else {
                // Free vehicle: a bubble marker with its popup hidden, centred at zoom 16, then
                // shifted by adjustZoomUtil to make room for the sheet.
                LatLng latLng = new LatLng(detail.getLat(), detail.getLng());
                Log.i(TAG, "showSingleVehicleByFree: " + latLng.toString());
                aMap.clear();
                View markerView = View.inflate(mapView.getContext(), R.layout.map_bubble, null);
                FrameLayout popWindowLayout = markerView.findViewById(R.id.pop_window_layout);
                popWindowLayout.setVisibility(View.INVISIBLE);
                ((ImageView) markerView.findViewById(R.id.img_mark)).setImageResource(R.mipmap.img_vehicle_single);
                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
                MarkerOptions markerOptions = new MarkerOptions().icon(markerIcon).position(latLng);
                vehicleMarker = aMap.addMarker(markerOptions);
                changeCameraPosition(latLng.latitude, latLng.longitude, 16);
                adjustZoomUtil();
            }
        }

        // Update path, also reached right after a free-vehicle rebuild but not after a mission
        // rebuild, which leaves the marker null. The marker moves to the vehicle, and on a mission
        // a forward refresh (steer type 1) or a reverse refresh is posted once.
        if (null != vehicleMarker) {
            // 2 is the same value as ACTION_SEARCH_END.
            if (presenter.getActionType(detail) == 2) {
                LatLng station = new LatLng(detail.getStationLat(), detail.getStationLng());
                LatLng vehicle = new LatLng(detail.getLat(), detail.getLng());
                if (detail.getActualSteerType() == 1) {
                    if (null != vehicleMarker) {
                        vehicleMarker.setPosition(vehicle);
                    }
                    presenter.mStart = vehicle;
                    presenter.mEnd = station;
                    if (presenter.workerHandler != null) {
                        presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_FETCH_AND_QUERY_ROUTE_FORWARD);
                        presenter.workerHandler.sendEmptyMessage(VehicleDetailLogic.MSG_FETCH_AND_QUERY_ROUTE_FORWARD);
                    }
                } else {
                    if (null != vehicleMarker) {
                        vehicleMarker.setPosition(vehicle);
                    }
                    presenter.mStart = vehicle;
                    presenter.mEnd = station;
                    if (presenter.workerHandler != null) {
                        presenter.workerHandler.removeMessages(VehicleDetailLogic.MSG_FETCH_AND_QUERY_ROUTE_REVERSE);
                        presenter.workerHandler.sendEmptyMessage(VehicleDetailLogic.MSG_FETCH_AND_QUERY_ROUTE_REVERSE);
                    }
                }
            } else {
                LatLng vehicle = new LatLng(detail.getLat(), detail.getLng());
                Log.i(TAG, "updateSingleVehicleByFree: ");
                if (null != vehicleMarker) {
                    vehicleMarker.setPosition(vehicle);
                }
            }
        }

    }

    /**
     * The CodeChecks tests come first and take priority over the plain cabin-code switch. A null
     * cabin code gives the generic image, as does an empty vinId.
     */
    private int getCabinetImageResId(VehicleDetail detail) {
        int id;
        if (TextUtils.isEmpty(detail.getVinId())) {
            id = R.mipmap.img_vehicle_other;
        } else if (CodeChecks.isTypeBegPair(detail.getVType(), detail.getCabinCode())) {
            id = R.mipmap.img_vehicle_x3r;
        } else if (CodeChecks.isTypeBEG(detail.getVType()) && "H".equalsIgnoreCase(detail.getCabinCode())) {
            id = R.mipmap.img_vehicle_x3r_h;
        } else if (CodeChecks.isTypeBEG(detail.getVType()) && "C".equalsIgnoreCase(detail.getCabinCode())) {
            id = R.mipmap.img_vehicle_x3r_c;
        } else if (CodeChecks.isCodeCdPair(detail.getVType(), detail.getCabinCode())) {
            // Within the CodeChecks pair, cabin J gets its own image and every other code the
            // large-box image.
            id = "J".equalsIgnoreCase(detail.getCabinCode()) ? R.mipmap.x6new_25_j : R.mipmap.img_vehicle_x6_large_box;
        } else {
            String safeCabinCode = detail.getCabinCode() == null ? "" : detail.getCabinCode();
            switch (safeCabinCode) {
                // A picks the x8 image only when vType is F in any case; a null or empty vType
                // gives img_vehicle_a.
                case "A":
                    String safeVType = detail.getVType();
                    boolean isTypeF = false;
                    if (!TextUtils.isEmpty(safeVType)) {
                        isTypeF = "F".equalsIgnoreCase(safeVType);
                    }
                    id = isTypeF ? R.mipmap.x8_large_container : R.mipmap.img_vehicle_a;
                    break;
                // C is graded by cabin count: above 30, above 20, otherwise the smallest image.
                // For example, 25 cabins picks img_vehicle_29c.
                case "C":
                    if (detail.getCabinNums() > 30) {
                        id = R.mipmap.img_vehicle_36c;
                    } else if (detail.getCabinNums() > 20) {
                        id = R.mipmap.img_vehicle_29c;
                    } else {
                        id = R.mipmap.img_vehicle_20c;
                    }
                    break;
                case "D":
                    if (CodeChecks.isTypeD(detail.getVType())) {
                        id = R.mipmap.x6new_25_l;
                    } else {
                        id = R.mipmap.img_vehicle_d;
                    }
                    break;
                case "E":
                    id = R.mipmap.img_vehicle_e;
                    break;
                case "J":
                    id = R.mipmap.x6new_25_j;
                    break;
                case "S":
                    if (CodeChecks.isTypeA(detail.getVType())) {
                        id = R.mipmap.img_vehicle_s_x3p;
                    } else {
                        id = R.mipmap.img_vehicle_s_x3;
                    }
                    break;
                case "W":
                    id = R.mipmap.img_vehicle_cage;
                    break;
                case "Z":
                    id = R.mipmap.x6_large_box;
                    break;
                case "F":
                    id = R.mipmap.img_vehicle_f;
                    break;
                case "G":
                    id = R.mipmap.img_vehicle_g;
                    break;
                case "H":
                    if (CodeChecks.isTypeA(detail.getVType())) {
                        id = R.mipmap.img_vehicle_x3ph;
                    } else {
                        id = R.mipmap.img_vehicle_x3h;
                    }
                    break;
                case "M":
                case "O":
                case "U":
                    id = R.mipmap.img_vehicle_u;
                    break;
                default:
                    id = R.mipmap.img_vehicle_other;
                    break;
            }
        }
        return id;
    }

}
