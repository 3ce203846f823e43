/*
 * Shows a full-screen filter popup whose six toggle chips are bound to boolean flags of a
 * DistributionRecordDetailRightPopModel. Each chip tap flips one flag directly on the passed-in
 * model and then calls updateStatusViews, which repaints all six chips from the model, so the
 * caller's object holds the selection at all times. When a listener is set, the reset button
 * restores the model through init(), repaints it and calls onReset, and the popup stays open. The
 * confirm button hands that same model instance to onConfirm and closes the popup. Tapping the
 * outer layout also closes it.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DistributionRecordDetailRightPopModel;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DistributionRecordDetailRightPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TextView tvNoPriceAdjustment, tvHasPriceAdjustment, tvDeduction, tvAccountPayment, tvOffline, tvPlatformBalance;
    private Button btnReset, btnConfirm;
    private LinearLayout llOuter, llInner;
    private ZRecyclerView recyclerView;
    /**
     * The caller's own instance. Every toggle writes into it straight away, so the caller sees the
     * changes even if confirm is never pressed.
     */
    DistributionRecordDetailRightPopModel model;
    /**
     * Optional. With no listener set, reset does nothing and confirm only closes the popup.
     */
    private mOnConfirmListener confirmListener;

    public DistributionRecordDetailRightPopupWindow(Context context, DistributionRecordDetailRightPopModel model) {
        super(context);
        this.context = context;
        // The view is inflated with no parent, so the root's layout params are not applied. The
        // popup's size comes from setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_distribution_record_detail_popwindow, null);

        setContentView(view);

        // MATCH_PARENT in both directions makes the popup cover the whole screen. The outer layout
        // (id ll) therefore acts as the backdrop that closes it when tapped.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable window with a non-null background and outside touches enabled can be closed
        // with the back key or by touching outside it.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        showAsDropDown(view, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // The model must be assigned before initViews, because initViews ends by calling
        // updateStatusViews, which reads the model. Swapping these lines would throw a
        // NullPointerException.
        this.model = model;
        initViews(view);
        updateStatusViews();
    }

    /**
     * Paints each chip from its flag. True gets the fff3f3-bordered background with red_ff5565
     * text, and false gets the cccccc border with gray_999999 text. It only reads the model, so it
     * can be called any number of times.
     */
    private void updateStatusViews() {
        if (model.getHasPriceAdjustment()) {
            tvHasPriceAdjustment.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            tvHasPriceAdjustment.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            tvHasPriceAdjustment.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            tvHasPriceAdjustment.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if (model.getNoPriceAdjustment()) {
            tvNoPriceAdjustment.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            tvNoPriceAdjustment.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            tvNoPriceAdjustment.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            tvNoPriceAdjustment.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if (model.getAccountPayment()) {
            tvAccountPayment.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            tvAccountPayment.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            tvAccountPayment.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            tvAccountPayment.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if (model.getDeduction()) {
            tvDeduction.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            tvDeduction.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            tvDeduction.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            tvDeduction.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if (model.getOffline()) {
            tvOffline.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            tvOffline.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            tvOffline.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            tvOffline.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if (model.getPlatformBalance()) {
            tvPlatformBalance.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            tvPlatformBalance.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            tvPlatformBalance.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            tvPlatformBalance.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
    }

    /**
     * Finds the views in the inflated layout and wires every clickable one to onClick. The
     * recycler view gets a two-column grid and an item animator but no adapter here.
     */
    private void initViews(View view) {
        tvNoPriceAdjustment = view.findViewById(R.id.tv_no_price_adjustment);
        tvHasPriceAdjustment = view.findViewById(R.id.tv_has_price_adjustment);
        tvDeduction = view.findViewById(R.id.tv_deduction);
        tvPlatformBalance = view.findViewById(R.id.tv_platform_balance);
        tvAccountPayment = view.findViewById(R.id.tv_account_payment);
        tvOffline = view.findViewById(R.id.tv_offline);
        btnReset = view.findViewById(R.id.btn_reset);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        llOuter = view.findViewById(R.id.ll);
        llInner = view.findViewById(R.id.ll2);
        recyclerView = view.findViewById(R.id.recyclerView);

        // llInner has no case in onClick, so taps on it are consumed and have no effect.
        tvNoPriceAdjustment.setOnClickListener(this);
        tvHasPriceAdjustment.setOnClickListener(this);
        tvDeduction.setOnClickListener(this);
        tvPlatformBalance.setOnClickListener(this);
        tvAccountPayment.setOnClickListener(this);
        tvOffline.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        llOuter.setOnClickListener(this);
        llInner.setOnClickListener(this);

        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        updateStatusViews();
    }

    /**
     * Replaces any earlier listener. Passing null turns reset into a no-op.
     */
    public void setOnConfirmListener(mOnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each chip case flips its flag and repaints. For example, tapping tv_deduction while
        // getDeduction() is false sets it to true, and that chip switches to the red style.
        switch (v.getId()) {
            case R.id.tv_no_price_adjustment:
                if (model.getNoPriceAdjustment()) {
                    model.setNoPriceAdjustment(false);
                } else {
                    model.setNoPriceAdjustment(true);
                }
                updateStatusViews();
                break;
            case R.id.tv_has_price_adjustment:
                if (model.getHasPriceAdjustment()) {
                    model.setHasPriceAdjustment(false);
                } else {
                    model.setHasPriceAdjustment(true);
                }
                updateStatusViews();
                break;
            case R.id.tv_deduction:
                if (model.getDeduction()) {
                    model.setDeduction(false);
                } else {
                    model.setDeduction(true);
                }
                updateStatusViews();
                break;
            case R.id.tv_platform_balance:
                if (model.getPlatformBalance()) {
                    model.setPlatformBalance(false);
                } else {
                    model.setPlatformBalance(true);
                }
                updateStatusViews();
                break;
            case R.id.tv_account_payment:
                if (model.getAccountPayment()) {
                    model.setAccountPayment(false);
                } else {
                    model.setAccountPayment(true);
                }
                updateStatusViews();
                break;
            case R.id.tv_offline:
                if (model.getOffline()) {
                    model.setOffline(false);
                } else {
                    model.setOffline(true);
                }
                updateStatusViews();
                break;
            // Reset runs only when a listener is set. The model is re-initialised and repainted
            // before onReset, so the callback sees the state after init().
            case R.id.btn_reset:
                if (confirmListener != null) {
                    model.init();
                    updateStatusViews();
                    confirmListener.onReset();
                }
                break;
            // The listener receives the live model, not a copy. The popup closes whether or not a
            // listener exists.
            case R.id.btn_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(model);
                }
                dismiss();
                break;
            case R.id.ll:
                dismiss();
                break;
        }
    }

    /**
     * Callbacks for the two buttons. onConfirm passes the same model object the popup has been
     * editing.
     */
    public interface mOnConfirmListener {
        void onReset();

        void onConfirm(DistributionRecordDetailRightPopModel model);
    }
}
