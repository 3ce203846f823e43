/*
 * ButterKnife binding for PrintPackNoView: the constructor looks up the four views in the inflated
 * layout and assigns them to the view's fields, and unbind clears them again.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class PrintPackNoView_ViewBinding implements Unbinder {
    private PrintPackNoView target;

    public PrintPackNoView_ViewBinding(PrintPackNoView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must contain all four views.
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.etPrintNum = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'etPrintNum'", EditText.class);
        target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        PrintPackNoView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsNum = null;
        target.etPrintNum = null;
        target.ivMinus = null;
        target.ivAdd = null;
    }
}
