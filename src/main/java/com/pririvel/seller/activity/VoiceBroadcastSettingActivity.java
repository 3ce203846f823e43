/*
 * Shows and edits the logged-in store's voice-broadcast setup: a printer entry (type 1), a cloud
 * megaphone entry (type 2), which devices are used and which scenes trigger a broadcast. onCreate
 * reads the store id and starts three independent loads; their callbacks post view updates to the
 * main thread and fill the shared model fields. Each edit (enable toggle, add, delete, device or
 * scene checkbox) sends one request through PrinterSetMiners and, on success, reloads the matching
 * section so the screen mirrors the server. Adding a device starts a ten-second countdown that
 * polls the add status once per tick until the status is 1 or time runs out.
 */
package com.pririvel.seller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.QueryMerchantAppDeviceModel;
import com.pririvel.seller.model.QueryMerchantAppSceneModel;
import com.pririvel.seller.model.QueryVoiceBroadcastSettingModel;
import com.pririvel.seller.service.PrinterSetMiners;
import com.pririvel.seller.view.AddMegaphoneView;
import com.pririvel.seller.view.DeleteMemoView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * 供给商语音播报设置
 */
public class VoiceBroadcastSettingActivity extends TitleBarActivity {
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_print_layout)
    LinearLayout llPrintLayout;
    @BindView(R.id.tv_print_memo)
    TextView tvPrintMemo;
    @BindView(R.id.tv_print_code)
    TextView tvPrintCode;
    @BindView(R.id.tv_print_state)
    TextView tvPrintState;
    @BindView(R.id.ll_megaphone_layout)
    LinearLayout llMegaphoneLayout;
    @BindView(R.id.ll_megaphone_memo)
    LinearLayout llMegaphoneMemo;
    @BindView(R.id.tv_megaphone_code)
    TextView tvMegaphoneCode;
    @BindView(R.id.tv_megaphone_state)
    TextView tvMegaphoneState;
    @BindView(R.id.tv_megaphone_delete)
    TextView tvMegaphoneDelete;
    @BindView(R.id.checkbox_pay_print)
    CheckBox checkboxPayPrint;
    @BindView(R.id.checkbox_pay_megaphone)
    CheckBox checkboxPayMegaphone;
    @BindView(R.id.checkbox_car_print)
    CheckBox checkboxCarPrint;
    @BindView(R.id.checkbox_car_megaphone)
    CheckBox checkboxCarMegaphone;
    @BindView(R.id.checkbox_car_call)
    CheckBox checkboxCarCall;
    @BindView(R.id.checkbox_car_send)
    CheckBox checkboxCarSend;
    @BindView(R.id.checkbox_car_back)
    CheckBox checkboxCarBack;
    @BindView(R.id.checkbox_car_return_goods)
    CheckBox checkboxCarReturnGoods;
    @BindView(R.id.checkbox_arrival_of_goods)
    CheckBox checkboxArrivalOfGoods;
    @BindView(R.id.tv_add_megaphone)
    TextView tvAddMegaphone;
    @BindView(R.id.tv_how_add)
    TextView tvHowAdd;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.checkbox_goods_arrived_open_box)
    CheckBox checkbox_goods_arrived_open_box;

    /**
     * Store id sent with the broadcast-config requests; it stays 0 when no user or store is logged
     * in, because onCreate assigns it only when both are present.
     */
    private int supplierId;

    /**
     * Last printer (type 1) entry from loadBroadcastSettings, or null when there is none;
     * toggleEnabled reads its enabled flag to pick the new value.
     */
    private QueryVoiceBroadcastSettingModel printModel;
    /**
     * Last megaphone (type 2) entry, or null; while null, the delete dialog's OK and the megaphone
     * enable toggle send nothing.
     */
    private QueryVoiceBroadcastSettingModel megaphoneModel;
    /**
     * Server record for the device selection; saveDeviceSettings sends its id back and does
     * nothing until this has loaded.
     */
    private QueryMerchantAppDeviceModel deviceModel;
    /**
     * Server record for the scene selection; saveSceneSettings sends its id back and does nothing
     * until this has loaded.
     */
    private QueryMerchantAppSceneModel sceneModel;

    /**
     * Serial from the latest add request, kept in a field because the countdown ticks that poll it
     * run after addDevice has returned.
     */
    private String pendingSn;
    /**
     * At most one live countdown: it is cancelled before a new one starts, when a poll reports
     * success, and in onDestroy.
     */
    private MyCountDownTimer countDownTimer;

    /**
     * The three framework hooks are left empty; all setup happens in onCreate.
     */
    @Override
    protected void saveExtraState(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_voice_broadcast_setting);
        ButterKnife.bind(this);
        setTitle("语音播报");

        // With no user or store, supplierId keeps 0 and the loads below still run with it.
        final User user = LoginManager.getLoginUser();
        if (user != null) {
            final Store store = user.getStore();
            if (store != null) {
                supplierId = store.getStore_id();
            }
        }
        // The three loads are asynchronous and independent; their results may arrive in any order
        // because each one touches only its own fields and views.
        loadBroadcastSettings();
        llCarLayout.setVisibility(View.VISIBLE);
        loadDeviceSettings();
        loadSceneSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer poll the server or show the loading dialog after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Android flips a CheckBox's checked state before the click listener runs, so the save methods
     * below read the new state. The two pay toggles are the exception: they ignore the box and
     * invert the server value held in the model.
     */
    @OnClick({R.id.tv_megaphone_delete, R.id.tv_how_add, R.id.tv_add_megaphone, R.id.iv_refresh, R.id.checkbox_pay_print, R.id.checkbox_pay_megaphone, R.id.checkbox_car_print, R.id.checkbox_car_megaphone, R.id.checkbox_car_call, R.id.checkbox_car_send, R.id.checkbox_car_back, R.id.checkbox_car_return_goods, R.id.checkbox_arrival_of_goods, R.id.checkbox_goods_arrived_open_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh://刷新
                loadBroadcastSettings();
                break;
            case R.id.tv_megaphone_delete://删除企业云喇叭
                DeleteMemoView deleteView = new DeleteMemoView(this);
                // The only delete handled here targets the megaphone entry.
                ZAlertDialog.create(this)
                        .setTitle("提示")
                        .addContentView(deleteView)
                        .setOkListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                  // The dialog's OK does nothing when no megaphone entry was
                                  // loaded.
                                  if (megaphoneModel != null) {
                                      deleteDevice(megaphoneModel.getSn());
                                  }
                              }
                          }
                        ).show();
                break;
            case R.id.tv_how_add: //如何添加企业云喇叭
                // Opens the add tutorial in the app's H5 web activity under the given title.
                startActivity(H5Activity.createIntent(this,
                        "https://static.example/data/upload/shop/common/voice_broadcast_tutorial.png",
                        "添加云喇叭"));
                break;
            case R.id.tv_add_megaphone://添加企业云喇叭
                AddMegaphoneView megaphoneView = new AddMegaphoneView(this);
                ZAlertDialog.create(this)
                        .setTitle("添加云喇叭")
                        .addContentView(megaphoneView)
                        .setOkListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                  String megaphoneContent = megaphoneView.getContent();
                                  // Blank input is ignored and no request is sent.
                                  if (StringUtil.isNotEmpty(megaphoneContent)) {
                                      addDevice(megaphoneContent);
                                  }
                              }
                          }
                        ).show();
                break;
            // Either car device box rewrites the whole device list from both boxes.
            case R.id.checkbox_car_print:
            case R.id.checkbox_car_megaphone:
                saveDeviceSettings();
                break;
            case R.id.checkbox_pay_print:
                // Guards the window before the first load; after each load the box is disabled
                // whenever no printer entry exists.
                if (printModel != null) {
                    toggleEnabled(1, printModel.getSn());
                }
                break;
            case R.id.checkbox_pay_megaphone:
                if (megaphoneModel != null) {
                    toggleEnabled(2, megaphoneModel.getSn());
                }
                break;
            // 播报场景
            case R.id.checkbox_car_call:
            case R.id.checkbox_car_send:
            case R.id.checkbox_car_back:
            case R.id.checkbox_car_return_goods:
            case R.id.checkbox_arrival_of_goods:
            case R.id.checkbox_goods_arrived_open_box:
                saveSceneSettings();
                break;
        }
    }

    /**
     * 查询添加打印机/云喇叭状态
     */
    public void queryBroadcastState(final String sn) {
        // Polled once per countdown tick with pendingSn. Only a response of 1 is acted on: success
        // toast, reload, timer stopped and loading dialog closed. Any other value leaves the
        // countdown running, so the next tick asks again.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("supplierId", supplierId);
        arrayMap.put("sn", sn);
        // Polling runs quietly: both the error toast and the framework loading view are turned off
        // for each request.
        ZData.getFactory(PrinterSetMiners.class).queryBroadcastState(arrayMap, new DataMiner.DataMinerObserver<PrinterSetMiners.QueryBroadcastStateEntity>() {
            @Override
            public void onDataSuccess(final DataMiner<PrinterSetMiners.QueryBroadcastStateEntity> d) {
                final Integer result = d.getData().getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 1) {
                            ToastUtil.showTextToast(VoiceBroadcastSettingActivity.this, "添加成功");
                            loadBroadcastSettings();
                            // Cancelling stops later ticks, so onFinish's device-not-found toast
                            // does not follow a success.
                            countDownTimer.cancel();
                            LoadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner<PrinterSetMiners.QueryBroadcastStateEntity> dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).setShowLoading(false).execute();
    }

    /**
     * 添加设备
     */

    public void addDevice(String sn) {
        // Stored before the request so the timer's ticks know which serial to poll.
        pendingSn = sn;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("supplierId", supplierId);
        arrayMap.put("sn", sn);
        ZData.getFactory(PrinterSetMiners.class).insertVoiceConfig(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        // Cancel any earlier countdown so two timers never poll at once.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // 10000 ms total with a 1000 ms interval gives about ten ticks, each
                        // triggering one status query; the first tick, near 9999 ms left, shows 9
                        // seconds after integer division.
                        countDownTimer = new MyCountDownTimer(10000, 1000);
                        countDownTimer.start();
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
     * Drives the add-device wait: each tick refreshes the loading message and polls the status,
     * and reaching the end means no poll returned 1 in time.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 加载框消失
            LoadingDialog.dismiss();
            // Reached only when the countdown was not cancelled; the reload still refreshes the
            // list with whatever the server now holds.
            ToastUtil.showTextToast(VoiceBroadcastSettingActivity.this, "未查询到设备，请检查设备是否在线");
            loadBroadcastSettings();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished / 1000 truncates, so 4500 ms left shows 4.
            LoadingDialog.showMessage(VoiceBroadcastSettingActivity.this, "正在添加设备 " + millisUntilFinished / 1000 + " 秒");
            queryBroadcastState(pendingSn);
        }
    }

    /**
     * 是否启用
     */
    public void toggleEnabled(int type, String sn) {

        // Reads the current flag from the model for the type (1 printer, any other value
        // megaphone) and sends its opposite: an entry with enabled 1 sends 0, any other value
        // sends 1. The caller has already checked that the chosen model is non-null.
        boolean enabled = type == 1 ? (printModel.getEnabled() == 1 ? true : false) : (megaphoneModel.getEnabled() == 1 ? true : false);//判断是否启用
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("type", type);
        arrayMap.put("sn", sn);
        arrayMap.put("enabled",enabled?0:1);
        arrayMap.put("supplierId", supplierId);
        ZData.getFactory(PrinterSetMiners.class).updateVoiceEnabled(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Reloading resets the pay checkbox to the value the server now holds.
                        loadBroadcastSettings();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();

    }

    //删除设备
    public void deleteDevice(String sn) {
        // Removes the device with this serial for the store; on success the reload lets the
        // section fall back to its empty-state memo.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("supplierId", supplierId);
        arrayMap.put("sn", sn);
        ZData.getFactory(PrinterSetMiners.class).deleteVoiceConfig(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        loadBroadcastSettings();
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
     * 加载语音播报设置信息
     */
    @SuppressLint("SetTextI18n")
    private void loadBroadcastSettings() {
        // Each run first resets both sections to their empty state (layouts hidden, memos shown,
        // models null, pay boxes unchecked and disabled) and then fills in from the list; this
        // reset is what makes a deleted device disappear after a reload.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("supplierId", supplierId);
        ZData.getFactory(PrinterSetMiners.class).querySupplierVoiceConfig(arrayMap, new DataMiner.DataMinerObserver<PrinterSetMiners.QueryVoiceBroadcastSettingEntity>() {
            @Override
            public void onDataSuccess(final DataMiner<PrinterSetMiners.QueryVoiceBroadcastSettingEntity> dataMiner) {
                final ArrayList<QueryVoiceBroadcastSettingModel> result = dataMiner.getData().getResponseData();
                TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                llMegaphoneLayout.setVisibility(View.GONE);
                llMegaphoneMemo.setVisibility(View.VISIBLE);

                llPrintLayout.setVisibility(View.GONE);
                tvPrintMemo.setVisibility(View.VISIBLE);

                printModel=null;
                megaphoneModel=null;
                checkboxPayPrint.setChecked(false);
                checkboxPayMegaphone.setChecked(false);
                checkboxPayPrint.setEnabled(false);
                checkboxPayMegaphone.setEnabled(false);
                // A null or empty list leaves the reset empty state in place.
                if (ListUtil.isListNotEmpty(result)){

                    // Null entries are skipped; when several entries share a type, the last one
                    // wins, since each overwrites the model and views.
                    for (QueryVoiceBroadcastSettingModel model : result) {
                        if (model == null) {
                            continue;
                        }
                        if (model.getType() == 1) {// 打印机
                            printModel = model;
                            llPrintLayout.setVisibility(View.VISIBLE);
                            tvPrintMemo.setVisibility(View.GONE);
                            tvPrintCode.setText("编号:   " + model.getSn());
                            // Status 1 shows as online in green; every other value shows as
                            // offline in the common_12 color.
                            tvPrintState.setText(model.getStatus() == 1 ? "在线" : "离线");
                            tvPrintState.setTextColor(model.getStatus() == 1 ? getResources().getColor(R.color.color_2dc475) : getResources().getColor(R.color.common_12));
                            checkboxPayPrint.setChecked(model.getEnabled() == 1 ? true : false);
                            // Enabled only once a matching entry exists, so the toggle never fires
                            // against a null model.
                            checkboxPayPrint.setEnabled(true);
                        } else if (model.getType() == 2) {// 企业云喇叭
                            megaphoneModel = model;
                            llMegaphoneLayout.setVisibility(View.VISIBLE);
                            llMegaphoneMemo.setVisibility(View.GONE);
                            tvMegaphoneCode.setText("编号:   " + model.getSn());
                            tvMegaphoneState.setText(model.getStatus() == 1 ? "在线" : "离线");
                            tvMegaphoneState.setTextColor(model.getStatus() == 1 ? getResources().getColor(R.color.color_2dc475) : getResources().getColor(R.color.common_12));
                            checkboxPayMegaphone.setChecked(model.getEnabled() == 1 ? true : false);
                            checkboxPayMegaphone.setEnabled(true);
                        }
                    }
                }

            }});
            }

            @Override
            public boolean onDataError(DataMiner<PrinterSetMiners.QueryVoiceBroadcastSettingEntity> dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 加载设备设置
     */
    private void loadDeviceSettings() {
        ZData.getFactory(PrinterSetMiners.class).getSelfBroadcastDevice(new DataMiner.DataMinerObserver<PrinterSetMiners.QueryMerchantAppDeviceEntity>() {
            @Override
            public void onDataSuccess(DataMiner<PrinterSetMiners.QueryMerchantAppDeviceEntity> d) {
                // Assigned before the main-thread post, so saveDeviceSettings can use the id even
                // before the boxes are updated.
                deviceModel = d.getData().getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (deviceModel != null) {
                            // Code 1 drives the car print box and code 2 the car megaphone box; an
                            // empty list clears both, while a null model leaves the boxes
                            // unchanged.
                            ArrayList<Integer> devices = deviceModel.getDevices();
                            if (ListUtil.isListNotEmpty(devices)) {
                                checkboxCarPrint.setChecked(devices.contains(1));
                                checkboxCarMegaphone.setChecked(devices.contains(2));
                            } else {
                                checkboxCarPrint.setChecked(false);
                                checkboxCarMegaphone.setChecked(false);
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner<PrinterSetMiners.QueryMerchantAppDeviceEntity> dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 保存设备设置
     */
    private void saveDeviceSettings() {

        // Before the device record loads there is no id to send, so the click is not saved.
        if (deviceModel == null) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("id", deviceModel.getId());
        // Codes follow the mapping in loadDeviceSettings, 1 for print and 2 for megaphone; e.g.
        // only megaphone checked sends [2], and none checked sends [].
        ArrayList<Integer> devices = new ArrayList<>();
        if (checkboxCarPrint.isChecked()) {
            devices.add(1);
        }
        if (checkboxCarMegaphone.isChecked()) {
            devices.add(2);
        }
        arrayMap.put("devices", devices);
        ZData.getFactory(PrinterSetMiners.class).editBroadcastDevice(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Reloading replaces the boxes with what the server stored.
                        loadDeviceSettings();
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
     * 加载场景设置
     */
    private void loadSceneSettings() {
        ZData.getFactory(PrinterSetMiners.class).getSelfBroadcastScene(new DataMiner.DataMinerObserver<PrinterSetMiners.QueryMerchantAppSceneEntity>() {
            @Override
            public void onDataSuccess(DataMiner<PrinterSetMiners.QueryMerchantAppSceneEntity> d) {
                sceneModel = d.getData().getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (sceneModel != null) {
                            // Each box reflects one code: call 1, send 2, back 3, return goods 4,
                            // arrival of goods 5, arrived open box 8. An empty list clears all
                            // six, and a null model leaves them unchanged.
                            ArrayList<Integer> scenes = sceneModel.getScenes();
                            if (ListUtil.isListNotEmpty(scenes)) {
                                checkboxCarCall.setChecked(scenes.contains(1));
                                checkboxCarSend.setChecked(scenes.contains(2));
                                checkboxCarBack.setChecked(scenes.contains(3));
                                checkboxCarReturnGoods.setChecked(scenes.contains(4));
                                checkboxArrivalOfGoods.setChecked(scenes.contains(5));
                                checkbox_goods_arrived_open_box.setChecked(scenes.contains(8));
                            } else {
                                checkboxCarCall.setChecked(false);
                                checkboxCarSend.setChecked(false);
                                checkboxCarBack.setChecked(false);
                                checkboxCarReturnGoods.setChecked(false);
                                checkboxArrivalOfGoods.setChecked(false);
                                checkbox_goods_arrived_open_box.setChecked(false);
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner<PrinterSetMiners.QueryMerchantAppSceneEntity> dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 保存场景设置
     */
    private void saveSceneSettings() {

        // Before the scene record loads there is no id to send, so the click is not saved.
        if (sceneModel == null) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("id", sceneModel.getId());
        // Built in code order from the boxes, mirroring loadSceneSettings; e.g. call and
        // arrived-open-box checked sends [1, 8].
        ArrayList<Integer> scenes = new ArrayList<>();
        if (checkboxCarCall.isChecked()) {
            scenes.add(1);
        }
        if (checkboxCarSend.isChecked()) {
            scenes.add(2);
        }
        if (checkboxCarBack.isChecked()) {
            scenes.add(3);
        }
        if (checkboxCarReturnGoods.isChecked()) {
            scenes.add(4);
        }
        if (checkboxArrivalOfGoods.isChecked()) {
            scenes.add(5);
        }
        if (checkbox_goods_arrived_open_box.isChecked()) {
            scenes.add(8);
        }

        arrayMap.put("scenes", scenes);
        ZData.getFactory(PrinterSetMiners.class).editBroadcastScene(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Reloading replaces the boxes with what the server stored.
                        loadSceneSettings();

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
