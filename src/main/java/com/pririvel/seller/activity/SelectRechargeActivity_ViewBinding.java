/*
 * ButterKnife binding that looks up the five views of SelectRechargeActivity in a source view,
 * writes them into its fields and nulls them again on unbind. It wires no listeners; the activity
 * sets its own click listeners in onCreate.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class SelectRechargeActivity_ViewBinding implements Unbinder {
    private SelectRechargeActivity target;

    public SelectRechargeActivity_ViewBinding(SelectRechargeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.llBankClick = Utils.findRequiredViewAsType(source, R.id.ll_bank_click, "field 'llBankClick'", LinearLayout.class);
        target.llYinlianZfbClick = Utils.findRequiredViewAsType(source, R.id.ll_yinlian_zfb_click, "field 'llYinlianZfbClick'", LinearLayout.class);
        target.llYinlianWechatClick = Utils.findRequiredViewAsType(source, R.id.ll_yinlian_wechat_click, "field 'llYinlianWechatClick'", LinearLayout.class);
        target.tvYinlianZfbRate = Utils.findRequiredViewAsType(source, R.id.tv_yinlian_zfb_rate, "field 'tvYinlianZfbRate'", TextView.class);
        target.tvYinlianWechatRate = Utils.findRequiredViewAsType(source, R.id.tv_yinlian_wechat_rate, "field 'tvYinlianWechatRate'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectRechargeActivity target = this.target;
        // A second unbind throws. target is cleared before the fields, which is how that second
        // call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBankClick = null;
        target.llYinlianZfbClick = null;
        target.llYinlianWechatClick = null;
        target.tvYinlianZfbRate = null;
        target.tvYinlianWechatRate = null;
    }
}
