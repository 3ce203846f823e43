/*
 * Runs a goods put-in screen. A scanned or typed code goes through TallyingGoodsPutInViewNet. The
 * matched item is merged into the shared Node tree that the recycler adapter draws, and the
 * checked unique codes are then submitted as an outbound. After a submit, the screen can bind a
 * cage frame and send an unmanned car: scan the car code, resolve and check the car, relate the
 * cage to it, verify the load user, choose a destination, warn about receivers who refuse goods,
 * request departure, then query its status 60 seconds later. State shared across these steps
 * includes unloadingUserUuid (−1 when no receiver is fixed), cageFrameNo, takeType, carId and the
 * loading flag. Every network result is posted to the main thread before it touches a view.
 */
package com.pririvel.seller.view.tallyinggoods.putinview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.baiduai.BaiDuAi;
import com.pririvel.seller.model.BindCageFrameModel;
import com.pririvel.seller.model.ClickgoodsoutboundSubmitModel;
import com.pririvel.seller.model.DepartCarRequestModel;
import com.pririvel.seller.model.RefuseDeliveryUsersModel;
import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.pririvel.seller.model.TakeGoodsNumModel;
import com.pririvel.seller.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.seller.model.TallyingGoodsRecordGoodsModel;
import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.model.UnmannedCarNewModel;
import com.pririvel.seller.model.VerifyLoadUserAndUnLoadingUserModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.tallyinggoods.PutInViewSelectGoodsView;
import com.pririvel.seller.view.tallyinggoods.TallyingGoodsCancelTipLayout;
import com.pririvel.seller.view.tallyinggoods.TallyingGoodsSubmitTipLayout;
import com.pririvel.seller.view.unmannedcarview.newview.ContactServiceView;
import com.pririvel.seller.view.unmannedcarview.newview.DepartCarSubmitDialogView;
import com.pririvel.seller.view.unmannedcarview.newview.NewUnmannedCarScanCodeView;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarMemoDialogView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TallyingGoodsPutInView extends LinearLayout implements View.OnClickListener , TallyingGoodsPutInViewNet.OnDataCallBack {
    /**
     * Views injected by ButterKnife.bind in the two-argument constructor, so they are null before
     * it runs. etSearch is the scan input, and Enter in it starts a search.
     */
    @BindView(R.id.et_search)
    EditTextWithDelete    etSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView         zRecyclerView;
    @BindView(R.id.btn_submit)
    TextView              btnSubmit;

    @BindView(R.id.tv_user_name)
    TextView              tvUserName;
    @BindView(R.id.tv_ready_take_num)
    TextView              tvReadyTakeNum;
    @BindView(R.id.tv_sum)
    TextView              tvSum;
    @BindView(R.id.rl_user_info)
    RelativeLayout        rlUserInfo;
    //购物篮信息
    @BindView(R.id.ll_box_layout)
    LinearLayout          llBoxLayout;
    @BindView(R.id.tv_box_no)
    TextView              tvBoxNo;
    @BindView(R.id.tv_association_box)
    TextView              tvAssociationBox;
    @BindView(R.id.tv_box_memo)
    TextView              tvBoxMemo;

    /**
     * Receiver short name and pending take count, filled by onTakeGoodsNumLoaded and shown again
     * in the submit confirmation tip.
     */
    private String        shortName;
    private int           takeGoodsNum;
    /**
     * Stays −1 when no logged-in user or store is found. The key listener then refuses to search
     * and asks the user to log in again.
     */
    private int           storeId;
    /**
     * −1 means no existing outbound record is being edited. It is passed to both submit calls, and
     * setCarId loads that record's goods when it is not −1.
     */
    private int           carId = -1;
    private String        storeName;
    /**
     * Group code of the last merged item, handed to the adapter so it can tell which group was
     * just scanned.
     */
    private String        groupCode;
    /**
     * Chooses the submit endpoint: 1 uses submitOutboundRecord and any other value uses
     * submitOutbound. It also changes the exit dialog. It is set from each selected item and from
     * loaded record details.
     */
    private int           takeType;
    /**
     * An empty value means no cage frame is bound yet. Write it through setCageFrameNo so the box
     * labels stay in step.
     */
    private String        cageFrameNo;
    /**
     * Kept so that departCar can close the destination dialog after the depart request returns.
     */
    private ZAlertDialog  departDialog;
    /**
     * Recreated on each showDepartSubmitDialog call. It disables that dialog's OK button for about
     * four seconds.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both values come from loadVerifyUsers. loadUser decides whether the cage-association button
     * shows and whether a cage is bound on exit. inDeliveryRange decides whether a non-exit submit
     * leads into departure.
     */
    private boolean  inDeliveryRange;
    private boolean  loadUser;
    /**
     * Held so that onCodeDelivered can close the scan dialog once a non-blank code arrives.
     */
    private DialogView scanCodeDialog;

    /**
     * The same list object is given to the adapter, so it must be cleared and refilled in place.
     * updateSumText counts only nodes of type 2 as goods.
     */
    public List<Node<String, TallyingGoodsPutInViewItemModel>> goodsNodes = new ArrayList<>();
    TallyingGoodsPutInViewRecyclerAdapter recyclerAdapter;
    /**
     * Row index returned by the last successful merge. onSearchCodeResult scrolls to it.
     */
    private int selectedPosition      = 0;
    /**
     * −1 until the first selected item or setUuid supplies a receiver. It is reset to −1 after
     * every successful submit, so the next scan starts a new receiver.
     */
    private int unloadingUserUuid = -1;
    private final String logTag  = "TallyingGoodsPutInView";
    /**
     * Network helper that reports back through the OnDataCallBack methods of this class.
     */
    private        TallyingGoodsPutInViewNet dataNet;

    /**
     * Delegates to the two-argument constructor with no attributes, so inflation and binding
     * happen there.
     */
    public TallyingGoodsPutInView(Context context) {
        this(context, null);
    }

    /**
     * Shown when the user confirms departure but no cage is bound. OK opens the cage scan dialog
     * (type 2) with outId as the outbound id. Because that id is non-zero, a successful
     * bindCageFrame then opens the car scan dialog and the departure flow continues.
     */
    private void showNoCageDialog(int outId, int unloadingUserUuid) {
        UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("货物还没装进笼筐，请先").append("关联笼筐").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("后再发车").into(dialogView.tvTitle);
        DialogView view = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(dialogView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field cageFrameNo, not a parameter. Here it is empty, because this
                // dialog is reached only when no cage is bound.
                showScanCodeDialog(2, outId, cageFrameNo, unloadingUserUuid);
            }
        });
        TextView tvSure = view.getContentView().findViewById(R.id.tv_ok);
        TextView tvCancel = view.getContentView().findViewById(R.id.tv_cancel);
        tvCancel.setText("暂不关联");
        tvSure.setText("关联笼筐");
        tvSure.setTextColor(getResources().getColor(R.color.color_4a94fd));
        view.show();
    }

    /**
     * Resolves a scanned car code to a car through getActualInfo, then hands the car id to
     * checkCarStateAndDepart. A null car model ends the flow silently. The error toast is turned
     * off so onDataError can choose the message itself.
     */
    private void verifyCarScanCode(String code, String cageFrameNo, int unloadingUserUuid) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("scanCode", code);
        ZData.getFactory(TakeGoodsCarNewMiners.class).getActualInfo(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarDetailesNewModel carModel = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData()).getResponseData();
                        if (carModel != null) {
                            int carId = carModel.getId();
                            checkCarStateAndDepart(carId, cageFrameNo, unloadingUserUuid);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A server message containing the car-not-found text leads to the car-code
                        // error dialog with the scanned code. Any other message is shown as a
                        // plain toast. Returning true from onDataError is paired with the error
                        // toast being turned off.
                        if (dataMinerError.getErrorMessage().contains("车辆不存在")) {
                            showCarErrorDialog(1, code);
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
     * Sends the depart request for carId. Load-user account, uuid, pass count and passing points
     * are added only when the dialog produced a request model. The reply's businessCode picks the
     * next step: "0000" starts the 60-second wait, "1009" shows the battery dialog, and any other
     * code shows a warning with the message.
     */
    private void departCar(DepartCarRequestModel requestModel, int carId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("carId", carId);
        if (requestModel != null) {
            arrayMap.put("loadUserAccount", requestModel.getLoadUserAccount());
            arrayMap.put("loadUserUuid", requestModel.getLoadUserUuid());
            arrayMap.put("passNum", requestModel.getPassNum());
            arrayMap.put("passingPoints", requestModel.getPassingPoints());
        }

        ZData.getFactory(TakeGoodsCarNewMiners.class).closeCageDepartCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarNewModel responseData = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        // The destination dialog is closed first on every reply, because
                        // setDismissOnOk(false) kept it open while the request ran.
                        if (departDialog != null) departDialog.dismiss();
                        // A null response only clears the loading indicator, and the flow stops
                        // here.
                        if (responseData == null) {
                            LoadingDialog.dismiss();
                            return;
                        }

                        String msg = responseData.getMsg();
                        // Appends any phone number to the message on its own line in parentheses,
                        // so the warning can display it.
                        if (StringUtil.isNotEmpty(responseData.getPhone())) {
                            msg = msg + "\n" + "(" + responseData.getPhone() + ")";
                        }
                        if (StringUtil.isEqual(responseData.getBusinessCode(), "0000")) {
                            startCarWithLoading(carId);
                        } else if (StringUtil.isEqual(responseData.getBusinessCode(), "1009")) {
                            LoadingDialog.dismiss();
                            showBatteryInsufficientDialog(responseData);
                        } else {
                            LoadingDialog.dismiss();
                            // Closing the warning copies the phone number to the clipboard when
                            // one is present.
                            ZWarnDialog.create(getContext()).setTitle("注意").setContent(msg).setCloseClickListener(new View.OnClickListener() {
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

                // On a failed request only the loading indicator is cleared, and the destination
                // dialog stays as it is.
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
     * Fetches the car's current details. Only carState 2 continues to scanCageAndRelate. Any other
     * state shows a warning to check the car, and a null model does nothing.
     */
    private void checkCarStateAndDepart(int carId, String cageFrameNo, int unloadingUserUuid) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarDetailesNewModel model = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(() -> {
                    if (model != null) {
                        if (model.getCarState() != 2) {
                            ZWarnDialog.create(getContext()).setTitle("提示").setContent("车辆任务中或关机，请确认车辆状态后重试").show();
                        } else {
                            scanCageAndRelate(carId, cageFrameNo, unloadingUserUuid, model);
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
     * Checks whether the given receivers have stopped accepting goods before runnable runs. A null
     * or empty uuids list sends no request, so runnable never runs. An empty refuseUsers reply
     * runs it at once. Otherwise a dialog names the users: OK runs runnable and cancel drops the
     * departure.
     */
    private void checkRefuseDeliveryUsers(ArrayList<String> uuids, Runnable runnable) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (ListUtil.isListNotEmpty(uuids)) {
            arrayMap.put("uuids", uuids);
            ZData.getFactory(TakeGoodsCarNewMiners.class).getRefuseDeliveryUsers(arrayMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            RefuseDeliveryUsersModel responseData = ((TakeGoodsCarNewMiners.RefuseDeliveryUsersEntity) dataMiner.getData()).getResponseData();
                            // A null response or a blank refuseUsers string is treated as no
                            // refusing receivers.
                            if (responseData == null || !StringUtil.isNotEmpty(responseData.getRefuseUsers())) {
                                if (runnable != null)
                                    runnable.run();
                                return;
                            }
                            UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(getContext());
                            RxTextTool.from("【" + responseData.getRefuseUsers() + "】已停止收货，请联系确认").into(memoDialogView.tvTitle);
                            memoDialogView.tvSubTitle.setVisibility(GONE);
                            DialogView view = ZAlertDialog.create(getContext()).setTitle("提示").setCancelText("取消发车").addContentView(memoDialogView).setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (runnable != null)
                                        runnable.run();
                                }
                            });
                            TextView tv = view.getContentView().findViewById(R.id.tv_ok);
                            tv.setText("继续发车");
                            tv.setTextColor(getResources().getColor(R.color.color_4a94fd));
                            view.show();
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

    /**
     * Asks for the departure result after the 60-second wait in startCarWithLoading. "0000" shows
     * the server message as a toast. Other codes open a warning that copies any phone number when
     * closed. "1007" also speaks a voice prompt about the cage box first.
     */
    private void departUnmannedCar(int carIds) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).getSyncDepartCarStatus(carIds, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarNewModel model = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        String msg = model.getMsg();
                        if (StringUtil.isEqual(model.getBusinessCode(), "0000")) {
                            ToastUtil.showTextToastAsync(getContext(), msg);
                        } else {
                            if ("1007".equals(model.getBusinessCode())) {
                                BaiDuAi.getInstance().speak(getContext(), "笼箱未关，请检查笼框位置并重试发车");
                            }
                            ZWarnDialog.create(getContext()).setTitle("注意").setContent(msg).setCloseClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(model.getPhone())) {
                                        Utils.copyToClipboard(model.getPhone(), getContext());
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
                return false;
            }
        }).setShowLoading(false).execute();


    }

    /**
     * Adopts a chosen search result. The first item while unloadingUserUuid is −1 fixes the
     * receiver from its wmsUuid and loads that receiver's take count and flags. Later items keep
     * that receiver. TallyingGoodsPutInViewDataUtil.scanUniqueCode merges the item into goodsNodes
     * and returns its row, or −1, in which case the list, group and totals are left unchanged.
     */
    private void handleSelectedItem(TallyingGoodsPutInViewItemModel itemModel) {

        // takeType is overwritten by every selected item, so the last scan decides which submit
        // endpoint is used.
        takeType = itemModel.getTakeType();
        if (unloadingUserUuid == -1) {
            unloadingUserUuid = itemModel.getWmsUuid();
            dataNet.loadTakeGoodsNum(unloadingUserUuid, storeId);
            loadVerifyUsers();
        }
        rlUserInfo.setVisibility(View.VISIBLE);
        int handlePosition = TallyingGoodsPutInViewDataUtil.scanUniqueCode(getContext(), goodsNodes, itemModel);
        Logger.d(logTag, "handlePosition: " + handlePosition);
        if (handlePosition != -1) {
            selectedPosition = handlePosition;
            groupCode = itemModel.getGroupCode();
            recyclerAdapter.setGroupCode(groupCode);
            recyclerAdapter.setNodes(goodsNodes);
            updateSumText();
        }
    }

    /**
     * Both bounds are inclusive. With 0.01 and 500, a price of 500 passes, while 500.01 and 0.00
     * fail and show a toast with the allowed range.
     */
    private boolean isPriceInRange(BigDecimal price, BigDecimal minPrice, BigDecimal maxPrice) {
        if (price.compareTo(maxPrice) > 0 || price.compareTo(minPrice) < 0) {
            ToastUtil.showTextToast(getContext(), "输入范围：" + minPrice.toString() + "～" + maxPrice.toString() + "元（包含关系）");
            return false;
        }
        return true;
    }

    /**
     * Tells the user the car holds returned goods from refundShortName that must be collected
     * first. The only button closes the dialog, so the departure flow stops here.
     */
    private void showReturnGoodsDialog(String refundShortName, String cageFrameNo, int carId, int unloadingUserUuid) {
        UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("车辆有来自").append("[" + refundShortName + "]").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("的退货，请先打开笼箱收货").into(dialogView.tvTitle);
        DialogView view = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(dialogView).hideCancelButton();
        TextView tvSure = view.getContentView().findViewById(R.id.tv_ok);
        tvSure.setText("确定");
        tvSure.setTextColor(getResources().getColor(R.color.color_4a94fd));
        view.show();
    }



    /**
     * Trims input to at most two decimals by deleting the character just after the second decimal.
     * For "12.345", posDot is 2 and 6−2−1 = 3 > 2, so index 5 is deleted, giving "12.34". Text
     * with no dot or a leading dot (posDot ≤ 0) is left alone.
     */
    private void limitTwoDecimals(Editable s) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        if (posDot <= 0) {
            return;
        } else {
            if (temp.length() - posDot - 1 > 2) {
                // Removes only one character. This is enough for typing, because the watcher runs
                // after each keystroke.
                s.delete(posDot + 3, posDot + 4);
                return;
            }
            return;
        }
    }

    /**
     * Asks the server to relate cageFrameNo to carId. On success it goes on to verifySelfLoadUser.
     * Otherwise the server's message is shown in the generic bind-failure dialog (type 4).
     */
    private void scanCageAndRelate(int carId, String cageFrameNo, int unloadingUserUuid, UnmannedCarDetailesNewModel model) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("carId", carId);
        arrayMap.put("cageFrameNo", cageFrameNo);
        ZData.getFactory(TakeGoodsCarNewMiners.class).scanCageAndRelateCurrentCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ScanCageAndRelateCurrentUserModel relateModel = ((TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity) dataMiner.getData()).getResponseData();
                        if (relateModel.isSuccess()) {
                            verifySelfLoadUser(carId, cageFrameNo, unloadingUserUuid, model);
                        } else {
                            showBindResultDialog(4, relateModel.getMessage());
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
     * Convenience overload for callers that need no completion callback.
     */
    private void searchByCode(String code, Integer scanType, int unloadingUserUuid) {
        searchByCode(code, scanType, unloadingUserUuid, null);
    }

    /**
     * Passes both the field this.unloadingUserUuid (the receiver already fixed on screen) and the
     * parameter. The parameter is −1 for a normal scan and the chosen item's omsUuid when the
     * picker dialog re-searches. An empty keyword only gives focus back to the search box.
     */
    private void searchByCode(String keyword, Integer scanType, int unloadingUserUuid, Runnable runnable) {
        if (StringUtil.isNotEmpty(keyword)) {
            dataNet.searchCode(storeId, keyword, scanType, this.unloadingUserUuid, unloadingUserUuid, runnable);
        } else {
            etSearch.requestFocus();
        }

    }

    /**
     * Opens a price dialog for one node. A text watcher keeps the input to a decimal with at most
     * two places. OK needs at least one checked unique code under the node, a non-empty price, and
     * a value within 0.01–500. Only then does it close the dialog and call updatePrice. The reply
     * arrives in onPriceUpdated.
     */
    private void showChangePriceDialog(Node<String, TallyingGoodsPutInViewItemModel> node) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tallying_goods_change_price, null);
        EditText etMoney = view.findViewById(R.id.et_money);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) return;
                // trimmedText is used only by the leading-dot branch below, where the text is
                // never empty.
                String trimmedText = StringUtil.isNotEmpty(editable.toString()) ? editable.toString().trim() : "0.00";

                if (editable.toString().startsWith(".")) {
                    // A leading dot becomes a leading zero, for example ".5" becomes "0.5".
                    // setText runs this watcher again, but the new text no longer starts with "."
                    // so it does not repeat.
                    etMoney.setText("0" + trimmedText);
                    // setText puts the cursor back at the start, so it is moved to the end to let
                    // typing continue.
                    etMoney.setSelection(etMoney.getText().length());
                }
                limitTwoDecimals(editable);
            }
        });
        ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
        // Not cancelable, so the dialog closes only through its buttons.
        alertDialog.setCancelable(false).setTitle("修改价格").addContentView(view).setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        }).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> uniqueCode = new ArrayList<>();
                TallyingGoodsPutInViewDataUtil.collectCheckedCodes(uniqueCode, node);
                if (ListUtil.isListEmpty(uniqueCode)) {
                    ToastUtil.showTextToast(getContext(), "请先扫描商品唯一码");
                    return;
                }
                String money = etMoney.getText().toString().trim();
                if (StringUtil.isEmpty(money)) {
                    ToastUtil.showTextToast(getContext(), "请先填写价格");
                    return;
                }
                BigDecimal goodsPrice = new BigDecimal(money);
                // The limits are fixed here. Change them together with the range message built in
                // isPriceInRange.
                BigDecimal minPrice = new BigDecimal("0.01");
                BigDecimal maxPrice = new BigDecimal("500");
                if (!isPriceInRange(goodsPrice, minPrice, maxPrice)) return;
                alertDialog.dismiss();
                // The watcher already limits input to two decimals, so setScale(2, UP) mostly pads
                // the value, for example 12.3 becomes 12.30.
                dataNet.updatePrice(node, uniqueCode, goodsPrice.setScale(2, RoundingMode.UP));
            }
        }).show();
    }

    /**
     * Shows a cancelable loading dialog for 60 seconds. The status query is posted on its own
     * timer rather than tied to the dialog. When the timer fires it clears the dialog and calls
     * departUnmannedCar.
     */
    private void startCarWithLoading(int carId) {
        LoadingDialog.showCancelable(getContext(), "正在启动车辆，预计60秒左右", true);
        TaskUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                departUnmannedCar(carId);

            }
        }, 60 * 1000);
    }

    /**
     * Explains a departure rejected for low battery, showing the required battery, the current
     * battery and the expected distance. It shows nothing when the model or its battery object is
     * null, because every value comes from that object.
     */
    private void showBatteryInsufficientDialog(UnmannedCarNewModel model) {
        if (model == null || model.getDeportCarBatteryVO() == null) return;
        UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("发车失败").setForegroundColor(Color.parseColor("#ff4d4d")).append("，送货所需电量")
                .append(model.getDeportCarBatteryVO().getRequiredBattery().toString() + "%")
                .setForegroundColor(Color.parseColor("#ff4d4d")).append("，无法发到用户站点，请选择其他车辆\n")
                .append("当前电量：").append(model.getDeportCarBatteryVO().getCarRealBattery().toString() + "%（预计" +
                        model.getDeportCarBatteryVO().getExpectedDistance().toString() + "km）").setForegroundColor(Color.parseColor("#ff4d4d")).into(dialogView.tvTitle);
        dialogView.tvSubTitle.setVisibility(GONE);
        ZAlertDialog.create(getContext()).setTitle("提示").addContentView(dialogView).hideCancelButton().show();
    }

    /**
     * With more than one candidate, a picker dialog opens, and the picked item is searched again
     * by its unique code, scan type and omsUuid. That second result comes back through
     * onSearchCodeResult. With exactly one candidate, it is used directly once it has a unique
     * code. lists.get(0) relies on the caller having rejected empty lists.
     */
    private void selectGoodsItem(ArrayList<TallyingGoodsPutInViewItemModel> lists, Integer scanType) {
        if (ListUtil.getListSize(lists) > 1) {
            PutInViewSelectGoodsView putInViewSelectGoodsView = new PutInViewSelectGoodsView(getContext());
            putInViewSelectGoodsView.setDataList(lists);
            ZSelectGoodsDialog.create(getContext()).addContent(putInViewSelectGoodsView).setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TallyingGoodsPutInViewItemModel model = putInViewSelectGoodsView.getSelectData();
                    if (model != null && model.getUniqueCodeInfo() != null && StringUtil.isNotEmpty(model.getUniqueCodeInfo().getUniqueCode())) {
                        searchByCode(model.getUniqueCodeInfo().getUniqueCode(), model.getUniqueCodeInfo().getScanType(), model.getOmsUuid());
                    }
                }
            }).show();
        } else {
            TallyingGoodsPutInViewItemModel tallyingGoodsPutInViewItemModel = lists.get(0);
            if (tallyingGoodsPutInViewItemModel != null
                    && tallyingGoodsPutInViewItemModel.getUniqueCodeInfo() != null
                    && StringUtil.isNotEmpty(tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().getUniqueCode())) {
                // A scanType from the search replaces the item's own value before it is merged.
                if (scanType != null) {
                    tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().setScanType(scanType);
                }
                handleSelectedItem(tallyingGoodsPutInViewItemModel);

            }
        }
    }

    /**
     * Asks whether the current user is this car's load user. If yes and the car has a refund short
     * name, the return-goods notice stops the flow. If yes without one, the destination dialog
     * opens. If no, the no-permission car error dialog (type 2) is shown.
     */
    private void verifySelfLoadUser(int carId, String cageFrameNo, int unloadingUserUuid, UnmannedCarDetailesNewModel model) {
        ZData.getFactory(TakeGoodsCarNewMiners.class).singleVerifyVehicleIsSelfLoadUser(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (((TakeGoodsCarNewMiners.SingleVerifyVehicleIsSelfLoadUserEntity) dataMiner.getData()).getResponseData()) {
                            if (StringUtil.isNotEmpty(model.getRefundShortName())) {
                                showReturnGoodsDialog(model.getRefundShortName(), cageFrameNo, carId, unloadingUserUuid);
                            } else {
                                showDepartSubmitDialog(cageFrameNo, carId, unloadingUserUuid);
                            }
                        } else {
                            showCarErrorDialog(2, "");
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
     * Collects the checked unique codes from every root node and refuses to continue when there
     * are none. A confirmation tip shows the receiver, pending count and scanned count. OK sends
     * the codes to the endpoint chosen by takeType, and the result arrives in onOutboundSubmitted
     * with isExit passed through.
     */
    private void submitOutbound(boolean isExit) {

        List<String> codes = new ArrayList<>();
        for (Node<String, TallyingGoodsPutInViewItemModel> node : goodsNodes) {
            TallyingGoodsPutInViewDataUtil.collectCheckedCodes(codes, node);
        }
        if (ListUtil.isListEmpty(codes)) {
            ToastUtil.showTextToast(getContext(), "请先扫描商品唯一码");
            return;
        }
        TallyingGoodsSubmitTipLayout tipLayout = new TallyingGoodsSubmitTipLayout(getContext());
        tipLayout.setTipInfo(shortName, takeGoodsNum, ListUtil.getListSize(codes));
        ZAlertDialog.create(getContext()).addContentView(tipLayout).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeType == 1) {
                    dataNet.submitOutboundRecord(carId, storeId, storeName, codes, unloadingUserUuid, isExit);
                } else {
                    dataNet.submitOutbound(carId, storeId, storeName, codes, unloadingUserUuid, isExit);
                }
            }
        }).show();
    }

    /**
     * Asks whether to depart right after a submit. With a cage bound, OK goes straight to the car
     * scan dialog. Without one, it first shows the no-cage dialog so a cage can be bound to
     * outboundId.
     */
    private void showDepartConfirmDialog(int outboundId, String cageFrameNo, int unLoadingUserUuId) {
        UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("提交成功").setForegroundColor(Color.parseColor("#208f20")).append("，请确认是否").append("立即发车")
                .setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(dialogView.tvTitle);
        DialogView view = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(dialogView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNotEmpty(cageFrameNo)) {
                    showScanCodeDialog(1, outboundId, cageFrameNo, unLoadingUserUuId);
                } else {
                    showNoCageDialog(outboundId, unLoadingUserUuId);
                }
            }
        });
        TextView tvSure = view.getContentView().findViewById(R.id.tv_ok);
        TextView tvCancel = view.getContentView().findViewById(R.id.tv_cancel);
        tvCancel.setText("暂不发车");
        tvSure.setText("发车");
        tvSure.setTextColor(getResources().getColor(R.color.color_4a94fd));
        view.show();
    }

    /**
     * Rebuilds the footer from goodsNodes. Each type-2 node counts as one item and its bean's
     * goodsPrice is added to the total. For example, two such nodes priced 12.50 and 3.25 give a
     * count of 2 and a total of 15.75. A type-2 node with a null bean is counted but adds no
     * price.
     */
    private void updateSumText() {
        BigDecimal totalSum = new BigDecimal("0.00");
        int count = 0;
        for (Node<String, TallyingGoodsPutInViewItemModel> node : goodsNodes) {
            if (node != null && node.type == 2) {
                count++;
                TallyingGoodsPutInViewItemModel bean = node.bean;
                if (bean != null) {
                    totalSum = totalSum.add(bean.getGoodsPrice());
                }
            }
        }
        SpannableStringBuilder sb = new SpannableStringBuilder("已配");
        sb.append(CharSequenceUtil.colorText("" + count, ColorUtil.parseColor("#FF2D51")));
        sb.append("件\n");
        sb.append("共");
        // The total is shown with two decimals, rounded up, for example 15.751 is shown as 15.76.
        sb.append(CharSequenceUtil.colorText("" + totalSum.setScale(2, RoundingMode.UP).toString(), ColorUtil.parseColor("#FF2D51")));
        sb.append("元");
        tvSum.setText(sb);
    }

    /**
     * Inflates the layout, binds the views and reads the store from the logged-in user. With no
     * user, storeId stays −1 and a toast asks for a new login. It then wires the scan key
     * listener, the adapter with its change-price callback, the network helper and the click
     * handlers.
     */
    public TallyingGoodsPutInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.tallying_goods_put_in_view, this, true);
        ButterKnife.bind(this);
        storeId = -1;
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
                storeName = store.getStore_name();
            }
        } else {
            ToastUtil.showTextToast(getContext(), "请重新登录App");
        }
        etSearch.requestFocus();
        // Starts a search on Enter or KEYCODE_UNKNOWN. The search is posted so it reads etSearch
        // after the key event has been handled. Returning false lets the EditText handle the key
        // as usual.
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (storeId == -1) {
                    ToastUtil.showTextToast(getContext(), "请重新登录App");
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String keyword = etSearch.getText().toString();
                            onSearch(keyword);
                        }
                    });
                }
                return false;
            }
        });

        //初始化RecyclerView
        recyclerAdapter = new TallyingGoodsPutInViewRecyclerAdapter(context, goodsNodes);
        recyclerAdapter.setListener(new TallyingGoodsPutInViewRecyclerAdapter.OnTallyingGoodsPutInViewRecyclerListener() {
            @Override
            public void onChangePriceClick(Node<String, TallyingGoodsPutInViewItemModel> node) {
                showChangePriceDialog(node);
            }
        });
        recyclerAdapter.setStoreId(storeId);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(recyclerAdapter);

        // Results from dataNet come back into the on*Loaded and on*Result methods below.
        dataNet = new TallyingGoodsPutInViewNet();
        dataNet.setCallBack(this);


        btnSubmit.setOnClickListener(this);
        tvAssociationBox.setOnClickListener(this);

        //默认显示购物筐
        llBoxLayout.setVisibility(VISIBLE);
    }

    /**
     * Binds a cage frame for the store, and to outbound id when id is not 0. On success, isSubmit
     * leads to the depart confirmation. A non-zero id without isSubmit opens the car scan dialog.
     * Otherwise the cage is stored on screen and a success dialog is shown. Failure code 10003
     * selects result dialog type 3, 10004 selects type 2, and any other code shows the server
     * message (type 4).
     */
    public void bindCageFrame(boolean isSubmit, String cageFrameNo, int id, int uuId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("cageFrameNo", cageFrameNo);
        arrayMap.put("storeId", storeId);
        if (id != 0)
            arrayMap.put("outboundId", id);
        ZData.getFactory(TallyingGoodsMiners.class).bindCageFrame(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BindCageFrameModel bindCageFrameModel = ((TallyingGoodsMiners.BindCageFrameEntity) dataMiner.getData()).getResponseData();
                        if (bindCageFrameModel != null) {
                            if (bindCageFrameModel.isSuccess()) {
                                if (isSubmit) {
                                    showDepartConfirmDialog(id, cageFrameNo, uuId);
                                } else {
                                    if (id != 0) {
                                        showScanCodeDialog(1, id, cageFrameNo, uuId);
                                    } else {
                                        // The screen stores the cage number returned by the
                                        // server, while the success dialog shows the scanned
                                        // value.
                                        setCageFrameNo(bindCageFrameModel.getCageFrameNo());
                                        showBindResultDialog(1, cageFrameNo);
                                    }
                                }
                            } else {
                                switch (bindCageFrameModel.getCode()) {
                                    case 10003:
                                        showBindResultDialog(3, cageFrameNo);
                                        break;
                                    case 10004:
                                        showBindResultDialog(2, cageFrameNo);
                                        break;
                                    default:
                                        showBindResultDialog(4, bindCageFrameModel.getMessage());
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
     * Shown when a cage is already bound. It displays the current cage number, and OK opens the
     * cage scan dialog with outbound id 0, so a successful bind replaces the cage on screen.
     */
    public void showChangeCageDialog() {
        UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("货物已关联笼筐，是否更换其他笼筐，").append("更换注意把货物转移到新笼筐中").setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(dialogView.tvTitle);
        RxTextTool.from("已关联笼筐：").append(cageFrameNo).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(dialogView.tvSubTitle);
        dialogView.tvSubTitle.setVisibility(VISIBLE);
        DialogView view = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(dialogView).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showScanCodeDialog(2, 0, cageFrameNo, unloadingUserUuid);
            }
        });
        TextView tvSure = view.getContentView().findViewById(R.id.tv_ok);
        tvSure.setText("更换笼筐");
        view.show();
    }

    /**
     * Builds the destination dialog for a depart. Because of setDismissOnOk(false), OK leaves it
     * open while the refusing-receiver check and departCar run, and departCar closes it through
     * departDialog. A 4000 ms timer with 1000 ms ticks disables OK and shows the seconds left. It
     * restarts when a destination is chosen.
     */
    public void showDepartSubmitDialog(String cageFrameNo, int carId, int unLoadingUserUuId) {

        DepartCarSubmitDialogView view = new DepartCarSubmitDialogView(getContext());
        view.setUnLoadUserId(unLoadingUserUuId);
        view.tvBoxNo.setText("笼筐编号:  " + cageFrameNo);
        view.setStatisticsListener(new DepartCarSubmitDialogView.StatisticsListener() {
            @Override
            public void onDestinationChosen() {
                // Refers to the field assigned further down. The timer exists by the time a user
                // can choose a destination.
                countDownTimer.start();
            }
        });
        departDialog = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(view).setDismissOnOk(false).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> uuid = new ArrayList<>();
                // Checks the receiver currently chosen in the dialog, which may differ from the
                // unLoadingUserUuId passed in.
                uuid.add("" + view.getUnLoadUserId());
                checkRefuseDeliveryUsers(uuid, new Runnable() {
                    @Override
                    public void run() {
                        DepartCarRequestModel model = view.getMapParam();
                        // A null request model from the dialog means departCar is never called,
                        // and the dialog stays open.
                        if (model != null) {
                            departCar(model, carId);
                        }
                    }
                });
            }
        });
        TextView tvSure = departDialog.getContentView().findViewById(R.id.tv_ok);
        // Each tick shows the remaining whole seconds, for example 2999 ms shows "(2S)". onFinish
        // restores and enables the button.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onFinish() {
                tvSure.setText("确定");
                tvSure.setTextColor(getResources().getColor(R.color.color_4a94fd));
                tvSure.setEnabled(true);
            }

            @Override
            public void onTick(long l) {
                tvSure.setText("确定" + "(" + (l / 1000) + "S)");
                tvSure.setTextColor(getResources().getColor(R.color.color_666666));
                tvSure.setEnabled(false);
            }
        }.start();
        departDialog.show();
    }

    /**
     * A value of −1 only stores the id. Any other id loads that record's goods and sets loading,
     * which makes onSearch refuse scans until onRecordDetailLoaded clears it.
     */
    public void setCarId(int carId) {
        this.carId = carId;
        if (this.carId != -1) {
            dataNet.loadRecordDetail(carId);
            this.loading = true;
        }
    }

    /**
     * Blocked while record details are loading. Otherwise it clears the box before searching, so
     * the next scan starts empty, and searches with receiver −1.
     */
    public void onSearch(String keyword) {
        if (loading) {
            ToastUtil.showTextToast(getContext(), "正在获取出库记录,请稍后");
            return;
        }
        if (etSearch != null) etSearch.setText("");
        searchByCode(keyword, null, -1);
    }

    /**
     * Finishes the activity at once when there are no nodes. Otherwise it collects the checked
     * codes and asks how to leave. For takeType 1 only the OK path submits. For other types the
     * buttons are "exit" and "exit and submit". OK submits with isExit true, so
     * onOutboundSubmitted finishes the activity after success.
     */
    public void handleExit() {
        if (ListUtil.isListEmpty(goodsNodes)) {
            ((Activity) getContext()).finish();
            return;
        }
        List<String> codes = new ArrayList<>();
        for (Node<String, TallyingGoodsPutInViewItemModel> node : goodsNodes) {
            TallyingGoodsPutInViewDataUtil.collectCheckedCodes(codes, node);
        }

        ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
        if (takeType == 1) {
            alertDialog.addText("退出后当前数据将自动生成出库记录，是否确认退出");
        } else {
            alertDialog.addContentView(new TallyingGoodsCancelTipLayout(getContext())).setCancelText("退出").setOkText("退出并提交");
        }
        alertDialog.showCloseButton().setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button submits and finishes through submitAndFinish only when
                // takeType is 0.
                if (takeType == 0) {
                    Activity activity = (Activity) getContext();
                    dataNet.submitAndFinish(codes, activity);
                }
            }
        }).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeType == 1) {
                    dataNet.submitOutboundRecord(carId, storeId, storeName, codes, unloadingUserUuid, true);
                } else {
                    dataNet.submitOutbound(carId, storeId, storeName, codes, unloadingUserUuid, true);
                }
            }
        }).show();

    }

    /**
     * Type 1 scans a car code and then runs verifyCarScanCode. Any other type scans a cage code
     * and then runs bindCageFrame with isSubmit false. outboundId 0 binds the cage only on screen,
     * while a non-zero id binds it to that outbound and leads on to the car scan. A blank code
     * shows a toast and keeps the dialog open.
     */
    public void showScanCodeDialog(int type, int outboundId, String cageFrameNo, int unLoadingUserUuid) {
        NewUnmannedCarScanCodeView view = new NewUnmannedCarScanCodeView(getContext());
        if (type == 1) {
            RxTextTool.from("将笼筐推入无人车笼箱").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("，再扫描车辆编号，笼筐关闭后自动发车").into(view.tvTitle);
        } else {
            RxTextTool.from("确认货品已放入笼筐，不要丢失哦").into(view.tvTitle);
        }
        view.tvTitle.setVisibility(VISIBLE);
        view.etCode.setHint(type == 1 ? "扫描车辆编号" : "扫描笼筐编号");
        view.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered(String item) {
                if (StringUtil.isBlank(item)) {
                    ToastUtil.showTextToastAsync(getContext(), type == 1 ? "请输入车辆编号" : "请输入笼筐编号");
                    return;
                }
                scanCodeDialog.dismiss();
                if (type == 1) {
                    verifyCarScanCode(item, cageFrameNo, unLoadingUserUuid);
                } else {
                    bindCageFrame(false, item, outboundId, unLoadingUserUuid);
                }
            }
        });
        scanCodeDialog = ZAlertDialog.create(getContext()).setTitle(type == 1 ? "扫描车辆编号" : "扫描笼筐编号").addContentView(view).
                hideBottomButtons().showCloseButton().show();
    }

    /**
     * A reload after a price change rebuilds the whole list with the current takeType. A failed
     * reload leaves the list as it was.
     */
    @Override
    public void onViewCodesLoaded(boolean success, List<TallyingGoodsRecordGoodsModel> list, String errorMsg) {
        if (success) {
            fillGoodsList(list, takeType);
        }
    }

    /**
     * Type 1 reports an unknown car code and shows the scanned code. Any other type reports that
     * the current account may not operate the car. OK opens a bottom dialog for contacting
     * customer service. Its cancel background is cleared after show, once the content view exists.
     */
    public void showCarErrorDialog(int type, String code) {
        UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(getContext());
        if (type == 1) {
            RxTextTool.from("车辆编码错误").setForegroundColor(Color.parseColor("#ff4d4d")).append("，请确认车辆编号并重新扫码").into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(VISIBLE);
            RxTextTool.from("扫码结果：").append(code).setForegroundColor(Color.parseColor("#ff4d4d")).into(dialogView.tvSubTitle);
        } else {
            RxTextTool.from("发车失败！").setForegroundColor(Color.parseColor("#ff4d4d")).append("您暂无权限操作这辆车，请确认扫码账号").into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(VISIBLE);
            dialogView.tvSubTitle.setTextSize(12);
            RxTextTool.from("扫码账号必须与所属账号一致").setForegroundColor(Color.parseColor("#ff4d4d")).into(dialogView.tvSubTitle);
        }
        DialogView alertDialog = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(dialogView).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactServiceView view = new ContactServiceView(getContext());
                DialogView dialog = ZAlertBottomDialog.create(getContext()).setTitle("联系客服").addContentView(view).hideOkButton();
                dialog.show();
                TextView tvCancel = dialog.getContentView().findViewById(R.id.tv_cancel);
                tvCancel.setBackgroundResource(0);
            }
        });
        TextView tvContact = alertDialog.getContentView().findViewById(R.id.tv_ok);
        tvContact.setText("联系客服");
        tvContact.setTextColor(Color.parseColor("#105ddb"));
        alertDialog.show();
    }

    /**
     * Stores the receiver's short name and pending take count for the submit tip and shows them in
     * the header. Failures leave the previous values.
     */
    @Override
    public void onTakeGoodsNumLoaded(boolean success, TakeGoodsNumModel model, String errorMsg) {
        if (success) {
            shortName = model.getShortName();
            takeGoodsNum = model.getTakeGoodsNum();
            tvUserName.setText(shortName);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("待拿数量");
            spannableStringBuilder.append(CharSequenceUtil.colorText("" + takeGoodsNum, ColorUtil.parseColor("#FF2D51")));
            spannableStringBuilder.append("件");
            tvReadyTakeNum.setText(spannableStringBuilder);


        }
    }

    /**
     * Set by setCarId and cleared by onRecordDetailLoaded. While true, onSearch rejects scans.
     */
    boolean loading = false;

    /**
     * On success it clears the list and totals and hides the receiver header. An exit submit binds
     * any cage to the new outbound without waiting when the user is a load user, then finishes the
     * activity. A normal submit in delivery range moves into the cage and departure flow, and
     * otherwise it only shows a toast. The cage and receiver are reset last.
     */
    @Override
    public void onOutboundSubmitted(boolean success, String errorMsg, boolean isExit, ClickgoodsoutboundSubmitModel model) {
        if (success) {
            goodsNodes.clear();
            rlUserInfo.setVisibility(GONE);
            updateSumText();
            recyclerAdapter.setNodes(goodsNodes);
            if (isExit) {
                if (loadUser && StringUtil.isNotEmpty(cageFrameNo)) {
                    ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                    arrayMap.put("cageFrameNo", cageFrameNo);
                    arrayMap.put("storeId", storeId);
                    arrayMap.put("outboundId", model.getId());
                    // Errors and the result are ignored here, because the activity finishes right
                    // after this call.
                    ZData.getFactory(TallyingGoodsMiners.class).bindCageFrame(arrayMap, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {

                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }
                    }).setShowLoading(false).setShowErrorToast(false).execute();
                }
                ((Activity) getContext()).finish();
            } else if (inDeliveryRange) {
                if (StringUtil.isNotEmpty(cageFrameNo)) {
                    // cageFrameNo is read here before setCageFrameNo("") below, so the bind still
                    // receives the bound cage. The callbacks keep their own copy of the value.
                    this.bindCageFrame(true, cageFrameNo, model.getId(), unloadingUserUuid);
                } else {
                    showDepartConfirmDialog(model.getId(), cageFrameNo, unloadingUserUuid);
                }
            } else {
                ToastUtil.showTextToastAsync(getContext(), "提交成功");
            }
            // Reset after every successful submit, so the next receiver starts with no cage and
            // uuid −1, and the next selected item sets the receiver again.
            setCageFrameNo("");
            unloadingUserUuid = -1;
        }
    }

    /**
     * For takeType 1 it reloads every checked code from the server, and onViewCodesLoaded rebuilds
     * the list. For other types it only redraws the existing nodes and recomputes the totals.
     */
    @Override
    public void onPriceUpdated(boolean success, String errorMsg) {
        if (success) {
            if (takeType == 1) {
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                ArrayList<String> uniqueCode = new ArrayList<>();
                for (Node<String, TallyingGoodsPutInViewItemModel> node : goodsNodes) {
                    TallyingGoodsPutInViewDataUtil.collectCheckedCodes(uniqueCode, node);
                }
                arrayMap.put("data", uniqueCode);
                dataNet.loadViewCodes(arrayMap);
            } else {
                recyclerAdapter.setNodes(goodsNodes);
                updateSumText();
            }
        }
    }

    /**
     * A null or empty list leaves the current nodes and header unchanged. Otherwise goodsNodes is
     * cleared and rebuilt in place, so the adapter's reference stays valid.
     */
    public void fillGoodsList(List<TallyingGoodsRecordGoodsModel> list, int takeType) {
        if (ListUtil.isListNotEmpty(list)) {
            rlUserInfo.setVisibility(View.VISIBLE);
            goodsNodes.clear();
            TallyingGoodsPutInViewDataUtil.buildNodes(goodsNodes, list, takeType);
            recyclerAdapter.setNodes(goodsNodes);
            updateSumText();
        }

    }


    /**
     * Clears loading even when the request fails, so scanning is never blocked for good. The
     * record's takeType replaces the screen's value before the list is built.
     */
    @Override
    public void onRecordDetailLoaded(boolean success, List<TallyingGoodsRecordGoodsModel> list, int takeType, String errorMsg) {
        this.loading = false;
        this.takeType = takeType;
        if (success) {
            fillGoodsList(list, takeType);
        }
    }

    /**
     * On success with items, it selects or offers the candidates and scrolls to selectedPosition
     * when that row exists. With several candidates the pick is asynchronous, so this scroll uses
     * the previous position. On failure it plays an error beep and shows the message. On success
     * and on failure, onComplete runs if given, and otherwise focus returns to the search box.
     */
    @Override
    public void onSearchCodeResult(boolean success, ArrayList<TallyingGoodsPutInViewItemModel> goodsList, Integer scanType, String errorMsg, Runnable onComplete) {
        if (success) {
            // A successful but empty result returns here, so neither onComplete nor the refocus
            // runs.
            if (ListUtil.isListEmpty(goodsList)) return;
            rlUserInfo.setVisibility(View.VISIBLE);
            selectGoodsItem(goodsList, scanType);

            // Any exception during the scroll is discarded. The finally block still returns focus
            // or runs the callback.
            try {
                if (selectedPosition >= 0 && selectedPosition <= recyclerAdapter.getItemCount() - 1) {
                    LinearLayoutManager manager = (LinearLayoutManager) zRecyclerView.getLayoutManager();
                    manager.scrollToPositionWithOffset(selectedPosition, 0);
                }
            } catch (Exception e) {
            } finally {
                if (onComplete != null) {
                    onComplete.run();
                } else {
                    etSearch.requestFocus();
                }
            }

        } else {
            if (onComplete != null) {
                onComplete.run();
            } else {
                etSearch.requestFocus();
            }
            ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
            DialogView dialogView = ZWarnDialog.create(getContext()).setContent(errorMsg);
            // Can be closed by touching outside, so the next scan is not held up.
            dialogView.setCancelableOnTouchOutside(true);
            dialogView.show();
        }
    }

    /**
     * Types 1 to 3 show a fixed title, with the code as a subtitle: 1 for a successful bind, 2 for
     * a cage already in use, 3 for a cage not found. Any other type appends code to a generic
     * failure title, so callers pass the server message there.
     */
    public void showBindResultDialog(int type, String code) {
        UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(getContext());
        if (type == 1) {
            RxTextTool.from("关联成功").setForegroundColor(Color.parseColor("#208f20")).append("，请继续装货或提交后发车").into(dialogView.tvTitle);
            RxTextTool.from("笼筐编号：").append(code).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(dialogView.tvSubTitle);
            dialogView.tvSubTitle.setVisibility(VISIBLE);
        } else if (type == 2) {
            RxTextTool.from("关联失败").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("，笼筐已被使用，请注意区分货物").into(dialogView.tvTitle);
            RxTextTool.from("笼筐编号：").append(code).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(dialogView.tvSubTitle);
            dialogView.tvSubTitle.setVisibility(VISIBLE);
        } else if (type == 3) {
            RxTextTool.from("笼筐不存在").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("，请确认笼筐并重新扫码").into(dialogView.tvTitle);
            RxTextTool.from("扫码结果：").append(code).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(dialogView.tvSubTitle);
            dialogView.tvSubTitle.setVisibility(VISIBLE);
        } else {
            RxTextTool.from("关联失败").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append(code).into(dialogView.tvTitle);
        }
        DialogView alertDialog = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(dialogView).hideCancelButton();
        TextView tvSure = alertDialog.getContentView().findViewById(R.id.tv_ok);
        tvSure.setText("确定");
        tvSure.setTextColor(Color.parseColor("#105ddb"));
        alertDialog.show();
    }

    /**
     * Asks the server whether the current user loads goods and whether the receiver is in delivery
     * range. The receiver uuid is sent only once one is fixed. A null model keeps the earlier
     * flags. The association button is shown only for load users.
     */
    public void loadVerifyUsers() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (unloadingUserUuid != -1)
            arrayMap.put("unloadingUserUuid", unloadingUserUuid);
        arrayMap.put("storeId", storeId);
        ZData.getFactory(TallyingGoodsMiners.class).verifyLoadAndUnloadingUser(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        VerifyLoadUserAndUnLoadingUserModel model = ((TallyingGoodsMiners.VerifyLoadUserAndUnLoadingUserEntity) dataMiner.getData()).getResponseData();
                        if (model != null) {
                            loadUser = model.isLoadUser();
                            tvAssociationBox.setVisibility(model.isLoadUser() ? VISIBLE : GONE);
                            inDeliveryRange = model.isInDeliveryRange();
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
     * The submit button always submits without exiting. The association button offers to change
     * the cage when one is bound, and otherwise opens the cage scan with outbound id 0.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            submitOutbound(false);
        } else if (id == R.id.tv_association_box) {
            if (StringUtil.isNotEmpty(cageFrameNo)) {
                showChangeCageDialog();
            } else {
                showScanCodeDialog(2, 0, cageFrameNo, unloadingUserUuid);
            }
        }
    }

    /**
     * An empty value shows the unassociated text in orange with the memo visible. Any other value
     * shows the number in normal text color and hides the memo.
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
     * Sets the receiver from outside and reloads its take count and flags. Unlike
     * handleSelectedItem, it replaces a receiver that is already set.
     */
    public void setUuid(int unLoadingUserUuid) {
        this.unloadingUserUuid = unLoadingUserUuid;
        dataNet.loadTakeGoodsNum(unloadingUserUuid, storeId);
        loadVerifyUsers();
    }
}
