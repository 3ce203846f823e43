/*
 * Attaches the recharge-choice screen's three clickable rows and two rate labels from a root view
 * to their fields, and clears them again. The constructor resolves each id under source and checks
 * its class, throwing if a view is missing or of another type.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class MultiSelectRechargeActivity_ViewBinding implements Unbinder {
  private MultiSelectRechargeActivity target;

  public MultiSelectRechargeActivity_ViewBinding(MultiSelectRechargeActivity target, View source) {
    this.target = target;

    target.llBankClick = Utils.findRequiredViewAsType(source, R.id.ll_bank_click, "field 'llBankClick'", LinearLayout.class);
    target.llYinlianZfbClick = Utils.findRequiredViewAsType(source, R.id.ll_yinlian_zfb_click, "field 'llYinlianZfbClick'", LinearLayout.class);
    target.llYinlianWechatClick = Utils.findRequiredViewAsType(source, R.id.ll_yinlian_wechat_click, "field 'llYinlianWechatClick'", LinearLayout.class);
    target.tvYinlianZfbRate = Utils.findRequiredViewAsType(source, R.id.tv_yinlian_zfb_rate, "field 'tvYinlianZfbRate'", TextView.class);
    target.tvYinlianWechatRate = Utils.findRequiredViewAsType(source, R.id.tv_yinlian_wechat_rate, "field 'tvYinlianWechatRate'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSelectRechargeActivity target = this.target;
    // The first unbind nulls the five fields and forgets target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBankClick = null;
    target.llYinlianZfbClick = null;
    target.llYinlianWechatClick = null;
    target.tvYinlianZfbRate = null;
    target.tvYinlianWechatRate = null;
  }
}
