/*
 * Connects ToPurchaseView's annotated fields and its onViewClicked handler to the views in the
 * inflated layout. The constructor looks up each required id in source, casting to the field's
 * type, and gives the check icon and the print and stock buttons a debouncing click listener that
 * calls target.onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ToPurchaseView_ViewBinding implements Unbinder {
    private ToPurchaseView target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View checkboxSelectAllGoodsView;
    private View butPrintView;
    private View butStockView;

    public ToPurchaseView_ViewBinding(ToPurchaseView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent from source, so
        // the layout must contain every bound id.
        target.toPurchaseList = Utils.findRequiredViewAsType(source, R.id.to_purchase_list, "field 'toPurchaseList'", ToPurchaseListView.class);
        view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods' and method 'onViewClicked'");
        target.checkboxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        checkboxSelectAllGoodsView = view;
        // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_print, "field 'butPrint' and method 'onViewClicked'");
        target.butPrint = Utils.castView(view, R.id.but_print, "field 'butPrint'", Button.class);
        butPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_stock, "field 'butStock' and method 'onViewClicked'");
        target.butStock = Utils.castView(view, R.id.but_stock, "field 'butStock'", Button.class);
        butStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    }

    @Override
    public void unbind() {
        ToPurchaseView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toPurchaseList = null;
        target.checkboxSelectAllGoods = null;
        target.tvIsallCheck = null;
        target.butPrint = null;
        target.butStock = null;
        target.rlConfirm = null;
        target.et = null;

        // Removing the listeners stops the views from calling a target whose fields are now null.
        checkboxSelectAllGoodsView.setOnClickListener(null);
        checkboxSelectAllGoodsView = null;
        butPrintView.setOnClickListener(null);
        butPrintView = null;
        butStockView.setOnClickListener(null);
        butStockView = null;
    }
}
