/*
 * Connects QuickWarehouseSuccessActivity to its inflated layout by looking up five text views by
 * id and storing them in the activity's fields. unbind later clears those fields and this
 * binding's own target reference. The two calls must happen in that order, and a second unbind
 * throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class QuickWarehouseSuccessActivity_ViewBinding implements Unbinder {
    private QuickWarehouseSuccessActivity target;

    public QuickWarehouseSuccessActivity_ViewBinding(QuickWarehouseSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not a
        // TextView; the quoted field name is used only in that error message.
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvCreatePeople = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tvCreatePeople'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_no, "field 'tvWarehouseNo'", TextView.class);
    }

    @Override
    public void unbind() {
        QuickWarehouseSuccessActivity target = this.target;
        // Clearing target first makes unbind one-shot, so a repeated call fails loudly instead of
        // nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsNum = null;
        target.tvWarehouse = null;
        target.tvCreatePeople = null;
        target.tvTime = null;
        target.tvWarehouseNo = null;
    }
}
