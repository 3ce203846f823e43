/*
 * A compound view that shows one tallying record and drives two server workflows from it:
 * associating a cage frame with the outbound record, and dispatching an unmanned vehicle that
 * carries that cage. After setRecordData, the embedded goods view loads data and reports back
 * through a callback that fills the tab counts, the summary and a selectable user list. Departure
 * is a chain of asynchronous requests, each started from the previous one's main-thread callback:
 * vehicle lookup, idle check, cage-to-car relation, load-user check, refused-receiver check,
 * submission, then a delayed status query. The fields cageFrameNo, record, storeId and instockNum
 * carry state between these callbacks and clicks.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TallyingGoodsOutActivity;
import com.pririvel.seller.baiduai.BaiDuAi;
import com.pririvel.seller.model.BindCageFrameModel;
import com.pririvel.seller.model.DepartCarRequestModel;
import com.pririvel.seller.model.FiltrateTypeModel;
import com.pririvel.seller.model.RefuseDeliveryUsersModel;
import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.pririvel.seller.model.TallyingGoodsRecordDetailModel;
import com.pririvel.seller.model.TallyingGoodsRecordModel;
import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.model.UnmannedCarNewModel;
import com.pririvel.seller.model.VerifyLoadUserAndUnLoadingUserModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.OrderTypeFilterPopupView;
import com.pririvel.seller.view.unmannedcarview.newview.ContactServiceView;
import com.pririvel.seller.view.unmannedcarview.newview.DepartCarSubmitDialogView;
import com.pririvel.seller.view.unmannedcarview.newview.NewUnmannedCarScanCodeView;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarMemoDialogView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.CenterLayoutManager;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;

/**
 * Implements OnClickListener itself, so every child registered in the constructor is routed
 * through the one onClick switch on view id.
 */
