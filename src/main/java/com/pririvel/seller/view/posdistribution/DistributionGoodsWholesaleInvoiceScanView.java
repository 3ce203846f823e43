/*
 * Shows the goods scanned for a wholesale invoice as a list. The user can adjust each row's count,
 * pick rows, and submit the picked rows to confirm or cancel distribution. A scanned or typed code
 * comes in through setSearchKeyword and is looked up by queryGoodsByCode. addOrIncrementGoods then
 * either raises a matching row's count or puts a new row at the top of scanModelList. That list is
 * the state shared by the adapter, the count handlers and the submit buttons; after counts, picks
 * or rows change, the code rebinds the adapter and calls updateSummary. setGoodsParams and
 * setGoodsOrderStatus should run before scanning, since their values go into each lookup and pick
 * the bottom buttons.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.event.DistributionGoodsTabEvent;
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.RxTextTool;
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
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 批发单 商品扫描页面
 */
public class DistributionGoodsWholesaleInvoiceScanView extends LinearLayout implements IPosDistributionView {

    /**
     * These views are bound by ButterKnife.bind in initView, so they are null until the layout has
     * been inflated there.
     */
    @BindView(R.id.ll_bottom_button)
    LinearLayout llBottomButton;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;

    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;

    @BindView(R.id.selector_all_button)
    CheckedTextView selectorAllButton;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_sum_price_title)
    TextView tvSumPriceTitle;

    /**
     * Taken from the view's context in initView and passed as the host of the row warehouse popup.
     */
    private AppCompatActivity activity;

    /**
     * Search box handed in by the host through setInputEditText; it may stay null, so each place
     * that gives it focus back checks it first.
     */
    EditText searchEdit;

    @BindView(R.id.tv_cancel_distribution)
    TextView tvCancelDistribution;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;

    /**
     * Hold the most recent dialog built by showZeroCountDialog and showOverLimitDialog; each call
     * replaces the reference with a new dialog.
     */
    ZTipDialog zeroCountDialog;
    ZTipDialog overLimitDialog;

    public void setInputEditText(EditText searchEdit) {
        this.searchEdit = searchEdit;
    }

    /**
     * Set by setGoodsParams and sent with each lookup; groupKey goes out as groupKeyV1, and
     * customerId is also used by the warehouse update and the cancel submission.
     */
    String groupKey;
    String customerId;
    String goodsSource;
    /**
     * Search mode sent as "type" with each lookup; it starts at 1 and is replaced by
     * setCurSearchType with one of the values from getSearchTypeList.
     */
    int searchType = 1;

    /**
     * Order stage 0 to 3: sent as purchaseStatusType with each scan, used by
     * updateButtonVisibility to pick the bottom buttons, and at 1 it blocks warehouse changes from
     * the row popup.
     */
    int goodsOrderStatus = 0;

    /**
     * Document type: "1" for POS and "2" for purchase orders; "2" switches the order-number prefix
     * shown on each row.
     */
    private String groupType = "1";

    /**
     * Rows on screen, newest scan first; the adapter, the count handlers, the summary and the
     * submit actions all read and change this same list.
     */
    ArrayList<PosPurchaseScanModel> scanModelList = new ArrayList<>();

    /**
     * Mirror of the select-all box; updateSummary recomputes it from the rows, while a select-all
     * click flips it first and pushes it to the rows.
     */
    private boolean checkAll = true;

    /**
     * Warehouse choices for the row popup; getWarehouseList replaces the whole list when its
     * response arrives, so it is empty until then.
     */
    ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();

    public void setGoodsParams(String groupKey, String customerId, String goodsSource, String groupType, int onWayCount) {
        this.groupKey = groupKey;
        this.customerId = customerId;
        this.goodsSource = goodsSource;
        this.groupType = groupType;
    }

    public DistributionGoodsWholesaleInvoiceScanView(Context context) {
        this(context, null);
    }

    public DistributionGoodsWholesaleInvoiceScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here, so the layout, bindings and adapter are set up whichever
     * constructor the inflater uses.
     */
    public DistributionGoodsWholesaleInvoiceScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void setCode(String code) {

    }

    /**
     * Recomputes the picked count, the picked amount and the select-all state from scanModelList,
     * then writes them to the bottom bar and tells other screens the goods number.
     */
    private void updateSummary() {
        int saleCount = 0;
        BigDecimal saleAmount = new BigDecimal(0);
        // Select-all is true only if each non-null row is checked; an empty list turns the box
        // off.
        if (ListUtil.isListNotEmpty(this.scanModelList)) {
            boolean checkAll = true;
            for (PosPurchaseScanModel goods : this.scanModelList) {
                // Null rows are skipped and don't count against select-all.
                if (goods == null) {
                    continue;
                }
                if (goods.isCheck()) {
                    saleCount += goods.getPurchaseGoodsCount();
                    // Amount is price times count as BigDecimal; e.g. checked rows 10.00×2 and
                    // 5.50×1 give a count of 3 and an amount of 25.50, shown as "¥ 25.50".
                    saleAmount = saleAmount.add(goods.getPurchasePrice().multiply(new BigDecimal(goods.getPurchaseGoodsCount() + "")));
                    if (StringUtil.isEqual(goods.getExcType(), "2")) {
                        goods.getPurchaseGoodsCount();
                    }
                    if (StringUtil.isEqual(goods.getExcType(), "6")) {
                        goods.getPurchaseGoodsCount();
                    }
                    continue;
                }
                // Any unchecked non-null row clears the select-all flag for this pass.
                checkAll = false;
            }
            this.checkAll = checkAll;
        } else {
            this.checkAll = false;
        }

        // Posted on each summary with the order stage and getGoodsNum, so a tab bar elsewhere can
        // show the current goods number.
        EventBus.getDefault().post(new DistributionGoodsTabEvent(this.goodsOrderStatus, getGoodsNum()));

        this.selectorAllButton.setChecked(this.checkAll);


        this.tvTotalAmount.setText("¥ " + saleAmount.toString());
        // The select-all label carries the picked count summed above, e.g. "全选：(3)".
        RxTextTool.from("全选：").append("(" + saleCount + ")").setForegroundColor(Color.parseColor("#EE1B1B")).into(tvIsallCheck);
    }

    /**
     * Binds each row from scanModelList. Holders are recycled, so each bind resets visibility,
     * enabled state and listeners before applying the item's own state.
     */
    RecyclerViewBaseAdapter<PosPurchaseScanModel, GoodsHolder> adapter = new RecyclerViewBaseAdapter<PosPurchaseScanModel, GoodsHolder>() {

        @Override
        protected GoodsHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new GoodsHolder(View.inflate(parent.getContext(), R.layout.layout_distribution_goods_purchase_scan_item, null));
        }

        @Override
        protected void bindData(final GoodsHolder holder, final PosPurchaseScanModel item, final int position) {
            if (item == null) return;
            //批发采购单不需要check
            holder.remarkText.setVisibility(GONE);
            holder.sweepImage.setVisibility(View.VISIBLE);
            holder.checkView.setVisibility(GONE);

            holder.tvWarehouse.setVisibility(GONE);


            // With one row the expand toggle is hidden; with more rows it shows only for items
            // whose isSale is true. The code area visibility set here is overridden below by the
            // item's open state.
            if (scanModelList.size() == 1) {
                holder.codeLayout.setVisibility(VISIBLE);
                holder.itemCheckBox.setVisibility(GONE);
                holder.codeLayoutAlt.setVisibility(GONE);
            } else {
                holder.codeLayout.setVisibility(VISIBLE);
                holder.codeLayoutAlt.setVisibility(VISIBLE);
                holder.itemCheckBox.setVisibility(item.isSale() ? VISIBLE : GONE);
            }

            holder.checkView.setChecked(item.isCheck());
            holder.userNameText.setText(item.getPurchaseOrderNo());

            holder.goodsNameText.setText(item.getSpuName());
            holder.goodsNumText.setText("x" + item.getPurchaseGoodsCount());
            holder.spuCodeText.setText("SPU编码：" + item.getSpuCode());
            holder.goodsSpecText.setText(item.getPurchaseSpec());
            holder.deleteIcon.setVisibility(View.GONE);

            // groupType "2" gives the purchase-order prefix; any other value gives the POS prefix.
            String tip = StringUtil.isEqual(groupType, "2") ? "采购单号：" : "POS单据号：";
            String s = tip + item.getSourceOrderNo();
            SpannableStringBuilder ssb = new SpannableStringBuilder(s);
            // The count is appended in red after the order number, e.g. "POS单据号：A1 x3".
            ssb.append(CharSequenceUtil.colorText(" x" + item.getPurchaseGoodsCount(), ColorUtil.parseColor("#EE1B1B")));

            holder.itemText.setText(ssb);
            holder.goodsNoText.setText("货号：" + item.getArtNo() + " " + item.getColour() + " " + item.getSize());
            holder.remarkText.setText("退货原因：" + item.getObsoletionRemark());
            holder.sweepPriceText.setText("扫码价：¥" + item.getSweepPrice());

            updateTotalPrice(holder.totalPriceText, item);
            //是否展开
            if (item.isOpen()) {
                holder.codeLayout.setVisibility(VISIBLE);
            } else {
                holder.codeLayout.setVisibility(GONE);
            }
            holder.itemCheckBox.setChecked(item.isOpen());


            // Toggling only flips the open flag and rebinds the list; counts and picks don't
            // change, so the summary is not recomputed.
            holder.itemCheckBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setOpen(!item.isOpen());
                    setDataAndNotify(scanModelList);
                }
            });

            // Minus and plus compute count -1 or +1 and go through bindGoodsCountWithUi, so
            // checkCountValid applies; e.g. minus at count 1 gives 0 and opens the zero-count
            // dialog instead of storing it.
            holder.minusButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clickNum = item.getPurchaseGoodsCount() - 1 + "";
                    bindGoodsCountWithUi(v.getContext(), holder, item, Integer.valueOf(clickNum));
                }
            });

            holder.addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clickNum = item.getPurchaseGoodsCount() + 1 + "";
                    bindGoodsCountWithUi(v.getContext(), holder, item, Integer.valueOf(clickNum));
                }
            });
            // Builds a warehouse popup over warehouseList for this row; a selection is sent
            // through queryWarehouseStock except at order stage 1.
            holder.tvWarehouse.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DistributionWarehousePopupWindow distributionWarehousePopupWindow = new DistributionWarehousePopupWindow(activity, warehouseList);
                    distributionWarehousePopupWindow.setTitle("发货仓库");
                    distributionWarehousePopupWindow.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                        @Override
                        public void onWarehouseSelect(int warehouseId, String warehouseName) {
                            if (goodsOrderStatus != 1){
                                queryWarehouseStock(holder.tvWarehouse,warehouseId,warehouseName,item);
                            }
                        }
                    });

                }
            });

            // Detaches the watcher left from this holder's previous item before setting the text;
            // otherwise setText would push this item's count into the old item.
            holder.removeWatcher();
            holder.numEdit.setText("" + item.getPurchaseGoodsCount());
            // A new watcher tied to this item; the holder keeps it so the next bind can remove it.
            holder.textWatcher = new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    int goodsNum;
                    try {
                        // Text that isn't an int, such as an empty box or a lone "-", counts as 1;
                        // e.g. clearing the box stores a count of 1 while the box stays empty.
                        goodsNum = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        goodsNum = 1;
                    }
                    //设置的数量 不能大于剩余的数量
                    bindGoodsCount(holder.numEdit.getContext(), holder, item, goodsNum);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            };
            holder.numEdit.addTextChangedListener(holder.textWatcher);
            // Flips the row's pick flag, rebinds the list and recomputes totals and the select-all
            // box.
            holder.checkView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setCheck(!item.isCheck());
                    setDataAndNotify(scanModelList);
                    updateSummary();
                }
            });

            // Tapping the image offers a single delete action, which drops the row and refreshes
            // the list and summary.
            holder.sweepImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(v.getContext())
                            .setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    scanModelList.remove(item);
                                    setDataAndNotify(scanModelList);
                                    updateSummary();
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });


            //异常信息显示
            holder.afterSaleTypeText.setVisibility(GONE);
            // Holders are reused, so the count box and buttons are turned back on before the
            // exception check below may lock them.
            holder.numEdit.setFocusable(true);
            holder.numEdit.setFocusableInTouchMode(true);
            holder.numEdit.setEnabled(true);
            holder.addButton.setEnabled(true);
            holder.minusButton.setEnabled(true);
            // Any non-empty exception type locks the count box and buttons and shows the code
            // area, so the count of such a row can't be changed here.
            if (StringUtil.isNotEmpty(item.getExcType())) {
                holder.codeLayout.setVisibility(VISIBLE);
                holder.numEdit.setFocusable(false);
                holder.numEdit.setFocusableInTouchMode(false);
                holder.numEdit.setEnabled(false);
                holder.addButton.setFocusable(false);
                holder.addButton.setFocusableInTouchMode(false);
                holder.addButton.setEnabled(false);
                holder.minusButton.setFocusable(false);
                holder.minusButton.setFocusableInTouchMode(false);
                holder.minusButton.setEnabled(false);
                // Types 2, 4, 5 and 6 show the server's message with a hint to delete the row;
                // type 1 shows the warehouse selector instead; other types only lock the row.
                switch (item.getExcType()) {
                    case "2":
                    case "4":
                    case "5":
                    case "6":
                        holder.afterSaleTypeText.setVisibility(VISIBLE);
                        holder.afterSaleTypeText.setText("[" + item.getExceptionMsg() + "] 该商品问题改不了哦，点击删除从扫描列表删除掉");
                        break;
                    case "1":
                        holder.tvWarehouse.setVisibility(VISIBLE);
                        break;
                }
            }


        }
    };

    /**
     * Accepts counts from 1 up to the item's purchase limit. Outside that range it shows the
     * matching dialog and returns false without touching the item; e.g. with limit 3, 0 opens the
     * zero-count dialog, 4 opens the over-limit dialog and 2 passes.
     */
    private boolean checkCountValid(Context context, final GoodsHolder holder, final PosPurchaseScanModel item, int clickNum) {
        if (clickNum <= 0) {
            showZeroCountDialog(context, holder, item);
            return false;
        }
        //判断采购数量是否超出上限
        if (clickNum > item.getPurchaseLimit()) {
            showOverLimitDialog(context, holder, item);
            return false;
        }
        return true;
    }

    /**
     * Sends the chosen warehouse as the item's default. The SKU code goes as customerSkuCode when
     * matchStatus is 0 and as sysSkuCode when it is 1; any other status sends neither key. On
     * success the row label shows the warehouse name and the list is rebound; on error the label
     * is left as it was.
     */
    private void queryWarehouseStock(final TextView view, int warehouseId, final String warehouseName, final PosPurchaseScanModel item) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("customerId",customerId);
        if (item.getMatchStatus() == 0){
            map.put("customerSkuCode",item.getSkuCode());
        }else if (item.getMatchStatus() == 1){
            map.put("sysSkuCode",item.getSkuCode());
        }
        map.put("warehouseId",warehouseId);
        map.put("warehouseName",warehouseName);
        ZData.getFactory(DistributionMiners.class)
                .updateDefaultWarehouse(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {

                        // UI changes from the response are posted to the main thread through
                        // TaskUtil.postMain.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.setText(warehouseName);
                                }
                                adapter.setDataAndNotify(scanModelList);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * 查询商品是否存在
     *
     * @param code 扫描或输入的条形码
     */
    private void queryGoodsByCode(String code, final Runnable action) {
        // Looks up a scanned or typed code with the current customer, group, document type, order
        // stage and search mode. A hit goes to addOrIncrementGoods; a miss runs the optional
        // action.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("code", code);
        params.put("customerId", this.customerId);
        params.put("groupKeyV1", this.groupKey);
        params.put("groupType", this.groupType);//单据类型(1POS单;2采购单)
        params.put("purchaseStatusType", goodsOrderStatus);
        params.put("type", searchType);
        // The loading indicator and the error toast are both turned off, so a failed lookup shows
        // nothing and adds no row.
        ZData.getFactory(DistributionMiners.class)
                .scanPurchaseCode(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                BaseDataEntity entity = (BaseDataEntity) dataMiner.getData();
                                PosPurchaseScanModel responseData = (PosPurchaseScanModel) entity.getResponseData();
                                // No matching goods: the optional action runs instead of adding a
                                // row; from setSearchKeyword it is null, so nothing happens.
                                if (responseData == null) {
                                    if (action != null) {
                                        action.run();
                                    }
                                    return;
                                }
                                addOrIncrementGoods(responseData);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Merges a lookup result into scanModelList by goodsGroupCode. Each matching row below its
     * limit gains one and beeps; a matching row at its limit opens the over-limit dialog without a
     * holder. Only when nothing matches is the result added as a new row.
     */
    private void addOrIncrementGoods(PosPurchaseScanModel responseData) {
        boolean add = true;
        for (PosPurchaseScanModel goodsItemModel : scanModelList) {
            if (goodsItemModel == null) {
                continue;
            }
            if (StringUtil.isEqual(goodsItemModel.getGoodsGroupCode(), responseData.getGoodsGroupCode())) {

                // e.g. limit 3: a row at 2 becomes 3 with a beep; a row at 3 stays at 3 and the
                // dialog opens.
                if (goodsItemModel.getPurchaseGoodsCount() < goodsItemModel.getPurchaseLimit()) {
                    goodsItemModel.setPurchaseGoodsCount(goodsItemModel.getPurchaseGoodsCount() + 1);
                    ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
                } else {
                    showOverLimitDialog(getContext(), null, goodsItemModel);
                }
                // A match, even one already at its limit, keeps the result from being added as a
                // new row.
                add = false;
            }
        }
        // A new row starts with count 1, picked and expanded.
        if (add) {
            responseData.setPurchaseGoodsCount(1);
            responseData.setCheck(true);
            responseData.setOpen(true);
            // Inserted at index 0 so the latest scan is at the top.
            scanModelList.add(0, responseData);
            ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
        }
        adapter.setDataAndNotify(scanModelList);
        // Focus goes back to the search box so the next scan lands there.
        if (searchEdit != null) {
            searchEdit.requestFocus();
        }
        updateSummary();

    }



    /**
     * 商品数量的展示
     *
     * @param holder
     * @param model
     * @param goodsNum
     */
    public void bindGoodsCountWithUi(Context context, final GoodsHolder holder, PosPurchaseScanModel model, int goodsNum) {
        // Used by the plus and minus buttons: after validation it writes the count into the box,
        // stores it and refreshes the row's labels and total. Writing the box fires the row's
        // watcher, which applies the same count again through bindGoodsCount. An invalid count
        // leaves the item unchanged but still refreshes the summary.
        if (!checkCountValid(context, holder, model, goodsNum)) {
            updateSummary();
            return;
        }
        holder.numEdit.setText(goodsNum + "");
        model.setPurchaseGoodsCount(goodsNum);
        holder.goodsNumText.setText("x" + model.getPurchaseGoodsCount());

        String tip = StringUtil.isEqual(groupType, "2") ? "采购单号：" : "POS单据号：";
        String s = tip + model.getSourceOrderNo();
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        ssb.append(CharSequenceUtil.colorText(" x" + model.getPurchaseGoodsCount(), ColorUtil.parseColor("#EE1B1B")));
        holder.itemText.setText(ssb);
        updateTotalPrice(holder.totalPriceText, model);
        updateSummary();
    }

    /**
     * 商品数量的展示（不设置输入框）
     *
     * @param context
     * @param holder
     * @param model
     * @param goodsNum
     */
    public void bindGoodsCount(Context context, final GoodsHolder holder, PosPurchaseScanModel model, int goodsNum) {
        // Called from the row's watcher, so it doesn't write the box back; setting the text here
        // would fire the watcher again from inside itself. Otherwise it refreshes the same labels
        // as bindGoodsCountWithUi.
        if (!checkCountValid(context, holder, model, goodsNum)) {
            updateSummary();
            return;
        }

        model.setPurchaseGoodsCount(goodsNum);
        holder.goodsNumText.setText("x" + model.getPurchaseGoodsCount());

        String tip = StringUtil.isEqual(groupType, "2") ? "采购单号：" : "POS单据号：";
        String s = tip + model.getSourceOrderNo();
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        ssb.append(CharSequenceUtil.colorText(" x" + model.getPurchaseGoodsCount(), ColorUtil.parseColor("#EE1B1B")));
        holder.itemText.setText(ssb);
        updateTotalPrice(holder.totalPriceText, model);

        updateSummary();
    }

    /**
     * Has only a right button. With a holder, that button puts the stored count back in the box,
     * and the watcher then applies it again. From a scan the holder is null and nothing is
     * restored.
     */
    private void showOverLimitDialog(Context context, final GoodsHolder holder, final PosPurchaseScanModel item) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("商品").append(CharSequenceUtil.colorText("超出最大操作数量",
                ColorUtil.parseColor("#EE1B1B"))).append("，请确认后重试");
        overLimitDialog = ZTipDialog.create(context).
                setContent(ssb).hideLeftButton().setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder != null) {
                    //商品数量恢复
                    holder.numEdit.setText(item.getPurchaseGoodsCount() + "");
                }
            }
        });
        overLimitDialog.show();
    }

    /**
     * The left button restores the stored count in the box; the right button removes the row and
     * refreshes the list and summary. holder is read without a check, so callers must pass a row's
     * holder, as checkCountValid's callers do.
     */
    private void showZeroCountDialog(Context context, final GoodsHolder holder, final PosPurchaseScanModel item) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(CharSequenceUtil.colorText("当前商品数量为0",
                ColorUtil.parseColor("#EE1B1B"))).append("，将商品进行删除");
        zeroCountDialog = ZTipDialog.create(context).setContent(ssb).setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //数量恢复
                holder.numEdit.setText(item.getPurchaseGoodsCount() + "");

            }
        }).setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //移除数据
                scanModelList.remove(item);
                adapter.setDataAndNotify(scanModelList);
                updateSummary();
            }
        });
        zeroCountDialog.show();
    }

    /**
     * Row total is price times count, e.g. 12.50 × 3 shows "总价：¥37.50"; a null view or item leaves
     * the view unchanged.
     */
    private static void updateTotalPrice(TextView totalPriceText, PosPurchaseScanModel item) {
        if (totalPriceText == null || item == null) return;
        BigDecimal totalPrice = item.getPurchasePrice().multiply(new BigDecimal(item.getPurchaseGoodsCount() + ""));
        SpannableStringBuilder ssb = new SpannableStringBuilder("总价：");
        ssb.append(CharSequenceUtil.colorText("¥" + totalPrice.toString(), ColorUtil.parseColor("#EE1B1B")));
        totalPriceText.setText(ssb);
    }

    /**
     * @param code 扫描或输入的编码
     */
    @Override
    public void setSearchKeyword(String code) {

        handleScanCode(code);
    }

    private void handleScanCode(String code) {
        handleCodeWithCallback(code, null);
    }

    /**
     * A non-empty code is looked up, and the runnable runs if nothing is found; an empty code only
     * gives focus back to the search box.
     */
    private void handleCodeWithCallback(String code, Runnable runnable) {
        if (StringUtil.isNotEmpty(code)) {
            queryGoodsByCode(code, runnable);
        } else {
            if (searchEdit != null) {
                searchEdit.requestFocus();
            }
        }
    }

    @Override
    public void loadData() {
        // Clears the rows instead of fetching anything; the summary then shows zero and select-all
        // off.
        scanModelList.clear();
        adapter.setDataAndNotify(scanModelList);
        updateSummary();
    }

    @Override
    public int getGoodsNum() {
        // Counts over the current rows through the purchase-scan helper; updateSummary sends this
        // value in its tab event.
        return DistributionGoodsPurchaseScanDataUtil.getTotalGoodsCount(scanModelList);
    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        // Two modes are offered; the chosen type, 1 or 7, becomes searchType and is sent as "type"
        // with the next lookup.
        ArrayList<SearchTypeBean> list = new ArrayList<>();
        list.add(new SearchTypeBean("商品编码", 1));
        list.add(new SearchTypeBean("条码", 7));
        return list;
    }

    /**
     * 调取仓库下拉列表
     */
    public void getWarehouseList() {
        // Requests warehouses with state 0 and kinds "1" and replaces warehouseList on the main
        // thread; initView calls it once.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("state", 0);
        map.put("kinds", "1");
        ZData.getFactory(ViewDocumentsMiners.class)
                .getWarehouseList(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ViewDocumentsMiners.WarehouseTagEntity warehouseTagEntity = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                                warehouseList = warehouseTagEntity.getResponseData();
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    private void initView() {
        // The layout must be inflated into this view before ButterKnife.bind, or the bound fields
        // stay null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_pos_distribution_goods_wholesale_invoice_scan, this, true);
        ButterKnife.bind(this);
        // Needs an AppCompatActivity context; any other context makes this cast throw.
        activity = (AppCompatActivity) getContext();
        RecyclerViewUtil.setupVerticalList(zRecyclerView, 0);
        zRecyclerView.setAdapter(adapter);
        // Warehouses are fetched up front so the row popup has choices once the response is in.
        getWarehouseList();
    }

    @Override
    public void reset() {

    }

    @OnClick({R.id.selector_all_button, R.id.tv_cancel_distribution, R.id.tv_distribution})
    public void onViewClicked(View view) {
        // Each bottom action gives focus back to the search box so scanning can go on.
        if (searchEdit != null) {
            searchEdit.requestFocus();
        }

        switch (view.getId()) {
            case R.id.selector_all_button:
                // Flips the stored flag, applies it to the rows, then updateSummary works it out
                // again from them; with no rows it ends up off.
                checkAll = !checkAll;
                setCheckAll(checkAll);
                updateSummary();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel_distribution://取消配货

                // Cancelling needs the helper's checked count for the rows to be above zero;
                // otherwise a toast asks the user to pick goods.
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(scanModelList) > 0) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("已配货的待拿货商品：");
                    ssb.append(CharSequenceUtil.colorText("" + DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(scanModelList),
                            ColorUtil.parseColor("#EE1B1B")));

                    ZTipDialog.create(getContext()).setContent(ssb)
                            .setSubContent("取消配货后将同步用户待配货状态，是否确认取消配货")
                            .setRightClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancels with customerId; on success the rows the helper
                                    // collects as checked are removed and the summary refreshed,
                                    // while a failure leaves the list unchanged.
                                    DistributionGoodsPurchaseScanDataUtil.submitPurchaseOperate(customerId, scanModelList, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                        @Override
                                        public void onSimpleConfirmResult(boolean isSuccess, String errorMsg) {
                                            if (isSuccess) {
                                                ArrayList<PosPurchaseScanModel> removeList = new ArrayList<>();
                                                DistributionGoodsPurchaseScanDataUtil.addCheckedItems(scanModelList, removeList);
                                                scanModelList.removeAll(removeList);
                                                adapter.setDataAndNotify(scanModelList);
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

            case R.id.tv_distribution://确认配货
                if (DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(scanModelList) > 0) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("待配货的待拿货商品：");
                    ssb.append(CharSequenceUtil.colorText("" + DistributionGoodsPurchaseScanDataUtil.getCheckedGoodsCount(scanModelList),
                            ColorUtil.parseColor("#EE1B1B")));

                    ZTipDialog.create(getContext()).setContent(ssb)
                            .setSubContent("完成配货后将同步客户已配货状态，是否完成配货")
                            .setRightClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirms through submitPurchaseBatch, which gets no
                                    // customerId; success removes the checked rows the same way
                                    // the cancel path does.
                                    DistributionGoodsPurchaseScanDataUtil.submitPurchaseBatch(scanModelList, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                        @Override
                                        public void onSimpleConfirmResult(boolean isSuccess, String errorMsg) {
                                            if (isSuccess) {
                                                ArrayList<PosPurchaseScanModel> removeList = new ArrayList<>();
                                                DistributionGoodsPurchaseScanDataUtil.addCheckedItems(scanModelList, removeList);
                                                scanModelList.removeAll(removeList);
                                                adapter.setDataAndNotify(scanModelList);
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
        }
    }

    /**
     * Sets each non-null row's pick flag to the given value and mirrors it on the select-all box;
     * an empty list only updates the box.
     */
    private void setCheckAll(boolean checkAll) {
        if (ListUtil.isListNotEmpty(scanModelList)) {
            for (PosPurchaseScanModel list : scanModelList) {
                if (list == null) {
                    continue;
                }
                list.setCheck(checkAll);
            }
        }
        selectorAllButton.setChecked(checkAll);
    }

    /**
     * Stores the stage and updates the bottom buttons at once; the stage also goes out with later
     * lookups.
     */
    public void setGoodsOrderStatus(int goodsOrderStatus) {
        this.goodsOrderStatus = goodsOrderStatus;
        updateButtonVisibility();
    }

    private void updateButtonVisibility() {
        // Stages 0 and 2 show confirm, 1 shows cancel, 3 hides both; only stage 0 shows the total.
        // INVISIBLE keeps the total's space in the layout, and stages outside 0 to 3 leave the
        // views as they were.
        switch (this.goodsOrderStatus) {
            case 0://显示配货按钮、总金额
                tvCancelDistribution.setVisibility(GONE);
                tvDistribution.setVisibility(View.VISIBLE);
                tvSumPriceTitle.setVisibility(View.VISIBLE);
                tvTotalAmount.setVisibility(View.VISIBLE);
                break;
            case 1://显示取消配货按钮
                tvCancelDistribution.setVisibility(View.VISIBLE);
                tvDistribution.setVisibility(GONE);
                tvSumPriceTitle.setVisibility(INVISIBLE);
                tvTotalAmount.setVisibility(INVISIBLE);
                break;
            case 2://显示配货按钮
                tvCancelDistribution.setVisibility(GONE);
                tvDistribution.setVisibility(View.VISIBLE);
                tvSumPriceTitle.setVisibility(INVISIBLE);
                tvTotalAmount.setVisibility(INVISIBLE);
                break;
            case 3://隐藏全部按钮
                tvCancelDistribution.setVisibility(GONE);
                tvDistribution.setVisibility(GONE);
                tvSumPriceTitle.setVisibility(INVISIBLE);
                tvTotalAmount.setVisibility(INVISIBLE);
                break;
        }


    }

    @Override
    public void setCurSearchType(SearchTypeBean mSearchType) {
        // Only the type is kept; it takes effect from the next lookup.
        this.searchType = mSearchType.getType();
    }

    /**
     * Finds each row view once; textWatcher is kept per holder so the adapter can detach it when
     * the holder is bound again.
     */
    class GoodsHolder extends SimpleViewHolder {
        public CheckedTextView checkView;
        public CheckedTextView itemCheckBox;
        public ZImageView sweepImage;
        public TextView goodsNameText;
        public TextView goodsNumText;
        public TextView spuCodeText;
        public TextView goodsSpecText;
        public TextView afterSaleTypeText;
        public TextView goodsNoText;
        public TextView remarkText;
        public TextView sweepPriceText;
        public TextView totalPriceText;
        public ImageView deleteIcon;
        public TextView goodsCodeOpenText;
        public TextView userNameText;
        public TextView itemText;//单据号及商品计数
        public EditText numEdit;
        public ImageView minusButton;
        public ImageView addButton;
        public View codeLayout;
        public View codeLayoutAlt;
        public View warehouseRightLayout;
        public TextView tvWarehouse;//调配仓
        TextWatcher textWatcher;

        public GoodsHolder(View view) {
            super(view);
            remarkText = view.findViewById(R.id.tv_remark);
            afterSaleTypeText = view.findViewById(R.id.tv_after_sale_type);
            tvWarehouse = view.findViewById(R.id.tv_select_return_warehouse);
            deleteIcon = view.findViewById(R.id.iv_delete);

            checkView = view.findViewById(R.id.ctv_check);
            itemCheckBox = view.findViewById(R.id.checkbox_item);
            sweepImage = view.findViewById(R.id.zimg_sweep_goods);
            goodsNameText = view.findViewById(R.id.tv_goods_name);
            goodsNumText = view.findViewById(R.id.tv_goods_num);
            spuCodeText = view.findViewById(R.id.tv_spu_code);
            goodsSpecText = view.findViewById(R.id.tv_goods_spec);
            goodsNoText = view.findViewById(R.id.tv_goods_no);
            sweepPriceText = view.findViewById(R.id.tv_sweep_product_price);
            totalPriceText = view.findViewById(R.id.tv_total_price);
            goodsCodeOpenText = view.findViewById(R.id.goods_code_open);
            userNameText = view.findViewById(R.id.userName);
            itemText = view.findViewById(R.id.tv_item);


            numEdit = view.findViewById(R.id.et_num);
            minusButton = view.findViewById(R.id.img_minus);
            addButton = view.findViewById(R.id.img_add);
            codeLayout = view.findViewById(R.id.ll_code);
            codeLayoutAlt = view.findViewById(R.id.ll_code);
            warehouseRightLayout = view.findViewById(R.id.select_return_warehouse_right);


        }

        /**
         * Removes and forgets the watcher, so a rebind doesn't leave two watchers on the same box.
         */
        void removeWatcher() {
            if (textWatcher != null) {
                numEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }


}
