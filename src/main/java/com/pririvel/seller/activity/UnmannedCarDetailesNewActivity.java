/*
 * Drives one unmanned delivery car's detail screen: it shows the car's status, battery, mileage
 * and route progress on an AMap view, and runs the operator's actions on it (departing, power on
 * or off, door open, close or pause, recall, task cancel, volume, and return-goods notes with
 * photos). Each action is a ZData miner request whose callback hands its UI work to the main
 * thread through TaskUtil.postMain, often chaining into the next request or dialog. The shared
 * carDetail, written by loadCarDetail and by the depart text button, is read by most handlers, and
 * they return early while it is null. A departure typically runs checkDepartPermission,
 * loadCarDetailAndDispatch, checkCageInfo, an address or submit dialog, checkBoxAndDepart,
 * sendDepartCarOrder and finally waitForCarStart. Loading the route starts a one-minute Timer that
 * keeps reloading it until onDestroy stops it.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.baiduai.BaiDuAi;
import com.pririvel.seller.dialog.AlertDialog;
import com.pririvel.seller.event.DeleteImageEvent;
import com.pririvel.seller.event.UploadImageEvent;
import com.pririvel.seller.model.CarCageInfoModel;
import com.pririvel.seller.model.DepartCarRequestModel;
import com.pririvel.seller.model.RefuseDeliveryUsersModel;
import com.pririvel.seller.model.RoutModel;
import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.model.UnmannedCarNewModel;
import com.pririvel.seller.model.UploadImageModel;
import com.pririvel.seller.service.TakeGoodsCarMiners;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.DrivingRouteOverlay;
import com.pririvel.seller.view.unmannedcarview.BoxOperationView;
import com.pririvel.seller.view.unmannedcarview.VoiceView;
import com.pririvel.seller.view.unmannedcarview.newview.ContactServiceView;
import com.pririvel.seller.view.unmannedcarview.newview.DepartCarSubmitDialogView;
import com.pririvel.seller.view.unmannedcarview.newview.NewUnmannedCarScanCodeView;
import com.pririvel.seller.view.unmannedcarview.newview.ReturnGoodsView;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarMemoDialogView;
import com.zhihu.matisse.Matisse;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the listener callbacks implemented here, only the location-source ones, onLocationChanged and
 * onDriveRouteSearched have bodies; the bus, ride, walk, geocode, regeocode and map-click
 * callbacks are empty.
 */
