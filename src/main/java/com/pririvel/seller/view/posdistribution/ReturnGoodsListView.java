/*
 * Shows the after-sale return records for its host DistributionGoodsListActivity and lets the user
 * tick individual after-sale codes, pick a shipping warehouse per record, change after-sale
 * prices, and agree to or refuse the ticked codes through server requests. The selection lives in
 * the checked flags of the adapter's records and codes, and updateSummary recomputes the chosen
 * count, total amount and check-all box from those flags after every change. Paging and the
 * check-all state are shared with the activity through its page and checkAll fields. Server calls
 * go through DataMiner factories and their results are applied on the main thread. A successful
 * price change, agree or refuse sets needsRefresh, which makes the next reset or refresh pause
 * before reloading the list.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.dialog.ChangePriceDialog;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.model.AfterSaleListModel;
import com.pririvel.seller.model.PosAfterSaleChangePrice;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

//退货
@Deprecated
public class ReturnGoodsListView extends LinearLayout implements IPosDistributionView, View.OnClickListener {
    /**
     * Assigned by the one- and two-argument constructors after chaining; the three-argument
     * constructor does not assign it, and it is read by the agree and refuse error toasts.
     */
    public Context context;
    private TextView chooseNumText;

    private TextView totalAmountText;
    private TextView cancelText;
    private TextView confirmText;
    /**
     * Holds the list adapter whose getData2 records carry the checked flags, prices and warehouse
     * fields that every method here reads and writes.
     */
    private ReturnGoodsView returnGoodsView;
    private CheckedTextView checkAllBox;
    /**
     * Set to true after a successful price change, agree or refuse. It is read and cleared by
     * reset and refresh, which wait 1000 ms before reloading while it is set.
     */
    private boolean needsRefresh = false;

    /**
     * Host activity that owns the shared page number, checkAll flag and loadData call. The
     * constructors cast the context to it, so any other Context type throws ClassCastException.
     */
    public DistributionGoodsListActivity activity;
    /**
     * Starts empty and is replaced, not appended to, when the warehouse request completes. A popup
     * opened before then receives the empty list.
     */
    public ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();

    /**
     * Chains through the two-argument constructor, so the inflation, warehouse request and view
     * setup all run before the fields below are assigned.
     */
    public ReturnGoodsListView(Context context) {
        this(context, null);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;
    }

    public ReturnGoodsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;
    }

    /**
     * Inflates the layout into this view first, so the findViewById calls in initViews can
     * resolve. The warehouse request starts here, before initViews, and finishes asynchronously.
     */
    public ReturnGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_distribution_return_goods, this, true);
        activity = (DistributionGoodsListActivity) context;
        getWarehouseList();
        initViews();
    }

    /**
     * Requests the warehouse list with fixed state and kinds filters. The result is stored on the
     * main thread so that warehouseList is only replaced there.
     */
    public void getWarehouseList() {
        ArrayMap<String, Object> param = new ArrayMap<>();//发货仓库
        param.put("state", 0);
        param.put("kinds", "1,2,3");
        DataMiner miner = ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onComplete(DataMiner miner) {
                final DataMiner temp = miner;
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Casts the miner data without checking isSuccess, so a missing response
                        // body reaches getResponseData directly.
                        ViewDocumentsMiners.WarehouseTagEntity body = (ViewDocumentsMiners.WarehouseTagEntity) temp.getData();
                        warehouseList = body.getResponseData();
                        Log.e("仓库数据", "" + new Gson().toJson(warehouseList));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                Log.e("仓库请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        });
        // Runs the request without the miner's loading indicator.
        miner.setShowLoading(false);
        miner.execute();
    }

    /**
     * Binds the summary bar widgets and routes the check-all box, the count label, cancel and
     * confirm through onClick. Row callbacks from returnGoodsView go to the anonymous listener
     * below.
     */
    private void initViews() {
        totalAmountText = (TextView) findViewById(R.id.tv_total_amount);
        chooseNumText = (TextView) findViewById(R.id.tv_choose_num);
        returnGoodsView = findViewById(R.id.returnGoodsView);
        checkAllBox = (CheckedTextView) findViewById(R.id.check_all_box);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        confirmText = (TextView) findViewById(R.id.tv_confirm);

        checkAllBox.setOnClickListener(this);
        chooseNumText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        returnGoodsView.setOnItemClickListener(new ReturnGoodsView.OnItemClickListener() {
            @Override
            public void onRecordsLoaded(ArrayList<AfterSaleListModel.RecordsBean> records) {
                if (activity.page == 1) {
                    updateSummary(records);
                } else if (activity.checkAll) {
                    returnGoodsView.setCheckAll(true);
                    ArrayList<AfterSaleListModel.RecordsBean> _adapter_ = new ArrayList<>(returnGoodsView.getAdapter().getData2());
                    _adapter_.addAll(records);
                    updateSummary(_adapter_);
                }
            }

            @Override
            public void onCheckChanged(int position, Boolean checked) {
                returnGoodsView.getAdapter().getData2().get(position).setChecked(checked);
                getReFlushButtonView();
            }


            @Override
            public void onWarehouseClick(View view, final int position) {
                DistributionWarehousePopupWindow param1 = new DistributionWarehousePopupWindow(getContext(), warehouseList);
                param1.setTitle("发货仓库");
                param1.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(final int code, final String name) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                returnGoodsView.getAdapter().getData2().get(position).setWarehouseId(code + "");
                                returnGoodsView.getAdapter().getData2().get(position).setWarehouseName(name);
                                returnGoodsView.getAdapter().notifyItemChanged(position);
                            }
                        });
                    }
                });

            }

            @Override
            public void onChangePriceClick(View view, final int position, ArrayList<AfterSaleListModel.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList) {
                if (ToolUtils.isNullOrEmpty("" + returnGoodsView.getAdapter().getData2())) {
                    ToastUtil.showTextToast(activity, "请选择商品后重试");
                    return;
                }
                if (returnGoodsView.getAdapter().getData2().size() <= position) {
                    ToastUtil.showTextToast(activity, "请选择商品后重试");
                    return;
                }
                final ArrayList<String> purchaseRecordIdList = new ArrayList<>();
                final AfterSaleListModel.RecordsBean recordsBean = returnGoodsView.getAdapter().getData2().get(position);
                for (int i = 0; i < recordsBean.getAfterSaleCodeList().size(); i++) {
                    if (recordsBean.getAfterSaleCodeList().get(i).isChecked()) {
                        purchaseRecordIdList.add(recordsBean.getAfterSaleCodeList().get(i).getPurchaseRecordId());
                    }
                }

                if (ToolUtils.isNullOrEmpty("" + purchaseRecordIdList)) {
                    ToastUtil.showTextToast(activity, "请选择商品后重试");
                } else {
                    final ChangePriceDialog dialog = new ChangePriceDialog(getContext());
                    dialog.build();
                    dialog.setTitle("修改价格");
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A price type of -1 means no type was chosen in the dialog. Types 0,
                            // 1 and 2 all require an amount of at least 0.01: for example 0.005 is
                            // rejected and 0.01 is accepted.
                            if (dialog.getPriceType() == -1) {
                                ToastUtil.showTextToast(getContext(), "请先选择修改价格类型");
                                return;
                            }
                            if (ToolUtils.isNullOrEmpty(dialog.getPrice())) {
                                ToastUtil.showTextToast(getContext(), "请先输入金额");
                                return;
                            }
                            // The amount text goes through Double.parseDouble here, so it must be
                            // numeric. Only the original string, not this double, is passed on to
                            // changeRefundPrice.
                            double a = Double.parseDouble(dialog.getPrice());
                            if (dialog.getPriceType() == 0 && a < 0.01) {
                                ToastUtil.showTextToast(getContext(), "输入的金额必须大于等于0.01");
                                return;
                            }
                            if (dialog.getPriceType() == 1 && a < 0.01) {
                                ToastUtil.showTextToast(getContext(), "上调的金额必须大于等于0.01");
                                return;
                            }
                            if (dialog.getPriceType() == 2 && a < 0.01) {
                                ToastUtil.showTextToast(getContext(), "下调的金额必须大于等于0.01");
                                return;
                            }
                            // The request is sent before the dialog is dismissed. Every earlier
                            // validation branch returns early, so the dialog stays open for
                            // correction.
                            changeRefundPrice(position, purchaseRecordIdList, dialog.getPriceType(), dialog.getPrice());
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    //修改价格
    private void changeRefundPrice(final int position, ArrayList<String> purchaseRecordIdList, int changePriceType, String changePriceAmount) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("floatingType", changePriceType);
        param.put("afterSalePrice", ToolUtils.formatPrice(changePriceAmount));
        param.put("purchaseRecordIdList", purchaseRecordIdList);
        Log.e("退货改价", new Gson().toJson(param));
        DataMiner miner = ZData.getFactory(DistributionMiners.class).changeAfterSalePrice(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onComplete(DataMiner miner) {
                if (miner.isSuccess()) {
                    // Set before the response body is checked, so the next reload waits even when
                    // the response carries no price list.
                    needsRefresh = true;
                    final PosAfterSaleChangePrice param1 = ((DistributionMiners.afterSaleChangePriceEntity) miner.getData()).getResponseData();
                    // Stops when the body or its item list is empty as judged by
                    // ToolUtils.isNullOrEmpty on their string forms. The flag above stays set in
                    // that case.
                    if (ToolUtils.isNullOrEmpty("" + param1) || ToolUtils.isNullOrEmpty("" + param1.getRefundPriceItemVOList())) {
                        return;
                    }
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            //截取重新赋值售后价格
                            for (int i = 0; i < param1.getRefundPriceItemVOList().size(); i++) {
                                for (int j = 0; j < returnGoodsView.getData().get(position).getAfterSaleCodeList().size(); j++) {
                                    if (param1.getRefundPriceItemVOList().get(i).getPurchaseRecordId().equals(returnGoodsView.getData().get(position).getAfterSaleCodeList().get(j).getPurchaseRecordId())) {
                                        returnGoodsView.getData().get(position).getAfterSaleCodeList().get(j).setAfterSalePrice(param1.getRefundPriceItemVOList().get(i).getAfterSalePrice().doubleValue());
                                        returnGoodsView.getAdapter().notifyItemChanged(position);
                                    }
                                }
                            }
                            // Recomputes the totals after the new prices are stored, because the
                            // total amount sums getAfterSalePrice of the checked codes.
                            getReFlushButtonView();
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                ToastUtil.showTextToast(activity, error.getErrorMessage() + "");
                Log.e("退货改价请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.execute();
    }

    /**
     * Recomputes the summary from the whole adapter data set.
     */
    public void getReFlushButtonView() {
        ArrayList<AfterSaleListModel.RecordsBean> data = returnGoodsView.getAdapter().getData2();
        updateSummary(data);
    }


    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        ArrayList<SearchTypeBean> searchTypeList = new ArrayList<>();
        searchTypeList.add(new SearchTypeBean("唯一码", 0));
        searchTypeList.add(new SearchTypeBean("商品编码", 1));
        searchTypeList.add(new SearchTypeBean("款式编码", 2));
        searchTypeList.add(new SearchTypeBean("颜色规格", 3));
        searchTypeList.add(new SearchTypeBean("商品名称", 4));
        searchTypeList.add(new SearchTypeBean("发货仓库名", 5));
        searchTypeList.add(new SearchTypeBean("出库单号", 6));
        return searchTypeList;
    }

    @Override
    public void setCurSearchType(SearchTypeBean curSearchType) {
        curSearchType.getType();
    }


    @Override
    public void setCode(String code) {

    }


    @Override
    public void setSearchKeyword(String keyword) {

    }


    public void setGoodsOrderStatus(int position) {

    }


    /**
     * Runs on the UI thread because it is called from network callbacks as well as from clicks.
     * For each record and each of its codes, it counts the checked codes and sums their after-sale
     * prices. Example: codes priced 10 (checked), 5.5 (checked) and 3 (unchecked) give a count of
     * 2, a total of 15.5 and check-all off.
     */
    public void updateSummary(final ArrayList<AfterSaleListModel.RecordsBean> records) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double totalAmount = 0;
                int chooseNum = 0;
                // Starts true and is cleared by any unchecked record or unchecked code. An empty
                // list therefore leaves it true, and only the page-1 block below can clear it.
                boolean allChecked = true;
                for (int i = 0; i < records.size(); i++) {
                    if (!records.get(i).isChecked()) allChecked = false;
                    ArrayList<AfterSaleListModel.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList = records.get(i).getAfterSaleCodeList();
                    for (int j = 0; j < afterSaleCodeList.size(); j++) {
                        if (!afterSaleCodeList.get(j).isChecked()) allChecked = false;
                        if (afterSaleCodeList.get(j).isChecked()) {
                            chooseNum++;
                            totalAmount += afterSaleCodeList.get(j).getAfterSalePrice();
                        }
                    }
                }

                // Mirrors the result into activity.checkAll, which onRecordsLoaded reads to decide
                // whether later pages start out checked.
                if (allChecked) {
                    activity.checkAll = true;
                    checkAllBox.setChecked(true);
                } else {
                    activity.checkAll = false;
                    checkAllBox.setChecked(false);
                }

                // On page 1, when the records count as empty, check-all is forced off, overriding
                // the true value left by the loop.
                if (ToolUtils.isNullOrEmpty("" + records)) {
                    if (activity.page == 1) {
                        activity.checkAll = false;
                        checkAllBox.setChecked(false);
                    }
                }
                // Formats the double through its string form, so the display depends on
                // ToolUtils.formatPrice parsing that text.
                totalAmountText.setText("¥ " + ToolUtils.formatPrice("" + totalAmount));
                String s = "全选：<font color='#EE1B1B'>(" + chooseNum + ")</font>";
                chooseNumText.setText(Html.fromHtml(s));
            }
        });
    }

    @Override
    public void reset() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.page = 1;
                checkAllBox.setChecked(false);
                chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                activity.checkAll = false;
                totalAmountText.setText("¥ 0.00");
                Log.e("xxxxxxxxx", "doReset");
                if (!needsRefresh) {
                    returnGoodsView.refresh();
                    activity.loadData(false);
                } else {
                    try {
                        Thread.sleep(1000);
                        returnGoodsView.refresh();
                        activity.loadData(false);
                        needsRefresh = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.page = 1;
                checkAllBox.setChecked(false);
                chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                activity.checkAll = false;
                totalAmountText.setText("¥ 0.00");
                Log.e("xxxxxxxxx", "refresh");
                if (!needsRefresh) {
                    returnGoodsView.refresh();
                    activity.loadData(false);
                } else {
                    try {
                        Thread.sleep(1000);
                        returnGoodsView.refresh();
                        activity.loadData(false);
                        needsRefresh = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_num:
            case R.id.check_all_box:
                if (!ToolUtils.isNullOrEmpty("" + returnGoodsView.getAdapter().getData2())) {
                    checkAllBox.setChecked(!checkAllBox.isChecked());
                    if (!checkAllBox.isChecked()) {
                        returnGoodsView.setCheckAll(false);
                        totalAmountText.setText("¥ 0.00");
                        chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                    } else {
                        returnGoodsView.setCheckAll(true);
                        getReFlushButtonView();
                    }
                } else {
                    ToastUtil.showTextToast(activity, "当前暂无数据");
                }
                break;
            case R.id.tv_cancel:
                confirmRefuse();
                break;
            case R.id.tv_confirm:
                confirmAgree();
                break;
        }
    }


    /**
     * Builds one map per checked code across all records, holding its num, its purchaseRecordId
     * and its parent record's warehouseId, so codes of the same record share one warehouse. Only
     * after confirmation in the dialog does it send them with confirmType 0.
     */
    private void confirmAgree() {
        ArrayList<AfterSaleListModel.RecordsBean> adapterData = returnGoodsView.getAdapter().getData2();
        final ArrayList<SimpleArrayMap<String, Object>> ceongfirmItemList = new ArrayList<>();
        for (int i = 0; i < adapterData.size(); i++) {
            for (int j = 0; j < adapterData.get(i).getAfterSaleCodeList().size(); j++) {
                if (adapterData.get(i).getAfterSaleCodeList().get(j).isChecked()) {
                    SimpleArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("num", adapterData.get(i).getAfterSaleCodeList().get(j).getNum());
                    map.put("purchaseRecordId", adapterData.get(i).getAfterSaleCodeList().get(j).getPurchaseRecordId());
                    map.put("warehouseId", adapterData.get(i).getWarehouseId());
                    ceongfirmItemList.add(map);
                }
            }
        }
        // An empty selection is judged on the string form of the list and only produces a toast.
        // No dialog or request follows.
        if (ToolUtils.isNullOrEmpty("" + ceongfirmItemList)) {
            ToastUtil.showTextToast(activity, "请选择商品后重试");
        } else {
            ZTipDialog dialog = ZTipDialog.create(getContext());
            dialog.setContent("是否对当前选中商品进行同意处理");
            dialog.setRightClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayMap<String, Object> param = new ArrayMap<>();
                    param.put("confirmItemList", ceongfirmItemList);
                    param.put("confirmType", 0);
                    Log.e("确定", new Gson().toJson(param));
                    DataMiner confirmMiner = ZData.getFactory(DistributionMiners.class).confirmAfterSale(param, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onComplete(DataMiner miner) {
                            if (miner.isSuccess()) {
                                needsRefresh = true;
                                refresh();
                            }
                        }

                        @Override
                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                            ToastUtil.showTextToast(context, "拒绝操作失败:" + error.getErrorCode() + "," + error.getErrorMessage());
                            return false;
                        }
                    });
                    confirmMiner.execute();
                }
            });
            dialog.show();
        }
    }

    /**
     * Collects the same per-code maps as confirmAgree. It then asks for a reason of at most 500
     * characters and sends the maps with confirmType 1 together with that reason.
     */
    private void confirmRefuse() {
        ArrayList<AfterSaleListModel.RecordsBean> adapterData = returnGoodsView.getAdapter().getData2();
        final ArrayList<SimpleArrayMap<String, Object>> ceongfirmItemList = new ArrayList<>();
        for (int i = 0; i < adapterData.size(); i++) {
            for (int j = 0; j < adapterData.get(i).getAfterSaleCodeList().size(); j++) {
                if (adapterData.get(i).getAfterSaleCodeList().get(j).isChecked()) {
                    SimpleArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("num", adapterData.get(i).getAfterSaleCodeList().get(j).getNum());
                    map.put("purchaseRecordId", adapterData.get(i).getAfterSaleCodeList().get(j).getPurchaseRecordId());
                    map.put("warehouseId", adapterData.get(i).getWarehouseId());
                    ceongfirmItemList.add(map);
                }
            }
        }
        if (ToolUtils.isNullOrEmpty("" + ceongfirmItemList)) {
            ToastUtil.showTextToast(activity, "请选择商品后重试");
        } else {
            ZDiscountEditDialog dialog = ZDiscountEditDialog.create(getContext());
            dialog.setMessage("是否对当前选中商品进行拒绝处理");
            dialog.setHint("请填写拒绝原因");
            dialog.setMaxLength(500);
            dialog.setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                @Override
                public void onSureClick(View v, String editText) {
                    ArrayMap<String, Object> param = new ArrayMap<>();
                    param.put("confirmItemList", ceongfirmItemList);
                    param.put("refuseReason", editText);
                    param.put("confirmType", 1);
                    Log.e("拒绝/确定", new Gson().toJson(param));
                    // This request is started with start() rather than execute(). On success it
                    // shows a toast and then sets the flag and refreshes on the main thread. A
                    // completed but unsuccessful request shows the miner's data in a toast
                    // instead.
                    ZData.getFactory(DistributionMiners.class).confirmAfterSale(param, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onComplete(DataMiner miner) {
                            if (miner.isSuccess()) {
                                ToastUtil.showTextToast(activity, "操作成功");
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        needsRefresh = true;
                                        refresh();
                                    }
                                });
                            } else {
                                ToastUtil.showTextToast(activity, "操作失败" + miner.getData());
                            }

                        }

                        @Override
                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                            ToastUtil.showTextToast(context, "拒绝操作失败:" + error.getErrorCode() + "," + error.getErrorMessage());
                            return false;
                        }
                    }).start();
                }

            });
            dialog.show();
        }

    }

    @Override
    public int getGoodsNum() {
        return 0;
    }
}
