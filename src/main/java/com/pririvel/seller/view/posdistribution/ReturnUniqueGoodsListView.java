/*
 * Shows after-sale return records, each holding tickable code entries, and keeps the bottom bar's
 * count, amount and select-all box in step with the ticks. Agree and refuse first send a
 * pre-check, and entries it reports as already returned are dropped from the list and from the
 * request. Agreeing then goes to a direct confirm, a channel dialog or a payment flow, chosen by
 * dataSource and the server results. Refunded entries are pruned locally and the host activity is
 * asked to reload. Page number, select-all state and store id live on the hosting activity.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.dialog.ChangePriceDialog;
import com.pririvel.seller.dialog.DistributionPrintMorePopupWindow;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.model.AfterSaleConfirmModel;
import com.pririvel.seller.model.AfterSaleUniqueCodeListModel;
import com.pririvel.seller.model.PosAfterSaleChangePrice;
import com.pririvel.seller.model.RefundBeforeModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.ProgressAssistUtil;
import com.pririvel.seller.view.audit.AfterSalesPayWayLayout;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the click listener for every bottom-bar control wired in initView, and onClick
 * dispatches by view id.
 */
public class ReturnUniqueGoodsListView extends LinearLayout implements IPosDistributionView, View.OnClickListener {

    /**
     * Holds a type code from getSearchTypeList, stored by setCurSearchType. The values run from 0
     * to 6 in the order that list builds them.
     */
    int searchType = 0;//搜索类型
    /**
     * Defaults to 4 and is replaced only through setGoodsOrderStatus.
     */
    int goodsOrderStatus = 4;
    private TextView totalAmountView;
    private TextView chooseNumView;
    private TextView receiptRegistrationView;
    private CheckedTextView checkAllBox;
    private ReturnUniqueGoodsView goodsView;
    private TextView moreView, confirmView;
    private TextView cancelView;
    public DistributionGoodsListActivity activity;
    /**
     * Selects the refund flow. With 2, agree goes through the balance/offline split in
     * checkRefundBeforeConfirm, and refundGoodsNum and success pruning are computed differently.
     * Any other value, 1 by default, uses the plain confirm path.
     */
    private int dataSource = 1;
    /**
     * Filled asynchronously by getWarehouseList, which replaces the whole list reference on the
     * main thread. Until that answer arrives, the warehouse popup receives this empty list.
     */
    public ArrayList<WarehouseTagModel> warehouseTagList = new ArrayList<>();
    /**
     * Set after a successful agree, refuse or price change. The next loadData() or reset() then
     * waits one second before reloading and clears it again.
     */
    private boolean refreshing = false;
    /**
     * 退款前校验结果
     */
    private RefundBeforeModel refundBeforeModel;

    /**
     * Ids to refund by direct confirm when dataSource is 2. checkRefundBeforeConfirm clears it and
     * refills it from both the balance and the credit ids of the pre-check. showPayWayDialog reads
     * it later, so the dialog acts on the latest pre-check.
     */
    private List<String> balanceRecordIds = new ArrayList<>();
    /**
     * Filled only from getOfflinePurchaseRecordIds of the pre-check and handed to
     * refundWithPayment. It is cleared and refilled on each pre-check in the dataSource 2 path.
     */
    private List<String> creditRecordIds = new ArrayList<>();

    /**
     * Chains to the three-argument constructor, which inflates the layout and starts the warehouse
     * request, and then stores the context field. The cast throws ClassCastException unless the
     * context is a DistributionGoodsListActivity.
     */
    public ReturnUniqueGoodsListView(Context context) {
        this(context, null);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;
    }

