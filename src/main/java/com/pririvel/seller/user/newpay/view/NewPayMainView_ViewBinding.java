/*
 * Connects NewPayMainView's fields and click handler to the views in its inflated layout,
 * following the ButterKnife binding pattern. The constructor finds each required view, casts the
 * ones kept as fields, and routes clicks on four ids to onViewClicked. unbind reverses this and
 * may run only once.
 */
package com.pririvel.seller.user.newpay.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;

public class NewPayMainView_ViewBinding implements Unbinder {
  private NewPayMainView target;

  private View viewWxPayAmount;

  private View viewZfbPayAmount;

  private View viewImmediatePayment;

  private View viewImageClose;

  /**
   * findRequiredView throws when an id is absent, and its message uses the given description. The
   * layout must therefore contain all six ids.
   */
  public NewPayMainView_ViewBinding(final NewPayMainView target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_pay_amount, "field 'tvWxPayAmount' and method 'onViewClicked'");
    target.tvWxPayAmount = Utils.castView(view, R.id.tv_wx_pay_amount, "field 'tvWxPayAmount'", CheckedTextView.class);
    viewWxPayAmount = view;
    // A DebouncingOnClickListener ignores further clicks, including those on the other bound
    // views, until the main thread re-enables clicking. This stops a double tap from paying twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb_pay_amount, "field 'tvZfbPayAmount' and method 'onViewClicked'");
    target.tvZfbPayAmount = Utils.castView(view, R.id.tv_zfb_pay_amount, "field 'tvZfbPayAmount'", CheckedTextView.class);
    viewZfbPayAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tv_offline_tip, "field 'tvOfflineTip'", TextView.class);
    // The pay button and the close icon have no field on the target. The view is kept only so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_immediate_payment, "method 'onViewClicked'");
    viewImmediatePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewPayMainView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvWxPayAmount = null;
    target.tvZfbPayAmount = null;
    target.tvTitle = null;
    target.tvOfflineTip = null;

    // Removing each listener drops the anonymous class's reference to the target. Without this,
    // the views would keep the NewPayMainView alive and a late click could reach a view whose
    // fields are now null.
    viewWxPayAmount.setOnClickListener(null);
    viewWxPayAmount = null;
    viewZfbPayAmount.setOnClickListener(null);
    viewZfbPayAmount = null;
    viewImmediatePayment.setOnClickListener(null);
    viewImmediatePayment = null;
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
  }
}
