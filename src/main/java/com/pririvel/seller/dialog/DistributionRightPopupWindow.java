/*
 * Shows a full-screen filter popup for a distribution list, with on/off filter chips backed by a
 * DistributionRightPopModel and a three-column grid of warehouse tags. The constructor inflates
 * the layout, copies the model's chosen warehouse list through Gson, routes every chip's clicks to
 * this class's onClick and paints each chip from the model. Each chip tap flips one Boolean on the
 * caller's model in place and then repaints every chip through refreshStyles. Warehouse picks come
 * from the adapter callback into a private copy, which is written back to the model only on
 * confirm. Confirm hands the model to the registered mOnConfirmListener and dismisses, and tapping
 * R.id.ll dismisses without calling it.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.DistributionRightPopModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.view.posdistribution.adapter.DistributionRightWarehousePopAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

/**
 * 配送右侧筛选弹窗
 */
public class DistributionRightPopupWindow extends PopupWindow implements View.OnClickListener {


    /**
     * Filter chips: each TextView pairs with one getter/setter on popModel; onClick flips that
     * flag and refreshStyles paints the chip red on the fff3f3 drawable when true, gray on the
     * cccccc drawable when false.
     */
    private TextView hasReturnView;
    private TextView noReturnView;
    private TextView hasExcView;
    private TextView noExcView;
    /**
     * Toggles the warehouse grid between a fixed 42dp height and WRAP_CONTENT, and swaps its own
     * label between 展开 and 收起.
     */
    private TextView showMoreView;
    private TextView hasAllocationView; // 已分拨
    private TextView partialAllocationView; // 部分分拨
    private TextView toBeMatchedAllocationView; // 待匹配分拨
    private TextView hasOrderView; // 有订单
    private TextView cancelOrderView; // 已作废
    /**
     * Warehouse tag grid, three per row; its height is changed only by the tv_showMore branch of
     * onClick.
     */
    private ZRecyclerView warehouseRecyclerView;
    DistributionRightWarehousePopAdapter warehouseAdapter;
    /**
     * Working copy of the selected warehouses, separate from popModel's list until confirm; it is
     * null when the model's list is null, because Gson writes null as "null" and parses that back
     * to null.
     */
    private ArrayList<WarehouseTagModel> chosenWarehouseTags;
    /**
     * Starts false, so the first tap on showMoreView takes the expand branch.
     */
    private Boolean expanded = false;
    private TextView scanSettleView; // 扫描结算
    private TextView summaryPaymentSettleView; // 汇总回款结算
    private TextView withinWarehouseSettleView; // 仓内结算
    private Button resetButton;
    private Button confirmButton;
    private Context context;
    /**
     * The caller's own object, not a copy: chip taps and reset change it directly, so those flag
     * changes stay on it even if the popup is dismissed without confirm.
     */
    DistributionRightPopModel popModel;
    /**
     * Optional; when it is null, confirm only dismisses and the warehouse working copy is not
     * written into popModel.
     */
    private mOnConfirmListener confirmListener;
    /**
     * onClick dismisses on taps on topLayout (R.id.ll); secondLayout (R.id.ll2) gets the same
     * listener but no branch matches its id.
     */
    private LinearLayout topLayout;
    private LinearLayout secondLayout;
    private TextView waitCallCarView;
    private TextView alreadyCallCarView;
    private TextView waitDepartCarView;
    private TextView notActivatedView;
    private TextView hasDepartedCarView;
    private TextView uniqueCodeView;
    private TextView purchaseOrderView;
    private TextView wholesaleOrderView;
    private LinearLayout carLayout;
    private LinearLayout distributionTypeLayout;

    /**
     * popModel is read right away (its warehouse list and every flag getter), so it must already
     * be filled in when the popup is built.
     */
    public DistributionRightPopupWindow(Context context, DistributionRightPopModel popModel) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's layout_ attributes from the XML, so the
        // size comes only from the MATCH_PARENT width and height set below.
        View view = inflater.inflate(R.layout.view_distribution_popwindow, null);
        setContentView(view);
        // MATCH_PARENT both ways lets the popup cover the whole window area it is given, so the
        // part outside the filter panel can serve as the tap-to-close area handled in onClick.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        // PopupWindow handles outside touches and the back key through its background, so a
        // non-null drawable is set here together with focusable and outside-touchable to let taps
        // outside and the back key dismiss the window.
        setBackgroundDrawable(new BitmapDrawable());