    /**
     * Same chain as the one-argument form. The context field is assigned here only after the
     * three-argument constructor has returned.
     */
    public ReturnUniqueGoodsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;

    }

    /**
     * Used for toasts, the more popup and framework loading dialogs. It is assigned by the one-
     * and two-argument constructors, not by the three-argument one.
     */
    public Context context;
    //处理进度框
    DownLoadDialog loadingDialog;

    /**
     * Inflates the layout into this view first, so that findViewById in initView can resolve the
     * children. getWarehouseList runs before initView but only fires an asynchronous request.
     */
    public ReturnUniqueGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_distribution_return_unique_goods, this, true);
        this.activity = (DistributionGoodsListActivity) context;
        getWarehouseList();
        initView();
    }

    /*初始化控件及监听*/
    private void initView() {
        totalAmountView = findViewById(R.id.tv_total_amount);
        chooseNumView = findViewById(R.id.tv_choose_num);
        // The adapter list of goodsView, read through getData2, holds the records and ticks that
        // most methods here read and change.
        goodsView = findViewById(R.id.returnGoodsView);
        checkAllBox = findViewById(R.id.check_all_box);
        cancelView = findViewById(R.id.tv_cancel);
        moreView = findViewById(R.id.tv_more);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        receiptRegistrationView = findViewById(R.id.tv_receipt_registration);
        checkAllBox.setOnClickListener(this);
        chooseNumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        receiptRegistrationView.setOnClickListener(this);

        goodsView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {

            }

            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
                // false is passed to refreshOrders here, as on every call in this view.
                activity.refreshOrders(false);
            }
        });
        goodsView.setOnItemClickListener(new ReturnUniqueGoodsView.OnItemClickListener() {
            @Override
            public void onDataLoaded(ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeans) {
                // On the first page, the freshly loaded records alone drive the totals. On later
                // pages, totals are recomputed only while select-all is on (activity.dirty):
                // everything is ticked first, so the appended records join the selection. With
                // select-all off, existing ticks and totals stay as they were.
                if (activity.pageNum == 1) {
                    updateBottomView(recordsBeans);
                } else {
                    if (activity.dirty) {
                        goodsView.setCheckAll(true);
                        // Copies the adapter's current records before appending the new page, so
                        // the adapter list itself is not changed here.
                        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeanList = new ArrayList<>(goodsView.getAdapter().getData2());
                        recordsBeanList.addAll(recordsBeans);
                        updateBottomView(recordsBeanList);
                    }
                }
            }

            @Override
            public void onItemCheckChanged(int position, Boolean isChecked) {
                // Writes the record-level tick at the given adapter position, then recomputes the
                // bottom bar from the whole adapter list.
                goodsView.getAdapter().getData2().get(position).setChecked(isChecked);
                getReFlushButtonView();
            }

            @Override
            public void onItemViewClick(View view, int position) {
                // The popup receives the warehouseTagList instance that is current at click time.
                DistributionWarehousePopupWindow popupWindow = new DistributionWarehousePopupWindow(getContext(), warehouseTagList);
                popupWindow.setTitle("发货仓库");
                popupWindow.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(int warehouseId, String warehouseName) {
                        // The choice is written back on the UI thread, and only that row is
                        // redrawn. warehouseId is stored as a string, so an id 12 becomes "12".
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goodsView.getAdapter().getData2().get(position).setWarehouseId(warehouseId + "");
                                goodsView.getAdapter().getData2().get(position).setWarehouseName(warehouseName);
                                goodsView.getAdapter().notifyItemChanged(position);
                            }
                        });
                    }
                });
            }

            @Override
            public void onCodeListClick(View view, int position, ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> ids) {
                // Guards against an empty adapter list before reading the record. Both this case
                // and the bad position below show the same please-select toast.
                if (ToolUtils.isNullOrEmpty(goodsView.getAdapter().getData2() + "")) {
                    ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
                    return;
                }
                // The position must still index the adapter list, because removeByRecordIds can
                // shrink that list while a row is on screen.
                if (goodsView.getAdapter().getData2().size() <= position) {
                    ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
                    return;
                }

                // Only the ticked code entries of this one record are repriced, and their
                // purchaseRecordIds become the request list.
                ArrayList<String> recordIds = new ArrayList<>();
                AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean recordsBean = goodsView.getAdapter().getData2().get(position);
                for (int i = 0; i < recordsBean.getAfterSaleCodeList().size(); i++) {
                    if (recordsBean.getAfterSaleCodeList().get(i).isChecked()) {
                        recordIds.add(recordsBean.getAfterSaleCodeList().get(i).getPurchaseRecordId());
                    }
                }
                // At least one ticked entry in this record is required. The check runs on the
                // list's string form, as elsewhere in this view.
                if (ToolUtils.isNullOrEmpty(recordIds + "")) {
                    ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
                    return;
                }

                ChangePriceDialog changeDialog = new ChangePriceDialog(getContext()).build().setTitle("修改价格");
                changeDialog.setPositiveButton("确定", view1 -> {
                    // Price type -1 means no type was chosen in the dialog. Types 0, 1 and 2 each
                    // need an amount of at least 0.01, and the toasts name 1 as raising and 2 as
                    // lowering the price. A lone "." is rejected before Double.parseDouble. For
                    // example, "0.005" parses to 0.005 and is refused, while "0.01" passes.
                    if (changeDialog.getPriceType() == -1) {
                        ToastUtil.showTextToastAsync(getContext(), "请先选择修改价格类型");
                        return;
                    } else {
                        if (ToolUtils.isNullOrEmpty(changeDialog.getInputText()) || ".".equals(changeDialog.getInputText())) {
                            ToastUtil.showTextToastAsync(getContext(), "请先输入金额");
                            return;
                        }
                        double changeText = Double.parseDouble(changeDialog.getInputText());
                        if (changeDialog.getPriceType() == 0) {
                            if (changeText < 0.01) {
                                ToastUtil.showTextToastAsync(getContext(), "输入的金额必须大于等于0.01");
                                return;
                            }
                        } else if (changeDialog.getPriceType() == 1) {
                            if (changeText < 0.01) {
                                ToastUtil.showTextToastAsync(getContext(), "上调的金额必须大于等于0.01");
                                return;
                            }
                        } else if (changeDialog.getPriceType() == 2) {
                            if (changeText < 0.01) {
                                ToastUtil.showTextToastAsync(getContext(), "下调的金额必须大于等于0.01");
                                return;
                            }
                        }
                        // The raw input text is sent, and changeReturnPrice formats it. The dialog
                        // closes right after the request starts, not after it answers.
                        changeReturnPrice(position, recordIds, changeDialog.getPriceType(), changeDialog.getInputText());
                        changeDialog.dismiss();
                    }
                }).setNegativeButton("取消", view1 -> {

                }).show();

            }
        });
    }

    /**
     * Rebuilds a record's piece count and amount from its remaining code entries after removals.
     * Refund types 2 and 3 carry a quantity; others count as one piece. Example: {type 2, num 3,
     * price 10.0} and {type 1, price 5.0} give num 4 and amount 3×10.0+5.0 = 35.0. An empty list
     * sets both to zero.
     */
    private void recalculateRecord(AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean recordsBean) {
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList = recordsBean.getAfterSaleCodeList();
        if (ListUtil.isListEmpty(afterSaleCodeList)) {
            recordsBean.setNum(0);
            recordsBean.setHasTotalAmount(0);
            return;
        }
        int num = 0;
        double hasTotalAmount = 0;
        for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean afterSaleCodeListBean : afterSaleCodeList) {
            //退货类型为2或3时按数量计算
            if (afterSaleCodeListBean.getRefundType() == Integer.valueOf(2) || afterSaleCodeListBean.getRefundType() == Integer.valueOf(3)) {
                num += afterSaleCodeListBean.getNum();
                hasTotalAmount += afterSaleCodeListBean.getNum() * afterSaleCodeListBean.getAfterSalePrice();
            } else {
                num += 1;
                hasTotalAmount += afterSaleCodeListBean.getAfterSalePrice();
            }
        }
        recordsBean.setNum(num);
        recordsBean.setHasTotalAmount(hasTotalAmount);
    }

    /**
     * Recomputes the bottom bar from the adapter's full record list. It is called after any tick
     * or price change.
     */
    public void getReFlushButtonView() {
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeans = goodsView.getAdapter().getData2();
        updateBottomView(recordsBeans);
    }

    public void setGoodsOrderStatus(int goodsOrderStatus) {
        this.goodsOrderStatus = goodsOrderStatus;
    }

    /**
     * Runs on the UI thread, so network callbacks can call it directly. Select-all stays true only
     * if every record and every code entry in it is ticked. Count and amount add up ticked entries
     * only, with types 2 and 3 weighted by num. Example: ticked {type 3, num 2, price 12.5} and
     * {type 0, price 8.0} give count 3 and amount 33.0.
     */
    public void updateBottomView(ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> goodsBeanList) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double mCurrentTotalPrice = 0;
                boolean isAllSelected = true;
                int mCurrentCount = 0;
                for (int i = 0; i < goodsBeanList.size(); i++) {
                    if (goodsBeanList.get(i).isChecked() == false) {
                        isAllSelected = false;
                    }
                    ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> codeListBeans = goodsBeanList.get(i).getAfterSaleCodeList();
                    for (int j = 0; j < codeListBeans.size(); j++) {
                        if (codeListBeans.get(j).isChecked()) {
                            //退货类型为2或3时按数量计算
                            if (codeListBeans.get(j).getRefundType() == Integer.valueOf(2) || codeListBeans.get(j).getRefundType() == Integer.valueOf(3)) {
                                mCurrentCount += codeListBeans.get(j).getNum();
                                mCurrentTotalPrice += codeListBeans.get(j).getAfterSalePrice() * codeListBeans.get(j).getNum();
                            } else {
                                mCurrentCount += 1;
                                mCurrentTotalPrice += codeListBeans.get(j).getAfterSalePrice();
                            }
                        } else {
                            isAllSelected = false;
                        }
                    }
                }
                // The result is copied into activity.dirty, which onDataLoaded reads to decide
                // whether a later page joins the selection.
                activity.dirty = isAllSelected;
                checkAllBox.setChecked(isAllSelected);
                // With no records, the loops leave isAllSelected true. This check on the list's
                // string form, limited to the first page, is what can turn select-all back off.
                if (ToolUtils.isNullOrEmpty(goodsBeanList + "")) {
                    if (activity.pageNum == 1) {
                        activity.dirty = false;
                        checkAllBox.setChecked(false);
                    }
                }
                // The amount goes to ToolUtils.formatPrice as text and gets a yen-sign prefix. The
                // count is shown in red inside the select-all label through Html.fromHtml.
                totalAmountView.setText("¥ " + ToolUtils.formatPrice(mCurrentTotalPrice + ""));
                String text = "全选：<font color='#EE1B1B'>(" + mCurrentCount + ")</font>";
                chooseNumView.setText(Html.fromHtml(text));

            }
        });
    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        ArrayList<SearchTypeBean> list = new ArrayList<>();
        list.add(new SearchTypeBean("唯一码", 0));
        list.add(new SearchTypeBean("商品编码", 1));
        list.add(new SearchTypeBean("款式编码", 2));
        list.add(new SearchTypeBean("颜色规格", 3));
        list.add(new SearchTypeBean("商品名称", 4));
        list.add(new SearchTypeBean("发货仓库名", 5));
        list.add(new SearchTypeBean("出库单号", 6));
        return list;
    }

    /**
     * Asks for warehouses with state 0 and kinds "1,2,3", without error toasts. The response is
     * applied on the main thread, and a failure only logs, leaving the previous list in place.
     */
    public void getWarehouseList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("state", 0);
        params.put("kinds", "1,2,3");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (ViewDocumentsMiners.WarehouseTagEntity) miner.getData();
                        warehouseTagList = (ArrayList) entity.getResponseData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                Log.e("仓库请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    @Override
    public void setCurSearchType(SearchTypeBean currentBean) {
        searchType = currentBean.getType();
    }

    public void bindEditText(EditText editText) {

    }

    @Override
    public void setSearchKeyword(String string) {

    }

    /**
     * Clears paging, select-all state and totals before reloading. When refreshing is set, the
     * reload is posted to run one second later, and the flag is cleared then, so only the first
     * reload after an operation waits.
     */
    @Override
    public void loadData() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resets to page one, so the next onDataLoaded takes its first-page branch. The
                // select-all box, count label and amount are cleared before the data arrives.
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                chooseNumView.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(" + 0 + ")</font>"));
                activity.dirty = false;
                totalAmountView.setText("¥ 0.00");
                Log.e("xxxxxxxxx", "refresh");
                if (!refreshing) {
                    goodsView.refresh();
                    activity.refreshOrders(false);
                } else {
                    //刚操作完成时延迟1秒再刷新
                    goodsView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goodsView.refresh();
                            activity.refreshOrders(false);
                            refreshing = false;
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void reset() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same reset as loadData, plus clearing the activity's filter state before the
                // reload.
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                chooseNumView.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(" + 0 + ")</font>"));
                activity.dirty = false;
                totalAmountView.setText("¥ 0.00");
                activity.resetFilterState();
                Log.e("xxxxxxxxx", "doReset");
                if (!refreshing) {
                    goodsView.refresh();
                    activity.refreshOrders(false);
                } else {
                    //刚操作完成时延迟1秒再刷新
                    goodsView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goodsView.refresh();
                            activity.refreshOrders(false);
                            refreshing = false;
                        }
                    }, 1000);
                }
            }
        });

    }

    @Override
    public int getGoodsNum() {
        return 0;
    }

    @Override
    public void setCode(String string) {

    }

    public void setBottomInfo(String string, String nameString, String numString, String totalString, int buttonStatus) {

    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_all_box:
            case R.id.tv_choose_num:
                // Select-all works only when the adapter has data. Unticking clears all ticks and
                // writes zero totals directly. Ticking ticks everything and recomputes the totals,
                // since amounts depend on each entry's price and type.
                if (!ToolUtils.isNullOrEmpty(goodsView.getAdapter().getData2() + "")) {
                    // The box state is toggled by hand, so tapping the box and tapping its label
                    // behave the same.
                    checkAllBox.setChecked(!checkAllBox.isChecked());
                    if (!checkAllBox.isChecked()) {
                        goodsView.setCheckAll(false);
                        totalAmountView.setText("¥ 0.00");
                        chooseNumView.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(" + 0 + ")</font>"));
                    } else {
                        goodsView.setCheckAll(true);
                        getReFlushButtonView();
                    }

                } else {
                    // An empty list only gets a "no data yet" toast, and the box is left
                    // untouched.
                    ToastUtil.showTextToastAsync(activity, "当前暂无数据");
                }
                break;
            case R.id.tv_cancel:
                //拒绝
                showRefuseDialog();
                break;
            case R.id.tv_more:
                //更多
                showMorePopup();
                break;
            case R.id.tv_confirm:
                //同意
                showConfirmDialog();
                break;
            case R.id.tv_receipt_registration:
                //收货登记
                showReceiveRegistrationDialog();
                break;

        }
    }


    //退货商品同意请求
    private void confirmReturnGoods(ArrayList<ArrayMap<String, Object>> confirmItemList) {
        // Opens the progress dialog first. The framework's own loading dialog is turned off for
        // this request, so only this dialog shows.
        showProgressDialog();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmItemList", confirmItemList);
        params.put("confirmType", 0);
        ZData.getFactory(DistributionMiners.class).confirmAfterSaleRefund(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The result is handled half a second later on the main thread. handleSuccess sets
                // refreshing so the next reload waits, and handleConfirmResult closes the progress
                // dialog.
                TaskUtil.postMainDelayed(() -> handleSuccess(miner), 500);

            }

            private void handleSuccess(DataMiner miner) {
                refreshing = true;
                DistributionMiners.afterSaleConfirmEntity entity = (DistributionMiners.afterSaleConfirmEntity) miner.getData();
                AfterSaleConfirmModel responseData = entity.getResponseData();
                //处理接口结果
                handleConfirmResult(responseData);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMainDelayed(() -> showError(error), 500);
                return false;
            }

            // Closes the progress dialog if it is still open, then toasts the error code and
            // message.
            private void showError(DataMiner.DataMinerError error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showTextToastAsync(context, "同意操作失败:" + error.getErrorCode() + "," + error.getErrorMessage());
            }
        }).setShowErrorToast(false).setShowLoading(false).execute();
    }


    //按采购记录id同意退货
    private void confirmReturnGoodsByIds(List<String> purchaseRecordIds) {
        // Builds confirm items from the adapter rather than from the ticks. Every code entry whose
        // purchaseRecordId is in the given list, ticked or not, is sent with its num and its
        // record's warehouseId. If the adapter or the id list is empty, the request still goes out
        // with an empty item list.
        showProgressDialog();
        ArrayList<ArrayMap<String, Object>> confirmItemList = new ArrayList<>();
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeans = goodsView.getAdapter().getData2();
        if (ListUtil.isListNotEmpty(recordsBeans) && ListUtil.isListNotEmpty(purchaseRecordIds)) {
            for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean goodsBean : recordsBeans) {
                ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList = goodsBean.getAfterSaleCodeList();
                if (ListUtil.isListEmpty(afterSaleCodeList)) {
                    continue;
                }

                for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean afterSaleCodeListBean : afterSaleCodeList) {
                    // Null entries and entries outside the requested ids are skipped.
                    if (afterSaleCodeListBean == null || !purchaseRecordIds.contains(afterSaleCodeListBean.getPurchaseRecordId())) {
                        continue;
                    }

                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("num", afterSaleCodeListBean.getNum());
                    map.put("purchaseRecordId", afterSaleCodeListBean.getPurchaseRecordId());
                    map.put("warehouseId", goodsBean.getWarehouseId());
                    confirmItemList.add(map);
                }
            }

        }

        // confirmType 0 marks an agree, the same value confirmReturnGoods sends.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmType", 0);
        params.put("confirmItemList", confirmItemList);
        ZData.getFactory(DistributionMiners.class).confirmAfterSaleRefund(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Same delayed success and error handling as in confirmReturnGoods.
                TaskUtil.postMainDelayed(() -> handleSuccess(miner), 500);
            }

            private void handleSuccess(DataMiner miner) {
                refreshing = true;
                DistributionMiners.afterSaleConfirmEntity entity = (DistributionMiners.afterSaleConfirmEntity) miner.getData();
                AfterSaleConfirmModel responseData = entity.getResponseData();
                //处理接口结果
                handleConfirmResult(responseData);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMainDelayed(() -> showError(error), 500);
                return false;
            }

            private void showError(DataMiner.DataMinerError error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showTextToastAsync(context, "同意操作失败:" + error.getErrorCode() + "," + error.getErrorMessage());
            }
        }).setShowErrorToast(false).setShowLoading(false).execute();

    }

    //拒绝
    private void refuseReturnGoods(ArrayList<ArrayMap<String, Object>> confirmItemList, String reason) {
        // confirmType 1 marks a refusal and carries the typed reason. The parameters are also
        // logged as JSON.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmItemList", confirmItemList);
        params.put("refuseReason", reason);
        params.put("confirmType", 1);
        String json = new Gson().toJson(params);
        Log.e("拒绝/确定", json);
        ZData.getFactory(DistributionMiners.class).confirmAfterSaleRefund(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Only a success flag on the miner triggers the reload. refreshing is set first,
                // so this loadData posts its reload one second later.
                if (miner.isSuccess()) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            refreshing = true;
                            loadData();//刷新
                        }
                    });
                } else {
                    // Otherwise the toast shows the miner's data object as text after the failure
                    // message.
                    ToastUtil.showTextToastAsync(activity, "操作失败" + miner.getData());
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                ToastUtil.showTextToastAsync(context, "拒绝操作失败:" + error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).showLoading(context, "拒绝中...").execute();
    }

    //收货登记
    private void registerReceive(ArrayList<String> recordsBeans) {
        // Sends every ticked purchase record id, including ones already marked received. No
        // quantities or warehouses are sent.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("purchaseRecordIdList", recordsBeans);
        String json = new Gson().toJson(params);
        Log.e("收货登记", json);
        ZData.getFactory(DistributionMiners.class).registerSaleReceive(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                if (miner.isSuccess()) {
                    // After half a second the success toast shows and loadData runs. refreshing is
                    // not set here, so the reload is immediate unless an earlier operation left
                    // the flag set. Errors produce no message.
                    TaskUtil.postMainDelayed(() -> showSuccess(), 500);
                }
            }

            private void showSuccess() {
                ToastUtil.showTextToastAsync(context, "收货登记成功");
                loadData();//刷新
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    //退货改价
    private void changeReturnPrice(int position, ArrayList<String> purchaseRecordIdList, int floatingType, String afterSalePrice) {
        // floatingType is the dialog's price type 0, 1 or 2. The amount text is passed through
        // ToolUtils.formatPrice before sending.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("floatingType", floatingType);
        params.put("afterSalePrice", ToolUtils.formatPrice(afterSalePrice));
        params.put("purchaseRecordIdList", purchaseRecordIdList);
        String json = new Gson().toJson(params);
        Log.e("退货改价", json);
        ZData.getFactory(DistributionMiners.class).changeAfterSaleRefundPrice(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                if (miner.isSuccess()) {
                    // Sets refreshing without reloading. The repriced row is updated locally, and
                    // the next loadData or reset waits one second.
                    refreshing = true;
                    DistributionMiners.afterSaleChangePriceEntity entity = (DistributionMiners.afterSaleChangePriceEntity) miner.getData();
                    PosAfterSaleChangePrice responseData = entity.getResponseData();
                    // Proceeds only when the response and its item list are non-empty by their
                    // string forms.
                    if (!ToolUtils.isNullOrEmpty(responseData + "") && !ToolUtils.isNullOrEmpty(responseData.getRefundPriceItemVOList() + "")) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Each code entry of the record at position is matched by
                                // purchaseRecordId against the returned items. A match takes the
                                // new price, and the running amount adds price×num for refund
                                // types 2 and 3, otherwise the price once. Example: a type 2 entry
                                // with num 4 at a new price of 6.0 adds 24.0.
                                double hastotalamount = 0;
                                for (int i = 0; i < goodsView.getData().get(position).getAfterSaleCodeList().size(); i++) {
                                    for (int j = 0; j < responseData.getRefundPriceItemVOList().size(); j++) {
                                        if (goodsView.getData().get(position).getAfterSaleCodeList().get(i).getPurchaseRecordId().equals(responseData.getRefundPriceItemVOList().get(j).getPurchaseRecordId())) {
                                            goodsView.getData().get(position).getAfterSaleCodeList().get(i).setAfterSalePrice(responseData.getRefundPriceItemVOList().get(j).getAfterSalePrice().doubleValue());


                                            hastotalamount += (goodsView.getData().get(position).getAfterSaleCodeList().get(i).getRefundType() != Integer.valueOf(2) && goodsView.getData().get(position).getAfterSaleCodeList().get(i).getRefundType() != Integer.valueOf(3)) ? responseData.getRefundPriceItemVOList().get(j).getAfterSalePrice().doubleValue() : responseData.getRefundPriceItemVOList().get(j).getAfterSalePrice().doubleValue() * goodsView.getData().get(position).getAfterSaleCodeList().get(i).getNum();
                                        }
                                    }
                                }

                                // The accumulated amount becomes the record's total. Then the row
                                // is redrawn and the bottom bar is recomputed from all records.
                                goodsView.getData().get(position).setHasTotalAmount(hastotalamount);
                                goodsView.getAdapter().notifyItemChanged(position);
                                getReFlushButtonView();
                            }
                        });

                    }
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors show their message text and are logged together with their code.
                ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                Log.e("退货改价请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).showLoading(context, "改价中...").execute();
    }

    private void showConfirmDialog() {
        // Collects one item per ticked code entry across all records, with num, purchaseRecordId
        // and the record's warehouseId, which the warehouse popup may have changed.
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeans = goodsView.getAdapter().getData2();
        ArrayList<ArrayMap<String, Object>> confirmItemList = new ArrayList<>();
        for (int i = 0; i < recordsBeans.size(); i++) {
            for (int j = 0; j < recordsBeans.get(i).getAfterSaleCodeList().size(); j++) {
                if (recordsBeans.get(i).getAfterSaleCodeList().get(j).isChecked()) {
                    ArrayMap<String, Object> item = new ArrayMap<>();
                    item.put("num", recordsBeans.get(i).getAfterSaleCodeList().get(j).getNum());
                    item.put("purchaseRecordId", recordsBeans.get(i).getAfterSaleCodeList().get(j).getPurchaseRecordId());
                    item.put("warehouseId", recordsBeans.get(i).getWarehouseId());
                    confirmItemList.add(item);
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(confirmItemList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
        } else {
            // Confirming this dialog only starts the pre-check. The actual agree request comes
            // from checkRefundBeforeConfirm.
            ZTipDialog.create(getContext()).setContent("是否对当前选中商品进行同意处理")
                    .setRightClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkRefundBeforeConfirm(confirmItemList);
                        }
                    }).show();
        }
    }

    /**
     * Starts the payment-based refund for the given ids. refundGoodsNum is the id count when
     * dataSource is 2; otherwise it is the number of ticked code entries in the whole list, each
     * counted once regardless of num. scanRefundGoodsNum is always the id count. Example:
     * dataSource 1, ids [a, b] and five ticked entries give refundGoodsNum 5 and
     * scanRefundGoodsNum 2.
     */
    private void refundWithPayment(List<String> purchaseRecordIds){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId",activity.storeId);
        params.put("dataSource",dataSource);

        // The ids key is omitted entirely when the list is null or empty.
        if (ListUtil.isListNotEmpty(purchaseRecordIds)){
            params.put("ids",purchaseRecordIds);
        }
        int listSize = ListUtil.isListNotEmpty(purchaseRecordIds) ? purchaseRecordIds.size() : 0;
        // With dataSource 2 the ids are the pre-check's offline ids, so their count serves as the
        // refund count.
        if (dataSource == 2){
            params.put("refundGoodsNum",listSize);
        }else {
            //统计勾选的商品数
            int refundGoodsNum = 0;
            ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeans = goodsView.getAdapter().getData2();
            if (ListUtil.isListNotEmpty(recordsBeans)) {
                for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean goodsBean : recordsBeans) {
                    ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList = goodsBean.getAfterSaleCodeList();
                    if (ListUtil.isListEmpty(afterSaleCodeList)) {
                        continue;
                    }

                    for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean afterSaleCodeListBean : afterSaleCodeList) {
                        if (afterSaleCodeListBean != null && afterSaleCodeListBean.isChecked()){
                            refundGoodsNum++;
                        }
                    }
                }

            }

            params.put("refundGoodsNum",refundGoodsNum);
        }

        //扫码
        params.put("scanRefundGoodsNum",listSize);
        // The result is handled in a Runnable posted to the main thread, because that handling
        // touches views and the adapter list.
        ZNewPayManage.startPayType6(getContext(), params, new NewPayResultCallBack() {
            @Override
            public void onPayResult(final NewPayResult result) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // On success the given ids are pruned from the list, which also recomputes
                        // totals and asks for a reload. Only PAY_FAILURE opens the result dialog,
                        // which reports 0 successes and every id as failed, with no ids to remove.
                        // Other non-success results show nothing.
                        if (result != null && result.isPaySuc()) {
                            if (ListUtil.isListNotEmpty(purchaseRecordIds)){
                                removeByRecordIds(purchaseRecordIds);
                            }

                            ToastUtil.showTextToastAsync(context,"退款成功");
                        }else {
                            if (result != null && result.getStatus() == PayEnum.PayStatus.PAY_FAILURE){
                                int i = ListUtil.isListNotEmpty(purchaseRecordIds) ? purchaseRecordIds.size() : 0;
                                showResultDialog(0,i,result.getMsg(),null);
                            }
                        }
                    }
                });
            }

            @Override
            public void onPayCancel() {
                // On cancel, a toast says the QR code stays valid for ten minutes by default and
                // asks the user to check that it was not already scanned, so as not to pay twice.
                ToastUtil.showTextToastAsync(getContext(), "二维码默认生效10分钟，可以继续扫描退货。请仔细核查是否已经扫描进入支付中，避免重复支付");
            }
        });
    }


    private void showReceiveRegistrationDialog() {
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeans = goodsView.getAdapter().getData2();
        ArrayList<String> purchaseRecordIds = new ArrayList<>();
        // Counts the ticked entries already marked received (isReceive 1). Registration is refused
        // only when every ticked entry is received. For example, 3 ticked entries with 1 received
        // still sends all 3 ids.
        int hasCollected = 0;

        for (int i = 0; i < recordsBeans.size(); i++) {
            for (int j = 0; j < recordsBeans.get(i).getAfterSaleCodeList().size(); j++) {
                if (recordsBeans.get(i).getAfterSaleCodeList().get(j).isChecked()) {
                    purchaseRecordIds.add(recordsBeans.get(i).getAfterSaleCodeList().get(j).getPurchaseRecordId());
                    if (recordsBeans.get(i).getAfterSaleCodeList().get(j).getIsReceive() == 1) {
                        hasCollected += 1;
                    }
                }
            }
        }
        if (ToolUtils.isNullOrEmpty(purchaseRecordIds + "")) {
            ToastUtil.showTextToastAsync(activity, "请勾选商品后重试");
        } else if (hasCollected == purchaseRecordIds.size()) {
            ToastUtil.showTextToastAsync(activity, "退货商品已全部收货，请勿重复操作");
        } else {


            // In the custom dialog content, the first line is hidden and the second asks for
            // confirmation. A red note says registration does not refund and only notifies the
            // customer of receipt.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_sub, null);
            TextView tv_content1 = view.findViewById(R.id.tv_content1);
            TextView tv_content2 = view.findViewById(R.id.tv_content2);
            TextView tv_content_sub = view.findViewById(R.id.tv_content_sub);

            tv_content1.setVisibility(GONE);
            tv_content2.setText("是否对当前选中商品进行收货登记");
            tv_content_sub.setText("收货登记不会进行退款，只会将商户收货的行为通知客户");
            tv_content_sub.setTextColor(getResources().getColor(R.color.color_FF5564));

            ZTipDialog.create(getContext()).setCustomContent(view)
                    .setRightClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registerReceive(purchaseRecordIds);
                        }
                    }).show();
        }
    }

    private void showRefuseDialog() {
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeans = goodsView.getAdapter().getData2();
        // Builds the same per-entry items from ticked entries as showConfirmDialog does.
        ArrayList<ArrayMap<String, Object>> confirmItemList = new ArrayList<>();
        for (int i = 0; i < recordsBeans.size(); i++) {
            for (int j = 0; j < recordsBeans.get(i).getAfterSaleCodeList().size(); j++) {
                if (recordsBeans.get(i).getAfterSaleCodeList().get(j).isChecked()) {
                    ArrayMap<String, Object> item = new ArrayMap<>();
                    item.put("num", recordsBeans.get(i).getAfterSaleCodeList().get(j).getNum());
                    item.put("purchaseRecordId", recordsBeans.get(i).getAfterSaleCodeList().get(j).getPurchaseRecordId());
                    item.put("warehouseId", recordsBeans.get(i).getWarehouseId());
                    confirmItemList.add(item);
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(confirmItemList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
        } else {
            // The reason field allows up to 500 characters. Pressing sure runs the refuse
            // pre-check with the typed text.
            ZDiscountEditDialog.create(getContext())
                    .setTitle("是否对当前选中商品进行拒绝处理")
                    .setHint2("请填写拒绝原因")
                    .setMaxLength(500)
                    .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                        @Override
                        public void onSure(View v, String value) {
                            checkRefundBeforeRefuse(confirmItemList, value);
                        }
                    })
                    .show();
        }
    }

    private void showMorePopup() {
        // The popup offers a single export action. It is forwarded to exportSelected when the
        // context is the hosting activity.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("导出表格");
        DistributionPrintMorePopupWindow popupWindow = new DistributionPrintMorePopupWindow(context, strings);
        popupWindow.setItemClickListener(new DistributionPrintMorePopupWindow.onClickListener() {
            @Override
            public void onSelect(String selectString) {
                if ("导出表格".equals(selectString)) {
                    if (getContext() instanceof DistributionGoodsListActivity) {
                        ((DistributionGoodsListActivity) getContext()).exportSelected();
                    }
                }
            }
        });
    }

    /*退款前校验*/
    private void checkRefundBeforeConfirm(ArrayList<ArrayMap<String, Object>> confirmItemList) {
        // Pre-check for agree, sent with confirmType 0 and the store id. Errors pass silently. The
        // answer is handled half a second later on the main thread and kept in refundBeforeModel.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmItemList", confirmItemList);
        params.put("confirmType", 0);
        params.put("storeId", activity.storeId);
        ZData.getFactory(DistributionMiners.class).getRefundBefore(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMainDelayed(() -> showRefundBefore(miner), 500);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            private void showRefundBefore(DataMiner miner) {
                DistributionMiners.RefundBeforeEntity entity = (DistributionMiners.RefundBeforeEntity) miner.getData();
                refundBeforeModel = entity.getResponseData();
                //存在已退货商品则从列表和提交项中移除
                if (refundBeforeModel != null && ListUtil.isListNotEmpty(refundBeforeModel.getRefundPurchaseRecordIds())) {
                    // Pruning the list also recomputes the bottom bar and asks the activity to
                    // reload. confirmItemList is trimmed in place, so the later branches see only
                    // what remains.
                    ToastUtil.showTextToastAsync(context, "页面中存在已退货商品，已更新数据");
                    removeByRecordIds(refundBeforeModel.getRefundPurchaseRecordIds());
                    removeRefundedItems(confirmItemList, refundBeforeModel.getRefundPurchaseRecordIds());
                }
                // With dataSource 2, balanceRecordIds takes the balance and credit ids, and
                // creditRecordIds takes the offline ids. If both are non-empty the channel dialog
                // opens; if only one is, its path runs at once. Example: balance [a], credit [b]
                // and offline [c] give [a, b] and [c], so the dialog opens.
                if (dataSource == 2) {
                    //余额及授信退款
                    balanceRecordIds.clear();
                    if (ListUtil.isListNotEmpty(refundBeforeModel.getBalancePurchaseRecordIds())) {
                        balanceRecordIds.addAll(refundBeforeModel.getBalancePurchaseRecordIds());
                    }
                    if (ListUtil.isListNotEmpty(refundBeforeModel.getCreditPurchaseRecordIds())) {
                        balanceRecordIds.addAll(refundBeforeModel.getCreditPurchaseRecordIds());
                    }
                    //线下退款
                    creditRecordIds.clear();
                    if (ListUtil.isListNotEmpty(refundBeforeModel.getOfflinePurchaseRecordIds())) {
                        creditRecordIds.addAll(refundBeforeModel.getOfflinePurchaseRecordIds());
                    }
                    boolean isBalanceRefund = ListUtil.isListNotEmpty(balanceRecordIds);
                    boolean isCreditRefund = ListUtil.isListNotEmpty(creditRecordIds);
                    //两种退款类型均有则提示选择支付渠道
                    if (isBalanceRefund && isCreditRefund) {
                        showPayWayDialog(refundBeforeModel);
                    } else if (isBalanceRefund) {
                        confirmReturnGoodsByIds(balanceRecordIds);
                    } else if (isCreditRefund) {
                        refundWithPayment(creditRecordIds);
                    } else {
                        ToastUtil.showTextToastAsync(context, "没有可退货的商品");
                    }
                } else {
                    // Other data sources submit the remaining items, unless the pre-check has
                    // emptied them.
                    if (ListUtil.isListEmpty(confirmItemList)) {
                        ToastUtil.showTextToastAsync(context, "选中的商品已全部退货，无可操作商品");
                        return;
                    }
                    confirmReturnGoods(confirmItemList);
                }
            }
        }).setShowErrorToast(false).execute();
    }


    //拒绝前校验退货状态
    private void checkRefundBeforeRefuse(ArrayList<ArrayMap<String, Object>> confirmItemList,String value) {
        // Pre-check for refusal, sent with confirmType 1. After the same pruning of already
        // returned entries, the remaining items are refused with the typed reason; if none remain,
        // a toast is shown.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmItemList", confirmItemList);
        params.put("confirmType", 1);
        params.put("storeId", activity.storeId);
        ZData.getFactory(DistributionMiners.class).getRefundBefore(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMainDelayed(() -> showRefundBefore(miner), 500);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            private void showRefundBefore(DataMiner miner) {
                DistributionMiners.RefundBeforeEntity entity = (DistributionMiners.RefundBeforeEntity) miner.getData();
                refundBeforeModel = entity.getResponseData();
                //存在已退货商品则从列表和提交项中移除
                if (refundBeforeModel != null && ListUtil.isListNotEmpty(refundBeforeModel.getRefundPurchaseRecordIds())) {
                    ToastUtil.showTextToastAsync(context, "页面中存在已退货商品，已更新数据");
                    removeByRecordIds(refundBeforeModel.getRefundPurchaseRecordIds());
                    removeRefundedItems(confirmItemList, refundBeforeModel.getRefundPurchaseRecordIds());
                }
                if (ListUtil.isListEmpty(confirmItemList)) {
                    ToastUtil.showTextToastAsync(context, "选中的商品已全部退货，无可操作商品");
                    return;
                }
                refuseReturnGoods(confirmItemList,value);
            }
        }).setShowErrorToast(false).execute();
    }

    //选择退款支付渠道
    private void showPayWayDialog(RefundBeforeModel refundBeforeModel) {
        // Shows the three channel amounts from the pre-check. The other arguments to
        // setRefundAmounts are passed as fixed values.
        BigDecimal balanceTotalAmount = refundBeforeModel.getBalanceTotalAmount();
        BigDecimal creditTotalAmount = refundBeforeModel.getCreditTotalAmount();
        BigDecimal offlineTotalAmount = refundBeforeModel.getOfflineTotalAmount();
        final AfterSalesPayWayLayout payWayLayout = new AfterSalesPayWayLayout(getContext());
        //设置各渠道退款金额
        payWayLayout.setRefundAmounts(balanceTotalAmount, creditTotalAmount,offlineTotalAmount, 1,null, 0);
        ZAlertDialog.create(getContext())
                .setTitle("选择退货渠道")
                .addContentView(payWayLayout)
                .setOkText("确定").setCancelText("取消").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay type 1 agrees the balanceRecordIds directly, and pay type 2 sends
                // creditRecordIds to the payment flow. Both lists come from the latest
                // checkRefundBeforeConfirm. Any other value only asks the user to pick a channel.
                int paytype = payWayLayout.getPayType();
                if (paytype == 1) {
                    confirmReturnGoodsByIds(balanceRecordIds);
                } else if (paytype == 2) {
                    refundWithPayment(creditRecordIds);
                }else {
                    ToastUtil.showTextToastAsync(context,"请先选择退货渠道");
                }
            }
        }).show();
    }

    //退款结果
    private void showResultDialog(int successCount, int failCount,String failMsg, List<String> recordIds) {
        // Builds colored text with the success count in green and the fail count in red, the rest
        // dark grey, followed by the failure reason.
        SpannableStringBuilder contentSb = RxTextTool.from("本次操作成功").setForegroundColor(getResources().getColor(R.color.color_333333))
                .append(successCount + "").setForegroundColor(getResources().getColor(R.color.color_00bc75))
                .append("个商品，失败").setForegroundColor(getResources().getColor(R.color.color_333333))
                .append(failCount + "").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("个商品\n\n").setForegroundColor(getResources().getColor(R.color.color_333333))
                .create();

        SpannableStringBuilder contentSb2 = RxTextTool.from("失败原因：").setForegroundColor(getResources().getColor(R.color.color_333333))
                .append(failMsg).setForegroundColor(getResources().getColor(R.color.color_333333))
                .create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_sub, null);
        TextView tv_content1 = view.findViewById(R.id.tv_content1);
        TextView tv_content2 = view.findViewById(R.id.tv_content2);
        TextView tv_content_sub = view.findViewById(R.id.tv_content_sub);
        tv_content1.setText(contentSb);
        tv_content2.setText(contentSb2);
        tv_content_sub.setText("点击【已知晓】后将刷新退货页面");
        // Only the acknowledge button is shown, and setCancelable(false) on the underlying dialog
        // blocks back-button dismissal. The button removes the given ids if there are any; with
        // null ids nothing is removed.
        ZTipDialog dialog = ZTipDialog.create(getContext());
        dialog.setCustomContent(view)
                .hideLeftButton()
                .setRightText("已知晓")
                .setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ListUtil.isListNotEmpty(recordIds)){
                            removeByRecordIds(recordIds);
                        }
                    }
                }).show();
        dialog.getDialog().setCancelable(false);

    }


    /*处理确认退货商品接口返回结果*/
    private void handleConfirmResult(AfterSaleConfirmModel responseData) {
        // Sets the progress to 100 before closing, since the value reported by ProgressAssistUtil
        // may still be lower.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.updateProgress(100);
            loadingDialog.dismiss();
        }
        // Outside dataSource 2, a non-empty fail list first prunes the successes, then sends the
        // failed ids to the payment flow, without the result dialog. Otherwise a positive
        // failCount opens the result dialog, with the success ids to prune on acknowledge. A
        // result without failures prunes the returned success ids for dataSource 2, or every
        // ticked entry for other sources.
        if (dataSource != 2 && responseData != null && ListUtil.isListNotEmpty(responseData.getFailPurchaseRecordIds())) {
            //从列表中移除退货成功的商品
            if (ListUtil.isListNotEmpty(responseData.getSuccessPurchaseRecordIds())){
                removeByRecordIds(responseData.getSuccessPurchaseRecordIds());
            }
            //继续扫码退款
            refundWithPayment(responseData.getFailPurchaseRecordIds());

        } else {
            if (responseData != null && responseData.getFailCount() > 0){
                //退货有失败接口
                showResultDialog(responseData.getSuccessCount(),responseData.getFailCount(), responseData.getFailMsg(), responseData.getSuccessPurchaseRecordIds());
            }else {
                ToastUtil.showTextToastAsync(getContext(), "退款成功");

                if (dataSource == 2) {
                    if (responseData != null && ListUtil.isListNotEmpty(responseData.getSuccessPurchaseRecordIds())){
                        removeByRecordIds(responseData.getSuccessPurchaseRecordIds());
                    }
                }else {
                    removeCheckedRecords();
                }
            }

        }
    }

    /**
     * Gathers the purchaseRecordId of every ticked code entry, as a string, and prunes them all at
     * once.
     */
    private void removeCheckedRecords() {
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeanList = goodsView.getAdapter().getData2();
        if (ListUtil.isListEmpty(recordsBeanList)) {
            return;
        }
        List<String> recordIds = new ArrayList<>();
        for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean goodsBean : recordsBeanList) {
            ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList = goodsBean.getAfterSaleCodeList();
            if (ListUtil.isListEmpty(afterSaleCodeList)) {
                continue;
            }
            for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean afterSaleCodeListBean : afterSaleCodeList) {
                if (afterSaleCodeListBean != null && afterSaleCodeListBean.isChecked()) {
                    recordIds.add(String.valueOf(afterSaleCodeListBean.getPurchaseRecordId()));
                }
            }
        }
        removeByRecordIds(recordIds);
    }

    /*从列表中移除退货成功的商品*/
    private void removeByRecordIds(List<String> recordIds) {
        if (ListUtil.isListEmpty(recordIds)) {
            return;
        }
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> recordsBeanList = goodsView.getAdapter().getData2();
        if (ListUtil.isListEmpty(recordsBeanList)) {
            return;
        }
        List<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> removeList = new ArrayList<>();
        for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean goodsBean : recordsBeanList) {
            ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList = goodsBean.getAfterSaleCodeList();
            // A record is skipped only when both its code list and its company name list are
            // empty.
            if (ListUtil.isListEmpty(afterSaleCodeList) && ListUtil.isListEmpty(goodsBean.getAfterSaleSkuCompanyNameList())) {
                continue;
            }
            //移除退货成功的条码/唯一码
            goodsBean.removeCodesByPurchaseRecordIds(recordIds);
            // A record whose last code entry was pruned is queued for removal. Otherwise its num
            // and amount are rebuilt from the entries that remain.
            if (ListUtil.isListEmpty(goodsBean.getAfterSaleCodeList())){
                removeList.add(goodsBean);
            }else {
                //移除成功条码/唯一码后 计算件数
                recalculateRecord(goodsBean);
            }

        }
        recordsBeanList.removeAll(removeList);
        // The same pruned list object is handed back to the adapter and also drives the bottom
        // bar.
        goodsView.getAdapter().setDataAndNotify(recordsBeanList);
        updateBottomView(recordsBeanList);
        //刷新退货页面
        activity.refreshOrders(false);
    }

    /*显示处理进度框*/
    private void showProgressDialog() {
        // Creates a new dialog on each call, not cancelable and without close buttons. It stays
        // open until handleConfirmResult or an error handler dismisses it.
        loadingDialog = new DownLoadDialog(getContext());
        loadingDialog.show();
        loadingDialog.hideCloseButtons();
        loadingDialog.setDialogCancelable(false);
        loadingDialog.setTitleText("处理进度");
        loadingDialog.setNoticeText("进度结束后展示退款处理结果");
        loadingDialog.updateProgress(0);
        long startTime = System.currentTimeMillis();
        // ProgressAssistUtil is started from the current time. Each progress update is posted to
        // the main thread before it touches the dialog.
        ProgressAssistUtil progressAssistUtil = new ProgressAssistUtil();
        progressAssistUtil.startProgress(startTime);
        progressAssistUtil.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(final int progress) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.updateProgress(progress);
                    }
                });
            }
        });
    }

    /**
     * Removes confirm items whose purchaseRecordId is in recordIds, compared as a string because
     * map values are Objects. Iterator.remove lets the list shrink while it is walked. Empty
     * inputs return at once.
     */
    private void removeRefundedItems(ArrayList<ArrayMap<String, Object>> confirmItemList, List<String> recordIds) {
        if (ListUtil.isListEmpty(confirmItemList) || ListUtil.isListEmpty(recordIds)) {
            return;
        }
        Iterator<ArrayMap<String, Object>> iterator = confirmItemList.iterator();
        while (iterator.hasNext()) {
            ArrayMap<String, Object> next = iterator.next();
            Object purchaseRecordId = next.get("purchaseRecordId");
            if (purchaseRecordId != null && recordIds.contains(String.valueOf(purchaseRecordId))) {
                iterator.remove();
            }
        }
    }

}