public class UnmannedCarDetailesNewActivity extends TitleBarActivity implements AMapLocationListener, LocationSource, RouteSearch.OnRouteSearchListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.ll_task_record_layout)
    LinearLayout llTaskRecordLayout;
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.ar_bottom_sheet)
    NestedScrollView ar_bottom_sheet;
    private UiSettings uiSettings;
    /**
     * Kept as a field so the BoxOperationView callbacks, which are created before the sheet
     * exists, can dismiss it once it has been shown.
     */
    private DialogView boxOperationDialog;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.tv_electric_quantity)
    TextView tvElectricQuantity;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_open_off)
    ImageView ivOpenOff;
    @BindView(R.id.tv_open_off)
    TextView tvOpenOff;
    @BindView(R.id.tv_depart_car)
    TextView tvDepartCar;
    @BindView(R.id.tv_start_name)
    TextView tvStartName;
    @BindView(R.id.tv_end_name)
    TextView tvEndName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_cage_box)
    TextView tvCageBox;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.ll_box_operation_layout)
    LinearLayout llBoxOperationLayout;
    @BindView(R.id.ll_open_box_layout)
    LinearLayout llOpenBoxLayout;
    @BindView(R.id.ll_depart_car_layout)
    LinearLayout llDepartCarLayout;
    @BindView(R.id.tv_low_battery)
    TextView tvLowBattery;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Latest depart-submit dialog; replaced on each showDepartSubmitDialog call and handed to
     * helper classes through getDepartDialog.
     */
    private ZAlertDialog departDialog;
    /**
     * Latest cage-scan dialog from showScanCodeForBoxDialog; its code listener dismisses it before
     * querying the cage, and getScanDialog hands it out.
     */
    private ZAlertDialog scanCodeDialog;
    private String title;
    /**
     * Car id from the launching intent, 0 when the extra is missing; used for the detail, route
     * and scan-match requests.
     */
    private int carId;
    /**
     * Last car detail from the server, or null before the first response or after an empty one;
     * most click handlers and flows check it before doing anything.
     */
    private UnmannedCarDetailesNewModel carDetail;
    /**
     * Power-toggle cooldown started after a successful on/off request; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * False while the 25-second power cooldown is ticking, which blocks the next on/off tap.
     */
    private boolean operationEnabled = true;
    /**
     * Seconds left in the power cooldown, already formatted for the blocking toast, for example
     * "24秒".
     */
    private String remainTimeText;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    public AMapLocationClientOption locationClientOption = null;
    /**
     * Location client driven by activate, deactivate and onLocationChanged; activate and
     * deactivate check it for null before use.
     */
    public AMapLocationClient locationClient = null;
    /**
     * Four-second lock on the depart-submit OK button; recreated for each dialog and restarted
     * when a destination is chosen.
     */
    private CountDownTimer submitCountDownTimer;
    /**
     * Car-code scan dialog from showScanCodeDialog; bindScanCode dismisses it only when the
     * scanned code resolves to this screen's car.
     */
    private DialogView scanDialog;
    private AMap aMap = null;
    private RouteSearch routeSearch;
    /**
     * Message toasted by the delayed start task when no result query runs; set from outside
     * through setErrorMessage and cleared after each run.
     */
    private String errorMessage;
    /**
     * Pending 60-second start-wait task, kept so onDestroy can remove it through
     * TaskUtil.removeTask.
     */
    private Runnable carStartTask;
    ZAlertDialog returnGoodsDialog;
    /**
     * Route refresh timer and its task; both are created lazily in startRefreshTimer and nulled in
     * stopRefreshTimer, while refreshing records whether they are scheduled.
     */
    private Timer refreshTimer;
    private TimerTask refreshTimerTask;
    private boolean refreshing = false;
    /**
     * Full image URLs uploaded for the current return-goods note; cleared when that dialog opens,
     * appended by uploadPhoto, shrunk by delete events and sent as a JSON string.
     */
    private ArrayList<String> photoUrls = new ArrayList<String>();

    /**
     * The extras "title" and "CarID" are the keys parseIntent reads back, so both places must
     * change together.
     */
    public static Intent getStartIntent(Context context, String title, int CarId) {
        Intent intent = new Intent(context, UnmannedCarDetailesNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("CarID", CarId);
        return intent;
    }

    /**
     * A missing CarID extra yields 0; waitForCarStart skips its result query for car 0.
     */
    @Override
    protected void parseIntent(Intent intent) {
        title = intent.getStringExtra("title");
        carId = intent.getIntExtra("CarID", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_detailes);
        ButterKnife.bind(this);
        EventBusHelper.register(UnmannedCarDetailesNewActivity.this, this);
        setTitle(title);
        initMap(savedInstanceState);
        loadCarDetail();
    }

    /**
     * mapView.onCreate has to run before getMap or the map is not ready. A failed RouteSearch
     * construction is only printed and leaves routeSearch null. setLocationSource(this) followed
     * by setMyLocationEnabled(true) makes the map hand its location listener to activate.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);

        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        aMap = mapView.getMap();
        aMap.setMinZoomLevel(3f);
        aMap.showIndoorMap(true);//显示室内地图
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//隐藏放大缩小按钮
        uiSettings.setScaleControlsEnabled(true);//标尺
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));//设置小蓝点的图标

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Routes every bound click. Most branches need a loaded carDetail and ignore the tap until the
     * first detail response arrives; the voice button works without it, and the depart text button
     * fetches fresh details itself.
     */
    @OnClick({R.id.tv_cage_box, R.id.ll_depart_car_layout, R.id.ll_box_operation_layout, R.id.tv_depart_car, R.id.ll_voice_layout, R.id.ll_open_box_layout, R.id.ll_task_record_layout, R.id.ll_open_off_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_task_record_layout:
                if (carDetail == null) {
                    return;
                }
                startActivity(UnmannedCarTaskRecordNewActivity.createIntent(this, carDetail.getId()));
                break;
            case R.id.ll_depart_car_layout:
                if (carDetail == null) {
                    return;
                }
                // carState 1, 3 and 4 block departure with their own toasts; any other state, such
                // as 2, goes on to the server-side loading-point check.
                if (carDetail.getCarState() == 1) {
                    ToastUtil.showTextToastAsync(this, "任务中，无法发车");
                    return;
                } else if (carDetail.getCarState() == 3) {
                    ToastUtil.showTextToastAsync(this, "车辆关机，无法发车");
                    return;
                } else if (carDetail.getCarState() == 4) {
                    ToastUtil.showTextToastAsync(this, "车辆不可用");
                    return;
                }
                checkDepartPermission();
                break;
            case R.id.ll_box_operation_layout:
                if (carDetail == null) {
                    return;
                }
                showBoxOperationDialog();
                break;
            case R.id.ll_open_off_layout:
                if (carDetail == null) {
                    return;
                }
                // During the 25-second cooldown after a toggle the tap only says how long to wait;
                // carState 3 picks the power-on wording, any other state the power-off wording.
                if (!operationEnabled) {
                    if (carDetail.getCarState() == 3) {
                        ToastUtil.showTextToastAsync(this, "关机后无法立即开机，请" + remainTimeText + "后重试");
                    } else {
                        ToastUtil.showTextToastAsync(this, "开机后无法立即关机，请" + remainTimeText + "后重试");
                    }
                    return;
                }
                if (carDetail.getCarState() == 1) {
                    ToastUtil.showTextToastAsync(this, "任务中状态不允许关机");
                    return;
                }
                // State 3 means the car is off, so the dialog offers power on; every other allowed
                // state offers power off.
                String confirmText = carDetail.getCarState() == 3 ? "是否确认开机" : "是否确认关机";

                ZAlertDialog.create(this).addText(confirmText).setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is read again when OK is tapped, so a detail refresh between
                        // showing and confirming decides the request: state 3 sends 1, anything
                        // else sends 2.
                        int type = carDetail.getCarState() == 3 ? 1 : 2; //1 开机
                        toggleCarPower(type);
                    }
                }).show();
                break;
            case R.id.ll_voice_layout:
                showVolumeDialog();
                break;
            case R.id.ll_open_box_layout:
                break;
            case R.id.tv_cage_box:
                if (carDetail == null) {
                    return;
                }
                showScanCodeForBoxDialog(1);
                break;
            case R.id.tv_depart_car:
                // Fetches fresh details first so the button label, which refreshCarInfo rewrites
                // from the new status, decides the action instead of a stale carDetail.
                ZData.getFactory(TakeGoodsCarNewMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseDataEntity entity = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData());
                                        carDetail = (UnmannedCarDetailesNewModel) entity.getResponseData();
                                        if (carDetail == null) {
                                            return;
                                        }
                                        refreshCarInfo();
                                        // The label picks the flow: status 1 with cancelTaskTime
                                        // of 1 or more reads "取消任务" and leads to the cancel
                                        // confirmation; status 1 with cancelTaskTime below 1 reads
                                        // "撤回送货车辆" and leads to recall; otherwise the state checks
                                        // repeat and the departure cage scan opens with type 2.
                                        if ("取消任务".equals(tvDepartCar.getText().toString().trim())) {
                                            confirmCancelTask();
                                        } else if ("撤回送货车辆".equals(tvDepartCar.getText().toString().trim())) {
                                            recallCar();
                                        } else {
                                            if (carDetail.getCarState() == 1) {
                                                ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "任务中，无法发车");
                                                return;
                                            } else if (carDetail.getCarState() == 3) {
                                                ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "车辆关机，无法发车");
                                                return;
                                            } else if (carDetail.getCarState() == 4) {
                                                ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "车辆不可用");
                                                return;
                                            }
                                            showScanCodeForBoxDialog(2);

                                        }
                                    }
                                });

                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return true;
                            }
                        }

                ).setShowLoading(false)
                        .execute();

                break;
        }
    }

    //发车前检查
    private void checkDepartPermission() {
        // Asks the server whether the car stands at the user's current loading point. True skips
        // any scan and dispatches action 1 with empty scan and cage codes; false opens the
        // car-code scan dialog with flag 1, whose matching scan later dispatches the same action
        // 1. Reads carDetail, so it must already be loaded.
        ZData.getFactory(TakeGoodsCarNewMiners.class).singleVerifyVehicleAtCurrentLoadingPoint(carDetail.getId(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarNewMiners.VolumeControlEntity bean = ((TakeGoodsCarNewMiners.VolumeControlEntity) dataMiner.getData());
                boolean state = bean.getResponseData();

                TaskUtil.postMain(() -> {
                    onDepartPermissionChecked(state);
                });
            }

            private void onDepartPermissionChecked(boolean state) {
                if (state) {
                    loadCarDetailAndDispatch(1, carDetail.getId(), "", "");
                } else {
                    showScanCodeDialog(1, null);
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    //获取车辆详情后按操作类型继续
    private void loadCarDetailAndDispatch(int action, int carId, String scanCode, String cageFrameNo) {
        // Re-fetches the car and continues only when carState is 2. Action 1 stops at the refund
        // notice when the car carries returns, else checks the cage; action 2 relates cageFrameNo
        // to the car; any other action, such as 3 from the box-open scan, opens the door with
        // scanCode and the refund name or an empty string. A null model ends the chain silently.
        ZData.getFactory(TakeGoodsCarNewMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarDetailesNewModel model = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData()).getResponseData();

                TaskUtil.postMain(() -> {
                    // onCarDetailForDispatch lists cageFrameNo before scanCode, the reverse of
                    // this method's parameters, and the call passes them in that order so each
                    // value lands in its own slot.
                    onCarDetailForDispatch(model, action, carId, cageFrameNo, scanCode);
                });
            }

            private void onCarDetailForDispatch(UnmannedCarDetailesNewModel model, int action, int carId, String cageFrameNo, String scanCode) {
                if (model != null) {
                    if (model.getCarState() != 2) {
                        ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("提示").setContent("车辆任务中或关机，请确认车辆状态后重试").show();
                        return;
                    }
                    if (action == 1) {
                        if (StringUtil.isNotEmpty(model.getRefundShortName())) {
                            showRefundDialog(model.getRefundShortName(), carId);
                        } else {
                            checkCageInfo(model.getId());
                        }
                    } else if (action == 2) {
                        scanCageAndRelate(carId, cageFrameNo);
                    } else {
                        openBoxWithScan(carId, StringUtil.isNotEmpty(model.getRefundShortName()) ? model.getRefundShortName() : "", scanCode);
                    }
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Asks whether the current user is the car's own loading user. If so, action 1 goes to the
     * cage check and action 2 opens the depart-submit dialog with businessModel's unloading user,
     * so businessModel must be non-null for action 2; other actions do nothing. If not, the
     * no-permission dialog (flag 2) appears.
     */
    private void handleCarRefund(int action, int carId, String cageFrameNo, ScanCageAndRelateCurrentUserModel businessModel) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).singleVerifyVehicleIsSelfLoadUser(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarNewMiners.VolumeControlEntity bean = ((TakeGoodsCarNewMiners.VolumeControlEntity) dataMiner.getData());
                boolean state = bean.getResponseData();
                TaskUtil.postMain(() -> {
                    onCarRefundChecked(state, action, carId, cageFrameNo, businessModel);
                });
            }

            private void onCarRefundChecked(boolean state, int action, int carId, String cageFrameNo, ScanCageAndRelateCurrentUserModel businessModel) {
                if (state) {
                    if (action == 1) {
                        checkCageInfo(carId);
                    } else if (action == 2) {
                        showDepartSubmitDialog(false, cageFrameNo, businessModel.getUnloadingUserUuid(), carId);
                    }
                } else {
                    showCarErrorDialog(2, "");
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Type 1 asks for a cage scan to start loading and keeps the bottom button that opens the
     * goods-tally screen; type 2 is the departure scan and hides the bottom buttons. A blank code
     * only toasts and leaves the dialog open; any other code closes it and queries the cage with
     * the same type.
     */
    public void showScanCodeForBoxDialog(int type) {
        NewUnmannedCarScanCodeView codeView = new NewUnmannedCarScanCodeView(this);
        RxTextTool.from(type == 1 ? "扫描笼筐编号开始装货吧" : "发车请先扫描笼筐编号（注意是否还有遗漏货物）").into(codeView.tvTitle);
        codeView.tvTitle.setVisibility(View.VISIBLE);
        codeView.etCode.setHint("扫描笼筐编号");
        codeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered(String code) {
                if (StringUtil.isBlank(code)) {
                    ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "请输入笼筐编号");
                    return;
                }
                // The scan dialog closes before the query, so a not-found result asks the user to
                // scan again from the start.
                scanCodeDialog.dismiss();
                queryCageFrame(type, code);
            }
        });
        scanCodeDialog = ZAlertDialog.create(this).setTitle("扫描笼筐编号").addContentView(codeView).showCloseButton().hideCancelButton().setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TallyingGoodsOutActivity.createIntent(UnmannedCarDetailesNewActivity.this));
            }
        });
        if (type == 2) {
            scanCodeDialog.hideBottomButtons();
        }
        // The OK label is changed after creation by finding tv_ok in the dialog's content view;
        // for type 2 that button is already hidden.
        TextView okTextView = scanCodeDialog.getContentView().findViewById(R.id.tv_ok);
        okTextView.setText("没有笼筐，我先配货");
        okTextView.setTextColor(Color.parseColor("#105ddb"));
        scanCodeDialog.show();
    }

    /**
     * Looks up the scanned cage for the current user. A successful model passes its own cage
     * number on to handleCarRefund with this screen's carId and the scan type as action; an
     * unsuccessful one shows the not-found dialog (flag 2) with the raw scanned code; a null model
     * does nothing.
     */
    private void queryCageFrame(int type, String scanCode) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("cageFrameNo", scanCode);
        ZData.getFactory(TakeGoodsCarNewMiners.class).scanCageAndRelateCurrentUser(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final ScanCageAndRelateCurrentUserModel model = ((TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (model == null) {
                            return;
                        }
                        if (model.isSuccess()) {
                            handleCarRefund(type, carId, model.getCageFrameNo(), model);
                        } else {
                            showCageStatusDialog(2, scanCode, model);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Opens the address picker with request code 400; whatever Intent comes back is handed on to
     * onAddressSelected, and the listener does not look at requestCode or resultCode.
     */
    public void selectAddress(final boolean autoPlaceAnOrder, final int carId) {
        startActivityForResultWithListener(UnmannedCarSelectAddressActivity.createIntent(this, carId), 400, new OnActivityResultListener() {
            @Override
            public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                onAddressSelected(autoPlaceAnOrder, carId, data);
            }
        });
    }

    //下单发车
    private void onAddressSelected(boolean autoPlaceAnOrder, int carId, Intent data) {
        // autoPlaceAnOrder true sends the close-cage depart request at once; false first checks
        // that the cage is closed and then uses the plain depart request. Both paths pass true as
        // the auto flag, so the picked start site id and name go into the request.
        DepartCarRequestModel model = UnmannedCarSelectAddressActivity.getDepartCarRequest(data);
        if (autoPlaceAnOrder) {
            sendDepartCarRequest(carId, model, true);
        } else {
            checkBoxAndDepart(carId, model, true);
        }

    }

    /**
     * Reads which cage, if any, sits in the car. A cage number with a business key goes to the
     * depart-submit dialog without the cage-close check; a cage number without a key shows the
     * cage-number dialog and no cage goes straight to address selection, both with
     * autoPlaceAnOrder false. A null model stops the flow.
     */
    private void checkCageInfo(int carId) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).getCarCageInfo(carId,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        CarCageInfoModel model = ((TakeGoodsCarNewMiners.CarCageInfoEntity) dataMiner.getData()).getResponseData();
                        TaskUtil.postMain(() -> {
                            onCageInfoLoaded(model, carId);
                        });

                    }

                    private void onCageInfoLoaded(CarCageInfoModel model, int carId) {
                        if (model != null) {
                            if (StringUtil.isNotEmpty(model.getCageFrameNo())) {
                                if (StringUtil.isNotEmpty(model.getBusinessKey())) {
                                    showDepartSubmitDialog(false, model.getCageFrameNo(), model.getUnloadingUserUuid(), carId);
                                } else {
                                    showCageNumberDialog(false, model.getCageFrameNo(), carId);
                                }

                            } else {
                                selectAddress(false, carId);
                            }
                        }

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Shows the cage number, passes the unloading user to the view and locks OK for about four
     * seconds. On OK a scanned cage (isScanCage) is checked for closure before departing, while an
     * already-loaded cage departs directly; both pass false, so start-site fields are left out.
     */
    public void showDepartSubmitDialog(final boolean isScanCage, String cageFrameNo, final int unloadingUserUuid, final int carId) {
        final DepartCarSubmitDialogView departCarView = new DepartCarSubmitDialogView(this);
        departCarView.tvBoxNo.setText("笼筐编号:  " + cageFrameNo);
        departCarView.setUnLoadUserId(unloadingUserUuid);
        departCarView.setStatisticsListener(new DepartCarSubmitDialogView.StatisticsListener() {
            @Override
            public void onDestinationChosen() {
                // Choosing a destination restarts the lock, so OK is disabled again for the full
                // countdown. submitCountDownTimer is assigned only after this listener is set,
                // which works because the field is read when the callback fires.
                submitCountDownTimer.start();
            }
        });
        departDialog = ZAlertDialog.create(this).setTitle("提示").addContentView(departCarView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Submitting is allowed only when a destination is chosen; otherwise
                        // getMapParam asks for one and nothing is sent.
                        final DepartCarRequestModel departModel = departCarView.getMapParam();
                        if (departModel != null) {

                            if (isScanCage) {
                                checkBoxAndDepart(carId, departModel, false);
                            } else {
                                sendDepartCarOrder(carId, departModel, false);
                            }


                        }

                    }
                });
        TextView okTextView = departDialog.getContentView().findViewById(R.id.tv_ok);
        // Integer division turns the remaining time into whole seconds, so 2999 ms shows "确定(2S)";
        // the button stays disabled until onFinish re-enables it.
        submitCountDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                okTextView.setText("确定(" + millisUntilFinished / 1000 + "S)");
                okTextView.setTextColor(getResources().getColor(R.color.color_666666));
                okTextView.setEnabled(false);
            }

            @Override
            public void onFinish() {
                okTextView.setText("确定");
                okTextView.setTextColor(getResources().getColor(R.color.color_4a94fd));
                okTextView.setEnabled(true);
            }
        };
        submitCountDownTimer.start();

        departDialog.show();

    }

    /**
     * Verifies with the server that the cage is closed, using carDetail's id rather than the carId
     * argument, so carDetail must be loaded. Only businessCode "0000" continues to
     * sendDepartCarOrder; any other code shows the cage-not-closed warning and stops.
     */
    private void checkBoxAndDepart(final int carId, final DepartCarRequestModel departCarRequestModel, final boolean isAutoPlaceAnOder) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).verifyVehicleCloseCageStatus(carDetail.getId(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarNewModel tempModel = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();

                TaskUtil.postMain(() -> onCageChecked(tempModel, carId, departCarRequestModel, isAutoPlaceAnOder));
            }

            private void onCageChecked(UnmannedCarNewModel tempModel, int carId, DepartCarRequestModel departCarRequestModel, boolean isAutoPlaceAnOder) {
                if (StringUtil.isEqual(tempModel.getBusinessCode(), "0000")) {
                    sendDepartCarOrder(carId, departCarRequestModel, isAutoPlaceAnOder);
                } else {
                    ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("注意").setContent("笼箱未关，请确认是否放入笼筐并重试发车").show();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }
        }).setShowLoading(false).execute();

    }

    //关笼发车
    private void sendDepartCarRequest(final int carId, DepartCarRequestModel departCarRequestModel, final boolean isAutoPlaceAnOder) {
        // Builds the close-cage depart request: carId always; the loading user, pass count and
        // passing points when a request model exists; the start site id and name only for auto
        // orders. A null model sends carId alone.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("carId", carId);
        if (departCarRequestModel != null) {
            arrayMap.put("loadUserAccount", departCarRequestModel.getLoadUserAccount());
            arrayMap.put("loadUserUuid", departCarRequestModel.getLoadUserUuid());
            arrayMap.put("passNum", departCarRequestModel.getPassNum());
            arrayMap.put("passingPoints", departCarRequestModel.getPassingPoints());
            if (isAutoPlaceAnOder) {
                arrayMap.put("startSiteId", departCarRequestModel.getStartSiteId());
                arrayMap.put("startSiteName", departCarRequestModel.getStartSiteName());
            }

        }
        ZData.getFactory(TakeGoodsCarNewMiners.class).closeCageDepartCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            return;
                        }
                        // "0000" waits for the car with a result query afterwards; a failure
                        // carrying battery data means too little charge for the route; any other
                        // failure shows the server message.
                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                            waitForCarStart(true, carId);
                        } else if (result.getDeportCarBatteryVO() != null) {
                            showLowBatteryDialog(result);
                        } else {
                            ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("注意").setContent(result.getMsg()).show();
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    //提交发车请求
    private void sendDepartCarOrder(final int carId, DepartCarRequestModel departCarRequestModel, final boolean isAutoPlaceAnOder) {
        // Same parameters as sendDepartCarRequest but sent to the plain depart endpoint; success
        // waits without a later result query, so only a message set through setErrorMessage is
        // shown when the wait ends.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("carId", carId);
        if (departCarRequestModel != null) {
            arrayMap.put("loadUserAccount", departCarRequestModel.getLoadUserAccount());
            arrayMap.put("loadUserUuid", departCarRequestModel.getLoadUserUuid());
            arrayMap.put("passNum", departCarRequestModel.getPassNum());
            arrayMap.put("passingPoints", departCarRequestModel.getPassingPoints());
            if (isAutoPlaceAnOder) {
                arrayMap.put("startSiteId", departCarRequestModel.getStartSiteId());
                arrayMap.put("startSiteName", departCarRequestModel.getStartSiteName());
            }

        }
        ZData.getFactory(TakeGoodsCarNewMiners.class).departCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            return;
                        }
                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                            waitForCarStart(false, carId);
                        } else if (result.getDeportCarBatteryVO() != null) {
                            showLowBatteryDialog(result);
                        } else {
                            ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("注意").setContent(result.getMsg()).show();
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    //等待车辆启动，结束后按需查询发车结果
    private void waitForCarStart(final boolean checkResult, final int carId) {
        // Shows a cancelable loading dialog and, 60 000 ms later, closes it. With checkResult true
        // and a non-zero car the depart status is then queried; otherwise a non-empty errorMessage
        // is toasted. errorMessage is cleared either way, so the next wait starts empty.
        LoadingDialog.showCancelable(this, "正在启动车辆，预计60秒左右", true);
        carStartTask = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                if (checkResult && carId != 0) {
                    checkDepartResult(carId);
                } else if (StringUtil.isNotEmpty(errorMessage)) {
                    ToastUtil.showTextToast(UnmannedCarDetailesNewActivity.this, errorMessage);
                }
                errorMessage = "";
            }
        };
        TaskUtil.postMainDelayed(carStartTask, 60000);
    }

    //电量不足无法发车提示
    private void showLowBatteryDialog(UnmannedCarNewModel model) {
        // Shown only when the model carries battery data. Required battery, real battery and
        // expected distance each go through toString, so all three must be non-null; for example
        // 40, 25 and 12 read as 40% needed, 25% now and about 12 km.
        if (model != null && model.getDeportCarBatteryVO() != null) {
            UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(this);
            RxTextTool.from("发车失败").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，送货所需电量")
                    .append(model.getDeportCarBatteryVO().getRequiredBattery().toString() + "%")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，无法发到用户站点，请选择其他车辆\n")
                    .append("当前电量：")
                    .append(model.getDeportCarBatteryVO().getCarRealBattery().toString() + "%（预计"
                            + model.getDeportCarBatteryVO().getExpectedDistance().toString() + "km）")
                    .setForegroundColor(Color.parseColor("#ff4d4d")).into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.GONE);
            ZAlertDialog.create(this).setTitle("提示").addContentView(memoDialogView).hideCancelButton().show();
        }
    }

    //查询拒收用户，有拒收时确认后再继续
    private void checkRefuseDeliveryUsers(ArrayList<String> uuids, final Runnable onContinue) {
        // Runs onContinue right away when the server names no refusing users; otherwise it warns
        // with those names and runs onContinue only on "继续发车", while "取消发车" just leaves the flow.
        // A null or empty uuids list sends nothing and never runs onContinue.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (ListUtil.isListNotEmpty(uuids)) {
            arrayMap.put("uuids", uuids);
            ZData.getFactory(TakeGoodsCarNewMiners.class).getRefuseDeliveryUsers(arrayMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            RefuseDeliveryUsersModel model = ((TakeGoodsCarNewMiners.RefuseDeliveryUsersEntity) dataMiner.getData()).getResponseData();
                            if (model != null && StringUtil.isNotEmpty(model.getRefuseUsers())) {
                                UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(UnmannedCarDetailesNewActivity.this);
                                RxTextTool.from("【" + model.getRefuseUsers() + "】已停止收货，请联系确认").into(memoDialogView.tvTitle);
                                memoDialogView.tvSubTitle.setVisibility(View.GONE);
                                DialogView refuseDialog = ZAlertDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("提示")
                                        .setCancelText("取消发车").addContentView(memoDialogView).setOkListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (onContinue != null) {
                                                    onContinue.run();
                                                }
                                            }
                                        });
                                TextView okTextView = refuseDialog.getContentView().findViewById(R.id.tv_ok);
                                okTextView.setText("继续发车");
                                okTextView.setTextColor(getResources().getColor(R.color.color_4a94fd));
                                refuseDialog.show();
                            } else {
                                if (onContinue != null) {
                                    onContinue.run();
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).setShowLoading(false).execute();
        }
    }

    //查询发车结果
    private void checkDepartResult(int carId) {
        // Asks for the synced depart outcome after the wait. "0000" toasts the server message; any
        // other code shows it in a warning whose close button copies a returned phone number to
        // the clipboard, and code "1007" also speaks a prompt to check the cage position.
        ZData.getFactory(TakeGoodsCarNewMiners.class).getSyncDepartCarStatus(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        String msg = result.getMsg();
                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                            ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, msg);
                        } else {
                            if ("1007".equals(result.getBusinessCode())) {
                                BaiDuAi.getInstance().speak(UnmannedCarDetailesNewActivity.this, "笼箱未关，请检查笼框位置并重试发车");
                            }
                            ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("注意").setContent(msg).setCloseClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(result.getPhone())) {
                                        Utils.copyToClipboard(result.getPhone(), UnmannedCarDetailesNewActivity.this);
                                        ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "复制成功");
                                    }
                                }
                            }).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Links the scanned cage to this car. On success a business key leads to the depart-submit
     * dialog with isScanCage true, so the cage-close check runs before departing; without a key
     * the cage-number dialog opens with autoPlaceAnOrder true, leading to the close-cage depart
     * request. Failure shows the relate-failed dialog (flag 3) with the server message.
     */
    private void scanCageAndRelate(final int carId, final String cageFrameNo) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("carId", carId);
        arrayMap.put("cageFrameNo", cageFrameNo);
        ZData.getFactory(TakeGoodsCarNewMiners.class).scanCageAndRelateCurrentCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ScanCageAndRelateCurrentUserModel model = ((TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity) dataMiner.getData()).getResponseData();
                        if (model.isSuccess()) {
                            if (StringUtil.isNotEmpty(model.getBusinessKey())) {
                                showDepartSubmitDialog(true, model.getCageFrameNo(), model.getUnloadingUserUuid(), carId);
                            } else {
                                showCageNumberDialog(true, model.getCageFrameNo(), carId);
                            }

                        } else {
                            showCageStatusDialog(3, model.getMessage(), null);
                        }

                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Shown after the scan-open request succeeds. The retry button, locked for about four seconds,
     * sends the same open request again with the same code; the done button opens the return-goods
     * dialog when a refund name exists and otherwise reloads the details. carNo receives the
     * scanned code from openBoxWithScan.
     */
    private void showStartCarError(final int carId, final String refundName, String carNo) {
        Drawable iconError_yelloe_Drawable = getResources().getDrawable(R.mipmap.icon_call_car_error_yelloe);
        // Gives the icon a 15 dp square bound, converted to pixels for the screen density, so it
        // has a size when placed inside the text.
        iconError_yelloe_Drawable.setBounds(0, 0, DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15));

        UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(UnmannedCarDetailesNewActivity.this);
        memoDialogView.ivIcon.setVisibility(View.GONE);
        RxTextTool.from("车辆").append(carNo).setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("正在开笼\n\n").append("图片").setDrawable(iconError_yelloe_Drawable).append(" 若开笼失败，请重试").into(memoDialogView.tvTitle);

        final DialogView startCarDialog = ZAlertDialog.create(this).setTitle("提示").addContentView(memoDialogView).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBoxWithScan(carId, refundName, carNo);
            }
        }).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNotEmpty(refundName)) {
                    showReturnGoodsDialog(carId, refundName);
                } else {
                    loadCarDetail();

                }
            }
        });

        final TextView cancelTextView = startCarDialog.getContentView().findViewById(R.id.tv_cancel);
        final TextView okTextView = startCarDialog.getContentView().findViewById(R.id.tv_ok);

        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cancelTextView.setText("重试(" + millisUntilFinished / 1000 + "S)");
                cancelTextView.setTextColor(getResources().getColor(R.color.color_666666));
                cancelTextView.setEnabled(false);
            }

            @Override
            public void onFinish() {
                cancelTextView.setText("重试");
                cancelTextView.setTextColor(getResources().getColor(R.color.color_ff4d4d));
                cancelTextView.setEnabled(true);
            }
        };
        countDownTimer.start();
        okTextView.setText("完成");
        okTextView.setTextColor(getResources().getColor(R.color.color_4a94fd));
        startCarDialog.show();

    }


    /**
     * Only tells the user about returns from refundName; its OK does nothing more, so the
     * departure flow ends at this dialog.
     */
    private void showRefundDialog(String refundName, final int carId) {
        UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(UnmannedCarDetailesNewActivity.this);
        RxTextTool.from("车辆有来自").append("[" + refundName + "]").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("的退货，请先打开笼箱收货").into(memoDialogView.tvTitle);
        DialogView dialogView = ZAlertDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("提示").addContentView(memoDialogView).hideCancelButton();
        TextView okTextView = dialogView.getContentView().findViewById(R.id.tv_ok);
        okTextView.setText("确定");
        okTextView.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dialogView.show();
    }

    /**
     * flag 1 reports goods already in the cage and needs a non-null model, whose unloading user
     * name is shown and whose businessKey must parse as an integer when OK opens the tally screen.
     * flag 2 reports an unknown cage with the scanned text, and any other flag reports a relate
     * failure; flags 2 and 3 hide cancel, and their OK does nothing more.
     */
    public void showCageStatusDialog(final int flag, String message, final ScanCageAndRelateCurrentUserModel model) {
        UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(UnmannedCarDetailesNewActivity.this);
        if (flag == 1) {
            RxTextTool.from("笼筐中已有货物，是否继续装货").into(memoDialogView.tvTitle);
            RxTextTool.from("笼筐编号：").append(message).setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("\n\n货物所属用户：").append(model.getUnloadingUserName()).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(memoDialogView.tvSubTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
        } else if (flag == 2) {
            RxTextTool.from("笼筐不存在").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("，请确认笼筐并重新扫码").into(memoDialogView.tvTitle);
            RxTextTool.from("扫码结果：").append(message).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(memoDialogView.tvSubTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            RxTextTool.from("关联失败").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append(message).into(memoDialogView.tvTitle);
        }
        ZAlertDialog cageStatusDialog = ZAlertDialog.create(this).setTitle("提示").addContentView(memoDialogView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1) {
                    startActivity(TallyingGoodsOutActivity.createIntentWithDetails(UnmannedCarDetailesNewActivity.this, model.getUnloadingUserUuid(), Integer.parseInt(model.getBusinessKey()), model.getCageFrameNo()));
                }

            }
        });
        if (flag == 2 || flag == 3) {
            cageStatusDialog.hideCancelButton();
        }
        TextView okTextView = cageStatusDialog.getContentView().findViewById(R.id.tv_ok);
        okTextView.setText("确定");
        okTextView.setTextColor(Color.parseColor("#105ddb"));
        cageStatusDialog.show();

    }


    /**
     * A null or empty cage number is shown as an empty value. OK is locked for about four seconds
     * and then opens address selection with the given autoPlaceAnOrder, which decides which depart
     * request is sent later.
     */
    public void showCageNumberDialog(boolean autoPlaceAnOrder, String cageFrameNo, final int carId) {
        final boolean isAutoPlaceAnOder = autoPlaceAnOrder;
        if (StringUtil.isEmpty(cageFrameNo)) {
            cageFrameNo = "";
        }

        UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(UnmannedCarDetailesNewActivity.this);
        memoDialogView.ivIcon.setVisibility(View.GONE);
        memoDialogView.tvTitle.setVisibility(View.GONE);
        RxTextTool.from("笼筐编号：" + cageFrameNo).into(memoDialogView.tvSubTitle);
        memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
        DialogView cageNumberDialog = ZAlertDialog.create(this).setTitle("提示").addContentView(memoDialogView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress(isAutoPlaceAnOder, carId);

            }
        });
        TextView cageNumberOkText = cageNumberDialog.getContentView().findViewById(R.id.tv_ok);
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cageNumberOkText.setText("确定(" + millisUntilFinished / 1000 + "S)");
                cageNumberOkText.setTextColor(getResources().getColor(R.color.color_666666));
                cageNumberOkText.setEnabled(false);
            }

            @Override
            public void onFinish() {
                cageNumberOkText.setText("确定");
                cageNumberOkText.setTextColor(getResources().getColor(R.color.color_4a94fd));
                cageNumberOkText.setEnabled(true);
            }
        };
        countDownTimer.start();

        cageNumberDialog.show();
    }

    //显示车辆编号错误弹框
    public void showCarErrorDialog(int flag, String message) {
        // Whatever the flag, OK, relabelled "联系客服", opens the contact-service bottom sheet with
        // its OK hidden and its cancel background cleared.
        final int identify = flag;
        UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(UnmannedCarDetailesNewActivity.this);
        // Flag 1 is the wrong-car-code message with the scan result. Any other flag shows the
        // no-permission text.
        if (identify == 1) {
            RxTextTool.from("车辆编码错误").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请确认车辆编号并重新扫码").into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            RxTextTool.from("扫码结果：").append(message).setForegroundColor(Color.parseColor("#ff4d4d")).into(memoDialogView.tvSubTitle);
        } else {
            RxTextTool.from("发车失败！").setForegroundColor(Color.parseColor("#ff4d4d")).append("您暂无权限操作这辆车，请确认扫码账号").into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            memoDialogView.tvSubTitle.setTextSize(12);
            RxTextTool.from("扫码账号必须与所属账号一致").setForegroundColor(Color.parseColor("#ff4d4d")).into(memoDialogView.tvSubTitle);
        }

        DialogView errorDialog = ZAlertDialog.create(this).setTitle("提示").addContentView(memoDialogView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ContactServiceView contactServiceView = new ContactServiceView(UnmannedCarDetailesNewActivity.this);
                DialogView contactServiceDialog = ZAlertBottomDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("联系客服").addContentView(contactServiceView).hideOkButton();
                contactServiceDialog.show();
                TextView cancelView = contactServiceDialog.getContentView().findViewById(R.id.tv_cancel);
                cancelView.setBackgroundResource(0);
            }
        });
        TextView okTextView = errorDialog.getContentView().findViewById(R.id.tv_ok);
        okTextView.setText("联系客服");
        okTextView.setTextColor(Color.parseColor("#105ddb"));
        errorDialog.show();

    }

    //开关机
    private void toggleCarPower(final int type) {
        // type 1 powers on and 2 powers off, each with its own loading text. On "0000" the details
        // reload and a 25-second cooldown starts: each tick sets operationEnabled false and
        // remainTimeText to whole seconds, e.g. 24 500 ms gives "24秒", and onFinish allows
        // toggling again. A returned phone is appended in parentheses; failures show it and copy
        // it on close.
        if (type == 1) {
            LoadingDialog.showMessage(this, "正在开机");
        } else if (type == 2) {
            LoadingDialog.showMessage(this, "正在关机");
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("id", carDetail.getId());
        arrayMap.put("type", type);
        ZData.getFactory(TakeGoodsCarNewMiners.class).openCloseCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        String msg = result.getMsg();
                        //业务后台可能返回电话
                        if (StringUtil.isNotEmpty(result.getPhone())) {
                            msg += "\n(" + result.getPhone() + ")";
                        }
                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {

                            ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, msg);
                            loadCarDetail();
                            countDownTimer = new CountDownTimer(25000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    remainTimeText = millisUntilFinished / 1000 + "秒";
                                    operationEnabled = false;
                                }

                                @Override
                                public void onFinish() {
                                    operationEnabled = true;
                                }
                            };
                            countDownTimer.start();
                        } else {
                            ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("注意").setContent(msg).setCloseClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(result.getPhone())) {
                                        Utils.copyToClipboard(result.getPhone(), UnmannedCarDetailesNewActivity.this);
                                        ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "复制成功");
                                    }
                                }
                            }).show();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return true;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();

    }

    //暂停 开门关门
    private void controlDoor(final int flag) {
        // flag 0 pauses, 1 closes and 2 opens the door, each with its own loading text; the
        // box-operation sheet sends 1 and 0. carState 1 is refused because the car has not
        // finished stopping. Success toasts and reloads; failure shows the message, with any phone
        // appended and copied on close.
        if (carDetail.getCarState() == 1) {
            ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "车辆还未停靠完成，请稍后操作");
            return;
        } else {

            if (flag == 0) {
                LoadingDialog.showMessage(this, "正在暂停");
            } else if (flag == 1) {
                LoadingDialog.showMessage(this, "正在关门");
            } else if (flag == 2) {
                LoadingDialog.showMessage(this, "正在开门");
            }
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("id", carDetail.getId());
            arrayMap.put("type", flag);
            ZData.getFactory(TakeGoodsCarNewMiners.class).openClosePauseDoor(arrayMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    final UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            String msg = result.getMsg();
                            //业务后台可能返回电话
                            if (StringUtil.isNotEmpty(result.getPhone())) {
                                msg += "\n(" + result.getPhone() + ")";
                            }
                            if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                                ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, msg);
                                loadCarDetail();
                            } else {
                                ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("注意").setContent(msg).setCloseClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtil.isNotEmpty(result.getPhone())) {
                                            Utils.copyToClipboard(result.getPhone(), UnmannedCarDetailesNewActivity.this);
                                            ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "复制成功");
                                        }
                                    }
                                }).show();
                            }

                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                        }
                    });
                    return true;
                }
            }).setShowLoading(false).setShowErrorToast(false).execute();

        }
    }

    //扫码打开笼箱
    private void openBoxWithScan(final int carId, final String refundName, final String scanCode) {

        // Sends only scanCode to the server; carId and refundName are carried through to the
        // follow-up dialog so its retry and done buttons can act. The loading dialog is closed on
        // both the success and the error path.
        LoadingDialog.showMessage(this, "扫描成功,正在开门");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("scanCode", scanCode);
        ZData.getFactory(TakeGoodsCarNewMiners.class).scanCodeOpenDoor(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        // "0000" leads to the opening-in-progress dialog; any other code shows the
                        // server message.
                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                            showStartCarError(carId, refundName, scanCode);
                        } else {
                            ZWarnDialog.create(UnmannedCarDetailesNewActivity.this).setTitle("注意").setContent(result.getMsg()).show();
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();

    }

    /**
     * Recall is offered only while isRecallFlag is true; otherwise a toast says the car already
     * reached the unloading user. OK on the confirmation is what sends the recall.
     */
    private void recallCar() {
        if (carDetail == null) {
            return;
        }
        if (carDetail.isRecallFlag()) {
            final View submitView = LayoutInflater.from(this).inflate(R.layout.view_recall_car_submit_dialog, null);
            final ZAlertDialog recallSubmitDialog = ZAlertDialog.create(this).addContentView(submitView).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRecallSuccess();
                }
            });
            recallSubmitDialog.show();
        } else {
            ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "无法操作，车辆已到达卸货用户");

        }
    }

    //撤回送货车辆
    private void showRecallSuccess() {
        // Sends the recall for carDetail's id and on success shows a green confirmation and
        // reloads the details, so the button label follows the new status.
        if (carDetail == null) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("id", carDetail.getId());
        ZData.getFactory(TakeGoodsCarNewMiners.class).recall(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        final View successView = LayoutInflater.from(UnmannedCarDetailesNewActivity.this).inflate(R.layout.view_recall_car_success_dialog, null);
                        TextView tvSubmitStatus = successView.findViewById(R.id.tv_submit_status);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        spannableString.append(CharSequenceUtil.colorText("操作成功", ColorUtil.parseColor("#05c46d")));
                        spannableString.append("，请注意车辆后续动态");
                        tvSubmitStatus.setText(spannableString);
                        ZAlertDialog recallSuccessDialog = ZAlertDialog.create(UnmannedCarDetailesNewActivity.this).addContentView(successView).hideCancelButton();
                        recallSuccessDialog.show();
                        loadCarDetail();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * carDetail is assigned in the response callback before the post, so a null response clears it
     * and later clicks that check for null do nothing; the view refresh itself runs on the main
     * thread and is skipped for null.
     */
    private void loadCarDetail() {
        ZData.getFactory(TakeGoodsCarNewMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {

                BaseDataEntity entity = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData());
                carDetail = (UnmannedCarDetailesNewModel) entity.getResponseData();
                TaskUtil.postMain(() -> {
                    onCarDetailLoaded();
                });

            }

            private void onCarDetailLoaded() {
                if (carDetail != null) {
                    refreshCarInfo();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }
        }).setShowLoading(false).execute();
    }

    //刷新数据
    private void refreshCarInfo() {
        // Requires a non-null carDetail. Shows the refund banner when a short name exists, picks
        // the frame background from the low-battery flag, and colours battery red at 35 or below,
        // e.g. 35 red and 36 green. carBusinessStatus 1 to 4 set the buttons and state icon and
        // each load the route, which also starts the refresh timer; other values leave those views
        // as they were. Clicks check getCarState, not this status.
        if (!TextUtils.isEmpty(carDetail.getRefundShortName())) {
            tv_refund.setVisibility(View.VISIBLE);
            SpannableStringBuilder refundText = new SpannableStringBuilder("来自");
            SpannableStringBuilder shortNameText = new SpannableStringBuilder("【" + carDetail.getRefundShortName() + "】");
            shortNameText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pay_failed_textview_color)), 0, shortNameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            refundText.append(shortNameText);
            refundText.append("的退货车辆，请及时收货");
            tv_refund.setText(refundText);
        } else {
            tv_refund.setVisibility(View.GONE);
        }
        if (carDetail.isLessThenLoadUser2CarParkLowBattery()) {
            llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_fc4260);
        } else {
            llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_62af62);
        }
        tvCarCode.setText(carDetail.getCarNo());
        tvElectricQuantity.setText(carDetail.getPowerBattLevel() + "%");
        tvElectricQuantity.setTextColor(ColorUtil.parseColor(carDetail.getPowerBattLevel() <= 35.00 ? "#ff2d51" : "#00BC75"));
        tvMileage.setText(carDetail.getMile() + "km");
        int carBusinessStatus = carDetail.getCarBusinessStatus();
        switch (carBusinessStatus) {
            case 1:
                //tasking
                loadRoute(true);
                tvOpenOff.setText("关机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_999999));
                ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                // While tasking, cancelTaskTime below 1 offers recall, highlighted only when
                // recall is allowed; 1 or more offers cancel. confirmCancelTask applies the same
                // threshold.
                if (carDetail.getCancelTaskTime() < 1) {
                    tvDepartCar.setSelected(carDetail.isRecallFlag());
                    tvDepartCar.setText("撤回送货车辆");
                } else {
                    tvDepartCar.setText("取消任务");
                    tvDepartCar.setSelected(true);
                }

                ivState.setImageResource(R.mipmap.icon_car_tasking);

                break;
            case 2:
                //available
                loadRoute(true);
                tvDepartCar.setText("关笼发车");
                tvDepartCar.setSelected(true);
                tvOpenOff.setText("关机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                ivState.setImageResource(R.mipmap.icon_car_available);

                break;
            case 3:
                //power off
                loadRoute(true);
                tvDepartCar.setText("关笼发车");
                tvDepartCar.setSelected(false);
                tvOpenOff.setText("开机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                ivOpenOff.setImageResource(R.mipmap.icon_car_kj);
                ivState.setImageResource(R.mipmap.icon_car_power_off);

                break;
            case 4:
                //unavailable
                loadRoute(true);
                tvDepartCar.setText("关笼发车");
                tvDepartCar.setSelected(false);
                tvOpenOff.setText("关机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                ivState.setImageResource(R.mipmap.icon_car_unavailable);

                break;

        }
        // Only the model "X3" shows the box-operation entry; every other model shows the open-box
        // entry instead.
        if ("X3".equals(carDetail.getCarModel())) {
            ivCarLogo.setImageResource(R.mipmap.icon_detailes_car);
            llBoxOperationLayout.setVisibility(View.VISIBLE);
            llOpenBoxLayout.setVisibility(View.GONE);
        } else {
            ivCarLogo.setImageResource(R.mipmap.icon_detailes_car_x6);
            llBoxOperationLayout.setVisibility(View.GONE);
            llOpenBoxLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * flag 1 asks the user to confirm a car that is away from their loading point, flag 2 explains
     * pushing the cage in before scanning, and other flags such as 3 from the box sheet show no
     * title. A blank code only toasts; other codes go to bindScanCode with the flag and model.
     */
    public void showScanCodeDialog(int flag, final ScanCageAndRelateCurrentUserModel model) {
        final int identify = flag;
        final NewUnmannedCarScanCodeView codeView = new NewUnmannedCarScanCodeView(this);
        if (flag == 1) {
            RxTextTool.from("车辆不在您的装货点，为防误操作，请扫码确认车辆发车").into(codeView.tvTitle);
            codeView.tvTitle.setVisibility(View.VISIBLE);
        } else if (flag == 2) {
            RxTextTool.from("将笼筐推入无人车笼箱").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("，扫描车辆编号，笼筐关闭后自动发车").into(codeView.tvTitle);
            codeView.tvTitle.setVisibility(View.VISIBLE);
        }

        codeView.etCode.setHint("扫描车辆编号");
        codeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered(String code) {
                if (StringUtil.isBlank(code)) {
                    ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "请输入拿货车编号");
                    return;
                }
                bindScanCode(code, identify, model);

            }
        });
        scanDialog = ZAlertDialog.create(this).setTitle("提示").addContentView(codeView).hideBottomButtons().showCloseButton().show();
    }

    //扫码确认车辆后继续对应操作
    private void bindScanCode(final String code, final int flag, final ScanCageAndRelateCurrentUserModel model) {
        // Resolves the scanned code to a car with getActualInfo. For a match, flag 2 runs the cage
        // check and every other flag re-dispatches with the code as scanCode: flag 1 continues the
        // departure and flag 3 opens the door with that code.
        final int identify = flag;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("scanCode", code);
        ZData.getFactory(TakeGoodsCarNewMiners.class).getActualInfo(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final UnmannedCarDetailesNewModel scanned = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The code must be this screen's car; the scan dialog stays open for a rescan.
                        if (scanned == null || scanned.getId() != carId) {
                            showCarErrorDialog(1, code);
                            return;
                        }
                        if (scanDialog != null) {
                            scanDialog.dismiss();
                        }
                        if (identify == 2) {
                            checkCageInfo(carId);
                        } else {
                            loadCarDetailAndDispatch(identify, carId, code, "");
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    //确认取消任务弹窗
    private void confirmCancelTask() {
        // Only applies while carBusinessStatus is 1. cancelTaskTime below 1 refuses with a toast;
        // otherwise a confirmation about the car's surroundings leads to cancelTask.
        if (carDetail == null || carDetail.getCarBusinessStatus() != 1) {
            return;
        }
        if (carDetail.getCancelTaskTime() < 1) {
            ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "车辆行驶过程中无法取消，请联系管理员");
        } else {
            ZAlertDialog.create(this).addText("请确认车辆周围是否安全，取消任务后发车需重新选择目的地发车").setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carDetail == null) {
                        return;
                    }
                    cancelTask();
                }
            }).show();
        }
    }

    /**
     * Shows the framework loading indicator for the request and reloads details on success;
     * loadCarDetail posts its own UI work, so calling it from this callback needs no postMain.
     */
    private void cancelTask() {
        if (carDetail == null) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("id", carDetail.getId());
        ZData.getFactory(TakeGoodsCarNewMiners.class).cancelTaskById(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                loadCarDetail();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(true).execute();

    }

    //显示音量调节弹窗
    public void showVolumeDialog() {
        // Seeds the slider with the car's current volume when details exist; each reported change
        // is sent at once through setVolume.
        final VoiceView voiceView = new VoiceView(this);
        if (carDetail != null) {
            voiceView.setSeekBar(carDetail.getVolume());
        }
        voiceView.setStatisticsListener(new VoiceView.StatisticsListener() {
            @Override
            public void onVolumeChanged(int volume) {
                setVolume(volume);
            }
        });
        ZAlertBottomDialog.create(this).setTitle("音量调节").addContentView(voiceView).hideButtons().showCloseButton().show();
    }

    //设置音量
    private void setVolume(final int vulome) {

        // Ignored until details are loaded; after success the details reload so the next dialog
        // shows the stored volume.
        if (carDetail == null) {
            return;
        }
        ZData.getFactory(TakeGoodsCarNewMiners.class).volumeControl(carDetail.getId(), vulome, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TakeGoodsCarMiners.VolumeControlEntity bean = ((TakeGoodsCarMiners.VolumeControlEntity) dataMiner.getData());
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        loadCarDetail();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }
        }).setShowLoading(true).execute();
    }

    //显示笼箱操作弹框
    public void showBoxOperationDialog() {
        // Open asks for the car code first (flag 3) so the door opens by scan; close and pause go
        // straight to controlDoor with 1 and 0. Each choice dismisses the sheet through the
        // boxOperationDialog field, which is assigned when the sheet is shown below.
        BoxOperationView boxOperationView = new BoxOperationView(this);
        boxOperationView.setStatisticsListener(new BoxOperationView.StatisticsListener() {
            @Override
            public void onOpen() {
                showScanCodeDialog(3, null);
                boxOperationDialog.dismiss();

            }

            @Override
            public void onClose() {
                controlDoor(1);
                boxOperationDialog.dismiss();

            }

            @Override
            public void onPause() {
                controlDoor(0);
                boxOperationDialog.dismiss();
            }
        });
        boxOperationDialog = ZAlertBottomDialog.create(this).setTitle("笼箱操作").addContentView(boxOperationView).hideButtons().showCloseButton().show();
    }

    /**
     * Fetches the route for this screen's car. Success starts the refresh timer, a no-op once it
     * runs, and fills the route views; an error closes any loading dialog and toasts the message.
     * Timer runs call this from the Timer's background thread, which is why the UI work is posted.
     */
    public void loadRoute(final boolean isRepeat) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).carRoutingV2(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final RoutModel model = ((TakeGoodsCarNewMiners.RoutEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(() -> {
                    onRouteLoaded(model);
                });

            }

            private void onRouteLoaded(RoutModel model) {
                startRefreshTimer();
                if (model != null) {
                    showRouteInfo(model);

                }

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(() -> {
                    hideLoading();
                });
                ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, dataMinerError.getErrorMessage());
                return true;

            }

            private void hideLoading() {
                LoadingDialog.dismiss();
            }
        }).setShowLoading(false).execute();


    }

    /**
     * 启动取得车辆定位计时器
     */
    private void startRefreshTimer() {
        //计时器已在运行
        if (refreshing) {
            return;
        }
        //如果定时器不存在
        if (null == refreshTimer) {
            // A cancelled java.util.Timer cannot be scheduled again, which is why stopRefreshTimer
            // drops both objects and this creates new ones.
            refreshTimer = new Timer();
        }
        //如果计时器任务不存在
        if (null == refreshTimerTask) {
            refreshTimerTask = new TimerTask() {
                @Override
                public void run() {
                    //如果没有网络
                    if (!NetworkUtils.isConnected()) {
                        return;
                    }
                    loadRoute(false);

                }
            };
        }
        // The first run is immediate and later runs come every 60 000 ms on the Timer's background
        // thread. The task returns early when NetworkUtils.isConnected() is false. loadRoute posts its UI
        // work to the main thread.
        refreshTimer.schedule(refreshTimerTask, 0, 60 * 1000);
        // Scheduling the same TimerTask twice throws IllegalStateException, so this flag makes the
        // repeated route loads skip rescheduling.
        refreshing = true;
    }

    /**
     * 关闭车辆定位计时器
     */
    private void stopRefreshTimer() {
        // Returns early when nothing is scheduled. Nulling both objects lets the next
        // startRefreshTimer build a fresh timer and task.
        if (!refreshing) {
            return;
        }
        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (null != refreshTimerTask) {
            refreshTimerTask.cancel();
            refreshTimerTask = null;
        }
        refreshing = false;
    }


    /**
     * Start and end show the user short name when set, else the site name. A progress of exactly
     * 100 shows the arrived wording, any other value the distance wording. The bar value is
     * clamped to 0..100, e.g. 130 becomes 100 and -5 becomes 0, while the wording check uses the
     * raw value.
     */
    private void showRouteInfo(RoutModel routModel) {
        //起点信息
        if (routModel.begin != null) {
            tvStartName.setText(TextUtils.isEmpty(routModel.begin.userShortName) ? routModel.begin.siteName : routModel.begin.userShortName);

        }
        //终点信息
        if (routModel.end != null) {
            tvEndName.setText(TextUtils.isEmpty(routModel.end.userShortName) ? routModel.end.siteName : routModel.end.userShortName);
        }
        //路线进度信息
        if (routModel.current != null) {

            if (routModel.progress == 100) {
                RxTextTool.from("已到达，停留").append(routModel.current.statusDesc2).setForegroundColor(Color.parseColor("#FF4354")).into(tvStatusDesc);
            } else {
                RxTextTool.from("距目的地").append(routModel.current.statusDesc2).setForegroundColor(Color.parseColor("#FF4354")).into(tvStatusDesc);
            }

        }
        int progress = routModel.progress;
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        progressBar.setProgress(progress);


    }


    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The TextureMapView must receive the activity's save, resume, pause and destroy calls to keep
     * its own state and rendering in step.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * Stops the route timer, cancels the power cooldown and removes the pending start-wait task so
     * none of them act on this screen after it is gone, then releases the map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRefreshTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        TaskUtil.removeTask(carStartTask);
        mapView.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a zero error code counts as a fix; the client is stopped after the first fix, so
        // the blue dot is placed once rather than tracked. Errors are logged with their code and
        // info.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                locationClient.stopLocation();
                if (locationChangedListener != null) {
                    locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtils.eTag("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());

            }
        }
    }

    /**
     * Called by the map once location is enabled; keeps the listener for onLocationChanged and
     * starts the client only when one exists.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient != null) {
            locationClient.startLocation();
        }

    }

    @Override
    public void deactivate() {
        // Drops the listener and destroys the client, so a later activate finds no client to
        // start.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }


    //绘制驾车路线
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Only errorCode 1000 draws anything; the first path is taken, and a new overlay is
        // removed, added and zoomed to fit the start and target.
        if (errorCode == 1000) {
            DrivePath drivePath = driveRouteResult.getPaths().get(0);
            if (drivePath == null) {
                return;
            }
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();//绘制路线
            drivingRouteOverlay.zoomToSpan();
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    //显示退货弹框
    private void showReturnGoodsDialog(final int carId, String refreshName) {
        // Clears photoUrls so each dialog starts without photos. setDismissOnOk(false) keeps the
        // dialog open on submit so the empty-content prompt can appear; any photo or non-empty
        // text submits, while confirming an empty submission closes the dialog and only reloads
        // details. Cancel skips the note and reloads too.
        final String refundShortName = refreshName;
        if (photoUrls == null) {
            photoUrls = new ArrayList<String>();
        } else {
            photoUrls.clear();
        }


        final ReturnGoodsView waybillReturnGoodsView = new ReturnGoodsView(this);
        waybillReturnGoodsView.setFromSource(refundShortName);
        returnGoodsDialog = ZAlertDialog.create(this).setTitle("提示").setCancelText("不上传备注").setOkText("提交").addContentView(waybillReturnGoodsView).setDismissOnOk(false).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ListUtil.isListEmpty(photoUrls) || !StringUtil.isEmpty(waybillReturnGoodsView.getEditTextString())) {
                    if (null != returnGoodsDialog) {
                        returnGoodsDialog.dismiss();
                    }
                    submitReturnGoods(carId, waybillReturnGoodsView.getEditTextString());
                } else {
                    //提示是否仍要继续提交
                    new AlertDialog(UnmannedCarDetailesNewActivity.this).build().setTitle("提示").setMessage("你提交的内容为空，是否坚持不提交任何内容").setCancelable(true).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != returnGoodsDialog) {
                                returnGoodsDialog.dismiss();
                            }
                            loadCarDetail();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarDetail();
            }
        });

        returnGoodsDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEvent(DeleteImageEvent event) {
        // Removes the entry that event.position identifies, so positions must follow the order in
        // which uploadPhoto appended URLs.
        photoUrls.remove(event.position);

    }

    /**
     * 上传图片
     *
     * @param photoPath    图片路径
     */
    public void uploadPhoto(String photoPath) {
        // Uploads the file as image/jpeg through the "QINIU" channel. A returned model triggers a
        // sticky UploadImageEvent with its path and appends the full URL, whose host depends on
        // whether the build is debuggable. An error whose code is 0 is handled exactly like
        // success.
        Log.e("图片path", new Gson().toJson(photoPath) + "");
        LoadingDialog.showMessage(UnmannedCarDetailesNewActivity.this, "正在解析图片,请稍等");
        ZData.getFactory(TakeGoodsCarNewMiners.class).uploadFile("QINIU", new UploadFile("image/jpeg", new File(photoPath)), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        Log.e("图片path", "成功");
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                UploadImageModel uploadImageModel = ((TakeGoodsCarNewMiners.UploadImageEntity) dataMiner.getData()).getResponseData();
                                if (uploadImageModel != null) {
                                    EventBus.getDefault().postSticky(new UploadImageEvent(uploadImageModel.getFullPath()));
                                    if (APKUtil.isDebuggable(UnmannedCarDetailesNewActivity.this)) {
                                        photoUrls.add("http://images-test.example/" + uploadImageModel.getFullPath());
                                    } else {
                                        photoUrls.add("http://images.example/" + uploadImageModel.getFullPath());
                                    }
                                }


                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        Log.e("图片path", "失败");
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (error.getErrorCode() == 0) {
                                    UploadImageModel uploadImageModel = ((TakeGoodsCarNewMiners.UploadImageEntity) dataMiner.getData()).getResponseData();
                                    if (uploadImageModel != null) {
                                        EventBus.getDefault().postSticky(new UploadImageEvent(uploadImageModel.getFullPath()));
                                        if (APKUtil.isDebuggable(UnmannedCarDetailesNewActivity.this)) {
                                            photoUrls.add("http://images-test.example/" + uploadImageModel.getFullPath());
                                        } else {
                                            photoUrls.add("http://images.example/" + uploadImageModel.getFullPath());
                                        }
                                    }


                                }


                            }
                        });

                        return false;
                    }
                }

        ).showLoading(this, "正在上传图片请稍后...").execute();


    }


    //提交退货信息
    private void submitReturnGoods(final int taskId, String remarks) {
        // photoUrls is sent as a JSON array string built by Gson, e.g. two URLs become
        // ["u1","u2"], and the id goes under the key carId. Success toasts and reloads details.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("carId", taskId);
        arrayMap.put("photoUrl", new Gson().toJson(photoUrls));
        arrayMap.put("remarks", remarks);
        ZData.getFactory(TakeGoodsCarNewMiners.class).saveEventRecord(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "提交成功");
                        loadCarDetail();
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Only request 1000 with RESULT_OK is handled. The first entry of Matisse.e(data) and of
     * Matisse.f(data), when present, go to compressImage; a null path closes the loading dialog
     * and toasts, otherwise the compressed file is uploaded.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    if (ListUtil.isListNotEmpty(Matisse.e(data)) || ListUtil.isListNotEmpty(Matisse.f(data))) {

                        String imagePath = null;
                        Uri uri = null;

                        if (ListUtil.isListNotEmpty(Matisse.e(data))) {
                            imagePath = Matisse.e(data).get(0);
                        }
                        if (ListUtil.isListNotEmpty(Matisse.f(data))) {
                            uri = Matisse.f(data).get(0);
                        }
                        // 压缩图片
                        String newPath = ImageUtil.compressImage(UnmannedCarDetailesNewActivity.this, imagePath, uri);
                        if (newPath == null) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                }
                            });
                            ToastUtil.showTextToastAsync(UnmannedCarDetailesNewActivity.this, "压缩图片失败，请清理内存后重试。");
                            return;
                        }

                        //上传图片
                        uploadPhoto(newPath);

                    }
                }
            });

        }
    }



    // Accessors for the observers and listeners split out of this class (e.g. DepartCarObserver).
    static ZAlertDialog getDepartDialog(UnmannedCarDetailesNewActivity activity) {
        // Each static accessor forwards straight to the matching private field or method of the
        // given activity, so helper classes in this package can reach them.
        return activity.departDialog;
    }

    static ZAlertDialog getScanDialog(UnmannedCarDetailesNewActivity activity) {
        return activity.scanCodeDialog;
    }

    static void setErrorMessage(UnmannedCarDetailesNewActivity activity, String errorMessage) {
        // Stores the message toasted when the start wait ends without a result query.
        activity.errorMessage = errorMessage;
    }

    static void invokeLoadCarDetail(UnmannedCarDetailesNewActivity activity) {
        activity.loadCarDetail();
    }

    static void invokeStartCar(UnmannedCarDetailesNewActivity activity, boolean checkResult, int carId) {
        // Starts the same 60-second wait that the local depart successes use.
        activity.waitForCarStart(checkResult, carId);
    }

    static void invokeShowDepartBatteryWarning(UnmannedCarDetailesNewActivity activity, UnmannedCarNewModel model) {
        activity.showLowBatteryDialog(model);
    }

    static void invokeCheckRefuseUsers(UnmannedCarDetailesNewActivity activity, ArrayList<String> uuids, Runnable onContinue) {
        // checkRefuseDeliveryUsers is called nowhere else in this class, so this is how the
        // refused-user check is reached.
        activity.checkRefuseDeliveryUsers(uuids, onContinue);
    }

    static void invokeAddressSelected(UnmannedCarDetailesNewActivity activity, boolean autoPlaceAnOrder, int carId, Intent data) {
        activity.onAddressSelected(autoPlaceAnOrder, carId, data);
    }

    static void invokeCheckBoxAndDepart(UnmannedCarDetailesNewActivity activity, int carId, DepartCarRequestModel model, boolean autoPlaceAnOrder) {
        activity.checkBoxAndDepart(carId, model, autoPlaceAnOrder);
    }

    static void invokeSendDepartCarRequest(UnmannedCarDetailesNewActivity activity, int carId, DepartCarRequestModel model, boolean autoPlaceAnOrder) {
        activity.sendDepartCarRequest(carId, model, autoPlaceAnOrder);
    }

    static void invokeHandleCarRefund(UnmannedCarDetailesNewActivity activity, int action, int carId, String cageFrameNo, ScanCageAndRelateCurrentUserModel model) {
        activity.handleCarRefund(action, carId, cageFrameNo, model);
    }

    static void invokeLoadCarDetailAndDispatch(UnmannedCarDetailesNewActivity activity, int action, int carId, String scanCode, String cageFrameNo) {
        activity.loadCarDetailAndDispatch(action, carId, scanCode, cageFrameNo);
    }

    static void invokeShowStartCarError(UnmannedCarDetailesNewActivity activity, int carId, String refundName, String carNo) {
        activity.showStartCarError(carId, refundName, carNo);
    }
}