        setOutsideTouchable(true);

        showAsDropDown(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Both fields are needed by bindViews (context for the grid layout manager and adapter)
        // and by refreshStyles (resources and flags), so they are set before either call.
        this.context = context;
        this.popModel = popModel;

        // 深拷贝已选仓库列表，确认前不修改原数据
        String jsonString = new Gson().toJson(popModel.getWarehouseFilterPopChooseList());
        // The TypeToken keeps the ArrayList<WarehouseTagModel> element type past erasure, so Gson
        // rebuilds WarehouseTagModel objects rather than maps; the result is a new list of new
        // objects with the same field values.
        chosenWarehouseTags = new Gson().fromJson(jsonString, new TypeToken<ArrayList<WarehouseTagModel>>(){}.getType());
        Log.e("初始数据：", new Gson().toJson(chosenWarehouseTags));

        // Views must be bound before refreshStyles uses them, and bindViews builds the adapter
        // from chosenWarehouseTags, so the copy above has to exist first.
        bindViews(view);
        refreshStyles();
    }

    /**
     * 刷新选项的背景和文字颜色
     */
    private void refreshStyles() {
        // 有异常
        if (popModel.getHasExc()) {
            // Every chip is repainted from popModel on each call, not just the tapped one, so a
            // single call after any change, reset included, brings all chips in line with the
            // model.
            hasExcView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            hasExcView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            hasExcView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            hasExcView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 无异常
        if (popModel.getNoExc()) {
            noExcView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            noExcView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            noExcView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            noExcView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        // 有回单
        if (popModel.getHasReturn()) {
            hasReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            hasReturnView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            hasReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            hasReturnView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 无回单
        if (popModel.getNoReturn()) {
            noReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            noReturnView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            noReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            noReturnView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 已分拨
        if (popModel.getHasAllocation()) {
            hasAllocationView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            hasAllocationView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            hasAllocationView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            hasAllocationView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 有订单
        if (popModel.getHasOrder()) {
            hasOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            hasOrderView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            hasOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            hasOrderView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 部分分拨
        if (popModel.getPartialAllocation()) {
            partialAllocationView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            partialAllocationView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            partialAllocationView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            partialAllocationView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 扫描结算
        if (popModel.getScanSettle()) {
            scanSettleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            scanSettleView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            scanSettleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            scanSettleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 汇总回款结算
        if (popModel.getSummaryPaymentSettle()) {
            summaryPaymentSettleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            summaryPaymentSettleView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            summaryPaymentSettleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            summaryPaymentSettleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 仓内结算
        if (popModel.getWithinWarehouseSettle()) {
            withinWarehouseSettleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            withinWarehouseSettleView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            withinWarehouseSettleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            withinWarehouseSettleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 待匹配分拨
        if (popModel.getToBeMatchedAllocation()) {
            toBeMatchedAllocationView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            toBeMatchedAllocationView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            toBeMatchedAllocationView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            toBeMatchedAllocationView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 已作废
        if (popModel.getCancelOrder()) {
            cancelOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            cancelOrderView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            cancelOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            cancelOrderView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 待呼车
        waitCallCarView.setBackgroundResource(popModel.getWaitCallCar() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        waitCallCarView.setTextColor(popModel.getWaitCallCar() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
        // 已呼车
        alreadyCallCarView.setBackgroundResource(popModel.getAlresdyCallCar() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        alreadyCallCarView.setTextColor(popModel.getAlresdyCallCar() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
        // 待发车
        waitDepartCarView.setBackgroundResource(popModel.getWaitDepartCar() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        waitDepartCarView.setTextColor(popModel.getWaitDepartCar() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
        // 未激活
        notActivatedView.setBackgroundResource(popModel.getNotActivated() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        notActivatedView.setTextColor(popModel.getNotActivated() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
        // 已发车
        hasDepartedCarView.setBackgroundResource(popModel.getHasDepartedCar() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        hasDepartedCarView.setTextColor(popModel.getHasDepartedCar() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
        // 唯一码
        uniqueCodeView.setBackgroundResource(popModel.getUniqueCode() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        uniqueCodeView.setTextColor(popModel.getUniqueCode() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
        // 采购单
        purchaseOrderView.setBackgroundResource(popModel.getPurchaseOrder() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        purchaseOrderView.setTextColor(popModel.getPurchaseOrder() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
        // 批发单
        wholesaleOrderView.setBackgroundResource(popModel.getWholesaleOrder() ? R.drawable.bg_radius_border_fff3f3_4dp : R.drawable.bg_radius_border_cccccc_4dp);
        wholesaleOrderView.setTextColor(popModel.getWholesaleOrder() ? context.getResources().getColor(R.color.red_ff5565) : context.getResources().getColor(R.color.gray_999999));
    }


    /**
     * Looks up all views from the inflated layout, routes their clicks to onClick, sets up the
     * warehouse grid with its adapter and callback, then paints the chips.
     */
    private void bindViews(View view) {
        hasReturnView = view.findViewById(R.id.tv_has_return);
        noReturnView = view.findViewById(R.id.tv_no_return);
        hasExcView = view.findViewById(R.id.tv_has_exc);
        noExcView = view.findViewById(R.id.tv_no_exc);
        showMoreView = view.findViewById(R.id.tv_showMore);
        hasAllocationView = view.findViewById(R.id.tv_has_allocation);
        partialAllocationView = view.findViewById(R.id.tv_partial_allocation);
        toBeMatchedAllocationView = view.findViewById(R.id.tv_to_be_matched_allocation);
        hasOrderView = view.findViewById(R.id.tv_has_order);
        cancelOrderView = view.findViewById(R.id.tv_cancel_order);
        warehouseRecyclerView = view.findViewById(R.id.rv_warehouse);
        scanSettleView = view.findViewById(R.id.tv_scan_settle);
        summaryPaymentSettleView = view.findViewById(R.id.tv_summary_payment_settle);
        withinWarehouseSettleView = view.findViewById(R.id.tv_within_warehouse_settle);
        resetButton = view.findViewById(R.id.btn_reset);
        confirmButton = view.findViewById(R.id.btn_confirm);
        topLayout = view.findViewById(R.id.ll);
        secondLayout = view.findViewById(R.id.ll2);
        waitCallCarView = view.findViewById(R.id.tv_wait_call_car);
        alreadyCallCarView = view.findViewById(R.id.tv_already_call_car);
        waitDepartCarView = view.findViewById(R.id.tv_wait_depart_car);
        hasDepartedCarView = view.findViewById(R.id.tv_has_departed_car);
        notActivatedView = view.findViewById(R.id.tv_not_activated);
        carLayout = view.findViewById(R.id.ll_car_layout);
        uniqueCodeView = view.findViewById(R.id.tv_unique_code);
        purchaseOrderView = view.findViewById(R.id.tv_purchase_order);
        wholesaleOrderView = view.findViewById(R.id.tv_wholesale_order);
        distributionTypeLayout = view.findViewById(R.id.ll_distribution_type_layout);


        // All chips, both buttons and both layouts share this one listener, and onClick tells them
        // apart by view id, so a new chip needs a setOnClickListener here and a matching branch in
        // onClick.
        waitCallCarView.setOnClickListener(this);
        alreadyCallCarView.setOnClickListener(this);
        waitDepartCarView.setOnClickListener(this);
        hasDepartedCarView.setOnClickListener(this);
        notActivatedView.setOnClickListener(this);
        showMoreView.setOnClickListener(this);
        hasAllocationView.setOnClickListener(this);
        partialAllocationView.setOnClickListener(this);
        toBeMatchedAllocationView.setOnClickListener(this);
        hasOrderView.setOnClickListener(this);
        cancelOrderView.setOnClickListener(this);
        scanSettleView.setOnClickListener(this);
        summaryPaymentSettleView.setOnClickListener(this);
        withinWarehouseSettleView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        uniqueCodeView.setOnClickListener(this);
        purchaseOrderView.setOnClickListener(this);
        wholesaleOrderView.setOnClickListener(this);
        noExcView.setOnClickListener(this);
        hasExcView.setOnClickListener(this);
        noReturnView.setOnClickListener(this);
        hasReturnView.setOnClickListener(this);

        // Three tags per row: seven warehouses, for example, fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        warehouseRecyclerView.setLayoutManager(manager);
        warehouseRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is handed the working copy chosenWarehouseTags, not popModel's own list.
        warehouseAdapter = new DistributionRightWarehousePopAdapter(context, chosenWarehouseTags);
        warehouseRecyclerView.setAdapter(warehouseAdapter);
        // On each item tap the adapter reports its current selection, and the callback copies it
        // again through Gson, so later changes inside the adapter do not change what confirm
        // writes back.
        warehouseAdapter.setOnItemClickListener(new DistributionRightWarehousePopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<WarehouseTagModel> warehouseTagModels) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(warehouseTagModels);
                chosenWarehouseTags = gson.fromJson(jsonString, new TypeToken<ArrayList<WarehouseTagModel>>(){}.getType());
                Log.e("warehouseTagModels==", new Gson().toJson(chosenWarehouseTags));
                Log.e("原来的值", new Gson().toJson(popModel.getWarehouseFilterPopChooseList()));
            }
        });

        refreshStyles();
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one; it must be set before
     * confirm is tapped or the confirm branch skips the write-back.
     */
    public void setOnConfirmListener(mOnConfirmListener listener) {
        confirmListener = listener;
    }


    /**
     * Dispatches by view id. Chip branches flip one popModel flag and repaint every chip,
     * tv_showMore resizes the grid, reset clears the selection, and confirm and ll close the
     * popup. Ids that match no branch fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_has_exc) {
            // Toggle: true becomes false and false becomes true, then refreshStyles repaints; the
            // car and order-type branches below do the same thing with a single negation.
            if (popModel.getHasExc()) {
                popModel.setHasExc(false);
            } else {
                popModel.setHasExc(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_no_exc) {
            if (popModel.getNoExc()) {
                popModel.setNoExc(false);
            } else {
                popModel.setNoExc(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_has_return) {
            if (popModel.getHasReturn()) {
                popModel.setHasReturn(false);
            } else {
                popModel.setHasReturn(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_no_return) {
            if (popModel.getNoReturn()) {
                popModel.setNoReturn(false);
            } else {
                popModel.setNoReturn(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_showMore) {
            // The two states alternate. From the start (expanded false) a tap sets WRAP_CONTENT
            // and shows 收起; the next tap goes back to 42dp and shows 展开.
            if (expanded) {
                showMoreView.setText("展开");
                expanded = false;
                ViewGroup.LayoutParams params = warehouseRecyclerView.getLayoutParams();
                // Converts 42dp to pixels for the screen density, e.g. 84px at density 2.0 and
                // 126px at 3.0; the int cast drops any fraction, so 42 × 2.625 = 110.25 gives
                // 110px.
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        42, context.getResources().getDisplayMetrics());
                // setLayoutParams asks for a new layout pass, so the changed height takes effect
                // on screen.
                warehouseRecyclerView.setLayoutParams(params);
            } else {
                showMoreView.setText("收起");
                expanded = true;
                ViewGroup.LayoutParams params = warehouseRecyclerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                warehouseRecyclerView.setLayoutParams(params);
            }
        } else if (id == R.id.tv_has_allocation) {
            if (popModel.getHasAllocation()) {
                popModel.setHasAllocation(false);
            } else {
                popModel.setHasAllocation(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_partial_allocation) {
            if (popModel.getPartialAllocation()) {
                popModel.setPartialAllocation(false);
            } else {
                popModel.setPartialAllocation(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_to_be_matched_allocation) {
            if (popModel.getToBeMatchedAllocation()) {
                popModel.setToBeMatchedAllocation(false);
            } else {
                popModel.setToBeMatchedAllocation(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_has_order) {
            if (popModel.getHasOrder()) {
                popModel.setHasOrder(false);
            } else {
                popModel.setHasOrder(true);
            }
            refreshStyles();
        } else if (id == R.id.tv_cancel_order) {
            if (popModel.getCancelOrder()) {
                popModel.setCancelOrder(false);
            } else {
                popModel.setCancelOrder(true);
            }
            refreshStyles();
        }  else if (id == R.id.tv_scan_settle) {
            if (popModel.getScanSettle()) {
                popModel.setScanSettle(false);
            } else {
                popModel.setScanSettle(true);
            }
            refreshStyles();
        }  else if (id == R.id.tv_summary_payment_settle) {
            if (popModel.getSummaryPaymentSettle()) {
                popModel.setSummaryPaymentSettle(false);
            } else {
                popModel.setSummaryPaymentSettle(true);
            }
            refreshStyles();
        }  else if (id == R.id.tv_within_warehouse_settle) {
            if (popModel.getWithinWarehouseSettle()) {
                popModel.setWithinWarehouseSettle(false);
            } else {
                popModel.setWithinWarehouseSettle(true);
            }
            refreshStyles();
        } else if (id == R.id.btn_reset) {
            // Both resets run before refreshStyles so the repaint reads the flags after the reset;
            // chosenWarehouseTags is not reassigned in this branch and changes only if the
            // adapter's item callback fires.
            popModel.init2();
            warehouseAdapter.uncheckAll();
            refreshStyles();
        } else if (id == R.id.btn_confirm) {
            // The working copy goes into popModel only when a listener is set and the copy is
            // non-null; the same popModel instance is then passed to the listener, and the popup
            // dismisses in every case.
            if (confirmListener != null) {
                if (chosenWarehouseTags != null) {
                    popModel.setWarehouseFilterPopChooseList(chosenWarehouseTags);
                }
                confirmListener.onConfirm(popModel);
            }
            dismiss();
        } else if (id == R.id.ll) {
            // Closes without calling the confirm listener; flags already toggled on popModel stay
            // as they are.
            dismiss();
        } else if (id == R.id.tv_wait_call_car) { // 待呼车
            // Each tap negates the flag, so taps go false → true → false; the following branches
            // work the same way.
            popModel.setWaitCallCar(!popModel.getWaitCallCar());
            refreshStyles();
        } else if (id == R.id.tv_already_call_car) { // 已呼车
            popModel.setAlresdyCallCar(!popModel.getAlresdyCallCar());
            refreshStyles();
        } else if (id == R.id.tv_wait_depart_car) { // 待发车
            popModel.setWaitDepartCar(!popModel.getWaitDepartCar());
            refreshStyles();
        } else if (id == R.id.tv_has_departed_car) { // 已发车
            popModel.setHasDepartedCar(!popModel.getHasDepartedCar());
            refreshStyles();
        } else if (id == R.id.tv_not_activated) { // 未激活
            popModel.setNotActivated(!popModel.getNotActivated());
            refreshStyles();
        } else if (id == R.id.tv_unique_code) { // 唯一码
            popModel.setUniqueCode(!popModel.getUniqueCode());
            refreshStyles();
        } else if (id == R.id.tv_purchase_order) { // 采购单
            popModel.setPurchaseOrder(!popModel.getPurchaseOrder());
            refreshStyles();
        } else if (id == R.id.tv_wholesale_order) { // 批发单
            popModel.setWholesaleOrder(!popModel.getWholesaleOrder());
            refreshStyles();
        }

    }

    /**
     * Callback for the confirm button. It receives the same popModel given to the constructor,
     * with its warehouse list replaced by the popup's working copy when that copy is non-null.
     */
    public interface mOnConfirmListener {
        void onConfirm(DistributionRightPopModel model);
    }
}
