/*
 * Connects the inflated layout to ModifyInventoryDialog. The constructor finds each required view
 * by id, stores it in the dialog's fields, and routes clicks from the five clickable views to the
 * dialog's onClick through debouncing listeners. It keeps its own references to those clickable
 * views so unbind can detach their listeners after nulling the dialog's fields. unbind can run
 * once; a second call throws.
 */
package com.pririvel.seller.view.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.MultipleRadioGroup;

public class ModifyInventoryDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private ModifyInventoryDialog target;

    /**
     * Separate handles to the clickable views, so listeners can still be cleared after the
     * dialog's fields are nulled. tv_ok has no dialog field, so okView is its only reference.
     */
    private View modifyInventoryView;
    private View minusView;
    private View plusView;
    private View okView;
    private View closeView;

    /**
     * Every lookup is required: if an id is missing from the layout, findRequiredView throws with
     * the description string naming the field and method.
     */
    public ModifyInventoryDialog_ViewBinding(ModifyInventoryDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_modify_Inventory, "field 'view_modify_Inventory' and method 'onClick'");
        target.view_modify_Inventory = view;
        modifyInventoryView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // onClick twice for one press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Typed lookup: the view found must be a MultipleRadioGroup, or binding fails.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", MultipleRadioGroup.class);
        view = Utils.findRequiredView(source, R.id.view2, "field 'view2' and method 'onClick'");
        target.view2 = view;
        minusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onClick'");
        target.view3 = view;
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_Num = Utils.findRequiredViewAsType(source, R.id.et_Num, "field 'et_Num'", EditText.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_skuCode = Utils.findRequiredViewAsType(source, R.id.tv_skuCode, "field 'tv_skuCode'", TextView.class);
        target.tv_skuSpec = Utils.findRequiredViewAsType(source, R.id.tv_skuSpec, "field 'tv_skuSpec'", TextView.class);
        target.tv_spuCode = Utils.findRequiredViewAsType(source, R.id.tv_spuCode, "field 'tv_spuCode'", TextView.class);
        target.tv_barCode = Utils.findRequiredViewAsType(source, R.id.tv_barCode, "field 'tv_barCode'", TextView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_saleableNum = Utils.findRequiredViewAsType(source, R.id.tv_saleableNum, "field 'tv_saleableNum'", TextView.class);
        target.tv_actualNum = Utils.findRequiredViewAsType(source, R.id.tv_actualNum, "field 'tv_actualNum'", TextView.class);
        target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
        target.tv_warehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouseName, "field 'tv_warehouseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
        // castView checks the found view's type, so tv_close must be a TextView in the layout.
        target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_ok is bound only for its click, since the dialog declares no field for it.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyInventoryDialog target = this.target;
        // Second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_modify_Inventory = null;
        target.mRadioGroup = null;
        target.view2 = null;
        target.view3 = null;
        target.et_Num = null;
        target.tv_name = null;
        target.tv_skuCode = null;
        target.tv_skuSpec = null;
        target.tv_spuCode = null;
        target.tv_barCode = null;
        target.iv_photo = null;
        target.tv_saleableNum = null;
        target.tv_actualNum = null;
        target.mRadioButton1 = null;
        target.tv_warehouseName = null;
        target.tv_close = null;

        // Listeners are cleared so the views no longer reach the dialog through their click
        // handlers.
        modifyInventoryView.setOnClickListener(null);
        modifyInventoryView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        plusView.setOnClickListener(null);
        plusView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
