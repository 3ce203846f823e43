/*
 * Shows the unique-code tab of the distribution goods screen. Each purchase record in the list
 * holds order codes, and each order code holds source-order entries that can be checked; a bottom
 * bar runs batch actions on the checked entries. Every batch action walks the adapter's records
 * the same way and gathers the checked entries. It then asks for confirmation in a ZTipDialog and
 * calls a DistributionMiners request; on success it sets refreshing and calls reset, which reloads
 * the list one second later. refreshSummary recomputes the selection totals from the same records,
 * and the host activity's pageNum and dirty fields carry paging and check-all state between pages.
 * setGoodsOrderStatus picks the visible actions for each tab, and a sticky price event reorders
 * the loaded records.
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
import com.pririvel.seller.dialog.ChangePriceDialog;
import com.pririvel.seller.dialog.DistributionPrintMorePopupWindow;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.event.PriceDescEvent;
import com.pririvel.seller.model.ChangePurchasePriceEntityModel;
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
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IPosDistributionView for the host activity. Every bottom-bar button and the check-all
 * controls are routed through this class's single onClick switch, so a new button needs a new case
 * there as well as a setOnClickListener(this) call in initViews.
 */
public class DistributionGoodsUniqueCodeListView extends LinearLayout implements IPosDistributionView, View.OnClickListener {

    private TextView moreView;
    private TextView sumPriceTitleView;
    private TextView outStockCountView;
    private TextView outStockCountLabel;
    private TextView downCountLabel;
    private TextView downCountView;
    private CheckedTextView checkAllBox;
    /**
     * The list view whose adapter's getData2() list is the record list that every batch action,
     * the summary and the sorting code read and change. It is package-private, so code in the same
     * package can reach it directly.
     */
    DistributionGoodsUniqueCodeView uniqueCodeView;
    private TextView totalAmountView;
    private TextView chooseNumView;
    private TextView printView;
    private TextView distributionView;
    private TextView confirmCancelOrderView;
    private TextView cancelDistributionView;
    private TextView cancelAbnormalView;
    private TextView outStockView;
    private TextView downView;
    /**
     * Type number of the last chosen SearchTypeBean (0 to 5, see getSearchTypeList).
     * setCurSearchType writes it; nothing in this class reads it back.
     */
    int searchType = 0;
    private Context context;
    /**
     * Besides choosing the button set in setGoodsOrderStatus, the values 0, 1 and 2 also allow the
     * extra search type 5 in getSearchTypeList. The default is 1.
     */
    int orderStatus = 1; //当前tab对应的状态
    private DistributionGoodsListActivity activity;
    /**
     * excType, excMsg and excTime hold the state of the open out-of-stock dialog. The option
     * handlers in markOutOfStock write them, and callSubmitExceptionRecord reads them when the
     * request is sent. Because they are fields, markOutOfStock resets them each time it opens the
     * dialog.
     */
    private int excType;
    private String excMsg;
    private String excTime;
    /**
     * Maximum length of the out-of-stock reason text. The TextWatcher in markOutOfStock trims
     * input beyond it, and the counter shows the current length against it, as in "37/100".
     */
    private int maxNoteLength = 100;
    /**
     * Stays empty until the warehouse request started in the constructor succeeds, and is then
     * replaced by the response list. A warehouse popup opened before that point receives the empty
     * list.
     */
    public ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();

    /**
     * Set to true by every successful write request and by a successful price change. While it is
     * true, reloadList waits one second before refreshing. Only the delayed runnable in reloadList
     * sets it back to false.
     */
    private boolean refreshing = false;

    public DistributionGoodsUniqueCodeListView(Context context) {
        this(context, null);
    }

    public DistributionGoodsUniqueCodeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistributionGoodsUniqueCodeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true, so the layout's children become children of this view.
        // That is why findViewById in initViews finds them, and why initViews must run after this
        // line.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_distribution_uniquecode, this, true);
        this.context = context;
        // The view only works inside DistributionGoodsListActivity: any other context makes this
        // cast throw ClassCastException. The activity supplies customerId, storeId, pageNum,
        // dirty, the query map and the refresh calls used throughout this class.
        activity = (DistributionGoodsListActivity) context;
        // Registers this view with the event bus so that onPriceDescEvent receives PriceDescEvent.
        EventBusHelper.register(context, this);
        // The warehouse list is fetched only once, when the view is built. The list is not
        // refreshed when the tab or the customer changes.
        getWarehouseList();
        initViews();
    }


    /***********************************
     * @explain 拿货改价
     ************************************/
    private void changePurchasePrice(final int index, ArrayList<String> codeList, int floatingType, String price) {
        // Sends a price change for the checked codes of one record. index is the row position used
        // for the local update; codeList holds purchase record ids; floatingType is the dialog's
        // price type (0, 1 or 2); price is the raw input text. On success, this method updates the
        // row directly and does not reload the list.
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("floatingType", floatingType);
        // The input is first passed through ToolUtils.formatPrice and then parsed into a Double,
        // so the request carries a number and not text. The caller has already rejected empty
        // input and a lone ".".
        maps.put("price", Double.valueOf(ToolUtils.formatPrice(price)));
        // These ids are purchase record ids, not the source order numbers that the other batch
        // actions send. They are collected by onChangePriceClick from a single record.
        maps.put("purchaseRecordIdList", codeList);
        Log.e("拿货改价", new Gson().toJson(maps));
        ZData.getFactory(DistributionMiners.class).changePurchasePrice(maps, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                DistributionMiners.changePurchasePriceEntity datas = (DistributionMiners.changePurchasePriceEntity) dataMiner.getData();
                final ChangePurchasePriceEntityModel mData = datas.getResponseData();
                // If the response or its SKU list is empty, the change is treated as still under
                // review. The user sees a toast and the row keeps its old price.
                if (ToolUtils.isNullOrEmpty(mData + "") || ToolUtils.isNullOrEmpty(mData.getChangePriceSkuVOList() + "")) {
                    ToastUtil.showTextToastAsync(activity, "改价审核中，请审核通过后操作");
                } else {
                    refreshing = true;
                    // The adapter update is posted to the main thread because it changes list
                    // items and notifies the adapter.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first SKU's new price in the response is applied to the
                            // row.
                            uniqueCodeView.getData().get(index).setPurchasePrice(mData.getChangePriceSkuVOList().get(0).getNewPrice().doubleValue());
                            int num = uniqueCodeView.getData().get(index).getNum();
                            // The row total is the new unit price times the row's quantity. For
                            // example, a new price of 12.5 with num 3 gives a total of 37.5.
                            uniqueCodeView.getData().get(index).setPurchaseTotalPrice(mData.getChangePriceSkuVOList().get(0).getNewPrice().doubleValue() * (double) num);
                            uniqueCodeView.getAdapter().notifyItemChanged(index);
                            // Recomputes the summary so that the bottom total uses the changed
                            // purchase price.
                            getReFlushButtonView();
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On failure, the server's error message is shown as a toast and the row is left
                // unchanged.
                ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                Log.e("拿货改价请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setCacheEnabled(false).showLoading(this.context, "改价中...").execute();
    }


    private void changeWarehouse(int warehouseId, String warehouseName, final int position) {
        // Sets the default shipping warehouse for one row's SKU for the current customer. On
        // success, the whole tab is reloaded through reset.
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("customerId", activity.customerId);
        UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean recordsBean = uniqueCodeView.getAdapter().getData2().get(position);
        // Which key is sent depends on the match status. Status 0 sends customerSkuKey and status
        // 1 sends sysSkuCode; in both cases skuKey is used, with skuCode as the fallback when
        // skuKey is empty. Any other match status sends neither key, only customerId and the
        // warehouse.
        if (recordsBean.getMatchStatus() == 0) {
            if (!ToolUtils.isNullOrEmpty(recordsBean.getSkuKey())) {
                maps.put("customerSkuKey", recordsBean.getSkuKey());
            } else {
                maps.put("customerSkuKey", recordsBean.getSkuCode());
            }
        } else if (recordsBean.getMatchStatus() == 1) {
            if (!ToolUtils.isNullOrEmpty(recordsBean.getSkuKey())) {
                maps.put("sysSkuCode", recordsBean.getSkuKey());
            } else {
                maps.put("sysSkuCode", recordsBean.getSkuCode());
            }
        }
        maps.put("warehouseId", warehouseId);
        maps.put("warehouseName", warehouseName);
        ZData.getFactory(DistributionMiners.class).updateDefaultWarehouse(maps, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Reloads only when the miner reports success. A successful request with isSuccess
                // false leaves the list as it is.
                if (dataMiner.isSuccess()) {
                    refreshing = true;
                    reset();
                }

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("修改仓库出错", error.getErrorCode() + "," + error.getErrorMessage());
                ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                return false;
            }
        }).setCacheEnabled(false).showLoading(context).execute();
    }

    /*****************************************************
     * @explain 唯一码配货
     *****************************************************/
    private void startDistribution() {
        // Marks the checked codes as distributed after the user confirms. Only the source order
        // numbers of checked entries are collected, across every record and order code.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mData = uniqueCodeView.getAdapter().getData2();
        ArrayList<String> codeList = new ArrayList<>();
        // num is increased once for each checked entry, so it always equals codeList.size(). For
        // example, two records with 2 and 3 checked entries give num 5. The dialog shows this
        // count.
        int num = 0;
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : mData) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (info.isChecked()) {
                        num += 1;
                        codeList.add(info.getSourceOrderNo());
                    }
                }
            }
        }
        // The selected list is checked through ToolUtils.isNullOrEmpty on its string form. When
        // that reports empty, a toast asks the user to select goods and no dialog opens.
        if (ToolUtils.isNullOrEmpty(codeList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append("待配货的待拿货商品：");
        // The count is shown in the highlight color that the other confirmation dialogs in this
        // view also use.
        contentBuilder.append(CharSequenceUtil.colorText(num + "", ColorUtil.parseColor("#EE1B1B")));

        SpannableStringBuilder subContent = new SpannableStringBuilder();
        subContent.append("完成配货后将同步客户已配货状态，是否完成配货\n");
        subContent.append(CharSequenceUtil.colorText("未拿货的商品在凌晨3点重置配货状态", ColorUtil.parseColor("#EE1B1B")));
        ZTipDialog.create(getContext())
                .setContent(contentBuilder)
                .setSubContent(subContent)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // codeList was captured when the button was pressed, so checks changed
                        // while the dialog is open are not included. The request is only built
                        // when the user presses the dialog's right button.
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        // Sent under the key "codeList", the same key that
                        // cancelDistributionOrders uses for the reverse action.
                        params.put("codeList", codeList);
                        Log.e("maps", new Gson().toJson(params));
                        ZData.getFactory(DistributionMiners.class).finishDistributionCode(
                                params,
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        // On success, refreshing is set first so that the reset
                                        // below reloads after the one-second delay.
                                        if (dataMiner.isSuccess()) {
                                            refreshing = true;
                                            reset();
                                        }
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                                        Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                                        return false;
                                    }
                                }
                        ).setCacheEnabled(false).showLoading(DistributionGoodsUniqueCodeListView.this.context, "配货中...").execute();
                    }
                })
                .show();
    }

    private void takeOffShelf() {
        // Takes the checked codes off the shelf. It collects the same source order numbers as
        // startDistribution but does not count them, because the dialog shows a fixed message.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mData = uniqueCodeView.getAdapter().getData2();
        ArrayList<String> codeList = new ArrayList<>();
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : mData) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (info.isChecked()) {
                        codeList.add(info.getSourceOrderNo());
                    }
                }
            }
        }
        if (ToolUtils.isNullOrEmpty(codeList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }
        SpannableStringBuilder msg = new SpannableStringBuilder();
        msg.append("对选中商品进行：");
        msg.append(CharSequenceUtil.colorText("下架", ColorUtil.parseColor("#EE1B1B")));
        ZTipDialog.create(getContext())
                .setContent(msg)
                .setSubContent("下架成功后将同步客户下架状态，请谨慎操作")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        // Uses the same markDistributionExc request as the out-of-stock flow, with
                        // excType fixed at 6 and no excMsg or excTime. refreshSummary counts
                        // records whose excType is "6" in the down counter.
                        params.put("excType", 6);
                        // customerId is read from the activity when the user confirms, not when
                        // the button was pressed.
                        params.put("customerId", activity.customerId);
                        if (!ToolUtils.isNullOrEmpty(codeList + "")) {
                            params.put("sourceOrderNoList", codeList);
                        }
                        Log.e("maps", new Gson().toJson(params));
                        ZData.getFactory(DistributionMiners.class).markDistributionExc(
                                params,
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        if (dataMiner.isSuccess()) {
                                            refreshing = true;
                                            reset();
                                        }
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        Log.e("下架失败", error.getErrorCode() + "," + error.getErrorMessage());
                                        ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                                        return false;
                                    }
                                }
                        ).setCacheEnabled(false)
                                .showLoading(context, "下架中...")
                                .execute();
                    }
                })
                .show();
    }

    /***********************************
     * @explain 唯一码缺货标记
     ************************************/
    private void markOutOfStock() {
        // Opens the out-of-stock dialog for the checked codes. The dialog offers four reason
        // options plus a free-text reason, and its result is sent by callSubmitExceptionRecord.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mData = uniqueCodeView.getAdapter().getData2();
        // final because the dialog's confirm handler, which runs later, captures this list.
        final ArrayList<String> codeList = new ArrayList<>();

        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : mData) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (info.isChecked()) {
                        codeList.add(info.getSourceOrderNo());
                    }
                }
            }
        }
        if (ToolUtils.isNullOrEmpty(codeList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }
        // Resets the shared dialog state so that a previous dialog's choice does not carry over.
        // These values match the first option, which starts selected; its date is set a few lines
        // below.
        excType = -1;
        excMsg = "";
        SpannableStringBuilder msg = new SpannableStringBuilder();
        msg.append("对选中商品进行");
        msg.append(CharSequenceUtil.colorText("缺货标记", ColorUtil.parseColor("#EE1B1B")));
        // Inflated with no parent because the view is handed to the dialog through
        // setCustomContent.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out_of_stock_select_type, null);
        TextView tvContent = content.findViewById(R.id.tv_content);
        TextView tvContentSub = content.findViewById(R.id.tv_content_sub);
        tvContent.setText(msg);
        tvContentSub.setText("缺货标记成功后将同步客户缺货状态，请谨慎操作");
        final RelativeLayout rl_edit = content.findViewById(R.id.rl_edit);
        // The reason box stays hidden until the "other reason" option is chosen.
        rl_edit.setVisibility(View.GONE);
        final TextView oneDaysGoodsCountView = content.findViewById(R.id.tv_one_days_goods);
        final TextView threeDaysGoodsCountView = content.findViewById(R.id.tv_three_days_goods);
        final TextView noTimeGoodsCountView = content.findViewById(R.id.tv_no_time_goods);
        final TextView otherReasonCountView = content.findViewById(R.id.tv_other_reason_goods);
        final EditText reasonEidtView = content.findViewById(R.id.editText);
        final TextView numView = content.findViewById(R.id.tv_num);
        // The counter starts at zero against maxNoteLength, for example "0/100".
        numView.setText("0/" + maxNoteLength);

        reasonEidtView.setHint("请输入缺货原因！");
        // Keeps the reason within maxNoteLength and keeps the counter up to date.
        reasonEidtView.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;
            private int overflow;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the changed text so that afterTextChanged can compare its length with the
                // limit.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // overflow is the number of characters still free, so the counter shows the
                // current length. For example, 37 characters give overflow 63 and the counter
                // "37/100".
                overflow = maxNoteLength - s.length();
                numView.setText((maxNoteLength - overflow) + "/" + maxNoteLength);
                // 编辑框的光标位置
                selectionStart = reasonEidtView.getSelectionStart();
                selectionEnd = reasonEidtView.getSelectionEnd();
                // When the text is over the limit, the characters from just before the cursor up
                // to the selection end are removed. For example, a 101st character typed at the
                // end is dropped. Calling setText runs this watcher again; by then the length is
                // within the limit, so nothing more is removed, and the cursor is put back.
                if (lastText.length() > maxNoteLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int selection = selectionEnd;
                    reasonEidtView.setText(s);
                    reasonEidtView.setSelection(selection);
                }
            }
        });

        // The first option starts highlighted and the other three start grey, which matches the
        // default excType -1 and the one-day excTime set below.
        oneDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
        oneDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        threeDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
        threeDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        noTimeGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
        noTimeGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));

        otherReasonCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
        otherReasonCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        // The default date is taken from ToolUtils.getDateOffset(1). It is sent as excTime unless
        // another option clears it.
        excTime = ToolUtils.getDateOffset(1);
        // Each option handler highlights its own view, greys the other three, and writes excType
        // and excTime. Only the "other reason" handler shows the reason box. The other handlers
        // hide it and clear both excMsg and the typed text.
        OnClickListener oneDaysClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                oneDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                oneDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.red_ff5565));

                threeDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                threeDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                noTimeGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                noTimeGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                otherReasonCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                otherReasonCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                rl_edit.setVisibility(View.GONE);
                // Back to the default: excType -1 with the date from ToolUtils.getDateOffset(1).
                excType = -1;
                excMsg = "";
                reasonEidtView.setText("");
                excTime = ToolUtils.getDateOffset(1);
                Log.e("excTime", excTime);
            }
        };
        oneDaysGoodsCountView.setOnClickListener(oneDaysClick);
        threeDaysGoodsCountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                threeDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                threeDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                oneDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                oneDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                noTimeGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                noTimeGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                otherReasonCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                otherReasonCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                rl_edit.setVisibility(View.GONE);
                // This option sends excType 4 with a date from ToolUtils.getDateOffset(4).
                excType = 4;
                excTime = ToolUtils.getDateOffset(4);
                excMsg = "";
                reasonEidtView.setText("");
                Log.e("excTime", excTime);
            }
        });
        noTimeGoodsCountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                noTimeGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                noTimeGoodsCountView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                threeDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                threeDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                oneDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                oneDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                otherReasonCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                otherReasonCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                rl_edit.setVisibility(View.GONE);
                // This option sends excType 5 with an empty excTime, so callSubmitExceptionRecord
                // leaves the date out of the request.
                excType = 5;
                excTime = "";
                excMsg = "";
                reasonEidtView.setText("");
            }
        });
        otherReasonCountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                otherReasonCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                otherReasonCountView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                threeDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                threeDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                noTimeGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                noTimeGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                oneDaysGoodsCountView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                oneDaysGoodsCountView.setTextColor(context.getResources().getColor(R.color.gray_999999));
                // The "other reason" option shows the reason box and sets excType 1 with no date.
                // excMsg is not cleared here; it is overwritten from the box when the user
                // confirms.
                rl_edit.setVisibility(View.VISIBLE);
                excType = 1;
                excTime = "";
            }
        });

        // The dialog wraps the custom layout. d is final so that its own confirm handler can
        // dismiss it.
        final ZTipDialog d = ZTipDialog.create(getContext()).setCustomContent(content);
        // setDismissOnRight(false) keeps the dialog open when validation fails, so the handler
        // must dismiss it itself after a successful submit.
        d.setDismissOnRight(false).setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "other reason" option needs text. An empty box shows a toast and leaves
                // the dialog open.
                if (excType == 1) {
                    if (ToolUtils.isNullOrEmpty(reasonEidtView.getText() + "")) {
                        ToastUtil.showTextToastAsync(activity, "请填写缺货原因后重试");
                        return;
                    }
                    excMsg = reasonEidtView.getText() + "";
                }
                // The request is started before the dialog closes. Its result arrives later in the
                // observer inside callSubmitExceptionRecord.
                callSubmitExceptionRecord(codeList);
                d.dismiss();
            }
        }).show();

    }

    private void showMoreMenu() {
        // The menu titles are compared as exact strings in onSelect, so the labels added here and
        // the labels checked below must stay identical.
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("查看打印记录");
        menuList.add("导出表格");
        DistributionPrintMorePopupWindow menuPopView = new DistributionPrintMorePopupWindow(this.context, menuList);
        menuPopView.setItemClickListener(new DistributionPrintMorePopupWindow.onClickListener() {
            @Override
            public void onSelect(String selectTitle) {
                if ("查看打印记录".equals(selectTitle)) {
                    // Opens the print record screen for the activity's current customer.
                    context.startActivity(DistributionPrintRecordListActivity.getStartIntent(context, activity.customerId));
                } else if ("导出表格".equals(selectTitle)) {
                    // Export runs only when this view's context is the list activity, and the work
                    // is left to the activity's exportSelected.
                    if (DistributionGoodsUniqueCodeListView.this.getContext() instanceof DistributionGoodsListActivity)
                        ((DistributionGoodsListActivity) DistributionGoodsUniqueCodeListView.this.getContext()).exportSelected();
                }
            }
        });
    }

    private void initViews() {
        // Binds the views after inflation and sends every bottom-bar click to this class's
        // onClick. It also connects the list's refresh and item callbacks to this view and to the
        // activity.
        moreView = findViewById(R.id.tv_more);
        sumPriceTitleView = findViewById(R.id.tv_sum_price_title);
        outStockCountView = findViewById(R.id.out_stock_num);
        outStockCountLabel = findViewById(R.id.tv_out_stock_num);
        downCountLabel = findViewById(R.id.tv_down_num);
        downCountView = findViewById(R.id.down_num);

        totalAmountView = findViewById(R.id.tv_total_amount);
        confirmCancelOrderView = findViewById(R.id.tv_confirm_cancel_order);
        cancelAbnormalView = findViewById(R.id.tv_cancel_abnormal);
        cancelDistributionView = findViewById(R.id.tv_cancel_distribution);
        chooseNumView = findViewById(R.id.tv_choose_num);
        uniqueCodeView = findViewById(R.id.distributionGoodsUniqueCodeView);
        checkAllBox = findViewById(R.id.check_all_box);
        downView = findViewById(R.id.tv_down);
        distributionView = findViewById(R.id.tv_distribution);
        printView = findViewById(R.id.tv_print);
        outStockView = findViewById(R.id.tv_out_stock);
        checkAllBox.setOnClickListener(this);
        chooseNumView.setOnClickListener(this);
        outStockView.setOnClickListener(this);
        printView.setOnClickListener(this);
        distributionView.setOnClickListener(this);
        confirmCancelOrderView.setOnClickListener(this);
        cancelDistributionView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        cancelAbnormalView.setOnClickListener(this);
        downView.setOnClickListener(this);
        // Pull-to-refresh only asks the activity to refresh its orders; load-more does nothing in
        // this view.
        uniqueCodeView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView dataView) {
                activity.refreshOrders(false);
            }

            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }
        });
        uniqueCodeView.setOnItemClickListener(new DistributionGoodsUniqueCodeView.OnItemClickListener() {
            @Override
            public void onRecordsLoaded(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> records) {
                // On the first page, the summary covers only the loaded records. On later pages,
                // the summary is recomputed only when dirty is set, meaning everything was
                // checked. In that case check-all is applied again and the summary is computed
                // over the adapter's current data plus the new records, so a full selection
                // carries on across pages.
                if (activity.pageNum == 1) {
                    refreshSummary(records);
                } else if (activity.dirty) {
                    DistributionGoodsUniqueCodeListView.this.uniqueCodeView.setCheckAll(true);
                    ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> lis = new ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>(DistributionGoodsUniqueCodeListView.this.uniqueCodeView.getAdapter().getData2());
                    lis.addAll(records);
                    refreshSummary(lis);
                }
            }

            @Override
            public void onItemCheckChanged(int position, Boolean checked) {
                // The checked flag is written to the record at this adapter position, and the
                // summary is then recomputed from the whole adapter list.
                uniqueCodeView.getAdapter().getData2().get(position).setChecked(checked);
                getReFlushButtonView();
            }

            @Override
            public void onWarehouseClick(View view, final int position) {
                // The popup gets the current warehouseList. The chosen warehouse is applied to the
                // clicked row through changeWarehouse.
                DistributionWarehousePopupWindow warehousePop = new DistributionWarehousePopupWindow(getContext(), warehouseList);
                warehousePop.setTitle("发货仓库");
                warehousePop.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(int warehouseId, String warehouseName) {
                        changeWarehouse(warehouseId, warehouseName, position);
                    }
                });
            }

            @Override
            public void onChangePriceClick(View view, final int position) {
                // Two guards: if the adapter data is empty, or the position is past the end of the
                // list, the user gets the select-goods toast and no dialog opens.
                if (ToolUtils.isNullOrEmpty(uniqueCodeView.getAdapter().getData2() + "")) {
                    ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
                    return;
                }
                if (uniqueCodeView.getAdapter().getData2().size() <= position) {
                    ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
                    return;
                }
                final ArrayList<String> codeList = new ArrayList<>();

                UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean recordsBean = uniqueCodeView.getAdapter().getData2().get(position);
                // Collects purchase record ids only from the checked entries of this one record.
                // Checked entries in other records do not take part in the price change.
                for (int i = 0; i < recordsBean.getOrderCodeList().size(); i++) {
                    for (int j = 0; j < recordsBean.getOrderCodeList().get(i).getSourceOrderNoInfoList().size(); j++) {
                        if (recordsBean.getOrderCodeList().get(i).getSourceOrderNoInfoList().get(j).isChecked()) {
                            codeList.add(recordsBean.getOrderCodeList().get(i).getSourceOrderNoInfoList().get(j).getPurchaseRecordId());
                        }
                    }
                }
                if (ToolUtils.isNullOrEmpty(codeList + "")) {
                    ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
                    return;
                }
                ChangePriceDialog dialog = new ChangePriceDialog(DistributionGoodsUniqueCodeListView.this.getContext()).build().setTitle("修改价格");
                dialog.setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validation before the request. A price type of -1 means no type was
                        // chosen. Empty input or a lone "." is rejected. For each of types 0, 1
                        // and 2 the amount must be at least 0.01, so for example "0.005" with type
                        // 1 is refused with the raise-amount message.
                        if (dialog.getPriceType() == -1) {
                            ToastUtil.showTextToastAsync(DistributionGoodsUniqueCodeListView.this.getContext(), "请先选择修改价格类型");
                            return;
                        }
                        if (ToolUtils.isNullOrEmpty(dialog.getInputText()) || ".".equals(dialog.getInputText())) {
                            ToastUtil.showTextToastAsync(DistributionGoodsUniqueCodeListView.this.getContext(), "请先输入金额");
                            return;
                        }

                        if (dialog.getPriceType() == 0 && Double.parseDouble(dialog.getInputText()) < 0.01) {
                            ToastUtil.showTextToastAsync(DistributionGoodsUniqueCodeListView.this.getContext(), "输入的金额必须大于等于0.01");
                            return;
                        }
                        if (dialog.getPriceType() == 1 && Double.parseDouble(dialog.getInputText()) < 0.01) {
                            ToastUtil.showTextToastAsync(DistributionGoodsUniqueCodeListView.this.getContext(), "上调的金额必须大于等于0.01");
                            return;
                        }
                        if (dialog.getPriceType() == 2 && Double.parseDouble(dialog.getInputText()) < 0.01) {
                            ToastUtil.showTextToastAsync(DistributionGoodsUniqueCodeListView.this.getContext(), "下调的金额必须大于等于0.01");
                            return;
                        }
                        // Passes the row position, the ids, the chosen type and the raw input
                        // text. The dialog closes right away, and the result is handled
                        // asynchronously.
                        changePurchasePrice(position, codeList, dialog.getPriceType(), dialog.getInputText());

                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
    }

    private void callSubmitExceptionRecord(ArrayList<String> codeList) {
        // Sends the out-of-stock mark using the dialog state held in the fields. excType is always
        // sent, including the default -1.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("excType", excType);
        // excMsg is sent only when it is not empty, which means only for the "other reason"
        // option.
        if (!ToolUtils.isNullOrEmpty(excMsg)) {
            params.put("excMsg", excMsg);
        }
        params.put("customerId", activity.customerId);
        if (!ToolUtils.isNullOrEmpty(excTime)) {
            // The date from ToolUtils.getDateOffset gets " 00:00:00" appended, so the server
            // receives a date with a midnight time. An empty excTime (options 5 and 1) leaves the
            // key out.
            params.put("excTime", excTime + " 00:00:00");
        }
        if (!ToolUtils.isNullOrEmpty(codeList + "")) {
            params.put("sourceOrderNoList", codeList);
        }
        Log.e("maps:::", new Gson().toJson(params));
        ZData.getFactory(DistributionMiners.class).markDistributionExc(
                params,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Like the other write requests, success sets refreshing and reloads
                        // through reset.
                        if (dataMiner.isSuccess()) {
                            refreshing = true;
                            reset();
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        Log.e("缺货失败", error.getErrorCode() + "," + error.getErrorMessage());
                        ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                        return false;
                    }
                }
        ).setCacheEnabled(false).showLoading(this.context, "缺货中...").execute();
    }


    /************************************
     * @explain 唯一码打印
     *************************************/
    private void printUniqueCodes() {
        // Prints unique codes or purchase labels for the checked entries. It works with purchase
        // record ids, not source order numbers.
        final ArrayList<String> purchaseRecordIds = new ArrayList<>();
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mData = uniqueCodeView.getAdapter().getData2();
        // When the list is empty, the method returns without any toast, unlike the other actions.
        if (ListUtil.isListEmpty(mData)) return;
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : mData) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (info.isChecked()) {
                        purchaseRecordIds.add(info.getPurchaseRecordId());
                    }
                }
            }
        }
        if (ToolUtils.isNullOrEmpty(purchaseRecordIds + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }
        SpannableStringBuilder msg = new SpannableStringBuilder();
        msg.append("对选中商品打印唯一码/采购标签");
        ZTipDialog.create(getContext())
                .setContent(msg)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Print status is checked for the activity's store. The callback can
                        // arrive off the main thread, which is why the list update below goes
                        // through runOnUiThread.
                        DistributionGoodsPurchaseScanDataUtil.checkStorePrintStatus(purchaseRecordIds, activity.storeId, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                            @Override
                            public void onSimpleConfirmResult(boolean success, String msg) {
                                Log.e("success", success + "\t" + "msg=" + msg);
                                if (success) {
                                    Log.e("success", "打印成功执行");
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : uniqueCodeView.getAdapter().getData2()) {
                                                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                                                    for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                                                        if (info.isChecked()) {
                                                            // Each checked entry is marked with pushStatus 1 and
                                                            // unchecked. The adapter notify and the toast run
                                                            // inside the loop, so they repeat once for each
                                                            // checked entry. The bottom summary is not
                                                            // recomputed here.
                                                            info.setPushStatus(1);
                                                            info.setChecked(false);
                                                            uniqueCodeView.getAdapter().notifyDataSetChanged();
                                                            ToastUtil.showTextToastAsync(activity, "操作成功");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }).show();

    }

    private void cancelAbnormalOrders() {
        // Removes the exception mark from the checked codes so that they go back to distribution.
        // num counts the checked entries for the dialog.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mData = uniqueCodeView.getAdapter().getData2();
        final ArrayList<String> codeList = new ArrayList<>();
        int num = 0;

        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : mData) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (info.isChecked()) {
                        num += 1;
                        codeList.add(info.getSourceOrderNo());
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(codeList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append("已选异常商品数量：");
        contentBuilder.append(CharSequenceUtil.colorText(num + "", ColorUtil.parseColor("#EE1B1B")));

        ZTipDialog.create(getContext())
                .setContent(contentBuilder)
                .setSubContent("取消异常，商品将转入配货，且同步用户，是否取消异常")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        // Sends the source order numbers together with customerId, which the
                        // activity supplies.
                        params.put("sourceOrderNoList", codeList);
                        params.put("customerId", activity.customerId);
                        Log.e("maps", new Gson().toJson(params));
                        ZData.getFactory(DistributionMiners.class).cancelDistributionMarkExc(params,
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        if (dataMiner.isSuccess()) {
                                            refreshing = true;
                                            reset();
                                        }
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                                        Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                                        return false;
                                    }
                                }
                        ).setCacheEnabled(false).showLoading(DistributionGoodsUniqueCodeListView.this.context, "取消异常中...").execute();
                    }
                })
                .show();

    }

    private void cancelDistributionOrders() {

        // Reverses distribution for the checked codes. It collects source order numbers and a
        // count the same way startDistribution does.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mData = uniqueCodeView.getAdapter().getData2();
        final ArrayList<String> codeList = new ArrayList<>();
        int num = 0;

        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : mData) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (info.isChecked()) {
                        num += 1;
                        codeList.add(info.getSourceOrderNo());
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(codeList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append("已配货的待拿货商品：");
        contentBuilder.append(CharSequenceUtil.colorText(num + "", ColorUtil.parseColor("#EE1B1B")));
        ZTipDialog.create(getContext())
                .setContent(contentBuilder)
                .setSubContent("取消配货后将同步用户待配货状态，是否确认取消配货")

                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String, Object> maps = new ArrayMap<>();
                        // Uses the "codeList" key that startDistribution uses for the forward
                        // action.
                        maps.put("codeList", codeList);
                        Log.e("maps", new Gson().toJson(maps));
                        ZData.getFactory(DistributionMiners.class).cancelDistributionCode(
                                maps,
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        if (dataMiner.isSuccess()) {
                                            refreshing = true;
                                            reset();
                                        }
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                                        Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                                        return false;
                                    }
                                }
                        ).setCacheEnabled(false).showLoading(DistributionGoodsUniqueCodeListView.this.context, "取消配货中...").execute();
                    }
                })
                .show();
    }

    private void confirmCancelOrders() {
        // Confirms order cancellation for the checked entries. Each checked entry becomes its own
        // item with purchaseRecordId and a num of 1; for example, three checked entries send three
        // items, each with num 1.
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mData = uniqueCodeView.getAdapter().getData2();
        ArrayList<SimpleArrayMap<String, Object>> codeList = new ArrayList<>();
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : mData) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : b.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean info : orderCodeListBean.getSourceOrderNoInfoList()) {
                    if (info.isChecked()) {
                        // An ArrayMap stored as its parent type SimpleArrayMap, so it fits the
                        // list's element type.
                        SimpleArrayMap<String, Object> temp = new ArrayMap<>();
                        temp.put("purchaseRecordId", info.getPurchaseRecordId());
                        temp.put("num", 1);
                        codeList.add(temp);
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(codeList + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        ZTipDialog.create(getContext())
                .setContent("当前商品已处理，进行取消订单确认")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String, Object> maps = new ArrayMap<>();
                        maps.put("confirmItemList", codeList);
                        Log.e("maps", new Gson().toJson(maps));
                        ZData.getFactory(DistributionMiners.class).confirmPurchaseOrderCancel(
                                maps,
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        if (dataMiner.isSuccess()) {
                                            refreshing = true;
                                            reset();
                                        }
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        ToastUtil.showTextToastAsync(activity, error.getErrorMessage() + "");
                                        Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                                        return false;
                                    }
                                }
                        ).setCacheEnabled(false).showLoading(DistributionGoodsUniqueCodeListView.this.context, "取消订单中...").execute();
                    }
                })
                .show();
    }


    /**
     * @desc 将记录根据价格进行升序排序
     */
    public void sortByPriceAscending() {
        // Sorts the adapter's list in place by purchase price, cheapest first, on the main thread.
        // Empty lists and single-record lists are left alone. Collections.sort is stable, so
        // records with equal prices keep their current order.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> ls = uniqueCodeView.getAdapter().getData2();
                if (!ToolUtils.isNullOrEmpty(ls + "") && ls.size() > 1) {
                    Collections.sort(ls, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                        @Override
                        public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o2) {
                            return Double.compare(o1.getPurchasePrice(), o2.getPurchasePrice());
                        }
                    });
                    // The sorted list is handed back to the adapter so that the rows are redrawn.
                    uniqueCodeView.getAdapter().setDataAndNotify(ls);
                }
            }
        });
    }

    /**
     * @desc 恢复到原始订单排列顺序
     */
    public void restoreOriginalOrder() {
        // Posted to the main thread. Hands the adapter uniqueCodeView.uniqueRecords, so the order
        // shown afterwards is whatever order that list holds.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                uniqueCodeView.getAdapter().setDataAndNotify(uniqueCodeView.uniqueRecords);
            }
        });
    }

    /**
     * @desc 将记录根据价格进行降序排序
     */
    public void sortByPriceDescending() {
        // Sorts the adapter's list in place by purchase price, most expensive first, with the same
        // guards as the ascending sort.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> ls = uniqueCodeView.getAdapter().getData2();
                if (!ToolUtils.isNullOrEmpty(ls + "") && ls.size() > 1) {
                    Collections.sort(ls, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                        @Override
                        public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o2) {
                            // The arguments are swapped compared with the ascending comparator,
                            // which reverses the order.
                            return Double.compare(o2.getPurchasePrice(), o1.getPurchasePrice());
                        }
                    });

                    uniqueCodeView.getAdapter().setDataAndNotify(ls);
                }
            }
        });
    }

    /***************************
     * @explain 刷新选中数量与合计金额
     ***************************/
    public void refreshSummary(final ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> records) {
        // Recomputes the check-all state, the checked count, the total price and the out-of-stock
        // and down counters from the given records. The work runs on the UI thread because it
        // writes to views and to the activity's dirty flag.
        Log.e("整个数据源", records.size() + "");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isCheckAll starts true and turns false at the first unchecked entry. Records
                // that have no entries leave it true.
                boolean isCheckAll = true;
                double totalPrice = 0;
                int outStockCount = 0;
                int downCount = 0;
                int checkedCount = 0;
                for (int i = 0; i < records.size(); i++) {
                    for (int j = 0; j < records.get(i).getOrderCodeList().size(); j++) {
                        for (int k = 0; k < records.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().size(); k++) {
                            if (records.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).isChecked()) {
                                checkedCount += 1;
                                // Each checked entry adds its record's unit purchase price once.
                                // For example, a record priced 20.0 with 3 checked entries adds
                                // 60.0.
                                totalPrice += records.get(i).getPurchasePrice();

                                // The counters are kept per checked entry, based on the record's
                                // excType. "2" goes to the out-of-stock counter and "6", the type
                                // that takeOffShelf sends, goes to the down counter.
                                if (records.get(i).getExcType().equals("2")) {
                                    outStockCount += 1;
                                }

                                if (records.get(i).getExcType().equals("6")) {
                                    downCount += 1;
                                }

                            } else {
                                isCheckAll = false;
                            }
                        }
                    }
                }
                // dirty mirrors the check-all state. onRecordsLoaded reads it to decide whether
                // newly loaded pages should also be checked.
                activity.dirty = isCheckAll;
                checkAllBox.setChecked(isCheckAll);
                // An empty first page would otherwise leave isCheckAll true, so here check-all and
                // dirty are forced off.
                if (ToolUtils.isNullOrEmpty(records + "") && activity.pageNum == 1) {
                    activity.dirty = false;
                    checkAllBox.setChecked(false);
                }
                // The count is built as HTML with a font color and rendered through Html.fromHtml.
                String st = "全选：<font color='#EE1B1B'>(" + checkedCount + ")</font>";
                chooseNumView.setText(Html.fromHtml(st));
                // The total is passed through ToolUtils.formatPrice, so the label shows the
                // formatted amount, not the raw double.
                totalAmountView.setText("¥ " + ToolUtils.formatPrice("" + totalPrice));

                outStockCountView.setText("" + outStockCount);
                downCountView.setText("" + downCount);
            }
        });
    }

    void reloadList() {
        // Refreshes the list view and asks the activity to refresh its orders, always on the main
        // thread. After a write request (refreshing true), this happens one second later instead
        // of at once.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    uniqueCodeView.refresh();
                    activity.refreshOrders(false);
                } else {
                    // 操作后延迟1秒再刷新
                    DistributionGoodsUniqueCodeListView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uniqueCodeView.refresh();
                            activity.refreshOrders(false);
                            // The flag is cleared only inside the delayed runnable. A reloadList
                            // call made during that second takes the delayed branch again and
                            // schedules one more refresh.
                            refreshing = false;
                        }
                    }, 1000);

                }
            }
        });
    }


    @Override
    public void setSearchKeyword(String keyword) {

    }

    public void updateCustomer(String type, String customerId, String value, String name, int customerSource) {
        uniqueCodeView.setCustomerId(customerId);
    }

    @Override
    public int getGoodsNum() {
        return 0;
    }

    @Override
    public void reset() {
        // Resets the paging and selection state on the UI thread, then reloads. The reload can go
        // through the customer count request first, as decided below.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                chooseNumView.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                activity.dirty = false;
                totalAmountView.setText("¥ 0.00");
                Log.e("xxxxxxxxx", "refresh");
                // When the activity is on dataType 2, groupType "1" and status tab 1, 2 or 3, the
                // customer counts are fetched first, and the success handler of that request calls
                // reloadList. If that request fails, the list is not reloaded.
                if (activity.dataType == 2 && StringUtil.isEqual(activity.groupType, "1") && (activity.getStatusTab() == 1 || activity.getStatusTab() == 2 || activity.getStatusTab() == 3)) {
                    getErpCodeCustomerListCount();
                    return;
                }
                reloadList();
            }
        });
    }

    @Override
    public void loadData() {

        // Does the same as reset and also clears the activity's filter state through
        // resetFilterState, so it is used for a fresh load, not a reload after an action.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                activity.dirty = false;
                chooseNumView.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                totalAmountView.setText("¥ 0.00");
                activity.resetFilterState();
                Log.e("xxxxxxxxx", "doReset");
                if (activity.dataType == 2 && StringUtil.isEqual(activity.groupType, "1") && (activity.getStatusTab() == 1 || activity.getStatusTab() == 2 || activity.getStatusTab() == 3)) {
                    getErpCodeCustomerListCount();
                    return;
                }

                reloadList();

            }
        });

    }

    public void getErpCodeCustomerListCount() {
        // Asks for per-customer counts using the activity's current query without the
        // erpCodeUuidList and erpCodeUuid keys. The null checks cover buildQueryMap returning
        // null.
        ArrayMap<String, Object> params = activity.buildQueryMap();
        if (params != null && params.containsKey("erpCodeUuidList")) {
            params.remove("erpCodeUuidList");
        }
        if (params != null && params.containsKey("erpCodeUuid")) {
            params.remove("erpCodeUuid");
        }
        ZData.getFactory(DistributionMiners.class).getErpCodeCustomerCount(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.erpCodeCustomerCountEntity entity = (DistributionMiners.erpCodeCustomerCountEntity) dataMiner.getData();
                // The counts replace the activity's customerCountList, and the activity's customer
                // list is redrawn before the goods list reloads.
                activity.customerCountList = entity.getResponseData();
                activity.refreshCustomerList();
                Log.e("获取完成小b后，刷新列表", "xxxxxxxxxxxxx小b数据源个数：" + activity.customerCountList.size());
                reloadList();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("小b客户列表请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                // On error, the counts are cleared and no reload follows, so the goods list keeps
                // its previous contents.
                activity.customerCountList.clear();
                return false;
            }
        }).setCacheEnabled(false)
                .setShowErrorToast(false)
                .execute();
    }

    public void getReFlushButtonView() {
        // Recomputes the summary from the adapter's whole current list. Check changes, price
        // changes and check-all all call it.
        refreshSummary(uniqueCodeView.getAdapter().getData2());
    }

    public void bindSearchInput(EditText searchInput) {

    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        // Types 0 to 4 are always offered. Type 5, the warehouse name, is added only when
        // orderStatus is 0, 1 or 2, so it is missing on tab 3.
        ArrayList<SearchTypeBean> list = new ArrayList<>();
        list.add(new SearchTypeBean("唯一码/快销码", 0));
        list.add(new SearchTypeBean("商品编码", 1));
        list.add(new SearchTypeBean("款式编码", 2));
        list.add(new SearchTypeBean("颜色规格", 3));
        list.add(new SearchTypeBean("商品名称", 4));
        if (orderStatus == 1 || orderStatus == 0 || orderStatus == 2) {
            list.add(new SearchTypeBean("发货仓库名", 5));
        }
        return list;
    }

    @Override
    public void setCurSearchType(SearchTypeBean type) {
        this.searchType = type.getType();
    }

    @Override
    public void setCode(String code) {

    }


    public void getWarehouseList() {
        // Requests warehouses with state 0 and kinds "1". No loading dialog is shown, and a
        // failure is only logged, which leaves warehouseList empty.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("state", 0);
        params.put("kinds", "1");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(
                params,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // The response list replaces warehouseList on the main thread, the
                                // same thread where the popups read it.
                                ViewDocumentsMiners.WarehouseTagEntity datas = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                                warehouseList = datas.getResponseData();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                        return false;
                    }
                }
        ).setCacheEnabled(false).execute();
    }

    @Override
    public void onClick(View v) {
        // check_all_box and tv_choose_num share one case, so tapping the count label also toggles
        // check-all.
        switch (v.getId()) {
            case R.id.check_all_box:
            case R.id.tv_choose_num:
                // With no data, a "no data" toast is shown and the check box does not change.
                if (!ToolUtils.isNullOrEmpty(uniqueCodeView.getAdapter().getData2() + "")) {
                    checkAllBox.setChecked(!checkAllBox.isChecked());
                    // Unchecking clears every entry and sets the labels straight to zero without
                    // calling refreshSummary. The out-of-stock and down counters keep their last
                    // values.
                    if (!checkAllBox.isChecked()) {
                        uniqueCodeView.setCheckAll(false);
                        totalAmountView.setText("¥ 0.00");
                        chooseNumView.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                        activity.dirty = false;
                    } else {
                        // Checking sets dirty first, so that pages loaded later are checked too
                        // (see onRecordsLoaded). The summary is then recomputed from the adapter.
                        activity.dirty = true;
                        uniqueCodeView.setCheckAll(true);
                        getReFlushButtonView();
                    }
                } else {
                    ToastUtil.showTextToastAsync(activity, "当前暂无数据");
                }
                break;
            case R.id.tv_out_stock:
                markOutOfStock();
                break;
            case R.id.tv_down:
                takeOffShelf();
                break;
            case R.id.tv_print:
                printUniqueCodes();
                break;
            case R.id.tv_distribution:
                startDistribution();
                break;
            case R.id.tv_cancel_distribution:
                cancelDistributionOrders();
                break;
            case R.id.tv_cancel_abnormal:
                cancelAbnormalOrders();
                break;
            case R.id.tv_confirm_cancel_order:
                confirmCancelOrders();
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;

        }
    }

    /**
     * A sticky subscription on the main thread, so the most recent PriceDescEvent is also
     * delivered when this view registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPriceDescEvent(PriceDescEvent event) {
        if (event != null) {
            // A price value of 1 sorts ascending and 2 sorts descending. Any other value restores
            // uniqueRecords.
            if (event.price == 1) {
                sortByPriceAscending();
            } else if (event.price == 2) {
                sortByPriceDescending();
            } else {
                restoreOriginalOrder();
            }
        }
    }

    public void setGoodsOrderStatus(int status) {
        // Shows or hides the bottom-bar actions for the tab. Statuses 0 to 3 each set every
        // button; any other value only updates orderStatus.
        this.orderStatus = status;
        // Status 1: cancel-distribution, print and more are shown, along with the price total;
        // distribute, down, out-of-stock and both counters are hidden.
        if (status == 1) {
            cancelDistributionView.setVisibility(View.VISIBLE);
            distributionView.setVisibility(View.GONE);
            downView.setVisibility(View.GONE);
            outStockView.setVisibility(View.GONE);
            cancelAbnormalView.setVisibility(View.GONE);
            confirmCancelOrderView.setVisibility(View.GONE);
            printView.setVisibility(View.VISIBLE);
            outStockCountView.setVisibility(View.GONE);
            outStockCountLabel.setVisibility(View.GONE);
            downCountLabel.setVisibility(View.GONE);
            downCountView.setVisibility(View.GONE);
            sumPriceTitleView.setVisibility(View.VISIBLE);
            totalAmountView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }
        // Status 0: down, out-of-stock, distribute and print are shown. The distribute button gets
        // the outlined style with red text.
        if (status == 0) {
            cancelDistributionView.setVisibility(View.GONE);
            downView.setVisibility(View.VISIBLE);
            outStockView.setVisibility(View.VISIBLE);
            distributionView.setVisibility(View.VISIBLE);
            cancelAbnormalView.setVisibility(View.GONE);
            confirmCancelOrderView.setVisibility(View.GONE);
            printView.setVisibility(View.VISIBLE);
            distributionView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_30_stock_ff3939_1_solid_ffffff));
            distributionView.setTextColor(context.getResources().getColor(R.color.red_ff3939));
            outStockCountView.setVisibility(View.GONE);
            outStockCountLabel.setVisibility(View.GONE);
            downCountLabel.setVisibility(View.GONE);
            downCountView.setVisibility(View.GONE);
            sumPriceTitleView.setVisibility(View.VISIBLE);
            totalAmountView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }
        // Status 2: distribute, with the solid style and white text, cancel-abnormal and print are
        // shown. The out-of-stock and down counters, which refreshSummary fills, are shown only on
        // this status.
        if (status == 2) {
            cancelDistributionView.setVisibility(View.GONE);
            downView.setVisibility(View.GONE);
            distributionView.setVisibility(View.VISIBLE);
            outStockView.setVisibility(View.GONE);
            cancelAbnormalView.setVisibility(View.VISIBLE);
            confirmCancelOrderView.setVisibility(View.GONE);
            distributionView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_30_solid_ff5555_ff3838));
            distributionView.setTextColor(context.getResources().getColor(R.color.common_white));
            printView.setVisibility(View.VISIBLE);
            outStockCountView.setVisibility(View.VISIBLE);
            outStockCountLabel.setVisibility(View.VISIBLE);
            downCountLabel.setVisibility(View.VISIBLE);
            downCountView.setVisibility(View.VISIBLE);
            sumPriceTitleView.setVisibility(View.VISIBLE);
            totalAmountView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }
        // Status 3: only confirm-cancel-order and more stay visible.
        if (status == 3) {
            cancelDistributionView.setVisibility(View.GONE);
            downView.setVisibility(View.GONE);
            distributionView.setVisibility(View.GONE);
            outStockView.setVisibility(View.GONE);
            cancelAbnormalView.setVisibility(View.GONE);
            printView.setVisibility(View.GONE);
            confirmCancelOrderView.setVisibility(View.VISIBLE);
            outStockCountView.setVisibility(View.GONE);
            outStockCountLabel.setVisibility(View.GONE);
            downCountLabel.setVisibility(View.GONE);
            downCountView.setVisibility(View.GONE);
            // The price title and total use INVISIBLE, not GONE, so they keep their space in the
            // layout while hidden.
            sumPriceTitleView.setVisibility(View.INVISIBLE);
            totalAmountView.setVisibility(View.INVISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }
    }
}