public class TallyingGoodsRecordDetailView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_has_in_storage)
    TextView tvHasInStorage;
    @BindView(R.id.tv_has_no_in_storage)
    TextView tvHasNoInStorage;
    @BindView(R.id.tv_has_cancel)
    TextView tvHasCancel;
    @BindView(R.id.btn_continue_tallying_goods)
    TextView btnContinueTallyingGoods;
    @BindView(R.id.tallying_goods_record_detail_goods_view)
    TallyingGoodsRecordDetailGoodsView tallyingGoodsRecordDetailGoodsView;
    @BindView(R.id.tv_tallying_num)
    TextView tvTallyingNum;
    @BindView(R.id.tv_depart_car)
    TextView tvDepartCar;
    @BindView(R.id.tv_select_show_type)
    TextView tvSelectShowType;
    @BindView(R.id.iv_has_in_storage_select_mark)
    ImageView ivHasInStorageSelectMark;
    @BindView(R.id.iv_has_no_in_storage_select_mark)
    ImageView ivHasNoInStorageSelectMark;
    @BindView(R.id.iv_has_cancel_select_mark)
    ImageView ivHasCancelSelectMark;
    @BindView(R.id.tv_record_no)
    TextView tvRecordNo;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_tallying_time)
    TextView tvTallyingTime;
    @BindView(R.id.ll_box_layout)
    LinearLayout llBoxLayout;
    @BindView(R.id.tv_box_no)
    TextView tvBoxNo;
    @BindView(R.id.tv_association_box)
    TextView tvAssociationBox;
    @BindView(R.id.tv_box_memo)
    TextView tvBoxMemo;
    @BindView(R.id.ll_goods_status)
    LinearLayout llGoodsStatus;
    @BindView(R.id.rcv_user)
    ZRecyclerView rcvUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    /**
     * Uuid of the user chosen in the user list; -1 means none is chosen yet, so no item shows its
     * selection mark until a click sets it.
     */
    int selectedUserUuid = -1;

    /**
     * Cage frame number currently associated with the record, written only through setCageFrameNo;
     * whether it is empty decides if the associate and depart buttons scan a new cage or go on
     * with the existing one.
     */
    private String cageFrameNo;
    /**
     * Adapter of the user list; its item-click handler refers back to this field, which is already
     * assigned by the time any click arrives.
     */
    RecyclerViewBaseAdapter userAdapter;
    /**
     * The depart-submit dialog, kept so the submit response can dismiss it, since that dialog is
     * built with dismiss-on-OK turned off.
     */
    private ZAlertDialog departDialog;
    /**
     * Taken from the record's OMS uuid in setRecordData and sent as the unloading user to the
     * permission check and to the depart-submit form; 0 until a record arrives.
     */
    private int unloadingUserUuid;
    /**
     * Record passed to setRecordData; click actions that need its id or user return early while it
     * is null.
     */
    TallyingGoodsRecordModel record;
    /**
     * Built lazily on the first click of the show-type selector and reused afterwards, so the
     * chosen option persists between openings.
     */
    private OrderTypeFilterPopupView filterPopup;
    /**
     * Held so the code listener can dismiss the dialog it belongs to; assigned after the listener
     * is attached, which works because a code can only be delivered once the dialog is showing.
     */
    private DialogView scanCageDialog;
    /**
     * Same pattern as scanCageDialog, for the vehicle-code scan.
     */
    private DialogView scanCarDialog;
    /**
     * Countdown that locks the OK button of the depart-submit dialog; replaced each time that
     * dialog is built.
     */
    private CountDownTimer countDownTimer;
    /**
     * In-stock count from the most recent goods load; continuing tallying is refused while it is
     * above 0, and it stays 0 before the first load.
     */
    private int instockNum;

    /**
     * Delegates to the two-argument constructor with no attributes, so all wiring happens there.
     */
    public TallyingGoodsRecordDetailView(Context context) {
        this(context, null);
    }

    /**
     * Asks the server for the vehicle's dispatch result after the startup wait. Business code
     * "0000" only toasts the server message. Any other code opens a warning dialog whose close
     * button copies the returned phone number to the clipboard when there is one. Code "1007" also
     * speaks an audio prompt saying the cage box is not closed and the cage position should be
     * checked before retrying.
     */
    private void queryCarState(int carId) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).getSyncDepartCarStatus(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is read on the callback's thread; only the UI work is posted to the
                // main thread.
                TakeGoodsCarNewMiners.UnmannedCarEntity mResponseE = (TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData();
                UnmannedCarNewModel result = mResponseE.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        String msg = result.getMsg();

                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                            ToastUtil.showTextToastAsync(getContext(), msg);
                        } else {
                            if ("1007".equals(result.getBusinessCode())) {
                                BaiDuAi.getInstance().speak(getContext(), "笼箱未关，请检查笼框位置并重试发车");
                            }
                            ZWarnDialog.create(getContext()).setTitle("注意").setContent(msg)
                                    .setCloseClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Copying happens only if the response carries a phone
                                            // number; otherwise the listener does nothing.
                                            if (StringUtil.isNotEmpty(result.getPhone())) {
                                                Utils.copyToClipboard(result.getPhone(), getContext());
                                                ToastUtil.showTextToastAsync(getContext(), "复制成功");
                                            }
                                        }
                                    }).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors get no handling here and false is returned, unlike submitDepartCar, which
                // posts its own cleanup.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Shown instead of the depart-submit dialog when the vehicle carries returned goods. It names
     * the party the return comes from, highlighted in red, and asks the user to open the cage and
     * receive the goods first. It has no cancel button and no OK listener, so the departure chain
     * ends here.
     */
    private void showReturnGoodsDialog(String refundName, String cageFrameNo, int carId) {
        UnmannedCarMemoDialogView relateDialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("车辆有来自").append("[" + refundName + "]").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("的退货，请先打开笼箱收货").into(relateDialogView.tvTitle);

        DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(relateDialogView).hideCancelButton();

        TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dialogView.show();
    }

    /**
     * Third step of departure: asks the server to relate the scanned cage frame to the vehicle. On
     * success it moves on to the load-user check with the same car, cage and vehicle model. On
     * failure the server message goes to the generic type-4 association-failed dialog.
     */
    private void verifyCarCage(int carId, String cageFrameNo, UnmannedCarDetailesNewModel model) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("carId", carId);
        param.put("cageFrameNo", cageFrameNo);
        ZData.getFactory(TakeGoodsCarNewMiners.class).scanCageAndRelateCurrentCar(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity entity = (TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity) dataMiner.getData();
                        ScanCageAndRelateCurrentUserModel responseData = entity.getResponseData();
                        if (responseData.isSuccess()) {
                            verifyLoadUser(carId, cageFrameNo, model);
                        } else {
                            showAssociateResultDialog(4, responseData.getMessage());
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
     * The three tab switches keep the text and mark of all tabs in step with exactly one selected,
     * and set the goods view's state: 0 not in stock, 1 in stock, 2 cancelled. They don't reload;
     * onClick calls refresh after each.
     */
    private void selectCancelTab() {
        tvHasInStorage.setSelected(false);
        ivHasInStorageSelectMark.setSelected(false);

        tvHasNoInStorage.setSelected(false);
        ivHasNoInStorageSelectMark.setSelected(false);


        tvHasCancel.setSelected(true);
        ivHasCancelSelectMark.setSelected(true);
        tallyingGoodsRecordDetailGoodsView.setState(2);
    }

    /**
     * In-stock tab, goods view state 1; also the default chosen in the constructor.
     */
    private void selectInStorageTab() {
        tvHasInStorage.setSelected(true);
        ivHasInStorageSelectMark.setSelected(true);

        tvHasNoInStorage.setSelected(false);
        ivHasNoInStorageSelectMark.setSelected(false);


        tvHasCancel.setSelected(false);
        ivHasCancelSelectMark.setSelected(false);

        tallyingGoodsRecordDetailGoodsView.setState(1);
    }

    /**
     * Not-in-stock tab, goods view state 0.
     */
    private void selectNoInStorageTab() {
        tvHasInStorage.setSelected(false);
        ivHasInStorageSelectMark.setSelected(false);

        tvHasNoInStorage.setSelected(true);
        ivHasNoInStorageSelectMark.setSelected(true);


        tvHasCancel.setSelected(false);
        ivHasCancelSelectMark.setSelected(false);

        tallyingGoodsRecordDetailGoodsView.setState(0);
    }

    /**
     * After a successful submit the vehicle needs time to start. A cancelable loading dialog is
     * shown, and 60 × 1000 = 60000 ms later it is dismissed and the dispatch state is queried. The
     * delayed task is posted separately from the loading dialog, so cancelling the dialog does not
     * remove the task.
     */
    private void startCarAndWait(int carId) {
        LoadingDialog.showCancelable(getContext(), "正在启动车辆，预计60秒左右", true);
        TaskUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                queryCarState(carId);
            }
        }, 60 * 1000);
    }

    /**
     * 发车失败弹窗(显示电量)
     */
    private void showLowBatteryDialog(UnmannedCarNewModel model) {
        // Without a response or its battery object there is nothing to display, so no dialog
        // opens.
        if (model == null || model.getDeportCarBatteryVO() == null) {
            return;
        }
        UnmannedCarMemoDialogView relateDialogView = new UnmannedCarMemoDialogView(getContext());
        // Builds the text in red-highlighted segments. For example, required 40, current 30 and
        // expected distance 12 give a failure notice needing 40%, then a current-battery line
        // reading 30%（预计12km）. Each value becomes text through toString, so these getters must
        // return non-null objects.
        RxTextTool.from("发车失败").setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("，送货所需电量")
                .append(model.getDeportCarBatteryVO().getRequiredBattery().toString() + "%")
                .setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("，无法发到用户站点，请选择其他车辆\n")
                .append("当前电量：")
                .append(model.getDeportCarBatteryVO().getCarRealBattery().toString() + "%（预计" + model.getDeportCarBatteryVO().getExpectedDistance().toString() + "km）")
                .setForegroundColor(Color.parseColor("#ff4d4d")).into(relateDialogView.tvTitle);

        // Only the title carries content in this dialog, so the subtitle is hidden.
        relateDialogView.tvSubTitle.setVisibility(GONE);

        DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(relateDialogView).hideCancelButton();
        dialogView.show();
    }


    /**
     * Offers three display fields for the goods list in a single-select popup anchored below the
     * selector text: unique code (type 1, checked at first), store order number (type 2) and
     * external goods label (type 3).
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            ArrayList<FiltrateTypeModel> filtrateTypeModels = new ArrayList<>();
            FiltrateTypeModel filtrateTypeModel = new FiltrateTypeModel();
            filtrateTypeModel.setTypeStr("唯一码");
            filtrateTypeModel.setType(1);
            filtrateTypeModel.setCheck(true);
            filtrateTypeModels.add(filtrateTypeModel);


            filtrateTypeModel = new FiltrateTypeModel();
            filtrateTypeModel.setTypeStr("店铺订单号");
            filtrateTypeModel.setType(2);
            filtrateTypeModels.add(filtrateTypeModel);

            filtrateTypeModel = new FiltrateTypeModel();
            filtrateTypeModel.setTypeStr("外部商品标签");
            filtrateTypeModel.setType(3);
            filtrateTypeModels.add(filtrateTypeModel);

            filterPopup = OrderTypeFilterPopupView.create(getContext());
            filterPopup.setData(filtrateTypeModels);
            filterPopup.setSingleSelect(true);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The choice is applied when the popup closes, not on each tap; if nothing is
                    // selected, the goods view and the label keep their previous type.
                    FiltrateTypeModel filtrateTypeModel = filterPopup.getSelected();
                    if (filtrateTypeModel != null) {
                        tallyingGoodsRecordDetailGoodsView.setShowType(filtrateTypeModel.getType());
                        tvSelectShowType.setText("商品详情展示字段：" + filtrateTypeModel.getTypeStr());
                    }
                }
            });
        }

        filterPopup.showAsDropDown(tvSelectShowType, 0, 0);
    }

    /**
     * 验证用户
     */
    private void verifyLoadUser(int carId, String cageFrameNo, UnmannedCarDetailesNewModel model) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).singleVerifyVehicleIsSelfLoadUser(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners.SingleVerifyVehicleIsSelfLoadUserEntity mResponseE = (TakeGoodsCarNewMiners.SingleVerifyVehicleIsSelfLoadUserEntity) dataMiner.getData();
                        if (mResponseE.getResponseData()) {
                            if (StringUtil.isNotEmpty(model.getRefundShortName())) {//是否是退货车辆
                                showReturnGoodsDialog(model.getRefundShortName(), cageFrameNo, carId);
                            } else {
                                showDepartSubmitDialog(cageFrameNo, carId);
                            }
                        } else {
                            showVerifyErrorDialog(2, "");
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
     * Reached from the depart button when no cage is associated. Its OK opens cage scanning with
     * isTip true, so a successful bind goes straight on to vehicle scanning instead of showing the
     * association result.
     */
    private void showAssociateCageFirstDialog(int outboundId) {
        UnmannedCarMemoDialogView relateDialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("货物还没装进笼筐，请先").append("关联笼筐")
                .setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("后再发车").into(relateDialogView.tvTitle);

        DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(relateDialogView)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanCageDialog(true, outboundId);
                    }
                });

        // The stock button texts are overwritten after creation: cancel reads as not associating
        // now, OK as associating a cage.
        TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
        TextView tvCancel = dialogView.getContentView().findViewById(R.id.tv_cancel);
        tvCancel.setText("暂不关联");
        tvOk.setText("关联笼筐");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dialogView.show();
    }

    /**
     * Replaces the list contents with the users from the latest load; selectedUserUuid is not
     * reset, so a user who is still present stays marked.
     */
    private void setRcvUserData(ArrayList<TallyingGoodsRecordDetailModel.TallyingUsers> users) {
        userAdapter.setDataAndNotify(users);
    }

    /**
     * Fills the summary from a load result and does nothing for null. Take type 1 shows the count
     * with the amount, e.g. 5 goods at 120 gives "5件 ¥120", and reveals the user list; other types
     * show only the count and hide the list. Tab labels embed their counts, e.g. 3 in stock gives
     * "已入库(3)". The cage number goes through setCageFrameNo so the field and the box label stay in
     * sync.
     */
    private void setUserInfo(TallyingGoodsRecordDetailModel selectedUser) {
        if (selectedUser == null) {
            return;
        }
        if (selectedUser.getTakeType() == 1) {
            tvTallyingNum.setText(selectedUser.getGoodsNum() + "件 ¥" + selectedUser.getGoodsAmount());
            rcvUser.setVisibility(VISIBLE);
        } else {
            rcvUser.setVisibility(GONE);
            tvTallyingNum.setText(selectedUser.getGoodsNum() + "件");
        }
        tvRecordNo.setText(selectedUser.getRecordNo());
        // Pay state 1 counts as paid and every other value shows unpaid; the view's selected state
        // mirrors the same test.
        tvPayStatus.setText(selectedUser.getPayState() == 1 ? "已支付" : "未支付");
        tvPayStatus.setSelected(selectedUser.getPayState() == 1);
        tvTallyingTime.setText(selectedUser.getUpdateTime());
        tvHasInStorage.setText("已入库(" + selectedUser.getInstockNum() + ")");
        tvHasNoInStorage.setText("未入库(" + selectedUser.getNotInstockNum() + ")");
        tvHasCancel.setText("已取消(" + selectedUser.getCancelNum() + ")");
        setCageFrameNo(selectedUser.getCageFrameNo());
    }

    /**
     * First step of departure: resolves the scanned vehicle code to a vehicle. A found model
     * passes its id and the cage number on to the state check. A null model shows a warning that
     * the vehicle number does not exist or is not permitted.
     */
    private void verifyScanCode(String scanCode, String cageFrameNo) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("scanCode", scanCode);

        ZData.getFactory(TakeGoodsCarNewMiners.class).getActualInfo(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners.UnmannedCarDetailesEntity mResponseE = (TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData();
                        UnmannedCarDetailesNewModel model = mResponseE.getResponseData();
                        if (model != null) {
                            checkCarStateThenDepart(model.getId(), cageFrameNo);
                        } else {
                            ZWarnDialog.create(getContext()).setTitle("提示").setContent("车辆编号不存在或暂无权限，请重试或联系管理员").show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Error toasts are switched off for this request, and this handler reports errors
                // itself. Messages containing 车辆不存在 (vehicle does not exist) open the wrong-code
                // dialog showing what was scanned; any other message is toasted as it is.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (dataMinerError.getErrorMessage().contains("车辆不存在")) {
                            showVerifyErrorDialog(1, scanCode);
                        } else {
                            ToastUtil.showTextToastAsync(getContext(), dataMinerError.getErrorMessage());
                        }
                    }
                });
                return true;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Last step: sends the car id and, when a request model exists, the load user's account and
     * uuid, the pass count and the passing points. "0000" starts the 60-second startup wait and
     * "1009" shows the battery failure dialog. Any other code shows the message in a warning, with
     * the phone appended in parentheses when present, and closing that warning copies the phone.
     */
    private void submitDepartCar(DepartCarRequestModel model, int carId) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("carId", carId);
        if (model != null) {
            param.put("loadUserAccount", model.getLoadUserAccount());
            param.put("loadUserUuid", model.getLoadUserUuid());
            param.put("passNum", model.getPassNum());
            param.put("passingPoints", model.getPassingPoints());
        }
        ZData.getFactory(TakeGoodsCarNewMiners.class).closeCageDepartCar(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarNewMiners.UnmannedCarEntity mResponseE = (TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData();
                UnmannedCarNewModel responseData = mResponseE.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The submit dialog stays open after OK because dismiss-on-OK is off, so
                        // it is closed here once a successful response arrives.
                        if (departDialog != null) {
                            departDialog.dismiss();
                        }
                        String msg = responseData.getMsg();
                        // The appended phone line is only used by the generic warning branch; the
                        // "0000" and "1009" branches never read msg.
                        if (StringUtil.isNotEmpty(responseData.getPhone())) {
                            msg += "\n(" + responseData.getPhone() + ")";
                        }
                        if (StringUtil.isEqual(responseData.getBusinessCode(), "0000")) {
                            startCarAndWait(carId);
                        } else if (StringUtil.isEqual(responseData.getBusinessCode(), "1009")) {
                            LoadingDialog.dismiss();
                            showLowBatteryDialog(responseData);
                        } else {
                            LoadingDialog.dismiss();
                            ZWarnDialog.create(getContext()).setTitle("注意").setContent(msg)
                                    .setCloseClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtil.isNotEmpty(responseData.getPhone())) {
                                                Utils.copyToClipboard(responseData.getPhone(), getContext());
                                                ToastUtil.showTextToastAsync(getContext(), "复制成功");
                                            }
                                        }
                                    }).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On a request error only the loading indicator is dismissed, on the main thread,
                // and true is returned.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return true;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Second step: loads the vehicle details and lets only carState 2 continue to cage
     * verification. Any other state opens a warning that the vehicle is on a task or powered off.
     * A null model ends the chain without any message.
     */
    private void checkCarStateThenDepart(int carId, String cageFrameNo) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TakeGoodsCarNewMiners.UnmannedCarDetailesEntity mResponseE = (TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData();
                UnmannedCarDetailesNewModel model = mResponseE.getResponseData();
                TaskUtil.postMain(() -> {
                    if (model != null) {
                        // 车辆非空闲状态时不能发车
                        int state = model.getCarState();
                        if (state != 2) {
                            ZWarnDialog.create(getContext()).setTitle("提示").setContent("车辆任务中或关机，请确认车辆状态后重试").show();
                        } else {
                            verifyCarCage(carId,cageFrameNo,model);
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
     * Asks which of the given receiver uuids have stopped accepting goods. When the server names
     * any, a dialog lists them and lets the user cancel departure or continue. Continuing, or an
     * empty name string, runs onContinue. For a null or empty uuid list no request is made and
     * onContinue never runs; the one caller always passes exactly one uuid.
     */
    private void checkRefuseUsers(ArrayList<String> uuids, Runnable onContinue) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (ListUtil.isListNotEmpty(uuids)) {
            params.put("uuids", uuids);
            ZData.getFactory(TakeGoodsCarNewMiners.class).getRefuseDeliveryUsers(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            TakeGoodsCarNewMiners.RefuseDeliveryUsersEntity responseE = (TakeGoodsCarNewMiners.RefuseDeliveryUsersEntity) dataMiner.getData();
                            RefuseDeliveryUsersModel responseData = responseE.getResponseData();
                            if (responseData != null && StringUtil.isNotEmpty(responseData.getRefuseUsers())) {
                                UnmannedCarMemoDialogView relateDialogView = new UnmannedCarMemoDialogView(getContext());
                                // The names come back as one string and are shown inside the
                                // brackets unchanged.
                                RxTextTool.from("【" + responseData.getRefuseUsers() + "】已停止收货，请联系确认").into(relateDialogView.tvTitle);

                                relateDialogView.tvSubTitle.setVisibility(GONE);

                                DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").setCancelText("取消发车").addContentView(relateDialogView)
                                        .setOkListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (onContinue != null) {
                                                    onContinue.run();
                                                }
                                            }
                                        });

                                TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
                                tvOk.setText("继续发车");
                                tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
                                dialogView.show();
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

    public TallyingGoodsRecordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.tallying_goods_record_detail_view, this, true);
        ButterKnife.bind(this);

        tvHasInStorage.setOnClickListener(this);
        tvHasNoInStorage.setOnClickListener(this);
        tvHasCancel.setOnClickListener(this);
        btnContinueTallyingGoods.setOnClickListener(this);
        tvSelectShowType.setOnClickListener(this);
        tvDepartCar.setOnClickListener(this);
        tvAssociationBox.setOnClickListener(this);

        selectInStorageTab();

        tallyingGoodsRecordDetailGoodsView.setOnDataCallBack(new TallyingGoodsRecordDetailGoodsView.onDataCallBack() {
            @Override
            public void onDataLoaded(TallyingGoodsRecordDetailModel loadData) {
                // Each goods load refreshes instockNum, the summary and the user list, so these
                // always show the latest load rather than the record passed in.
                instockNum = loadData.getInstockNum();
                setUserInfo(loadData);
                setRcvUserData(loadData.getUsers());
            }
        });
        tallyingGoodsRecordDetailGoodsView.setShowType(1);

        // An item marks itself selected when its uuid equals selectedUserUuid. A click stores the
        // uuid, passes it to the goods view, reloads the goods and rebinds every item, so only the
        // new choice is marked.
        userAdapter = new RecyclerViewBaseAdapter<TallyingGoodsRecordDetailModel.TallyingUsers, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_tallying_record_user, null);
                // Explicit wrap-content params, because the item is inflated without a parent.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }


            @Override
            protected void bindData(SimpleViewHolder holder, final TallyingGoodsRecordDetailModel.TallyingUsers itemData, final int position) {

                final TextView tvTitle = ViewUtil.findView(holder.itemView, R.id.tv_title);
                final ImageView ivSelectMark = ViewUtil.findView(holder.itemView, R.id.iv_select_mark);

                ivSelectMark.setSelected(selectedUserUuid == itemData.getUuid());
                tvTitle.setSelected(selectedUserUuid == itemData.getUuid());
                tvTitle.setText(itemData.getShortName());
            }
        }.setOnItemClickListener(
                new RecyclerViewBaseAdapter.OnItemClickListener<TallyingGoodsRecordDetailModel.TallyingUsers>() {
                    @Override
                    public void onItemClick(View view, TallyingGoodsRecordDetailModel.TallyingUsers itemData, int position) {
                        selectedUserUuid = itemData.getUuid();
                        tallyingGoodsRecordDetailGoodsView.setCurrentUserUuid(selectedUserUuid);
                        tallyingGoodsRecordDetailGoodsView.refresh();
                        userAdapter.notifyDataSetChanged();
                    }
                });
        userAdapter.setBackgroundResource(R.drawable.tallying_transparent_bg);
        rcvUser.setAdapter(userAdapter);
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), 0, false);
        // The spacing between users is 12 dp, converted to pixels for the device density.
        ListDivider divider = new ListDivider(getContext(), 0, DensityUtil.dp2px(getContext(), 12), 0);
        RecyclerViewUtil.setupLinearLayoutManager(rcvUser, layoutManager, divider);

        llBoxLayout.setVisibility(VISIBLE);
    }

    /**
     * Entry point for the host. storeId is stored even when record is null. Only a non-null record
     * updates the goods view's outbound id, the name label and unloadingUserUuid, and starts the
     * permission check. storeId must be set here before checkLoadUserPermission and bindCageFrame
     * send it.
     */
    public void setRecordData(TallyingGoodsRecordModel record, int storeId) {
        this.storeId = storeId;
        if (record != null) {
            this.record = record;
            tallyingGoodsRecordDetailGoodsView.setOutboundId(record.getId());
            tvUserName.setText(record.getShortName());
            unloadingUserUuid = record.getOmsUuid();
            checkLoadUserPermission();
        }
    }

    /**
     * One dialog for four outcomes: 1 success, 2 cage already in use, 3 cage not found, each with
     * a red subtitle showing the number. Any other type puts the second argument right after the
     * failure word in the title, so callers pass a server message there instead of a cage number.
     */
    private void showAssociateResultDialog(int type, String cageFrameNo) {
        UnmannedCarMemoDialogView relateDialogView = new UnmannedCarMemoDialogView(getContext());
        if (type == 1) {
            RxTextTool.from("关联成功").setForegroundColor(Color.parseColor("#208f20"))
                    .append("，请继续装货或提交后发车").into(relateDialogView.tvTitle);

            RxTextTool.from("笼筐编号：").append(cageFrameNo).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(relateDialogView.tvSubTitle);
            relateDialogView.tvSubTitle.setVisibility(VISIBLE);
        } else if (type == 2) {
            RxTextTool.from("关联失败").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                    .append("，笼筐已被使用，请注意区分货物").into(relateDialogView.tvTitle);

            RxTextTool.from("笼筐编号：").append(cageFrameNo).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(relateDialogView.tvSubTitle);
            relateDialogView.tvSubTitle.setVisibility(VISIBLE);
        } else if (type == 3) {
            RxTextTool.from("笼筐不存在").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                    .append("，请确认笼筐并重新扫码").into(relateDialogView.tvTitle);

            RxTextTool.from("扫码结果：").append(cageFrameNo).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(relateDialogView.tvSubTitle);
            relateDialogView.tvSubTitle.setVisibility(VISIBLE);
        } else {
            RxTextTool.from("关联失败").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append(cageFrameNo).into(relateDialogView.tvTitle);
        }


        DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(relateDialogView).hideCancelButton();

        TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(Color.parseColor("#105ddb"));
        dialogView.show();
    }

    /**
     * Lets the host reload the goods list with the current tab, user and show type.
     */
    public void refreshGoods() {
        tallyingGoodsRecordDetailGoodsView.refresh();
    }

    /**
     * Asks the server about the unloading user and store. The associate-cage button is shown only
     * to a load user, and the depart button only when the delivery is in range. A null model
     * leaves both buttons as they were.
     */
    public void checkLoadUserPermission() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("unloadingUserUuid", unloadingUserUuid);
        params.put("storeId", storeId);
        ZData.getFactory(TallyingGoodsMiners.class).verifyLoadAndUnloadingUser(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        VerifyLoadUserAndUnLoadingUserModel userModel = ((TallyingGoodsMiners.VerifyLoadUserAndUnLoadingUserEntity) dataMiner.getData()).getResponseData();
                        if (userModel != null) {
                            tvAssociationBox.setVisibility(userModel.isLoadUser() ? VISIBLE : GONE);
                            tvDepartCar.setVisibility(!userModel.isInDeliveryRange() ? GONE : VISIBLE);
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
     * Store id from setRecordData, sent with the permission check and the cage binding; 0 until
     * set.
     */
    int storeId;

    @Override
    public void onClick(View v) {
        // Associate and depart both branch on whether a cage is already associated. Associating
        // either offers to change the cage or goes straight to scanning one. Departing either
        // scans the vehicle or first asks the user to associate a cage.
        switch (v.getId()) {
            case R.id.tv_association_box://关联笼箱
                if (record == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(cageFrameNo)) {
                    showChangeCageDialog(record.getId());
                } else {
                    showScanCageDialog(false, record.getId());
                }
                break;
            case R.id.tv_has_in_storage:
                selectInStorageTab();
                tallyingGoodsRecordDetailGoodsView.refresh();
                break;
            case R.id.tv_has_no_in_storage:
                selectNoInStorageTab();
                tallyingGoodsRecordDetailGoodsView.refresh();
                break;
            case R.id.tv_has_cancel:
                selectCancelTab();
                tallyingGoodsRecordDetailGoodsView.refresh();
                break;
            case R.id.btn_continue_tallying_goods:
                if (record == null) {
                    return;
                }
                // instockNum comes from the last goods load: for example, 2 in stock blocks
                // continuing, while 0 allows it.
                if (instockNum > 0) {
                    ToastUtil.showTextToast(getContext(), "已入库数量大于0不允许继续配货");
                    return;
                }
                // Continuing passes the record's OMS uuid, id and the record's own cage number,
                // not the cageFrameNo field, to TallyingGoodsOutActivity.
                getContext().startActivity(TallyingGoodsOutActivity.createIntentWithDetails(getContext(), record.getOmsUuid(), record.getId(), record.getCageFrameNo()));
                break;
            case R.id.tv_select_show_type:
                showFilterPopup();
                break;
            case R.id.tv_depart_car:
                if (record == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(cageFrameNo)) {
                    showScanCarDialog(cageFrameNo);
                } else {
                    showAssociateCageFirstDialog(record.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The one place that stores the cage number and updates its label. Null or empty shows 未关联
     * (not associated) in orange with the memo visible; otherwise the number appears in normal
     * text colour and the memo is hidden.
     */
    public void setCageFrameNo(String cageFrameNo) {
        this.cageFrameNo = cageFrameNo;
        if (StringUtil.isEmpty(cageFrameNo)) {
            tvBoxNo.setText("未关联");
            tvBoxNo.setTextColor(getContext().getResources().getColor(R.color.common_orange));
            tvBoxMemo.setVisibility(VISIBLE);
        } else {
            tvBoxNo.setText(cageFrameNo);
            tvBoxNo.setTextColor(getContext().getResources().getColor(R.color.common_text));
            tvBoxMemo.setVisibility(GONE);
        }
    }

    /**
     * 绑定笼筐
     */
    public void bindCageFrame(int type, String cageFrameNo, int outboundId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cageFrameNo", cageFrameNo);
        params.put("storeId", storeId);
        params.put("outboundId", outboundId);
        ZData.getFactory(TallyingGoodsMiners.class).bindCageFrame(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.BindCageFrameEntity bindCageFrameEntity = (TallyingGoodsMiners.BindCageFrameEntity) dataMiner.getData();
                        BindCageFrameModel responseData = bindCageFrameEntity.getResponseData();
                        if (responseData != null) {
                            if (responseData.isSuccess()) {
                                setCageFrameNo(responseData.getCageFrameNo());
                                if (type == 1) {
                                    showScanCarDialog(cageFrameNo);
                                } else {
                                    showAssociateResultDialog(1, cageFrameNo);
                                }
                            } else {
                                switch (responseData.getCode()) {
                                    case 10003: {//笼筐不存在
                                        showAssociateResultDialog(3, cageFrameNo);
                                    }
                                    break;
                                    case 10004: {//笼筐已被使用
                                        showAssociateResultDialog(2, cageFrameNo);
                                    }
                                    break;
                                    default: {//其他
                                        showAssociateResultDialog(4, responseData.getMessage());
                                    }
                                    break;
                                }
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


    /**
     * Opens a scan dialog for the cage number. isTip true marks the departure path and becomes
     * bind type 1; false becomes type 2. A blank code only shows a toast and leaves the dialog
     * open; otherwise the bind request starts and the dialog is dismissed.
     */
    public void showScanCageDialog(boolean isTip, int outboundId) {
        NewUnmannedCarScanCodeView newUnmannedCarScanCodeView = new NewUnmannedCarScanCodeView(getContext());
        RxTextTool.from("确认货品已放入笼筐，不要丢失哦").into(newUnmannedCarScanCodeView.tvTitle);
        newUnmannedCarScanCodeView.tvTitle.setVisibility(VISIBLE);
        newUnmannedCarScanCodeView.etCode.setHint("扫描笼筐编号");
        newUnmannedCarScanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered(String s) {
                if (StringUtil.isBlank(s)) {
                    ToastUtil.showTextToastAsync(getContext(), "请输入笼筐编号");
                    return;
                }
                bindCageFrame(isTip ? 1 : 2, s, outboundId);
                scanCageDialog.dismiss();
            }
        });


        // The dialog has no bottom buttons, only a close button, so it ends either with a
        // delivered code or by being closed.
        scanCageDialog = ZAlertDialog.create(getContext()).setTitle("扫描笼筐编号").addContentView(newUnmannedCarScanCodeView).hideBottomButtons().showCloseButton().show();

    }

    /**
     * Prompts the user to push the cage into the vehicle and scan its code. The dialog is
     * dismissed before verification starts, and the cage number captured here travels through
     * every later step of the departure chain.
     */
    public void showScanCarDialog(String cageFrameNo) {
        NewUnmannedCarScanCodeView newUnmannedCarScanCodeView = new NewUnmannedCarScanCodeView(getContext());
        RxTextTool.from("将笼筐推入无人车笼箱").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("，再扫描车辆编号，笼筐关闭后自动发车").into(newUnmannedCarScanCodeView.tvTitle);
        newUnmannedCarScanCodeView.tvTitle.setVisibility(VISIBLE);
        newUnmannedCarScanCodeView.etCode.setHint("扫描车辆编号");
        newUnmannedCarScanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered(String s) {
                if (StringUtil.isBlank(s)) {
                    ToastUtil.showTextToastAsync(getContext(), "请输入车辆编号");
                    return;
                }
                scanCarDialog.dismiss();
                verifyScanCode(s, cageFrameNo);
            }
        });


        scanCarDialog = ZAlertDialog.create(getContext()).setTitle("扫描车辆编号").addContentView(newUnmannedCarScanCodeView).hideBottomButtons().showCloseButton().show();
    }


    /**
     * Type 1 reports a wrong vehicle code and shows the scanned value s. Any other type reports
     * missing permission for this vehicle and ignores s. In both cases OK opens a contact-service
     * bottom sheet rather than retrying.
     */
    public void showVerifyErrorDialog(int type, String s) {

        UnmannedCarMemoDialogView relateDialogView = new UnmannedCarMemoDialogView(getContext());
        if (type == 1) {
            RxTextTool.from("车辆编码错误").setForegroundColor(Color.parseColor("#ff4d4d")).append("，请确认车辆编号并重新扫码").into(relateDialogView.tvTitle);

            relateDialogView.tvSubTitle.setVisibility(VISIBLE);
            RxTextTool.from("扫码结果：").append(s).setForegroundColor(Color.parseColor("#ff4d4d")).into(relateDialogView.tvSubTitle);
        } else {
            RxTextTool.from("发车失败！").setForegroundColor(Color.parseColor("#ff4d4d")).append("您暂无权限操作这辆车，请确认扫码账号").into(relateDialogView.tvTitle);

            relateDialogView.tvSubTitle.setVisibility(VISIBLE);
            relateDialogView.tvSubTitle.setTextSize(12);
            RxTextTool.from("扫码账号必须与所属账号一致").setForegroundColor(Color.parseColor("#ff4d4d")).into(relateDialogView.tvSubTitle);
        }

        DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(relateDialogView).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactServiceView contactService = new ContactServiceView(getContext());
                DialogView phoneDialog = ZAlertBottomDialog.create(getContext()).setTitle("联系客服").addContentView(contactService).hideOkButton();
                phoneDialog.show();
                TextView cancel = phoneDialog.getContentView().findViewById(R.id.tv_cancel);
                // Passing 0 removes the background resource of the sheet's cancel button.
                cancel.setBackgroundResource(0);
            }
        });

        TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("联系客服");
        tvOk.setTextColor(Color.parseColor("#105ddb"));
        dialogView.show();
    }


    /**
     * Shown when a cage is already associated. It names the current cage and warns that the goods
     * must be moved to the new one. OK reopens cage scanning as the non-departure type, so a
     * successful bind ends in the result dialog.
     */
    public void showChangeCageDialog(int outboundId) {
        UnmannedCarMemoDialogView relateDialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("货物已关联笼筐，是否更换其他笼筐，").append("更换注意把货物转移到新笼筐中").setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(relateDialogView.tvTitle);

        RxTextTool.from("已关联笼筐：").append(cageFrameNo).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(relateDialogView.tvSubTitle);
        relateDialogView.tvSubTitle.setVisibility(VISIBLE);

        DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(relateDialogView).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showScanCageDialog(false, outboundId);
            }
        });

        TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("更换笼筐");
        dialogView.show();
    }

    /**
     * 下单发车页面
     */
    public void showDepartSubmitDialog(String cageFrameNo, int carId) {
        DepartCarSubmitDialogView view = new DepartCarSubmitDialogView(getContext());
        view.setUnLoadUserId(unloadingUserUuid);
        view.tvBoxNo.setText("笼筐编号:  " + cageFrameNo);
        view.setStatisticsListener(new DepartCarSubmitDialogView.StatisticsListener() {
            @Override
            public void onDestinationChosen() {
                // Choosing a destination calls start on the countdown again, which locks OK once
                // more.
                countDownTimer.start();
            }
        });

        DialogView dialogView = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(view).setDismissOnOk(false).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> refuseUser = new ArrayList<>();
                // The uuid is made a string by concatenating it with an empty string, because
                // checkRefuseUsers takes a list of strings.
                refuseUser.add("" + view.getUnLoadUserId());
                checkRefuseUsers(refuseUser, new Runnable() {
                    @Override
                    public void run() {
                        DepartCarRequestModel departCarRequestModel = view.getMapParam();
                        if (departCarRequestModel != null) {
                            submitDepartCar(departCarRequestModel, carId);
                        }
                    }
                });
            }
        });
        // Kept so submitDepartCar can dismiss it; the cast assumes ZAlertDialog.create produced
        // that type.
        departDialog = (ZAlertDialog) dialogView;
        TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
        // 4000 ms in total with 1000 ms ticks. While ticking, OK is grey and disabled and shows
        // the whole seconds left by integer division, e.g. 2500 ms gives 确定(2S). On finish it is
        // enabled with normal text. The timer starts right away, before the dialog is shown.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onFinish() {
                tvOk.setText("确定");
                tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
                tvOk.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvOk.setText("确定(" + millisUntilFinished / 1000 + "S)");
                tvOk.setTextColor(getResources().getColor(R.color.color_666666));
                tvOk.setEnabled(false);
            }
        }.start();
        dialogView.show();
    }
}
