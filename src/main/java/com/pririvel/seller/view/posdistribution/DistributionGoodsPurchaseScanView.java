/*
 * Collects goods of purchase records, one scanned code at a time, into a checkable list and runs
 * batch actions on the checked rows. A code from setSearchKeyword goes to a DistributionMiners
 * lookup, and the returned PosPurchaseScanModel is merged into goodsList, the one list that the
 * adapter, the summary bar and every action read. Row edits (count field, plus and minus, check,
 * delete) change models in place and then call updateSummary, which recomputes the totals and
 * posts a tab event. Each action button asks for confirmation in a dialog and calls
 * DistributionGoodsPurchaseScanDataUtil; when the call succeeds, the checked rows are removed. The
 * host context must be a DistributionGoodsListActivity, and the host should call setCustomerInfo
 * and setGoodsOrderStatus before scanning, because the lookup parameters and the button layout
 * read their values.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.event.DistributionGoodsTabEvent;
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IPosDistributionView so the host screen can set the search type, pass in a keyword,
 * reload the list and read the goods count through one interface.
 */
public class DistributionGoodsPurchaseScanView extends LinearLayout implements IPosDistributionView {



    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;

    /**
     * Its checked state is written back by updateSummary from allChecked, so it always shows
     * whether every row is checked, not just the last tap.
     */
    @BindView(R.id.selector_all_button)
    CheckedTextView selectorAllButton;
    /**
     * Shows the select-all label with the summed count of the checked rows, written by
     * updateSummary.
     */
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    /**
     * Like tvOffStock and tvCancelError below, this button is shown or hidden per goodsOrderStatus
     * in updateButtonsVisibility and is also hidden by setCustomerInfo when printMode is 2; its
     * click is handled in onViewClicked.
     */
    @BindView(R.id.tv_undercarriage)
    TextView tvUndercarriage;
    @BindView(R.id.tv_off_stock)
    TextView tvOffStock;
    @BindView(R.id.tv_cancel_error)
    TextView tvCancelError;
    /**
     * The price title and amount are visible only when goodsOrderStatus is 0; for the other
     * statuses they are INVISIBLE, so they still take up space.
     */
    @BindView(R.id.tv_sum_price_title)
    TextView tvSumPriceTitle;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_out_stock_num_title)
    TextView tvOutStockNumTitle;
    /**
     * Holds the summed count of the checked rows whose excType is "2"; shown only for status 2.
     */
    @BindView(R.id.tv_out_stock_num)
    TextView tvOutStockNum;
    @BindView(R.id.tv_down_num_title)
    TextView tvDownNumTitle;
    /**
     * Holds the summed count of the checked rows whose excType is "6"; shown only for status 2,
     * next to tvOutStockNum.
     */
    @BindView(R.id.tv_down_num)
    TextView tvDownNum;
    /**
     * tvPrint is shown only when dataSource is 2 and the status is not 3; tvPrintPackNo depends on
     * printMode, see updateButtonsVisibility and setCustomerInfo.
     */
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_cancel_distribution)
    TextView tvCancelDistribution;
    @BindView(R.id.tv_sure_cancel_order)
    TextView tvSureCancelOrder;
    @BindView(R.id.tv_print_pack_no)
    TextView tvPrintPackNo;
    /**
     * Supplied by the host through setSearchEditText and possibly never set, so each use checks
     * for null; focus is sent back to it after clicks and scans so the next scanned code lands
     * there.
     */
    EditText searchEditText;

    /**
     * Set in init by casting the context; used for resources and toasts, and for storeId and
     * sourceOrderNo in the pack-number print.
     */
    private DistributionGoodsListActivity activity;

    /**
     * Sent as "type" in queryGoodsByCode; setCurSearchType replaces it with one of the values that
     * getSearchTypeList offers.
     */
    int searchType = 1; // 1商品编码 7条码
    /**
     * Handled values are 0 to 3. It decides which action buttons appear, which price and delete
     * views each row shows, and the purchaseStatusType sent with scans and pack-number prints.
     */
    int goodsOrderStatus = 0;
    /**
     * Sent to the scan lookup under the key "groupKeyV1".
     */
    String groupKey;
    /**
     * Sent with the scan lookup, the warehouse update and several batch submits, so it must be set
     * through setCustomerInfo first.
     */
    String customerId;
    String groupKeyV2;
    /**
     * The off-stock dialog writes offStockType, offStockReason and excTime as the user picks an
     * option, and submitGoods reads all three, so they hold only the latest dialog's choice.
     */
    private int offStockType;
    private String offStockReason;
    private String excTime;
    /**
     * A value of 2 turns on the pack-number print button for statuses 0 and 1.
     */
    int printMode;
    /**
     * "2" switches each row's order label to the purchase-order wording; any other value keeps the
     * POS document wording. It is also sent as groupType in scans.
     */
    private String groupType = "1";
    /**
     * The single source of rows: the adapter is always refreshed from this same list object, and
     * actions remove rows from it in place.
     */
    ArrayList<PosPurchaseScanModel> goodsList = new ArrayList<>();
    /**
     * Recomputed by updateSummary as true only when the list is non-empty and no non-null row is
     * unchecked; the select-all click flips it before re-checking every row.
     */
    private boolean allChecked = true;
    /**
     * Replaced, not merged, each time getWarehouseList succeeds; starts empty.
     */
    ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();
    /**
     * overLimitDialog and zeroCountDialog keep only the dialog shown most recently; each show
     * replaces the reference.
     */
    ZTipDialog overLimitDialog;
    ZTipDialog zeroCountDialog;
    private int selectedWarehouseId = 0;
    /**
     * Character cap for the free-text off-stock reason, and the denominator of its counter, e.g.
     * "37/100".
     */
    private int maxReasonLength = 100;
    /**
     * A value of 2 shows the print button for statuses 0, 1 and 2; it is read only when
     * updateButtonsVisibility runs.
     */
    private int dataSource = 1;

    public DistributionGoodsPurchaseScanView(Context context) {
        this(context, null);
    }

    public DistributionGoodsPurchaseScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors lead here, so init (inflate, bind, adapter, warehouse request) runs
     * once whichever constructor the layout inflater or code uses.
     */
    public DistributionGoodsPurchaseScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initializers run before the constructor body, so this adapter already exists when init
     * attaches it to the recycler view.
     */
    RecyclerViewBaseAdapter<PosPurchaseScanModel, GoodsHolder> goodsAdapter = new RecyclerViewBaseAdapter<PosPurchaseScanModel, GoodsHolder>() {

        @Override
        protected GoodsHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row layout's own layout params from XML are not
            // applied against the list.
            return new GoodsHolder(View.inflate(parent.getContext(), R.layout.adapter_pos_distribution_purchase_scan, null));
        }

        @Override
        protected void bindData(final GoodsHolder holder, final PosPurchaseScanModel model, int position) {
            // remove the watcher of the previously bound item before the count text is replaced
            holder.clearTextWatcher();
            // Expanded rows show the code block and the collapse text; collapsed rows hide it and
            // show the expand text; goodsCodeOpenView flips the flag.
            holder.codeLayout.setVisibility(model.isOpen() ? View.VISIBLE : View.GONE);
            holder.goodsCodeOpenView.setText(model.isOpen() ? "收起" : "展开");
            // Statuses 0 and 3 show the unit and total price and hide delete; 1 and 2 do the
            // reverse. Any other value leaves the views as the recycled holder last had them.
            if (goodsOrderStatus == 0) {
                holder.sweepPriceView.setVisibility(View.VISIBLE);
                holder.totalPriceView.setVisibility(View.VISIBLE);
                holder.deleteView.setVisibility(View.GONE);
            } else if (goodsOrderStatus == 1) {
                holder.sweepPriceView.setVisibility(View.GONE);
                holder.totalPriceView.setVisibility(View.GONE);
                holder.deleteView.setVisibility(View.VISIBLE);
            } else if (goodsOrderStatus == 2) {
                holder.sweepPriceView.setVisibility(View.GONE);
                holder.totalPriceView.setVisibility(View.GONE);
                holder.deleteView.setVisibility(View.VISIBLE);
            } else if (goodsOrderStatus == 3) {
                holder.sweepPriceView.setVisibility(View.VISIBLE);
                holder.totalPriceView.setVisibility(View.VISIBLE);
                holder.deleteView.setVisibility(View.GONE);
            }
            String itemText = "POS单据号：";
            if (StringUtil.isEqual(groupType, "2")) {
                itemText = "采购单号：";
            }
            // Builds e.g. "POS单据号：A1 x3" for source order A1 with count 3, the " x3" part in red;
            // applyCount and applyCountWithEcho rebuild the same text after a count change.
            SpannableStringBuilder itemTextBuilder = new SpannableStringBuilder(itemText + model.getSourceOrderNo());
            itemTextBuilder.append(CharSequenceUtil.foregroundColor(" x" + model.getPurchaseGoodsCount(), ColorUtil.parseColor("#EE1B1B")));

            holder.itemView.setText(itemTextBuilder);
            holder.goodsNameView.setText(model.getGoodsName());
            holder.spuCodeView.setText("SPU：" + model.getSpuCode());
            holder.goodsNoView.setText("货号：" + model.getGoodsCode());
            holder.goodsSpecView.setText(model.getSpecName());
            // Set before the new watcher is attached, so loading the bound count does not itself
            // count as a user edit.
            holder.countEdit.setText("" + model.getPurchaseGoodsCount());
            holder.goodsNumView.setText("x" + model.getPurchaseGoodsCount());
            // Calls toString on getPurchasePrice, so a row with a null price fails here;
            // updateSummary and setTotalPrice also multiply it.
            holder.sweepPriceView.setText("¥" + model.getPurchasePrice().toString());
            setTotalPrice(holder.totalPriceView, model);

            // Holds the watcher in the holder so clearTextWatcher can detach it on the next bind;
            // without that, a recycled row would feed edits to every model it had shown.
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field is ignored, so clearing the box to type a new number does not
                    // open the zero-count dialog.
                    if (ToolUtils.isNullOrEmpty("" + s)) {
                        return;
                    }
                    int purchaseGoodsCount;
                    // Text that is not a whole number in int range, e.g. "99999999999", is
                    // dropped, and the model keeps its old count.
                    try {
                        purchaseGoodsCount = Integer.parseInt("" + s);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The check stops loops: when applyCountWithEcho writes the new count into the
                    // field before updating the model, this watcher sees a difference and
                    // applyCount runs first, then both set the same value.
                    if (purchaseGoodsCount != model.getPurchaseGoodsCount()) {
                        applyCount(DistributionGoodsPurchaseScanView.this.getContext(), holder, model, purchaseGoodsCount);
                    }
                }
            };
            holder.countEdit.addTextChangedListener(holder.textWatcher);

            // Plus and minus go through applyCountWithEcho, so a minus from 1 to 0 opens the
            // zero-count dialog and a plus past getPurchaseLimit opens the over-limit dialog,
            // leaving the model unchanged either way.
            holder.addImage.setOnClickListener(v -> applyCountWithEcho(DistributionGoodsPurchaseScanView.this.getContext(),
                    holder, model, model.getPurchaseGoodsCount() + 1));
            holder.minusImage.setOnClickListener(v -> applyCountWithEcho(DistributionGoodsPurchaseScanView.this.getContext(),
                    holder, model, model.getPurchaseGoodsCount() - 1));
            // The change is stored in the model, not the holder, and then every row is rebound, so
            // the expanded state survives scrolling.
            holder.goodsCodeOpenView.setOnClickListener(v -> {
                model.setOpen(!model.isOpen());
                notifyDataSetChanged();
            });

            holder.checkView.setChecked(model.isCheck());
            // A full notify is needed to redraw the check, and updateSummary then refreshes the
            // totals and the select-all state.
            holder.checkView.setOnClickListener(v -> {
                model.setCheck(!model.isCheck());
                notifyDataSetChanged();
                updateSummary();
            });
            // Removes the row's model from goodsList directly, with no confirmation, then rebinds
            // the list and recomputes the summary.
            holder.deleteView.setOnClickListener(v -> {
                goodsList.remove(model);
                goodsAdapter.setDataAndNotify(goodsList);
                updateSummary();
            });
        }

    };

    //获得仓库接口
    public void getWarehouseList() {

        // Requests warehouses with state 0 and kinds "1"; on an error the list keeps what it had,
        // which is empty before the first success.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("state", 0);
        params.put("kinds", "1");
        DataMiner dataMiner = ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(params, new DataMiner.DataMinerObserver() {


            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The result is applied through TaskUtil.postMain so that warehouseList is swapped
                // on the main thread, where the rest of the view reads it.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ViewDocumentsMiners.WarehouseTagEntity entity = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                        warehouseList = entity.getResponseData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError
                    dataMinerError) {
                return false;
            }
        }).setShowLoading(false);
        // setShowLoading(false) is set before execute, so the request runs in the background
        // without a loading indicator.
        dataMiner.execute();
    }

    /**
     * Sets the flag on every non-null row and on the select-all button; callers still have to call
     * updateSummary and notify the adapter for the totals and rows to match.
     */
    private void setCheckAll(boolean checked) {
        if (ListUtil.isListNotEmpty(goodsList)) {
            for (PosPurchaseScanModel model : goodsList) {
                if (model != null) {
                    model.setCheck(checked);
                }
            }
        }
        selectorAllButton.setChecked(checked);
    }

    /**
     * Walks goodsList once and counts only checked rows. For example, checked rows priced 12.50 x
     * 3 and 4.00 x 2 give a count of 5 and "¥ 45.50", while unchecked rows only clear allChecked.
     */
    private void updateSummary() {
        int totalPurchaseCount = 0;
        BigDecimal totalPrice = new BigDecimal(0);
        int offStockCount = 0;
        int downCount = 0;
        if (ListUtil.isListNotEmpty(goodsList)) {
            // Starts from true and is cleared by any checked-off non-null row, so a list made only
            // of null entries still counts as all checked.
            allChecked = true;
            for (PosPurchaseScanModel model : goodsList) {
                if (model != null) {
                    if (model.isCheck()) {
                        totalPurchaseCount += model.getPurchaseGoodsCount();
                        // BigDecimal keeps the sum exact; the count goes through its string form,
                        // e.g. "3", and the scale of the price carries into the shown total.
                        totalPrice = totalPrice.add(model.getPurchasePrice().multiply(new BigDecimal("" + model.getPurchaseGoodsCount())));
                        // excType "2" and "6" feed the two counters shown for status 2; a checked
                        // row with another excType adds only to the count and the price.
                        if (StringUtil.isEqual(model.getExcType(),"2")){
                            offStockCount+= model.getPurchaseGoodsCount();
                        }
                        if (StringUtil.isEqual(model.getExcType(),"6")){
                            downCount+= model.getPurchaseGoodsCount();
                        }
                    } else {
                        allChecked = false;
                    }
                }
            }
        } else {
            // An empty list shows select-all as unchecked and every total as zero.
            allChecked = false;
        }
        // Posted on every recompute with the current status and the count that
        // DistributionGoodsPurchaseScanDataUtil.getTotalGoodsCount returns for the whole list, so
        // subscribers see each change.
        EventBus.getDefault().post(new DistributionGoodsTabEvent(goodsOrderStatus,getGoodsNum()));
        selectorAllButton.setChecked(allChecked);
        tvTotalAmount.setText("¥ " + totalPrice.toString());
        tvOutStockNum.setText("" + offStockCount);
        tvDownNum.setText("" + downCount);
        RxTextTool.from("全选：").append("(" + totalPurchaseCount + ")").setForegroundColor(Color.parseColor("#EE1B1B")).into(tvIsallCheck);
    }

    /**
     * Order matters: the layout must be inflated into this view before ButterKnife.bind can find
     * the fields, and the recycler view must be bound before the adapter is attached.
     */
    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_pos_distribution_goods_uniquecode_scan, this, true);
        ButterKnife.bind(this);
        // Throws a ClassCastException if the view is placed in any other context, such as a
        // different activity.
        activity = (DistributionGoodsListActivity)getContext();
        RecyclerViewUtil.setupVerticalList(zRecyclerView, 0);

        zRecyclerView.setAdapter(goodsAdapter);
        // Runs once per view instance, from the constructor.
        getWarehouseList();    //获得仓库
    }
    /**
     * Handles every action button and the select-all toggle. Most actions first require at least
     * one checked row with a positive count, then confirm in a dialog, and on success remove the
     * checked rows locally.
     */
    @OnClick({R.id.tv_undercarriage, R.id.tv_off_stock, R.id.tv_cancel_error, R.id.tv_print, R.id.tv_distribution, R.id.tv_cancel_distribution, R.id.tv_sure_cancel_order, R.id.tv_print_pack_no, R.id.selector_all_button})
    public void onViewClicked(View view) {
        // Focus goes back to the search box before any dialog opens, so the scanner keeps typing
        // into it afterwards.
        if(searchEditText!=null){
            searchEditText.requestFocus();
        }
        switch (view.getId()) {
            case R.id.tv_undercarriage:
                // getCheckedGoodsCount is the gate; when it returns zero, a toast asks the user to
                // select goods and nothing is sent.
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("选中商品进行");
                    builder.append(CharSequenceUtil.foregroundColor("下架", ColorUtil.parseColor("#EE1B1B")));
                    ZTipDialog.create(getContext()).setContent(builder).setSubContent("下架成功后将同步客户下架状态，请谨慎操作").setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends exception type 6 with an empty reason and time and the whole
                            // goodsList; the list is not filtered here.
                            DistributionGoodsPurchaseScanDataUtil.submitExceptionReport(6,
                                    customerId, "", "", goodsList, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                        @Override
                                        public void onSimpleConfirmResult(boolean success, String message) {
                                            if (success) {
                                                // The checked rows are collected into a separate
                                                // list before removeAll, so the list is not changed
                                                // while addCheckedItems is still iterating over it.
                                                ArrayList<PosPurchaseScanModel> tempList = new ArrayList<>();
                                                DistributionGoodsPurchaseScanDataUtil.addCheckedItems(goodsList, tempList);
                                                goodsList.removeAll(tempList);
                                                goodsAdapter.setDataAndNotify(goodsList);
                                                updateSummary();
                                            }
                                        }
                                    });
                        }
                    }).show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_off_stock:
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) > 0) {
                    // Each time the dialog opens, the choice resets to the first option (type -1,
                    // no reason), matching the highlight set up below.
                    offStockType = -1;
                    offStockReason = "";
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("选中商品进行");
                    builder.append(CharSequenceUtil.foregroundColor("缺货标记", ColorUtil.parseColor("#EE1B1B")));
                    View dialogContent = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out_of_stock_select_type, null);
                    TextView tvContent = dialogContent.findViewById(R.id.tv_content);
                    TextView tvContentSub = dialogContent.findViewById(R.id.tv_content_sub);
                    tvContent.setText(builder);
                    tvContentSub.setText("缺货标记成功后将同步客户缺货状态，请谨慎操作");
                    RelativeLayout rlEdit = dialogContent.findViewById(R.id.rl_edit);
                    // The reason box stays hidden until the other-reason option is picked.
                    rlEdit.setVisibility(View.GONE);
                    TextView tvOneDaysGoods = dialogContent.findViewById(R.id.tv_one_days_goods);
                    TextView tvThreeDaysGoods = dialogContent.findViewById(R.id.tv_three_days_goods);
                    TextView tvNoTimeGoods = dialogContent.findViewById(R.id.tv_no_time_goods);
                    TextView tvOtherReasonGoods = dialogContent.findViewById(R.id.tv_other_reason_goods);
                    EditText editText = dialogContent.findViewById(R.id.editText);
                    TextView tvNum = dialogContent.findViewById(R.id.tv_num);
                    tvNum.setText("0/" + maxReasonLength);
                    editText.setHint("请输入缺货原因！");
                    // Keeps the reason at maxReasonLength characters and the counter in step with
                    // the text.
                    editText.addTextChangedListener(new TextWatcher() {
                        private CharSequence currentText;
                        int selectionStart;
                        int selectionEnd;
                        int remindCount;

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            currentText = s;

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            remindCount = maxReasonLength - s.length();
                            // Shows the current length: maxReasonLength minus remindCount equals
                            // s.length(), e.g. 37 characters give "37/100".
                            tvNum.setText((maxReasonLength - remindCount) + "/" + maxReasonLength);
                            selectionStart = editText.getSelectionStart();
                            selectionEnd = editText.getSelectionEnd();
                            // At 101 characters, the character just before the caret is deleted
                            // and the caret is put back where it was, so the text goes back to
                            // 100.
                            if (currentText.length() > maxReasonLength) {
                                s.delete(selectionStart - 1, selectionEnd);
                                int tempSelection = selectionEnd;
                                editText.setText(s);
                                editText.setSelection(tempSelection);
                            }
                        }
                    });
                    // The first option starts highlighted to match the default offStockType of -1
                    // and the excTime set just below.
                    tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                    tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                    tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                    tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                    tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                    tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                    tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                    tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                    // Default expected time for the first option is the value that
                    // ToolUtils.getDateOffset(1) returns.
                    excTime= ToolUtils.getDateOffset(1);
                    // Picking an option highlights only that option, and clears any typed reason
                    // unless the option is the other-reason one.
                    tvOneDaysGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            rlEdit.setVisibility(View.GONE);
                            offStockType = -1;
                            offStockReason = "";
                            editText.setText("");
                            excTime = ToolUtils.getDateOffset(1);
                            Log.e("excTime", excTime);
                        }
                    });
                    // This option sets offStockType 4 and excTime to the value that
                    // getDateOffset(4) returns.
                    tvThreeDaysGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            rlEdit.setVisibility(View.GONE);
                            offStockType = 4;
                            excTime = ToolUtils.getDateOffset(4);
                            offStockReason = "";
                            editText.setText("");
                            Log.e("excTime", excTime);
                        }
                    });
                    // This option sets offStockType 5 with no time and no reason.
                    tvNoTimeGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            rlEdit.setVisibility(View.GONE);
                            offStockType = 5;
                            excTime = "";
                            offStockReason = "";
                            editText.setText("");
                        }
                    });
                    // This option sets offStockType 1 and shows the reason box; any text already
                    // typed is kept, and the confirm handler reads it.
                    tvOtherReasonGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            rlEdit.setVisibility(View.VISIBLE);
                            offStockType = 1;
                            excTime = "";
                        }
                    });

                    ZTipDialog dialog = ZTipDialog.create(getContext()).setCustomContent(dialogContent);
                    // setDismissOnRight(false) keeps the dialog open when a required reason is
                    // missing, so the toast does not throw away the user's picks; it is dismissed
                    // by hand after submitting.
                    dialog.setDismissOnRight(false).setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only offStockType 1 needs typed text; the other options submit with
                            // the empty reason they set.
                            if (offStockType == 1) {
                                if (ToolUtils.isNullOrEmpty("" + editText.getText())) {
                                    ToastUtil.showTextToast(activity, "请填写缺货原因后重试");
                                    return;
                                } else {
                                    offStockReason = "" + editText.getText();
                                }
                            }
                            // submitGoods reads the fields set by this dialog, so the dialog must
                            // not be reused before the call starts.
                            submitGoods();
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_cancel_error:
                // Cancels the exception on the checked rows through submitExcessGoods; the confirm
                // text shows the checked count in red.
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("已选异常商品数量：");
                    builder.append(CharSequenceUtil.foregroundColor(DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) + "", ColorUtil.parseColor("#EE1B1B")));
                    ZTipDialog.create(getContext()).setContent(builder)
                            .setSubContent("取消异常，商品将转入配货，且同步用户，是否取消异常")
                            .setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DistributionGoodsPurchaseScanDataUtil.submitExcessGoods(customerId, goodsList,
                                            new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                                @Override
                                                public void onSimpleConfirmResult(boolean success, String message) {
                                                    if (success) {
                                                        ArrayList<PosPurchaseScanModel> tempList = new ArrayList<>();
                                                        DistributionGoodsPurchaseScanDataUtil.addCheckedItems(goodsList, tempList);
                                                        goodsList.removeAll(tempList);
                                                        goodsAdapter.setDataAndNotify(goodsList);
                                                        updateSummary();
                                                    }
                                                }
                                            });
                                }
                            }).show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_print:
                // hasCheckedItems is tested first; since it is true past this point, the condition
                // below comes down to getCheckedGoodsCount being positive.
                if (!DistributionGoodsPurchaseScanDataUtil.hasCheckedItems(goodsList)) {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                    return;
                }
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) > 0 ||
                        !DistributionGoodsPurchaseScanDataUtil.hasCheckedItems(goodsList)) {
                    // The label printing itself is confirmed and sent in showPrintDialog; this
                    // view keeps its rows after a successful print.
                    showPrintDialog("对选中商品打印唯一码/采购标签");
                } else {
                    ToastUtil.showTextToast(activity, "请输入操作数量后重试");
                }
                break;
            case R.id.tv_distribution:
                // Completes distribution for the checked rows through submitPurchaseBatch, which,
                // unlike the other actions, gets no customerId.
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("待配货的待拿货商品：");
                    builder.append(CharSequenceUtil.foregroundColor(DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) + "", ColorUtil.parseColor("#EE1B1B")));
                    ZTipDialog.create(getContext()).setContent(builder).setSubContent("完成配货后将同步客户已配货状态，是否完成配货")
                            .setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DistributionGoodsPurchaseScanDataUtil.submitPurchaseBatch(goodsList, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                        @Override
                                        public void onSimpleConfirmResult(boolean success, String message) {
                                            if (success) {
                                                ArrayList<PosPurchaseScanModel> tempList = new ArrayList<>();
                                                DistributionGoodsPurchaseScanDataUtil.addCheckedItems(goodsList, tempList);
                                                goodsList.removeAll(tempList);
                                                goodsAdapter.setDataAndNotify(goodsList);
                                                updateSummary();
                                            }
                                        }
                                    });
                                }
                            }).show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_cancel_distribution:
                // Cancels distribution for the checked rows through submitPurchaseOperate with the
                // customerId.
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("已配货的待拿货商品：");
                    builder.append(CharSequenceUtil.foregroundColor(DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) + "", ColorUtil.parseColor("#EE1B1B")));
                    ZTipDialog.create(getContext()).setContent(builder).setSubContent("取消配货后将同步用户待配货状态，是否确认取消配货")
                            .setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DistributionGoodsPurchaseScanDataUtil.submitPurchaseOperate(customerId, goodsList,
                                            new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                                @Override
                                                public void onSimpleConfirmResult(boolean success, String message) {
                                                    if (success) {
                                                        ArrayList<PosPurchaseScanModel> tempList = new ArrayList<>();
                                                        DistributionGoodsPurchaseScanDataUtil.addCheckedItems(goodsList, tempList);
                                                        goodsList.removeAll(tempList);
                                                        goodsAdapter.setDataAndNotify(goodsList);
                                                        updateSummary();
                                                    }
                                                }
                                            });
                                }
                            }).show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_sure_cancel_order:
                // Confirms cancelled orders for the checked rows; cancelCheckedPurchases also
                // receives the context.
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList) > 0) {
                    ZTipDialog.create(getContext()).setContent("当前商品已处理，进行取消订单确认")
                            .setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DistributionGoodsPurchaseScanDataUtil.cancelCheckedPurchases(getContext(), goodsList,
                                            new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                                @Override
                                                public void onSimpleConfirmResult(boolean success, String message) {
                                                    if (success) {
                                                        ArrayList<PosPurchaseScanModel> tempList = new ArrayList<>();
                                                        DistributionGoodsPurchaseScanDataUtil.addCheckedItems(goodsList, tempList);
                                                        goodsList.removeAll(tempList);
                                                        goodsAdapter.setDataAndNotify(goodsList);
                                                        updateSummary();
                                                    }
                                                }
                                            });
                                }
                            }).show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_print_pack_no:
                // This action has no checked-row check here; showPrintPackNoDialog passes the
                // checked count to its view, which may be zero.
                showPrintPackNoDialog();
                break;
            case R.id.selector_all_button:
                // Flip first, then apply to every row; updateSummary then recomputes allChecked
                // from the rows, so an empty list snaps it back to false.
                allChecked = !allChecked;
                setCheckAll(allChecked);
                updateSummary();
                goodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sends the off-stock choice from the dialog's fields along with the full list; on success the
     * checked rows leave the list and the totals are recomputed.
     */
    private void submitGoods() {
        DistributionGoodsPurchaseScanDataUtil.submitExceptionReport(offStockType, customerId, offStockReason, excTime, goodsList,
                new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                    @Override
                    public void onSimpleConfirmResult(boolean success, String message) {
                        if (success) {
                            ArrayList<PosPurchaseScanModel> tempList = new ArrayList<>();
                            DistributionGoodsPurchaseScanDataUtil.addCheckedItems(goodsList, tempList);
                            goodsList.removeAll(tempList);
                            goodsAdapter.setDataAndNotify(goodsList);
                            updateSummary();
                        }
                    }
                });
    }

    private void showPrintPackNoDialog() {
        // The checked count is only shown in PrintPackNoView; the number of labels comes from the
        // user's input in that view.
        int checkedCount = DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(goodsList);
        PrintPackNoView printPackNoView = new PrintPackNoView(getContext());
        printPackNoView.setGoodsNum(checkedCount);
        ZAlertDialog zAlertDialog = ZAlertDialog.create(getContext());
        // setDismissOnOk(false) keeps the dialog open when the entered number is invalid; the OK
        // handler dismisses it itself.
        zAlertDialog.setDismissOnOk(false).setTitle("提示").addContentView(printPackNoView)
                .setCancelText("取消").setOkText("确定").setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int printNum = printPackNoView.getPrintNum();
                // A print number of zero or less, e.g. an empty field that getPrintNum returns as
                // 0, is rejected with a toast.
                if (printNum <= 0) {
                    ToastUtil.showTextToast(activity, "请输入打印数量后重试");
                } else {
                    zAlertDialog.dismiss();
                    // Status 1 sends type 2 with an empty record list; status 0 sends type 1 with
                    // one entry per checked row; any other status sends type 0 with an empty list.
                    int purchaseStatusType = 0;
                    ArrayList<ArrayMap<String, Object>> printList = new ArrayList<>();
                    if (DistributionGoodsPurchaseScanView.this.goodsOrderStatus == 1) {
                        purchaseStatusType = 2;
                    } else if (DistributionGoodsPurchaseScanView.this.goodsOrderStatus == 0) {
                        purchaseStatusType = 1;
                        for (PosPurchaseScanModel model : DistributionGoodsPurchaseScanView.this.goodsList) {
                            // Only checked rows with a positive count go out, each as operateNum,
                            // the record id and its source order number as code.
                            if (model.isCheck() && model.getPurchaseGoodsCount() > 0) {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("operateNum", model.getPurchaseGoodsCount());
                                params.put("id", model.getPurchaseRecordId());
                                params.put("code", model.getSourceOrderNo());
                                printList.add(params);
                            }
                        }
                    }
                    // Also passes activity.storeId and activity.sourceOrderNo, so the host
                    // activity must have set both; on failure the server message is shown.
                    DistributionGoodsPurchaseScanDataUtil.printPurchaseCodes(printList, 1, activity.storeId,
                            purchaseStatusType, printNum, activity.sourceOrderNo, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                @Override
                                public void onSimpleConfirmResult(boolean success, String message) {
                                    if (success) {
                                        ArrayList<PosPurchaseScanModel> tempList = new ArrayList<>();
                                        DistributionGoodsPurchaseScanDataUtil.addCheckedItems(goodsList, tempList);
                                        goodsList.removeAll(tempList);
                                        goodsAdapter.setDataAndNotify(goodsList);
                                        updateSummary();
                                    } else {
                                        ToastUtil.showTextToast(getContext(),message);
                                    }
                                }
                            });
                }
            }
        }).show();
    }
    /**
     * Shows "总价：" and the row total in red. For example, price 12.50 and count 3 give "¥37.50". A
     * null view or model returns early, but a null price is not checked.
     */
    private static void setTotalPrice(TextView view, PosPurchaseScanModel model) {
        if (view == null || model == null) {
            return;
        }
        BigDecimal price = model.getPurchasePrice();

        BigDecimal num = new BigDecimal("" + model.getPurchaseGoodsCount());
        BigDecimal sum = price.multiply(num);
        SpannableStringBuilder builder = new SpannableStringBuilder("总价：");
        builder.append(CharSequenceUtil.foregroundColor("¥" + sum.toString(), ColorUtil.parseColor("#EE1B1B")));

        view.setText(builder);
    }
    /**
     * Saves a default warehouse for the model's SKU. The SKU key is used when present, otherwise
     * the SKU code, under a key chosen by getMatchStatus.
     */
    private void matchSku(final TextView view, int warehouseId, final String warehouseName, final PosPurchaseScanModel model) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("customerId", customerId);
        // Match status 0 sends the value as customerSkuKey and 1 as sysSkuCode; any other status
        // sends neither, only customer and warehouse.
        if (model.getMatchStatus() == 0) {
            if (ToolUtils.isNullOrEmpty(model.getSkuKey())) {
                params.put("customerSkuKey", model.getSkuCode());
            } else {
                params.put("customerSkuKey", model.getSkuKey());
            }
        } else if (model.getMatchStatus() == 1) {
            if (ToolUtils.isNullOrEmpty(model.getSkuKey())) {
                params.put("sysSkuCode", model.getSkuCode());
            } else {
                params.put("sysSkuCode", model.getSkuKey());
            }
        }
        params.put("warehouseId", warehouseId);
        params.put("warehouseName", warehouseName);
        DataMiner dataMiner = ZData.getFactory(DistributionMiners.class).updateDefaultWarehouse(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The view and the model are updated only after the server accepts the change, on
                // the main thread; the model stores the id as a string.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        view.setText(warehouseName);
                        model.setWarehouseId(warehouseId + "");
                        model.setWarehouseName(warehouseName);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                return false;
            }
        }).setShowLoading(false);
        dataMiner.execute();
    }
    /**
     * The left button is hidden, so the only way out is confirming. Confirming writes the model's
     * current count back into the row's field, which undoes an over-limit entry.
     */
    private void showOverLimitDialog(final Context context, final GoodsHolder holder, final PosPurchaseScanModel model) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("商品")
                .append(CharSequenceUtil.foregroundColor("超出最大操作数量", ColorUtil.parseColor("#EE1B1B")))
                .append("，请确认后重试");
        overLimitDialog = ZTipDialog.create(context).setContent(builder).hideLeftButton()
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The scan path passes a null holder, since the row may not be on screen;
                        // then only the dialog is shown and nothing is reset.
                        if (holder != null) {
                            holder.countEdit.setText("" + model.getPurchaseGoodsCount());
                        }
                    }
                });
        overLimitDialog.show();
    }

    /**
     * Offers a choice for a count that reached zero: the left button puts the old count back into
     * the field, and the right one removes the row from the list.
     */
    private void showZeroCountDialog(Context context, GoodsHolder holder, PosPurchaseScanModel model) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(CharSequenceUtil.foregroundColor("当前商品数量为0", ColorUtil.parseColor("#EE1B1B")))
                .append("，将商品进行删除");
        zeroCountDialog = ZTipDialog.create(context).setContent(builder)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.countEdit.setText("" + model.getPurchaseGoodsCount());
                    }
                }).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsList.remove(model);
                        goodsAdapter.setDataAndNotify(goodsList);
                        updateSummary();
                    }
                });
        zeroCountDialog.show();
    }
    /**
     * Builds the label print request from the checked rows and sends it after confirmation.
     * Success is silent, and only a failure message is toasted.
     */
    private void showPrintDialog(String title) {
        // -1 stands for no store and is sent as storeId when there is no logged-in user or the
        // user has no store.
        int warehouseId = -1;
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                warehouseId = store.getStore_id();
            }
        } else {
            // The toast does not stop the flow; the request still goes out with storeId -1.
            ToastUtil.showTextToast(getContext(), "请重新登录App");
        }

        final int storeId = warehouseId;
        final ArrayList<ArrayMap<String, Object>> checkedList = new ArrayList<>();
        // Returns before building the dialog, so an empty list shows nothing.
        if (ListUtil.isListEmpty(goodsList)) {
            return;
        }
        for (PosPurchaseScanModel model : goodsList) {
            // Each checked row with a positive count becomes one entry whose print number equals
            // its purchase count, e.g. a row with count 3 prints 3 labels.
            if (model != null && model.isCheck() && model.getPurchaseGoodsCount() > 0) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("id", model.getPurchaseRecordId());
                params.put("printNum", model.getPurchaseGoodsCount());
                checkedList.add(params);
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title);
        ZTipDialog.create(getContext()).setContent(builder).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistributionGoodsPurchaseScanDataUtil.printPurchaseList(checkedList, 1, storeId,
                        new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                            @Override
                            public void onSimpleConfirmResult(boolean success, String message) {
                                if (!success) {
                                    ToastUtil.showTextToast(getContext(), message);
                                }
                            }
                        });
            }
        }).show();
    }
    /**
     * Applies the button set for goodsOrderStatus. Statuses outside 0 to 3 leave every button as
     * it was, and this overrides what setCustomerInfo hid for printMode 2.
     */
    private void updateButtonsVisibility() {
        switch (goodsOrderStatus) {
            case 0:
                tvUndercarriage.setVisibility(View.VISIBLE);
                tvOffStock.setVisibility(View.VISIBLE);
                tvCancelError.setVisibility(View.GONE);
                tvCancelDistribution.setVisibility(View.GONE);
                tvDistribution.setVisibility(View.VISIBLE);
                tvSureCancelOrder.setVisibility(View.GONE);
                // dataSource is read only here, so setDataSource takes effect on the next
                // setGoodsOrderStatus call.
                tvPrint.setVisibility(dataSource == 2 ? VISIBLE : GONE);
                tvPrintPackNo.setVisibility(printMode == 2 ? View.VISIBLE : View.GONE);
                tvOutStockNum.setVisibility(View.GONE);
                tvOutStockNumTitle.setVisibility(View.GONE);
                tvDownNumTitle.setVisibility(View.GONE);
                tvDownNum.setVisibility(View.GONE);
                tvSumPriceTitle.setVisibility(VISIBLE);
                tvTotalAmount.setVisibility(VISIBLE);
                break;
            case 1:
                tvUndercarriage.setVisibility(View.GONE);
                tvOffStock.setVisibility(View.GONE);
                tvCancelError.setVisibility(View.GONE);
                tvCancelDistribution.setVisibility(View.VISIBLE);
                tvDistribution.setVisibility(View.GONE);
                tvSureCancelOrder.setVisibility(View.GONE);
                tvPrint.setVisibility(dataSource == 2 ? VISIBLE : GONE);
                tvPrintPackNo.setVisibility(printMode == 2 ? View.VISIBLE : View.GONE);
                tvOutStockNum.setVisibility(View.GONE);
                tvOutStockNumTitle.setVisibility(View.GONE);
                tvDownNumTitle.setVisibility(View.GONE);
                tvDownNum.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the bottom bar's layout the same across
                // statuses.
                tvSumPriceTitle.setVisibility(INVISIBLE);
                tvTotalAmount.setVisibility(INVISIBLE);
                break;
            case 2: // 异常
                tvUndercarriage.setVisibility(View.GONE);
                tvOffStock.setVisibility(View.GONE);
                tvCancelError.setVisibility(View.VISIBLE);
                tvCancelDistribution.setVisibility(View.GONE);
                tvDistribution.setVisibility(View.VISIBLE);
                tvSureCancelOrder.setVisibility(View.GONE);
                tvPrint.setVisibility(dataSource == 2 ? VISIBLE : GONE);
                tvPrintPackNo.setVisibility(View.GONE);
                tvOutStockNum.setVisibility(View.VISIBLE);
                tvOutStockNumTitle.setVisibility(View.VISIBLE);
                tvDownNumTitle.setVisibility(View.VISIBLE);
                tvDownNum.setVisibility(View.VISIBLE);
                tvSumPriceTitle.setVisibility(INVISIBLE);
                tvTotalAmount.setVisibility(INVISIBLE);
                break;
            case 3: // 取消
                tvUndercarriage.setVisibility(View.GONE);
                tvOffStock.setVisibility(View.GONE);
                tvCancelError.setVisibility(View.GONE);
                tvCancelDistribution.setVisibility(View.GONE);
                tvDistribution.setVisibility(View.GONE);
                tvSureCancelOrder.setVisibility(View.VISIBLE);
                tvPrint.setVisibility(View.GONE);
                tvPrintPackNo.setVisibility(View.GONE);
                tvOutStockNum.setVisibility(View.GONE);
                tvOutStockNumTitle.setVisibility(View.GONE);
                tvDownNumTitle.setVisibility(View.GONE);
                tvDownNum.setVisibility(View.GONE);
                tvSumPriceTitle.setVisibility(INVISIBLE);
                tvTotalAmount.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Stores only the bean's type number, which queryGoodsByCode sends as "type".
     */
    @Override
    public void setCurSearchType(SearchTypeBean bean) {
        searchType = bean.getType();
    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        ArrayList<SearchTypeBean> searchTypeList = new ArrayList<>();
        searchTypeList.add(new SearchTypeBean("商品编码", 1));
        searchTypeList.add(new SearchTypeBean("条码", 7));
        return searchTypeList;
    }
    /**
     * Stores the value without refreshing the buttons; call it before setGoodsOrderStatus so that
     * tvPrint uses it.
     */
    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }
    @Override
    public void setSearchKeyword(String keyword) {
        handleCode(keyword);
    }

    private void handleCode(String code) {
        searchOrFocus(code, null);
    }

    /**
     * onFound is run only after a lookup has answered, whether or not a row was found; for an
     * empty code it is never run.
     */
    private void searchOrFocus(String code, Runnable onFound) {
        if (StringUtil.isNotEmpty(code)) {
            //直接走根据编码查询
            queryGoodsByCode(code, onFound);
        } else {
            if (searchEditText != null) {
                searchEditText.requestFocus();
            }
        }
    }
    /**
     * Looks up one code within the current customer, group and status. The main-thread callback
     * merges the result into the list, and errors are silent because the error toast is switched
     * off.
     */
    private void queryGoodsByCode(String code, final Runnable onFound) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("code", code);
        params.put("customerId", customerId);
        params.put("groupKeyV1", groupKey);
        params.put("groupType", groupType);
        // The server receives the current tab status, so the same code can return different rows
        // on different tabs.
        params.put("purchaseStatusType", goodsOrderStatus);
        params.put("type", searchType);
        DataMiner dataMiner = ZData.getFactory(DistributionMiners.class).scanPurchaseCode(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The entity is cast to BaseDataEntity and its payload to
                        // PosPurchaseScanModel; any other payload type would throw here.
                        BaseDataEntity entity = (BaseDataEntity) dataMiner.getData();
                        PosPurchaseScanModel responseData = (PosPurchaseScanModel) entity.getResponseData();
                        if (responseData != null) {
                            addOrIncrementGoods(responseData);
                        } else {
                            ToastUtil.showTextToast(getContext(), "未找到相关数据");
                        }
                        // Runs after the list has been updated, so a caller can rely on the new
                        // row being there.
                        if (onFound != null) {
                            onFound.run();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false);
        dataMiner.execute();
    }
    /**
     * Merges a scanned model into goodsList by goodsGroupCode. A match adds one up to
     * getPurchaseLimit, and no match inserts the model at the top with count 1, checked and
     * expanded.
     */
    private void addOrIncrementGoods(PosPurchaseScanModel model) {
        boolean allowAdd = true;
        for (PosPurchaseScanModel model1 : goodsList) {
            // The loop does not stop at the first match, so every row with the same group code is
            // incremented or reports the limit.
            if (model1 != null && StringUtil.isEqual(model1.getGoodsGroupCode(), model.getGoodsGroupCode())) {
                allowAdd = false;
                // For example, limit 3: count 2 becomes 3 with a success beep, and a scan at 3
                // opens the over-limit dialog and leaves the count at 3.
                if (model1.getPurchaseGoodsCount() < model1.getPurchaseLimit()) {
                    model1.setPurchaseGoodsCount(model1.getPurchaseGoodsCount() + 1);
                    ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
                } else {
                    showOverLimitDialog(getContext(), null, model1);
                }
            }
        }
        if (allowAdd) {
            // The count is forced to 1 whatever the response held, and no limit check runs for a
            // new row.
            model.setPurchaseGoodsCount(1);
            model.setCheck(true);
            model.setOpen(true);
            // Inserted at index 0 so the latest scanned goods appear at the top of the list.
            goodsList.add(0, model);
            ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
        }
        // The list is rebound even when nothing was added, so incremented counts and the limit
        // state show at once.
        goodsAdapter.setDataAndNotify(goodsList);
        if (searchEditText != null) {
            searchEditText.requestFocus();
        }
        updateSummary();
    }

    @Override
    public void setCode(String code) {
    }

    public void setSearchEditText(EditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public void reset() {
    }

    /**
     * Clears the rows and resets the totals, and the tab event then reports the cleared count;
     * nothing is fetched from the server.
     */
    @Override
    public void loadData() {
        goodsList.clear();
        goodsAdapter.setDataAndNotify(goodsList);
        updateSummary();
    }

    /**
     * Counts over the whole list, checked or not, through DistributionGoodsPurchaseScanDataUtil.
     */
    @Override
    public int getGoodsNum() {
        return DistributionGoodsPurchaseScanDataUtil.getTotalGoodsCount(goodsList);
    }

    /**
     * Stores the context used by scans and submits. With printMode 2 it also hides the
     * undercarriage, off-stock and cancel-error buttons, and shows the pack-number print for
     * statuses 0 and 1.
     */
    public void setCustomerInfo(String groupKey, String customerId, String groupKeyV2,String groupType,int printMode) {
        this.groupKey = groupKey;
        this.customerId = customerId;
        this.groupKeyV2 = groupKeyV2;
        this.groupType=groupType;
        this.printMode=printMode;
        // A later setGoodsOrderStatus calls updateButtonsVisibility, which shows these buttons
        // again for the matching status, so whichever of the two methods runs last decides their
        // visibility.
        if (printMode == 2) {
            tvUndercarriage.setVisibility(View.GONE);
            tvOffStock.setVisibility(View.GONE);
            tvCancelError.setVisibility(View.GONE);
            if (goodsOrderStatus == 1||goodsOrderStatus == 0) {
                tvPrintPackNo.setVisibility(View.VISIBLE);
            } else {
                tvPrintPackNo.setVisibility(View.GONE);
            }
        } else {
            tvPrintPackNo.setVisibility(View.GONE);
        }
    }

    /**
     * Changing the status redraws the buttons, but rows keep their old price and delete layout
     * until the adapter rebinds them.
     */
    public void setGoodsOrderStatus(int goodsOrderStatus) {
        this.goodsOrderStatus = goodsOrderStatus;
        updateButtonsVisibility();
    }

     /**
      * Looks up the row views once per holder, so bindData can reuse the references when a row is
      * recycled.
      */
     class GoodsHolder extends SimpleViewHolder {
        public TextView remarkView;
        public TextView afterSaleTypeView;
        public TextView returnWarehouseView;
        public ImageView deleteView;
        public CheckedTextView checkView;
        public CheckedTextView checkboxView;
        public ZImageView sweepImage;
        public TextView goodsNameView, goodsNumView,spuCodeView, goodsSpecView, goodsNoView;
        public TextView sweepPriceView;
        public TextView totalPriceView;
        public TextView goodsCodeOpenView,userNameView,itemView;
        public EditText countEdit;
        public ImageView minusImage;
        public ImageView addImage;
        public View codeLayout;
        public View codeLayoutAlt;
        public View returnWarehouseRight;

        /**
         * The watcher attached to countEdit for the model now bound, or null; bindData sets it and
         * clearTextWatcher removes it.
         */
        TextWatcher textWatcher;

        public GoodsHolder(View view) {
            super(view);

            remarkView = view.findViewById(R.id.tv_remark);
            afterSaleTypeView = view.findViewById(R.id.tv_after_sale_type);
            returnWarehouseView = view.findViewById(R.id.tv_select_return_warehouse);
            deleteView = view.findViewById(R.id.iv_delete);
            checkView = view.findViewById(R.id.ctv_check);
            checkboxView = view.findViewById(R.id.checkbox_item);
            sweepImage = view.findViewById(R.id.zimg_sweep_goods);
            goodsNameView =  view.findViewById(R.id.tv_goods_name);
            goodsNumView =  view.findViewById(R.id.tv_goods_num);
            spuCodeView =  view.findViewById(R.id.tv_spu_code);
            goodsSpecView =  view.findViewById(R.id.tv_goods_spec);
            goodsNoView =  view.findViewById(R.id.tv_goods_no);
            sweepPriceView =  view.findViewById(R.id.tv_sweep_product_price);
            totalPriceView =  view.findViewById(R.id.tv_total_price);
            goodsCodeOpenView =  view.findViewById(R.id.goods_code_open);
            userNameView =  view.findViewById(R.id.userName);
            itemView =  view.findViewById(R.id.tv_item);
            countEdit =  view.findViewById(R.id.et_num);
            minusImage =  view.findViewById(R.id.img_minus);
            addImage =  view.findViewById(R.id.img_add);
            codeLayout =  view.findViewById(R.id.ll_code);
            codeLayoutAlt =  view.findViewById(R.id.ll_code);
            returnWarehouseRight =  view.findViewById(R.id.select_return_warehouse_right);
        }

        /**
         * Must run before countEdit's text is replaced on rebind; otherwise the old watcher would
         * apply the new row's count to the old model.
         */
        void clearTextWatcher() {
            if (textWatcher != null) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }
    /**
     * Used by the plus and minus buttons: after a count passes checkPurchaseCount, it is written
     * into the field, the model, the row's labels and the total. The summary is recomputed even
     * when the count is rejected.
     */
    public void applyCountWithEcho(Context context, GoodsHolder holder, PosPurchaseScanModel model, int count) {
        if (checkPurchaseCount(context, holder, model, count)) {
            // Writing the text first fires the row watcher, which runs applyCount with the same
            // count before the model is set below.
            holder.countEdit.setText("" + count);
            model.setPurchaseGoodsCount(count);
            holder.goodsNumView.setText("x" + model.getPurchaseGoodsCount());
            String itemText = "POS单据号：";
            if (StringUtil.isEqual(groupType, "2")) {
                itemText = "采购单号：";
            }
            SpannableStringBuilder itemTextBuilder = new SpannableStringBuilder(itemText + model.getSourceOrderNo());
            itemTextBuilder.append(CharSequenceUtil.foregroundColor(" x" + model.getPurchaseGoodsCount(), ColorUtil.parseColor("#EE1B1B")));
            holder.itemView.setText(itemTextBuilder);
            setTotalPrice(holder.totalPriceView, model);
        }
        updateSummary();
    }
    /**
     * Used by the count field's watcher. It does the same updates as applyCountWithEcho but leaves
     * the field alone, because the text came from the field.
     */
    public void applyCount(Context context, GoodsHolder holder, PosPurchaseScanModel model, int count) {
        if (checkPurchaseCount(context, holder, model, count)) {
            model.setPurchaseGoodsCount(count);
            holder.goodsNumView.setText("x" + model.getPurchaseGoodsCount());
            String itemText = "POS单据号：";
            if (StringUtil.isEqual(groupType, "2")) {
                itemText = "采购单号：";
            }
            SpannableStringBuilder itemTextBuilder = new SpannableStringBuilder(itemText + model.getSourceOrderNo());
            itemTextBuilder.append(CharSequenceUtil.foregroundColor(" x" + model.getPurchaseGoodsCount(), ColorUtil.parseColor("#EE1B1B")));
            holder.itemView.setText(itemTextBuilder);
            setTotalPrice(holder.totalPriceView, model);
        }
        updateSummary();
    }
    /**
     * Returns true only for counts from 1 to getPurchaseLimit inclusive. For example, with limit
     * 5, 0 opens the zero-count dialog, 6 opens the over-limit dialog, and 5 passes.
     */
    private boolean checkPurchaseCount(Context context, GoodsHolder holder, PosPurchaseScanModel model, int count) {
        if (count <= 0) {
            showZeroCountDialog(context, holder, model);
            return false;
        }
        if (count > model.getPurchaseLimit()) {
            showOverLimitDialog(context, holder, model);
            return false;
        }
        return true;
    }

}
