/*
 * Shows one unmanned vehicle's details and sends remote commands to it: power on or off, box door
 * pause, close or open, departure, destination change and volume. parseIntent stores the title and
 * carId. onCreate binds the views and calls loadCarDetail, which stores the response in carDetail
 * and sets the labels, icons and enabled states from carState and carModel. onViewClicked gates
 * each action on carDetail and carState, opening confirm or bottom dialogs whose callbacks call
 * the command methods. Those methods post requests keyed by carDetail's out code and reload the
 * details when the reply text signals success. The fields operable, countdownText and message
 * carry state between the asynchronous callbacks.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnmannedCarDetailesModel;
import com.pririvel.seller.model.UnmannedCarModel;
import com.pririvel.seller.service.TakeGoodsCarMiners;
import com.pririvel.seller.view.unmannedcarview.BoxOperationView;
import com.pririvel.seller.view.unmannedcarview.SelectAddressView;
import com.pririvel.seller.view.unmannedcarview.VoiceView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

/**
 * 无人车车辆详情
 */
@Deprecated
public class UnmannedCarDetailesActivity extends TitleBarActivity {
    /**
     * The bound views below are null until ButterKnife.bind runs in onCreate; loadCarDetail's
     * main-thread callback and onViewClicked write and read them after that.
     */
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.tv_electric_quantity)
    TextView tvElectricQuantity;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * The label's text also acts as a mode flag: showAddressDialog compares it with "发车" to choose
     * between departCar and changeDestination, and loadCarDetail sets it to "修改目的地" only in
     * carState 1.
     */
    @BindView(R.id.tv_depart_car)
    TextView tvDepartCar;
    /**
     * loadCarDetail enables this in carStates 1 and 2 and disables it in 3 and 4, so departure is
     * only offered while the car is on a task or available.
     */
    @BindView(R.id.ll_depart_car_layout)
    LinearLayout llDepartCarLayout;
    @BindView(R.id.iv_open_off)
    ImageView ivOpenOff;
    @BindView(R.id.tv_open_off)
    TextView tvOpenOff;
    @BindView(R.id.ll_open_off_layout)
    LinearLayout llOpenOffLayout;
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.ll_task_record_layout)
    LinearLayout llTaskRecordLayout;
    @BindView(R.id.ll_voice_layout)
    LinearLayout llVoiceLayout;
    @BindView(R.id.ll_box_operation_layout)
    LinearLayout llBoxOperationLayout;
    @BindView(R.id.ll_open_box_layout)
    LinearLayout llOpenBoxLayout;
    /**
     * Read from the "title" intent extra and passed to setTitle in onCreate.
     */
    private String title;
    /**
     * Read from the "CarID" extra, or 0 when that extra is absent, and sent to getCarInfo on every
     * reload.
     */
    private int carId;
    /**
     * Latest detail response, replaced on every reload. It is null until the first successful
     * load, and the click handlers and most command methods return early while it is null.
     */
    private UnmannedCarDetailesModel carDetail;
    /**
     * Kept so the SelectAddressView callbacks can dismiss the dialog; reassigned each time
     * showAddressDialog runs.
     */
    private DialogView addressDialog;
    /**
     * Kept so the BoxOperationView callbacks can dismiss the dialog after sending a command.
     */
    private DialogView boxOperationDialog;
    /**
     * Created after each successful power command and cancelled in onDestroy; only the most recent
     * timer is referenced.
     */
    private CountDownTimer countDownTimer;
    /**
     * Each tick of the power countdown sets it false and onFinish sets it true, so power clicks
     * are refused for about 25 seconds after a successful command.
     */
    private boolean operable = true;  // 开关机操作是否能够执行
    /**
     * Remaining seconds from the latest tick, such as "18秒" when 18000 ms remain, inserted into
     * the retry toast in onViewClicked.
     */
    private String countdownText;
    /**
     * Success text from departCar, held until waitForCarStart's delayed runnable shows it and
     * resets it to an empty string.
     */
    private String message;

    /**
     * 获取车辆详情
     */
    private void loadCarDetail() {
        // Fetches details by carId with the framework's loading indicator turned off; onDataError
        // does nothing beyond returning true, so a failed load leaves the previous views
        // unchanged.
        ZData.getFactory(TakeGoodsCarMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarMiners.UnmannedCarDetailesEntity deliveryTaskDetailesEntity = (TakeGoodsCarMiners.UnmannedCarDetailesEntity) dataMiner.getData();
                carDetail = deliveryTaskDetailesEntity.getResponseData();
                // View updates are posted to the main thread through TaskUtil.postMain.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null response body leaves every view as it was.
                        if (carDetail != null) {
                            tvCarCode.setText(carDetail.getCarNo());
                            tvElectricQuantity.setText(carDetail.getPowerBattLevel() + "%");
                            // Battery color switches at 35.0: a level of 35 or below gets the
                            // first color, and 36 or above gets the second.
                            tvElectricQuantity.setTextColor(ColorUtil.parseColor(carDetail.getPowerBattLevel() <= 35.0 ? "#ff2d51" : "#00BC75"));
                            tvMileage.setText(carDetail.getMile() + "km");
                            tvAddress.setText(carDetail.getLocationName());

                            // carState 1 is on a task, 2 is available and 3 is powered off. Case 4
                            // disables departure like 3 but still shows power off. Any other value
                            // leaves the state icon and buttons as they were.
                            switch (carDetail.getCarState()) {
                                case 1:// 任务中状态
                                    ivState.setImageResource(R.mipmap.icon_car_tasking);
                                    // The address line is hidden only while the car is on a task.
                                    tvAddress.setVisibility(View.INVISIBLE);
                                    // This label makes onConfirm in showAddressDialog call
                                    // changeDestination instead of departCar.
                                    tvDepartCar.setText("修改目的地");
                                    llDepartCarLayout.setEnabled(true);
                                    // 任务中状态
                                    tvOpenOff.setText("关机");
                                    // The power label gets a different color here than in the
                                    // other states, because onViewClicked refuses power off during
                                    // a task.
                                    tvOpenOff.setTextColor(getResources().getColor(R.color.color_999999));
                                    ivOpenOff.setImageResource(R.mipmap.icon_car_gj);

                                    long time = System.currentTimeMillis() + carDetail.getEta() * 1000;
                                    String etaTime = DateTimeUtils.formatMillis(time, DateTimeUtils.hourMinuteFormat);
                                    break;
                                case 2:// 可用状态
                                    ivState.setImageResource(R.mipmap.icon_car_available);
                                    tvAddress.setVisibility(View.VISIBLE);
                                    tvDepartCar.setText("发车");
                                    llDepartCarLayout.setEnabled(true);
                                    tvOpenOff.setText("关机");
                                    tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                                    ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                                    break;
                                case 3:// 关机状态
                                    ivState.setImageResource(R.mipmap.icon_car_power_off);
                                    tvAddress.setVisibility(View.VISIBLE);
                                    tvDepartCar.setText("发车");
                                    // A powered-off car cannot depart, so the departure button is
                                    // disabled.
                                    llDepartCarLayout.setEnabled(false);
                                    // 关机状态
                                    tvOpenOff.setText("开机");
                                    tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                                    ivOpenOff.setImageResource(R.mipmap.icon_car_kj);
                                    break;
                                case 4:
                                    ivState.setImageResource(R.mipmap.icon_car_unavailable);
                                    tvAddress.setVisibility(View.VISIBLE);
                                    tvDepartCar.setText("发车");
                                    llDepartCarLayout.setEnabled(false);
                                    tvOpenOff.setText("关机");
                                    tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                                    ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                                    break;
                                default:
                                    break;
                            }

                            // Model "X3" shows the combined box operation entry and hides the
                            // open-box entry; every other model does the reverse.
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

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                return true;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 车辆开关机操作
     *
     * @param type 1开机  2关机
     */
    private void sendPowerCommand(final int type) {
        if (type == 1) {
            LoadingDialog.showMessage(this, "正在开机");
        } else if (type == 2) {
            LoadingDialog.showMessage(this, "正在关机");
        }
        // The car is identified by carDetail's out code under "pickUpCode", and the command under
        // "type".
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("pickUpCode", carDetail.getOutCode());
        request.put("type", type);
        // The framework's own loading indicator and error toast are turned off because this method
        // shows and dismisses LoadingDialog itself; on error it only dismisses the dialog.
        ZData.getFactory(TakeGoodsCarMiners.class).openCloseCar(request, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarMiners.UnmannedCarEntity unmannedCarEntity = (TakeGoodsCarMiners.UnmannedCarEntity) dataMiner.getData();
                final UnmannedCarModel result = unmannedCarEntity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        // The phone, when present, is appended on a new line in parentheses: msg
                        // "A" with phone "123" becomes "A\n(123)". The success check below runs on
                        // this combined text.
                        String message = result.getMsg();
                        if (StringUtil.isNotEmpty(result.getPhone())) {
                            message = message + "\n(" + result.getPhone() + ")";
                        }
                        // Success is judged only by whether the reply text contains "成功"; any
                        // other text goes to the warning dialog.
                        if (message.contains("成功")) {
                            if (type == 1) {
                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, message);
                            } else {
                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, message);
                            }
                            // Reload so the state icon and the power label flip to match the new
                            // state.
                            loadCarDetail();

                            // A 25 second countdown with one-second ticks. Each tick sets operable
                            // false and records the remaining whole seconds, for example 24999 ms
                            // becomes "24秒". onFinish sets operable back to true.
                            countDownTimer = new CountDownTimer(1000 * 25, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long remainingTime = millisUntilFinished / 1000;
                                    countdownText = remainingTime + "秒";
                                    operable = false;
                                }

                                @Override
                                public void onFinish() {
                                    operable = true;
                                }
                            }.start();
                        } else {
                            // On failure the text is shown in a warning dialog; closing it copies
                            // the phone to the clipboard when one was returned and confirms the
                            // copy with a toast.
                            ZWarnDialog.create(UnmannedCarDetailesActivity.this)
                                    .setTitle("注意")
                                    .setContent(message)
                                    .setCloseClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtil.isNotEmpty(result.getPhone())) {
                                                Utils.copyToClipboard(result.getPhone(), UnmannedCarDetailesActivity.this);
                                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, "复制成功");
                                            }
                                        }
                                    })
                                    .show();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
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


    /**
     * 箱门操作
     *
     * @param type 0暂停 1关门  2开门
     */
    private void sendBoxCommand(final int type) {
        if (carDetail.getCarState() == 1) {
            // 任务中状态不允许操作
            ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, "车辆还未停靠完成，请稍后操作");
            return;
        }

        // Types 0, 1 and 2 each get a loading message; any other value is sent without one.
        if (type == 0) {
            LoadingDialog.showMessage(this, "正在暂停");
        } else if (type == 1) {
            LoadingDialog.showMessage(this, "正在关门");
        } else if (type == 2) {
            LoadingDialog.showMessage(this, "正在开门");
        }
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("pickUpCode", carDetail.getOutCode());
        request.put("type", type);
        ZData.getFactory(TakeGoodsCarMiners.class).openClosePauseDoor(request, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarMiners.UnmannedCarEntity unmannedCarEntity = (TakeGoodsCarMiners.UnmannedCarEntity) dataMiner.getData();
                final UnmannedCarModel result = unmannedCarEntity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        String message = result.getMsg();
                        if (StringUtil.isNotEmpty(result.getPhone())) {
                            message = message + "\n(" + result.getPhone() + ")";
                        }
                        if (message.contains("成功")) {
                            if (type == 0) {
                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, message);
                            } else {
                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, message);
                            }
                            // Unlike a power command, a successful door command starts no
                            // countdown; it only reloads the details.
                            loadCarDetail();
                        } else {
                            ZWarnDialog.create(UnmannedCarDetailesActivity.this)
                                    .setTitle("注意")
                                    .setContent(message)
                                    .setCloseClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtil.isNotEmpty(result.getPhone())) {
                                                Utils.copyToClipboard(result.getPhone(), UnmannedCarDetailesActivity.this);
                                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, "复制成功");
                                            }
                                        }
                                    })
                                    .show();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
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

    /**
     * 等待车辆启动并行进中
     */
    private void waitForCarStart() {
        LoadingDialog.showCancelable(this, "正在启动车辆，预计60秒左右", true);
        TaskUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                if (StringUtil.isNotEmpty(message)) {
                    ToastUtil.showTextToast(UnmannedCarDetailesActivity.this, message);
                }
                message = "";
            }
        }, 1000 * 30);
    }

    /**
     * 修改行驶状态中车辆的行驶目的地
     */
    private void changeDestination(int stationId, int startId) {
        if (carDetail == null) {
            return;
        }
        LoadingDialog.showMessage(this, "正在修改目的地");
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("pickUpCode", carDetail.getOutCode());
        request.put("pickUpStationId", stationId);
        request.put("startId", startId);
        ZData.getFactory(TakeGoodsCarMiners.class).updateDestination(request, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarMiners.UnmannedCarEntity unmannedCarEntity = (TakeGoodsCarMiners.UnmannedCarEntity) dataMiner.getData();
                final UnmannedCarModel result = unmannedCarEntity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        String message = result.getMsg();
                        if (StringUtil.isNotEmpty(result.getPhone())) {
                            message = message + "\n(" + result.getPhone() + ")";
                        }
                        if (message.contains("成功")) {
                            ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, message);
                            loadCarDetail();
                        } else {
                            ZWarnDialog.create(UnmannedCarDetailesActivity.this)
                                    .setTitle("注意")
                                    .setContent(message)
                                    .setCloseClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtil.isNotEmpty(result.getPhone())) {
                                                Utils.copyToClipboard(result.getPhone(), UnmannedCarDetailesActivity.this);
                                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, "复制成功");
                                            }
                                        }
                                    })
                                    .show();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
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

    /**
     * 设置音量大小
     */
    private void sendVolume(int volume) {
        if (carDetail == null) {
            return;
        }
        ZData.getFactory(TakeGoodsCarMiners.class).setVolumeControl(carDetail.getOutCode(), volume, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarMiners.VolumeControlEntity entity = (TakeGoodsCarMiners.VolumeControlEntity) dataMiner.getData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        loadCarDetail();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return true;
            }
        }).setShowLoading(true).execute();
    }

    /**
     * 车辆发车
     */
    private void departCar(int id, int startId) {
        waitForCarStart();
        ArrayMap<String, Object> request = new ArrayMap<>();
        if (carDetail == null) {
            return;
        }
        request.put("pickUpCode", carDetail.getOutCode());
        request.put("id", id);
        request.put("startId", startId);
        ZData.getFactory(TakeGoodsCarMiners.class).departCar(request, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarMiners.UnmannedCarEntity unmannedCarEntity = (TakeGoodsCarMiners.UnmannedCarEntity) dataMiner.getData();
                final UnmannedCarModel result = unmannedCarEntity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        String message = result.getMsg();
                        if (StringUtil.isNotEmpty(result.getPhone())) {
                            message = message + "\n(" + result.getPhone() + ")";
                        }
                        if (message.contains("成功")) {
                            UnmannedCarDetailesActivity.this.message = message;
                            loadCarDetail();
                        } else {
                            LoadingDialog.dismiss();
                            ZWarnDialog.create(UnmannedCarDetailesActivity.this)
                                    .setTitle("注意")
                                    .setContent(message)
                                    .setCloseClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtil.isNotEmpty(result.getPhone())) {
                                                Utils.copyToClipboard(result.getPhone(), UnmannedCarDetailesActivity.this);
                                                ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, "复制成功");
                                            }
                                        }
                                    })
                                    .show();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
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

    /**
     * Single handler for all six bound entries. Every branch except voice returns when carDetail
     * is null; the voice dialog and sendVolume do their own null checks.
     */
    @OnClick({R.id.ll_depart_car_layout, R.id.ll_open_off_layout, R.id.ll_task_record_layout, R.id.ll_voice_layout, R.id.ll_open_box_layout, R.id.ll_box_operation_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_depart_car_layout:
                if (carDetail == null) {
                    return;
                }
                showAddressDialog();
                break;
            case R.id.ll_open_off_layout:
                // 点击开关机
                if (carDetail != null) {
                    // While the countdown runs, the toast wording depends on the current state:
                    // state 3 says power on is blocked after power off, any other state says power
                    // off is blocked after power on, each with the remaining seconds.
                    if (!operable) {
                        ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, carDetail.getCarState() == 3 ? "关机后无法立即开机，请" + countdownText + "后重试" : "开机后无法立即关机，请" + countdownText + "后重试");
                        return;
                    }

                    if (carDetail.getCarState() == 1) {
                        // 任务中不允许关机
                        ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, "任务中状态不允许关机");
                        return;
                    }

                    // The prompt asks to power on only when carState is 3; every other state asks
                    // to power off.
                    String content = carDetail.getCarState() == 3 ? "是否确认开机" : "是否确认关机";
                    ZAlertDialog.create(this)
                            .addText(content)
                            .setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The type is recomputed when OK is tapped from carDetail at
                                    // that moment, which a reload may have replaced since the
                                    // dialog opened: state 3 sends 1 (power on), anything else
                                    // sends 2.
                                    int type = carDetail.getCarState() == 3 ? 1 : 2;
                                    sendPowerCommand(type);
                                }
                            })
                            .show();
                }

                break;
            case R.id.ll_task_record_layout:
                if (carDetail == null) {
                    return;
                }
                // Opens the task record screen with the car's out code and bound user id.
                startActivity(UnmannedCarTaskRecordActivity.createIntent(this, carDetail.getOutCode(), carDetail.getBindUserId()));
                break;
            case R.id.ll_voice_layout:
                showVoiceDialog();
                break;
            case R.id.ll_open_box_layout:
                if (carDetail == null) {
                    return;
                }
                // The open-box entry sends an open command (type 2) directly, without a dialog.
                sendBoxCommand(2);
                break;
            case R.id.ll_box_operation_layout:
                if (carDetail == null) {
                    return;
                }
                // Repeats sendBoxCommand's task-state check so the dialog is not opened at all
                // while the car is on a task.
                if (carDetail.getCarState() == 1) {
                    // 任务中不允许操作
                    ToastUtil.showTextToastAsync(UnmannedCarDetailesActivity.this, "车辆还未停靠完成，请稍后操作");
                    return;
                }
                showBoxOperationDialog();
                break;
        }
    }

    /**
     * Each callback sends its door command and then dismisses the dialog. boxOperationDialog is
     * assigned after the listener is set but before the dialog can be tapped, so the callbacks see
     * it.
     */
    public void showBoxOperationDialog() {
        BoxOperationView boxOperationView = new BoxOperationView(this);
        boxOperationView.setStatisticsListener(new BoxOperationView.StatisticsListener() {
            @Override
            public void onPause() {
                sendBoxCommand(0);
                boxOperationDialog.dismiss();
            }

            @Override
            public void onOpen() {
                sendBoxCommand(2);
                boxOperationDialog.dismiss();
            }

            @Override
            public void onClose() {
                sendBoxCommand(1);
                boxOperationDialog.dismiss();
            }
        });

        boxOperationDialog = ZAlertBottomDialog.create(this)
                .setTitle("笼箱操作")
                .addContentView(boxOperationView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

    /**
     * The view receives the car's mileage, current start point and state when details are loaded.
     * onConfirm then picks the request by the departure label: "发车" departs, any other text
     * changes the destination.
     */
    public void showAddressDialog() {
        SelectAddressView selectAddressView = new SelectAddressView(this);
        if (carDetail != null) {
            selectAddressView.setMile(carDetail.getMile());      // 设置里程
            selectAddressView.setDeparturePoint(carDetail.getStartId(), carDetail.getStartName());  // 设置当前位置
            selectAddressView.setCarState(carDetail.getCarState());
        }
        selectAddressView.setStatisticsListener(new SelectAddressView.StatisticsListener() {
            @Override
            public void onConfirm(int stationId, int startId) {
                // 发车
                if ("发车".equals(tvDepartCar.getText().toString().trim())) {
                    departCar(stationId, startId);
                } else {
                    changeDestination(stationId, startId);
                }

                addressDialog.dismiss();
            }

            @Override
            public void onBack() {
                addressDialog.dismiss();
            }
        });

        addressDialog = ZAlertBottomDialog.create(this)
                .setTitle("选择目的地")
                .addContentView(selectAddressView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Seeds the slider with the current volume when details are loaded. Each onVolumeChanged
     * callback sends its own request; how often it fires is decided by VoiceView. The dialog is
     * not stored, because it has no callback that dismisses it.
     */
    public void showVoiceDialog() {
        VoiceView voiceView = new VoiceView(this);
        if (carDetail != null) {
            voiceView.setSeekBar(carDetail.getVolume());
        }
        voiceView.setStatisticsListener(new VoiceView.StatisticsListener() {
            @Override
            public void onVolumeChanged(int volume) {
                sendVolume(volume);
            }
        });

        ZAlertBottomDialog.create(this)
                .setTitle("音量调节")
                .addContentView(voiceView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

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
        setTitle(title);

        loadCarDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Left empty; nothing is restored here, so details are fetched again through loadCarDetail in
     * onCreate.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Left empty; carDetail, operable and the countdown are not saved across recreation.
     */
    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
