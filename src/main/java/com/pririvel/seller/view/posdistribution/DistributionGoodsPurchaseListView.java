/*
 * Shows one customer's purchase records for distribution and runs bulk actions on the entries the
 * user has checked. Each record holds order codes, and each order code holds source-order entries
 * that carry a checked flag and an editable quantity. Most actions walk all three levels, keep the
 * checked entries whose quantity is above zero, confirm in a dialog and then hand the list to a
 * request or print helper. A successful action sets delayRefresh and calls reset, which reloads
 * page one after a second. The page number, the all-checked flag and the customer and store ids
 * live on the host DistributionGoodsListActivity, and goodsOrderStatus decides which bottom
 * buttons are shown.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.activity.DistributionPrintRecordListActivity;
import com.pririvel.seller.dialog.DistributionPrintMorePopupWindow;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.event.PriceDescEvent;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：配货采购 列表
 */
public class DistributionGoodsPurchaseListView extends LinearLayout implements IPosDistributionView, View.OnClickListener {

    /**
     * Stored by setCustomerInfo and passed on to goodsView there. The requests built in this class
     * read activity.customerId instead of this field.
     */
    public String customerId;
    /**
     * Print mode set by setCustomerInfo. Value 2 lets the pack-number print button show for order
     * statuses 0 and 1. setGoodsOrderStatus reads this field, so its value at that moment decides
     * that button.
     */
    int packPrintType;

    /**
     * List view whose adapter's getData2() is the working list. Actions, sorts and the summary all
     * read that list and change it in place.
     */
    DistributionGoodsPurchaseView goodsView;

    /**
     * Check-all box. refreshSummary sets it from the entries' checked flags, and a tap in onClick
     * flips it by hand.
     */
    private CheckedTextView checkAllBox;
    private TextView totalAmountText;
    private TextView chooseNumText;
    private TextView outStockText;
    private TextView printText;
    private TextView printPackNoText;
    private TextView distributionText;
    private TextView cancelDistributionText;
    private TextView cancelAbnormalText;
    private TextView confirmCancelOrderText;
    private TextView downText;
    private TextView moreText;
    /**
     * refreshSummary writes the counts into outStockNumText and downCountText. setGoodsOrderStatus
     * only shows or hides outStockCountText and downNumText together with them.
     */
    private TextView outStockNumText;
    private TextView outStockCountText;
    private TextView downNumText;
    private TextView downCountText;
    private TextView sumPriceTitleText;


    /**
     * Set from the chosen search type in setCurSearchType. Its values match the types 1 to 5 built
     * in getSearchTypeList.
     */
    int searchType = 1;//搜索类型  商品编码、款式编号 默认商品编码
    /**
     * Tab status. Values 0, 1, 2 and 3 each pick a button set in setGoodsOrderStatus. The same
     * value picks the print type in printPackNo and decides whether getSearchTypeList offers
     * warehouse-name search.
     */
    int goodsOrderStatus = 1;//单据状态
    /**
     * Replaced as a whole when the warehouse request succeeds. Until then, the warehouse popup is
     * built with this empty list.
     */
    public ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();

    /**
     * Host activity, cast from the constructor's context. The view only works inside a
     * DistributionGoodsListActivity, and it uses the activity for shared paging state, ids and
     * order refreshes.
     */
    private DistributionGoodsListActivity activity;
    private Context context;
    /**
     * Out-of-stock dialog state. The dialog's option handlers set excType, excMsg and excTime, and
     * submitOutOfStock reads them. They therefore hold whatever the last dialog left.
     */
    private int excType;
    private String excMsg;
    private String excTime;
    /**
     * Character limit for the out-of-stock reason. The counter shows the current length against
     * it, as in 37/100.
     */
    private int maxReasonLength = 100;

    /**
     * One-shot flag, set after a successful server action. The next reset or loadData waits 1000
     * ms before refreshing and then clears the flag.
     */
    private boolean delayRefresh = false;
    /**
     * Value 2 shows the print button in statuses 0, 1 and 2. setGoodsOrderStatus reads it, so
     * setDataSource has to run before the status is applied.
     */
    private int dataSource = 1;

    public DistributionGoodsPurchaseListView(Context context) {
        this(context, null);
    }

    public DistributionGoodsPurchaseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistributionGoodsPurchaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before initViews, because initViews looks up
        // every control with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_distribution_purchase, this, true);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;
        // Registration makes this view receive PriceDescEvent through onPriceDescEvent.
        EventBusHelper.register(context, this);
        // Requesting warehouses at construction fills warehouseList before a row's warehouse is
        // tapped, as long as the request has returned by then.
        getWarehouseList();
        initViews();
    }

    /**
     * 取消订单
     */
    private void confirmCancelOrder() {
        // Walks record, then order code, then source-order entry. Each entry that is checked and
        // has a quantity above zero becomes {purchaseRecordId, num}. For example, an entry checked
        // with quantity 0 is skipped, and so is an unchecked entry with quantity 3.
        final ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        final ArrayList<SimpleArrayMap<String, Object>> items = new ArrayList<>();
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean goodsModel : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (goodsModel.isChecked() && !ToolUtils.isNullOrEmpty(goodsModel.getEtDistributionNum() + "") && goodsModel.getEtDistributionNum() > 0) {
                        SimpleArrayMap<String, Object> item = new ArrayMap<>();
                        item.put("purchaseRecordId", goodsModel.getPurchaseRecordId());
                        item.put("num", goodsModel.getEtDistributionNum());
                        items.add(item);
                    }
                }
            }
        }

        // When the collected list tests empty through ToolUtils.isNullOrEmpty on its string form,
        // a toast asks the user to select goods and no dialog opens.
        if (ToolUtils.isNullOrEmpty(items + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        // The request is only sent from the dialog's confirm button. Backing out of the dialog
        // changes nothing.
        ZTipDialog.create(getContext())
                .setContent("当前商品已处理，进行取消订单确认")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单的接口
                        final ArrayMap maps = new ArrayMap();
                        // Payload shape is {confirmItemList: [{purchaseRecordId, num}, ...]},
                        // logged as JSON before sending.
                        maps.put("confirmItemList", items);
                        Log.e("maps", new Gson().toJson(maps));
                        ZData.getFactory(DistributionMiners.class).confirmPurchaseOrderCancel(maps, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                // The error toast is shown here, while setShowErrorToast(false) is
                                // passed on the request itself.
                                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // Only a success result reloads. delayRefresh makes reset wait a
                                // second before refreshing page one and the orders.
                                if (dataMiner.isSuccess()) {
                                    delayRefresh = true;
                                    reset();
                                }
                            }
                        }).setShowErrorToast(false).showLoading(context, "取消订单中...").execute();
                    }
                }).show();
    }


    /**
     * 更换仓库
     *
     * @param warehouseId   仓库id
     * @param warehouseName 仓库名称
     * @param position      哪一条数据
     */
    private void changeWarehouse(int warehouseId, String warehouseName, int position) {
        //修改仓库的接口
        ArrayMap<String, Object> maps = new ArrayMap<>();
        // Sends the customer, one SKU key chosen by the record's match status, and the chosen
        // warehouse id and name.
        maps.put("customerId", activity.customerId);
        // position is the index of a top-level record in getData2(), as passed from
        // onWarehouseClick, not an index into the nested entries.
        UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean goodsModel = goodsView.getAdapter().getData2().get(position);
        // matchStatus 0 sends the key as customerSkuKey and 1 sends it as sysSkuCode. In both
        // cases skuKey is used, falling back to skuCode when skuKey is empty. For any other status
        // neither key is added.
        if (goodsModel.getMatchStatus() == 0) {
            if (ToolUtils.isNullOrEmpty(goodsModel.getSkuKey())) {
                maps.put("customerSkuKey", goodsModel.getSkuCode());
            } else {
                maps.put("customerSkuKey", goodsModel.getSkuKey());
            }
        }
        else if (goodsModel.getMatchStatus() == 1) {
            if (ToolUtils.isNullOrEmpty(goodsModel.getSkuKey())) {
                maps.put("sysSkuCode", goodsModel.getSkuCode());
            } else {
                maps.put("sysSkuCode", goodsModel.getSkuKey());
            }
        }
        maps.put("warehouseId", warehouseId);
        maps.put("warehouseName", warehouseName);
        Log.e("修改仓库", new Gson().toJson(maps));
        ZData.getFactory(DistributionMiners.class).updateDefaultWarehouse(maps, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                Log.e("修改仓库出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // On success the list is reloaded the same delayed way as after the bulk actions,
                // so the new warehouse shows after the refresh.
                if (dataMiner.isSuccess()) {
                    delayRefresh = true;
                    reset();
                }
            }
        }).setShowErrorToast(false).showLoading(context).execute();
    }


    /**
     * 配货
     */
    private void distributeGoods() {
        // Besides building {operateNum, id, code} items, this sums the quantities into
        // distributionNums for the dialog. For example, checked entries with 3 and 2 give 5.
        final ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        final ArrayList<SimpleArrayMap<String, Object>> items = new ArrayList<>();
        int distributionNums = 0;
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean goodsModel : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (goodsModel.isChecked() && !ToolUtils.isNullOrEmpty(goodsModel.getEtDistributionNum() + "") && goodsModel.getEtDistributionNum() > 0) {
                        distributionNums += goodsModel.getEtDistributionNum();
                        SimpleArrayMap<String, Object> item = new ArrayMap<>();
                        item.put("operateNum", goodsModel.getEtDistributionNum());
                        item.put("id", goodsModel.getPurchaseRecordId());
                        item.put("code", goodsModel.getSourceOrderNo());
                        items.add(item);
                    }
                }
            }
        }

        // An empty selection stops here with the select-goods toast, before any dialog.
        if (ToolUtils.isNullOrEmpty(items + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        // The dialog headline is the label followed by the total quantity, colored with
        // CharSequenceUtil.colorText.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("待配货的待拿货商品：");
        builder.append(CharSequenceUtil.colorText(distributionNums + "", ColorUtil.parseColor("#EE1B1B")));

        ZTipDialog.create(getContext())
                .setContent(builder)
                .setSubContent("完成配货后将同步客户已配货状态，是否完成配货")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ArrayMap maps = new ArrayMap();
                        // Payload is {purchaseCodeList: items}. cancelDistribution sends the same
                        // key and item shape to a different endpoint.
                        maps.put("purchaseCodeList", items);
                        Log.e("maps", new Gson().toJson(maps));
                        ZData.getFactory(DistributionMiners.class).finishDistributionPurchase(maps, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // A success result triggers the delayed page-one reload through
                                // reset.
                                if (dataMiner.isSuccess()) {
                                    delayRefresh = true;
                                    reset();
                                }
                            }
                        }).setShowErrorToast(false).showLoading(context, "配货中...").execute();
                    }
                }).show();
    }


    /**
     * 下架
     */
    private void takeOffShelf() {
        // Items are {excNum, id}, the same shape that markOutOfStock and cancelAbnormal send.
        final ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        final ArrayList<SimpleArrayMap<String, Object>> items = new ArrayList<>();
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean goodsModel : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (goodsModel.isChecked() && !ToolUtils.isNullOrEmpty(goodsModel.getEtDistributionNum() + "") && goodsModel.getEtDistributionNum() > 0) {
                        SimpleArrayMap<String, Object> item = new ArrayMap<>();
                        item.put("excNum", goodsModel.getEtDistributionNum());
                        item.put("id", goodsModel.getPurchaseRecordId());
                        items.add(item);
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(items + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        // The dialog names the action with a colored label instead of a count.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("对选中商品进行：");
        builder.append(CharSequenceUtil.colorText("下架", ColorUtil.parseColor("#EE1B1B")));

        ZTipDialog.create(getContext())
                .setContent(builder)
                .setSubContent("下架成功后将同步客户下架状态，请谨慎操作")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ArrayMap maps = new ArrayMap();
                        // excType 6 goes to the same endpoint markOutOfStock uses. refreshSummary
                        // counts records whose excType is "6" in the off-shelf total.
                        maps.put("excType", 6);
                        // The customer id is read from the activity at confirm time, not from this
                        // view's customerId field.
                        maps.put("customerId", activity.customerId);
                        if (!ToolUtils.isNullOrEmpty(items + "")) {
                            maps.put("excInfoList", items);
                        }
                        Log.e("maps", new Gson().toJson(maps));
                        ZData.getFactory(DistributionMiners.class).markDistributionPurchaseExc(maps, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                                Log.e("下架失败", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                if (dataMiner.isSuccess()) {
                                    delayRefresh = true;
                                    reset();
                                }
                            }
                        }).setShowErrorToast(false).showLoading(context, "下架中...").execute();
                    }
                }).show();
    }

    /**
     * 缺货标记
     */
    private void markOutOfStock() {
        // Builds {excNum, id} items the same way takeOffShelf does. They are handed to
        // submitOutOfStock only when the dialog is confirmed.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        ArrayList<SimpleArrayMap<String, Object>> items = new ArrayList<>();
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean goodsModel : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (goodsModel.isChecked() && !ToolUtils.isNullOrEmpty(goodsModel.getEtDistributionNum() + "") && goodsModel.getEtDistributionNum() > 0) {
                        SimpleArrayMap<String, Object> item = new ArrayMap<>();
                        item.put("excNum", goodsModel.getEtDistributionNum());
                        item.put("id", goodsModel.getPurchaseRecordId());
                        items.add(item);
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(items + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        // Clears the shared dialog state so an earlier dialog's choice is not sent. The one-day
        // option starts selected, which is excType -1.
        excType = -1;
        excMsg = "";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("选中商品进行");
        builder.append(CharSequenceUtil.colorText("缺货标记", ColorUtil.parseColor("#EE1B1B")));
        // The custom layout holds the four option chips, the reason box and its counter. The
        // reason box starts hidden, and only the other-reason chip shows it.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out_of_stock_select_type, null);
        TextView mTvTitle = view.findViewById(R.id.tv_content);
        TextView mTvContentSub = view.findViewById(R.id.tv_content_sub);
        mTvTitle.setText(builder);
        mTvContentSub.setText("缺货标记成功后将同步客户缺货状态，请谨慎操作");
        final RelativeLayout mRLEdit = view.findViewById(R.id.rl_edit);
        mRLEdit.setVisibility(GONE);
        final TextView mTvDay = view.findViewById(R.id.tv_one_days_goods);
        final TextView mTvVarious = view.findViewById(R.id.tv_three_days_goods);
        final TextView mTvNoTime = view.findViewById(R.id.tv_no_time_goods);
        final TextView mTvSecondGoods = view.findViewById(R.id.tv_other_reason_goods);
        EditText mEtInput = view.findViewById(R.id.editText);
        final TextView mTvNum = view.findViewById(R.id.tv_num);
        // The counter starts at 0 against maxReasonLength because the box starts empty.
        mTvNum.setText("0/" + maxReasonLength);
        mEtInput.setHint("请输入缺货原因！");
        // Keeps the reason within maxReasonLength. afterTextChanged refreshes the counter and,
        // once the text grows past the limit, deletes the character before the cursor and puts the
        // text back with the cursor position restored. For example, typing a 101st character at
        // the end removes the range 100 to 101.
        mEtInput.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private int countNumber = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // countNumber is the room left, so maxReasonLength minus it is the current length
                // shown in the counter.
                countNumber = maxReasonLength - s.length();
                mTvNum.setText((maxReasonLength - countNumber) + "/" + maxReasonLength);
                selectionStart = mEtInput.getSelectionStart();
                selectionEnd = mEtInput.getSelectionEnd();
                if (temp.length() > maxReasonLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // The cursor end is saved before setText, because setText moves the cursor,
                    // and it is restored right after.
                    int tempSelection = selectionEnd;
                    mEtInput.setText(s);
                    mEtInput.setSelection(tempSelection);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Initial styling marks the one-day chip as selected, matching the getDateOffset(1)
        // assigned to excTime just below.
        mTvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
        mTvDay.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        mTvVarious.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
        mTvVarious.setTextColor(context.getResources().getColor(R.color.gray_999999));
        mTvNoTime.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
        mTvNoTime.setTextColor(context.getResources().getColor(R.color.gray_999999));
        mTvSecondGoods.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
        mTvSecondGoods.setTextColor(context.getResources().getColor(R.color.gray_999999));
        // Default date for the one-day choice. It is kept unless another chip is tapped.
        excTime = ToolUtils.getDateOffset(1);
        //点击一天以后
        mTvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                mTvDay.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                mTvVarious.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvVarious.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvNoTime.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvNoTime.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvSecondGoods.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvSecondGoods.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mRLEdit.setVisibility(GONE);
                // One-day choice: excType -1 with getDateOffset(1), the reason box hidden and
                // cleared.
                excType = -1;
                excMsg = "";
                excTime = ToolUtils.getDateOffset(1);
                mEtInput.setText("");
                Log.e("excTime", excTime);
            }
        });
        //点击三天以后
        mTvVarious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvVarious.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                mTvVarious.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                mTvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvDay.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvNoTime.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvNoTime.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvSecondGoods.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvSecondGoods.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mRLEdit.setVisibility(GONE);
                excType = 4;
                excTime = ToolUtils.getDateOffset(4);
                excMsg = "";
                mEtInput.setText("");
                Log.e("excTime", excTime);
            }
        });
        //不确定供货时间
        mTvNoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvNoTime.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                mTvNoTime.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                mTvVarious.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvVarious.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvDay.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvSecondGoods.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvSecondGoods.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mRLEdit.setVisibility(GONE);
                excType = 5;
                excTime = "";
                excMsg = "";
                mEtInput.setText("");
            }
        });
        //其他原因
        mTvSecondGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvSecondGoods.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                mTvSecondGoods.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                mTvVarious.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvVarious.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvNoTime.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvNoTime.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mTvDay.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                mTvDay.setTextColor(context.getResources().getColor(R.color.gray_999999));
                mRLEdit.setVisibility(VISIBLE);
                excType = 1;
                excTime = "";
            }
        });
        // setDismissOnRight(false) keeps the dialog open when the reason check fails. It is
        // dismissed by hand after submitting.
        final ZTipDialog dialog = ZTipDialog.create(getContext()).setCustomContent(view);
        dialog.setDismissOnRight(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only type 1 requires a reason. For the other types, excMsg is the ""
                        // set when the dialog opened or by the option handlers.
                        if (excType == 1) {
                            if (ToolUtils.isNullOrEmpty(mEtInput.getText() + "")) {
                                ToastUtil.showTextToastAsync(activity, "请填写缺货原因后重试");
                                return;
                            } else {
                                excMsg = mEtInput.getText() + "";
                            }
                        }
                        // items holds the quantities read before the dialog opened. The dialog
                        // state chosen above travels through the excType, excMsg and excTime
                        // fields.
                        submitOutOfStock(items);
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * 更多 :导出表格、查看打印记录
     */
    private void showMorePopup() {
        // The selection is matched on these same two label strings, so changing a label means
        // changing its check in onSelect too.
        ArrayList<String> data = new ArrayList<>();
        data.add("查看打印记录");
        data.add("导出表格");

        final DistributionPrintMorePopupWindow window = new DistributionPrintMorePopupWindow(context, data);
        window.setItemClickListener(new DistributionPrintMorePopupWindow.onClickListener() {
            @Override
            public void onSelect(String msg) {
                if ("查看打印记录".equals(msg)) {
                    // Opens the print record list for activity.customerId.
                    context.startActivity(DistributionPrintRecordListActivity.getStartIntent(context, activity.customerId));
                } else if ("导出表格".equals(msg)) {
                    // Export is handed to the host activity, and only when the context really is a
                    // DistributionGoodsListActivity.
                    if (getContext() instanceof DistributionGoodsListActivity) {
                        ((DistributionGoodsListActivity) getContext()).exportSelected();
                    }
                }
            }
        });
    }


    private void initViews() {
        // Binds the bottom bar controls and the list. Every button is routed to onClick, where the
        // view id picks the action.
        moreText = findViewById(R.id.tv_more);
        sumPriceTitleText = findViewById(R.id.tv_sum_price_title);
        outStockNumText = findViewById(R.id.out_stock_num);
        outStockCountText = findViewById(R.id.tv_out_stock_num);
        downNumText = findViewById(R.id.tv_down_num);
        downCountText = findViewById(R.id.down_num);
        totalAmountText = findViewById(R.id.tv_total_amount);
        confirmCancelOrderText = findViewById(R.id.tv_confirm_cancel_order);
        cancelAbnormalText = findViewById(R.id.tv_cancel_abnormal);
        cancelDistributionText = findViewById(R.id.tv_cancel_distribution);
        chooseNumText = findViewById(R.id.tv_choose_num);
        goodsView = findViewById(R.id.distributionGoodsPurchaseView);
        checkAllBox = findViewById(R.id.check_all_box);
        downText = findViewById(R.id.tv_down);
        distributionText = findViewById(R.id.tv_distribution);
        printText = findViewById(R.id.tv_print);
        printPackNoText = findViewById(R.id.tv_print_pack_no);
        outStockText = findViewById(R.id.tv_out_stock);

        checkAllBox.setOnClickListener(this);
        chooseNumText.setOnClickListener(this);
        outStockText.setOnClickListener(this);
        printText.setOnClickListener(this);
        printPackNoText.setOnClickListener(this);
        distributionText.setOnClickListener(this);
        confirmCancelOrderText.setOnClickListener(this);
        cancelDistributionText.setOnClickListener(this);
        moreText.setOnClickListener(this);
        cancelAbnormalText.setOnClickListener(this);
        downText.setOnClickListener(this);
        // Pull-to-refresh asks the activity to reload orders. Load-more does nothing in this view.
        goodsView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
                activity.refreshOrders(false);
            }

            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {

            }
        });

        goodsView.setOnItemClickListener(new DistributionGoodsPurchaseView.OnItemClickListener() {
            @Override
            public void onItemChecked(int position, Boolean isChecked) {
                goodsView.getAdapter().getData2().get(position).setChecked(isChecked);
                getReFlushButtonView();
            }

            @Override
            public void onDataLoaded(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list) {
                // Each newly loaded record gets its rvTag set.
                setRvTags(list);
                // On page one the summary covers only the loaded list. On later pages, when
                // everything was checked (activity.dirty), check-all is applied again and the
                // summary covers the adapter list plus the new page. Otherwise the summary is left
                // as it was.
                if (activity.pageNum == 1) {
                    refreshSummary(list);
                } else if (activity.dirty) {
                    goodsView.setCheckAll(true);
                    ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> totalList = new ArrayList<>(goodsView.getAdapter().getData2());
                    totalList.addAll(list);
                    refreshSummary(totalList);
                }
            }

            @Override
            public void onDistributionNumChanged(int position, int position2, int position3, int distributionNum) {
                UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean goodsModel = goodsView.getAdapter().getData2().get(position);
                UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListModel = goodsModel.getOrderCodeList().get(position2);
                UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean model = orderCodeListModel.getSourceOrderNoInfoList().get(position3);
                model.setEtDistributionNum(distributionNum);
                getReFlushButtonView();
            }

            @Override
            public void onWarehouseClick(View v, final int position) {
                DistributionWarehousePopupWindow warehousePopup = new DistributionWarehousePopupWindow(getContext(), warehouseList);
                warehousePopup.setTitle("发货仓库");
                warehousePopup.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(int id, String name) {
                        changeWarehouse(id, name, position);
                    }
                });
            }
        });
    }

    /**
     * 缺货标记 提交按钮
     */
    private void submitOutOfStock(ArrayList<SimpleArrayMap<String, Object>> items) {
        // Sends excType exactly as the dialog left it, including -1 for the one-day choice. excMsg
        // and excTime are added only when non-empty, so the no-date and other-reason choices send
        // no excTime.
        ArrayMap maps = new ArrayMap();
        maps.put("excType", excType);
        if (!ToolUtils.isNullOrEmpty(excMsg)) {
            maps.put("excMsg", excMsg);
        }
        maps.put("customerId", activity.customerId);
        if (!ToolUtils.isNullOrEmpty(excTime)) {
            // The value from getDateOffset gets " 00:00:00" appended before sending.
            maps.put("excTime", excTime + " 00:00:00");
        }
        // items arrives already non-empty from markOutOfStock, so excInfoList is normally present.
        if (!ToolUtils.isNullOrEmpty(items + "")) {
            maps.put("excInfoList", items);
        }

        Log.e("maps:::", new Gson().toJson(maps));
        ZData.getFactory(DistributionMiners.class).markDistributionPurchaseExc(maps, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                Log.e("缺货失败", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                if (dataMiner.isSuccess()) {
                    delayRefresh = true;
                    // A success result reloads page one after the one-second delay.
                    reset();
                }
            }
        }).setShowErrorToast(false).showLoading(context, "缺货中...").execute();
    }


    /**
     * 打印分标单
     */
    private void printPackNo() {
        // Sums the quantities above zero of checked entries to prefill PrintPackNoView. For
        // example, checked entries with 4 and 0 give 4. Unlike the other actions, no selection is
        // required before the dialog opens.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        int printNum = 0;
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean item : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (item.isChecked()) {
                        int rvChooseNum = item.getEtDistributionNum();
                        if (rvChooseNum > 0) {
                            printNum += rvChooseNum;
                        }
                    }
                }
            }
        }
        final PrintPackNoView view = new PrintPackNoView(getContext());
        view.setGoodsNum(printNum);
        final ZAlertDialog dialog = ZAlertDialog.create(getContext());
        // setDismissOnOk(false) keeps the dialog up until a print count above zero is entered.
        dialog.setDismissOnOk(false).setTitle("提示").addContentView(view)
                .setCancelText("取消")
                .setOkText("确定").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the dialog view, so the user can change the prefilled sum
                // before confirming.
                int printCount = view.getPrintNum();
                if (printCount <= 0) {
                    ToastUtil.showTextToastAsync(activity, "请输入打印数量后重试");
                    return;
                }
                dialog.dismiss();

                //商品的操作数数据源
                final ArrayList<ArrayMap<String, Object>> items = new ArrayList<>();
                // Print type by status: status 1 sends 2 with an empty item list; status 0 sends 1
                // with {operateNum, id, code} items for the checked entries; any other status
                // sends 0 with no items.
                int printType = 0;
                if (goodsOrderStatus == 1) {
                    printType = 2;
                } else if (goodsOrderStatus == 0) {
                    printType = 1;
                    for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
                        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean goodsModel : orderCodeListBean.getSourceOrderNoInfoList()) {
                                if (goodsModel.isChecked() && !ToolUtils.isNullOrEmpty(goodsModel.getEtDistributionNum() + "") && goodsModel.getEtDistributionNum() > 0) {
                                    ArrayMap<String, Object> item = new ArrayMap<>();
                                    item.put("operateNum", goodsModel.getEtDistributionNum());
                                    item.put("id", goodsModel.getPurchaseRecordId());
                                    item.put("code", goodsModel.getSourceOrderNo());
                                    items.add(item);
                                }
                            }
                        }
                    }
                }

                // Also passes 1, the activity's storeId and sourceOrderNo. Success reloads the
                // list, and failure shows the callback's message.
                DistributionGoodsPurchaseScanDataUtil.printPurchaseCodes(items, 1, activity.storeId, printType, printCount, activity.sourceOrderNo, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                    @Override
                    public void onSimpleConfirmResult(boolean success, String msg) {
                        if (success) {
                            delayRefresh = true;
                            reset();
                        } else {
                            ToastUtil.showTextToastAsync(getContext(), msg);
                        }
                    }
                });
            }
        }).show();
    }


    /**
     * 打印商品
     */
    private void printGoods(String resStr) {
        //操作商品的数据源
        final ArrayList<ArrayMap<String, Object>> items = new ArrayList<>();
        // Returns without any message when the adapter list is empty.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        if (ListUtil.isListEmpty(list)) {
            return;
        }

        // Two flags tell "nothing checked" apart from "checked but every quantity is zero". For
        // example, a single checked entry with quantity 0 leaves creditChecked true and
        // rvChooseNum 0, which gives the enter-quantity toast.
        boolean creditChecked = false;//是否有选中商品
        int rvChooseNum = 0;//已选的采购商品数量
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean goodsModel : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (goodsModel.isChecked() && !ToolUtils.isNullOrEmpty(goodsModel.getEtDistributionNum() + "") && goodsModel.getEtDistributionNum() > 0) {
                        rvChooseNum = rvChooseNum + goodsModel.getEtDistributionNum();
                        // Items are {id, printNum}, where printNum is the entry's quantity.
                        ArrayMap<String, Object> item = new ArrayMap<>();
                        item.put("id", goodsModel.getPurchaseRecordId());
                        item.put("printNum", goodsModel.getEtDistributionNum());
                        items.add(item);
                    }
                    if (goodsModel.isChecked()) {
                        creditChecked = true;
                    }
                }
            }
        }

        if (!creditChecked) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }
        if (rvChooseNum <= 0 && creditChecked) {
            ToastUtil.showTextToastAsync(activity, "请输入操作数量后重试");
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // resStr is the dialog text supplied by the caller in onClick.
        builder.append(resStr);

        ZTipDialog.create(getContext()).setContent(builder)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the items collected above with 1 and the activity's storeId.
                        // Success reloads the list, and failure shows the callback's message.
                        DistributionGoodsPurchaseScanDataUtil.printPurchaseList(items, 1, activity.storeId, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                            @Override
                            public void onSimpleConfirmResult(boolean success, String msg) {
                                if (success) {
                                    delayRefresh = true;
                                    reset();
                                } else {
                                    ToastUtil.showTextToastAsync(getContext(), msg);
                                }
                            }
                        });
                    }
                }).show();
    }

    /**
     * 设置是否被选中
     */
    private void setRvTags(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> data) {
        // Returns when the list tests empty through its string form. Otherwise it sets rvTag on
        // every non-null record of the loaded page.
        if (ToolUtils.isNullOrEmpty(data + "")) {
            return;
        }
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean mGoods : data) {
            if (mGoods != null) {
                mGoods.setRvTag(true);
            }
        }
    }


    /**
     * 取消异常
     */
    private void cancelAbnormal() {
        // Collects {excNum, id} items and their total quantity for the dialog. The request carries
        // only excInfoList, without a customer id or excType.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        final ArrayList<SimpleArrayMap<String, Object>> items = new ArrayList<>();
        int choosedNums = 0;
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean model : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (model.isChecked() && !ToolUtils.isNullOrEmpty(model.getEtDistributionNum() + "") && model.getEtDistributionNum() > 0) {
                        choosedNums += model.getEtDistributionNum();
                        SimpleArrayMap<String, Object> item = new ArrayMap<>();
                        item.put("excNum", model.getEtDistributionNum());
                        item.put("id", model.getPurchaseRecordId());
                        items.add(item);
                    }
                }
            }
        }

        // An empty selection stops here with the select-goods toast.
        if (ToolUtils.isNullOrEmpty(items + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已选异常商品数量：");
        builder.append(CharSequenceUtil.colorText(choosedNums + "", ColorUtil.parseColor("#EE1B1B")));

        ZTipDialog.create(getContext())
                .setContent(builder)
                .setSubContent("取消异常，商品将转入配货，且同步用户，是否取消异常")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ArrayMap maps = new ArrayMap();
                        maps.put("excInfoList", items);
                        Log.e("maps", new Gson().toJson(maps));
                        //取消异常提交接口
                        ZData.getFactory(DistributionMiners.class).cancelDistributionPurchaseMarkExc(maps, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // A success result reloads page one after the one-second delay.
                                if (dataMiner.isSuccess()) {
                                    delayRefresh = true;
                                    reset();
                                }
                            }
                        }).setShowErrorToast(false).showLoading(context, "取消异常中...").execute();
                    }
                }).show();
    }

    /**
     * 取消配货
     */
    private void cancelDistribution() {
        // Mirrors distributeGoods, with the same {operateNum, id, code} items and total, but calls
        // cancelDistributionPurchase.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = goodsView.getAdapter().getData2();
        final ArrayList<SimpleArrayMap<String, Object>> items = new ArrayList<>();
        int choosedNums = 0;
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean order : list) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : order.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean model : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (model.isChecked() && !ToolUtils.isNullOrEmpty(model.getEtDistributionNum() + "") && model.getEtDistributionNum() > 0) {
                        choosedNums += model.getEtDistributionNum();
                        SimpleArrayMap<String, Object> item = new ArrayMap<>();
                        item.put("operateNum", model.getEtDistributionNum());
                        item.put("id", model.getPurchaseRecordId());
                        item.put("code", model.getSourceOrderNo());
                        items.add(item);
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(items + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已配货的待拿货商品：");
        builder.append(CharSequenceUtil.colorText(choosedNums + "", ColorUtil.parseColor("#EE1B1B")));

        ZTipDialog.create(getContext())
                .setContent(builder)
                .setSubContent("取消配货后将同步用户待配货状态，是否确认取消配货")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ArrayMap maps = new ArrayMap();
                        // Same payload key as distributeGoods uses, purchaseCodeList.
                        maps.put("purchaseCodeList", items);
                        Log.e("maps", new Gson().toJson(maps));
                        ZData.getFactory(DistributionMiners.class).cancelDistributionPurchase(maps, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                if (dataMiner.isSuccess()) {
                                    delayRefresh = true;
                                    // A success result reloads page one after the one-second
                                    // delay.
                                    reset();
                                }
                            }
                        }).setShowErrorToast(false).showLoading(context, "取消配货中...").execute();
                    }
                }).show();
    }


    public void sortByPriceAsc() {
        // Sorts the adapter list in place by purchasePrice, lowest first, on the main thread, then
        // hands it back so the list redraws. Lists of zero or one record are left alone.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> goodsData = goodsView.getAdapter().getData2();
                if (!ToolUtils.isNullOrEmpty(goodsData + "") && goodsData.size() > 1) {
                    Collections.sort(goodsData, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                        @Override
                        public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean info1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean info2) {
                            return Double.compare(info1.getPurchasePrice(), info2.getPurchasePrice());
                        }
                    });
                    // The sorted list is the same object the adapter already holds, so this call
                    // mainly notifies the adapter.
                    goodsView.getAdapter().setDataAndNotify(goodsData);
                }
            }
        });
    }

    /**
     * Puts goodsView.purchaseRecords back into the adapter instead of the sorted list. This is how
     * the default sort event undoes a price sort.
     */
    public void restoreOrder() {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                goodsView.getAdapter().setDataAndNotify(goodsView.purchaseRecords);
            }
        });
    }

    /**
     * Same as sortByPriceAsc with the comparator arguments swapped, which puts the highest
     * purchasePrice first.
     */
    public void sortByPriceDesc() {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> goodsData = goodsView.getAdapter().getData2();
                if (!ToolUtils.isNullOrEmpty(goodsData + "") && goodsData.size() > 1) {
                    Collections.sort(goodsData, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                        @Override
                        public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean info1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean info2) {
                            return Double.compare(info2.getPurchasePrice(), info1.getPurchasePrice());
                        }
                    });
                    goodsView.getAdapter().setDataAndNotify(goodsData);
                }
            }
        });
    }

    /**
     * 统计数据
     */
    public void refreshSummary(final ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> goodsData) {
        Log.e("整个数据源", goodsData.size() + "");
        // Label writes are posted to the UI thread, since this runs from data callbacks as well as
        // clicks.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //勾选数量
                int kx = 0;
                //缺货数量
                int outStockNums = 0;
                //下架数量
                int downNums = 0;
                //勾选的总金额
                double totalAmount = 0.00;
                //是否全部选中
                boolean isCheckAll = true;

                // Each checked entry adds its quantity to kx and the record's purchasePrice times
                // the quantity to totalAmount. For example, price 12.5 with checked entries 2 and
                // 1 gives kx 3 and a total of 37.5. A single unchecked entry makes isCheckAll
                // false.
                for (int i = 0; i < goodsData.size(); i++) {
                    for (int j = 0; j < goodsData.get(i).getOrderCodeList().size(); j++) {
                        for (int k = 0; k < goodsData.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().size(); k++) {
                            if (goodsData.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).isChecked()) {
                                kx += goodsData.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                totalAmount += goodsData.get(i).getPurchasePrice() * goodsData.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                // Out-of-stock and off-shelf totals follow the record's excType,
                                // "2" and "6", but add the quantities of checked entries only.
                                if (goodsData.get(i).getExcType().equals("2")) {//缺货
                                    outStockNums += goodsData.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                }
                                if (goodsData.get(i).getExcType().equals("6")) {//下架
                                    downNums += goodsData.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                }
                            } else {
                                isCheckAll = false;
                            }
                        }
                    }
                }


                // activity.dirty follows the all-checked state so that onDataLoaded checks the
                // next page too. A list with no entries leaves isCheckAll true from the loops,
                // which the block below undoes for page one.
                activity.dirty = isCheckAll;
                checkAllBox.setChecked(isCheckAll);
                if (ToolUtils.isNullOrEmpty(goodsData + "") && activity.pageNum == 1) {
                    activity.dirty = false;
                    checkAllBox.setChecked(false);
                }

                // The label is HTML so the count can show in its own color.
                String kxString = "全选：<font color='#EE1B1B'>(" + kx + ")</font>";
                chooseNumText.setText(Html.fromHtml(kxString));
                totalAmountText.setText("¥ " + ToolUtils.formatPrice(totalAmount + ""));
                outStockNumText.setText(outStockNums + "");
                downCountText.setText(downNums + "");
            }
        });
    }

    @Override
    public void setCode(String code) {

    }

    @Override
    public void loadData() {
        // Does the same as reset and also calls activity.resetFilterState(). It sets the page to 1
        // and clears check-all, the count and the total before reloading.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                activity.dirty = false;
                totalAmountText.setText("¥ 0.00");
                activity.resetFilterState();
                Log.e("xxxxxxxxx", "doReset");
                // After a successful server action delayRefresh is true, so the reload waits 1000
                // ms, then refreshes the list and orders and clears the flag.
                if (!delayRefresh) {
                    goodsView.refresh();
                    activity.refreshOrders(false);
                } else {
                    goodsView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goodsView.refresh();
                            activity.refreshOrders(false);
                            delayRefresh = false;
                        }
                    }, 1000L);
                }
            }
        });
    }

    @Override
    public void reset() {
        // Called after every successful action in this class. It keeps the current filters, unlike
        // loadData.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                activity.dirty = false;
                totalAmountText.setText("¥ 0.00");
                Log.e("xxxxxxxxx", "refresh");
                // Without the flag the list and orders reload at once. With it they reload after
                // 1000 ms, and the flag is then cleared so later resets are immediate again.
                if (!delayRefresh) {
                    goodsView.refresh();
                    activity.refreshOrders(false);
                } else {
                    goodsView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goodsView.refresh();
                            activity.refreshOrders(false);
                            delayRefresh = false;
                        }
                    }, 1000L);
                }
            }
        });
    }


    public void getReFlushButtonView() {
        // Recomputes the summary over the full adapter list after a check or quantity change.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> goodsData = goodsView.getAdapter().getData2();
        refreshSummary(goodsData);
    }

    @Override
    public void setSearchKeyword(String keyword) {

    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        // Types 1 to 4 are always offered. Warehouse name (5) is added for statuses 0, 1 and 2,
        // not for 3.
        ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
        searchTypes.add(new SearchTypeBean("商品编码", 1));
        searchTypes.add(new SearchTypeBean("款式编码", 2));
        searchTypes.add(new SearchTypeBean("颜色规格", 3));
        searchTypes.add(new SearchTypeBean("商品名称", 4));
        if (goodsOrderStatus == 1 || goodsOrderStatus == 0 || goodsOrderStatus == 2) {
            searchTypes.add(new SearchTypeBean("发货仓库名", 5));
        }
        return searchTypes;
    }

    @Override
    public int getGoodsNum() {
        return 0;
    }

    public void bindEditText(EditText mEtSearch) {

    }

    /**
     * 获取仓库列表
     */
    public void getWarehouseList() {
        // Requests warehouses with state 0 and kinds "1". The result is assigned on the main
        // thread, replacing warehouseList.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("state", 0);
        map.put("kinds", "1");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ViewDocumentsMiners.WarehouseTagEntity data = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                        warehouseList = data.getResponseData();
                        Log.e("仓库数据", new Gson().toJson(warehouseList) + "");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On failure warehouseList keeps its old value, which stays empty if no earlier
                // request succeeded.
                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The box and its count label both toggle check-all.
            case R.id.check_all_box:
            case R.id.tv_choose_num://全选
                // With no data to check, the toggle is refused and a toast says so.
                if (ToolUtils.isNullOrEmpty(goodsView.getAdapter().getData2() + "")) {
                    ToastUtil.showTextToastAsync(activity, "当前暂无数据");
                    return;
                }
                // The box is flipped by hand, and its new state picks the branch below.
                checkAllBox.setChecked(!checkAllBox.isChecked());
                if (checkAllBox.isChecked()) {
                    activity.dirty = true;
                    // Checking everything marks the activity dirty so later pages load checked,
                    // then recomputes the totals from the entries.
                    goodsView.setCheckAll(true);
                    getReFlushButtonView();
                } else {
                    // Unchecking sets the count and total labels to zero directly instead of
                    // recomputing them.
                    activity.dirty = false;
                    goodsView.setCheckAll(false);
                    totalAmountText.setText("¥ 0.00");
                    chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                }
                break;
            case R.id.tv_out_stock:
                //缺货标记
                markOutOfStock();
                break;
            case R.id.tv_print:
                //打印唯一码
                printGoods("对选中商品打印唯一码/采购标签");
                break;
            case R.id.tv_print_pack_no:
                printPackNo();
                //打印分标码
                break;
            case R.id.tv_down:
                //下架
                takeOffShelf();
                break;
            case R.id.tv_distribution:
                //配货
                distributeGoods();
                break;
            case R.id.tv_cancel_abnormal:
                //取消异常
                cancelAbnormal();
                break;
            case R.id.tv_cancel_distribution:
                //取消配货
                cancelDistribution();
                break;
            case R.id.tv_confirm_cancel_order:
                //确认取消订单
                confirmCancelOrder();
                break;
            case R.id.tv_more:
                //更多
                showMorePopup();
                break;
        }
    }

    @Override
    public void setCurSearchType(SearchTypeBean bean) {
        searchType = bean.getType();
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 设置订单状态，切换底部按钮的显示
     */
    public void setGoodsOrderStatus(int goodsOrderStatus) {
        // Stores the status and shows that status's button set. Values outside 0 to 3 change no
        // visibility. setCustomerInfo with packPrintType 2 hides some of the same buttons, so
        // whichever of the two runs last decides what shows.
        this.goodsOrderStatus = goodsOrderStatus;
        if (goodsOrderStatus == 1) {
            cancelDistributionText.setVisibility(VISIBLE);
            distributionText.setVisibility(GONE);
            downText.setVisibility(GONE);
            outStockText.setVisibility(GONE);
            cancelAbnormalText.setVisibility(GONE);
            confirmCancelOrderText.setVisibility(GONE);

            // Print visibility depends on dataSource and packPrintType as they are when this runs.
            printText.setVisibility(dataSource == 2 ? VISIBLE : GONE);
            printPackNoText.setVisibility(packPrintType == 2 ? VISIBLE : GONE);

            outStockNumText.setVisibility(GONE);
            outStockCountText.setVisibility(GONE);
            downNumText.setVisibility(GONE);
            downCountText.setVisibility(GONE);
            sumPriceTitleText.setVisibility(VISIBLE);
            totalAmountText.setVisibility(VISIBLE);
            moreText.setVisibility(VISIBLE);
        }
        if (goodsOrderStatus == 0) {
            cancelDistributionText.setVisibility(GONE);
            downText.setVisibility(VISIBLE);
            outStockText.setVisibility(VISIBLE);
            distributionText.setVisibility(VISIBLE);
            cancelAbnormalText.setVisibility(GONE);
            confirmCancelOrderText.setVisibility(GONE);

            printText.setVisibility(dataSource == 2 ? VISIBLE : GONE);
            printPackNoText.setVisibility(packPrintType == 2 ? VISIBLE : GONE);

            // Status 0 gives the distribute button an outlined style. Status 2 gives it a filled
            // style with white text.
            distributionText.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_30_stock_ff3939_1_solid_ffffff));
            distributionText.setTextColor(context.getResources().getColor(R.color.red_ff3939));
            outStockNumText.setVisibility(GONE);
            outStockCountText.setVisibility(GONE);
            downNumText.setVisibility(GONE);
            downCountText.setVisibility(GONE);
            sumPriceTitleText.setVisibility(VISIBLE);
            totalAmountText.setVisibility(VISIBLE);
            moreText.setVisibility(VISIBLE);
        }
        // Status 2 offers distribute and cancel-abnormal, and is the only status that shows the
        // out-of-stock and off-shelf counts.
        if (goodsOrderStatus == 2) {
            cancelDistributionText.setVisibility(GONE);
            downText.setVisibility(GONE);
            distributionText.setVisibility(VISIBLE);
            outStockText.setVisibility(GONE);
            cancelAbnormalText.setVisibility(VISIBLE);
            confirmCancelOrderText.setVisibility(GONE);

            distributionText.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_30_solid_ff5555_ff3838));
            distributionText.setTextColor(context.getResources().getColor(R.color.common_white));

            printText.setVisibility(dataSource == 2 ? VISIBLE : GONE);
            printPackNoText.setVisibility(GONE);

            outStockNumText.setVisibility(VISIBLE);
            outStockCountText.setVisibility(VISIBLE);
            downNumText.setVisibility(VISIBLE);
            downCountText.setVisibility(VISIBLE);
            sumPriceTitleText.setVisibility(VISIBLE);
            totalAmountText.setVisibility(VISIBLE);
            moreText.setVisibility(VISIBLE);
        }
        // Status 3 leaves confirm-cancel-order as the only action, while the total and the More
        // button stay visible.
        if (goodsOrderStatus == 3) {
            cancelDistributionText.setVisibility(GONE);
            downText.setVisibility(GONE);
            distributionText.setVisibility(GONE);
            outStockText.setVisibility(GONE);
            cancelAbnormalText.setVisibility(GONE);
            printText.setVisibility(GONE);
            printPackNoText.setVisibility(GONE);
            confirmCancelOrderText.setVisibility(VISIBLE);

            outStockNumText.setVisibility(GONE);
            outStockCountText.setVisibility(GONE);
            downNumText.setVisibility(GONE);
            downCountText.setVisibility(GONE);

            sumPriceTitleText.setVisibility(VISIBLE);
            totalAmountText.setVisibility(VISIBLE);
            moreText.setVisibility(VISIBLE);
        }
    }

    /**
     * 价格排序
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPriceDescEvent(PriceDescEvent priceDescEvent) {
        // sticky = true means the last posted PriceDescEvent is also delivered when this view
        // registers. Price 1 sorts ascending, 2 sorts descending, and any other value restores the
        // loaded order.
        if (priceDescEvent == null) {
            return;
        }
        switch (priceDescEvent.price) {
            case 1:
                //价格升序 由低到高
                sortByPriceAsc();
                break;
            case 2:
                //价格降序 由高到低
                sortByPriceDesc();
                break;
            default:
                //恢复原始排序
                restoreOrder();
                break;
        }
    }

    /**
     * 设置客户信息及打印方式
     */
    public void setCustomerInfo(String s, String customerId, String name, String phone, int packPrintType) {
        // Stores the customer id and print mode, and passes the id to the list view.
        this.customerId = customerId;
        this.packPrintType = packPrintType;
        goodsView.setCustomerId(customerId);
        // Pack-number mode hides off-shelf, out-of-stock and cancel-abnormal. It shows pack-number
        // printing only when the current goodsOrderStatus is 0 or 1.
        if (packPrintType == 2) {//分标单
            downText.setVisibility(GONE);
            outStockText.setVisibility(GONE);
            cancelAbnormalText.setVisibility(GONE);
            if (goodsOrderStatus == 1 || goodsOrderStatus == 0) {
                printPackNoText.setVisibility(VISIBLE);
            } else {
                printPackNoText.setVisibility(GONE);
            }
        } else {
            printPackNoText.setVisibility(GONE);
        }
    }
}
