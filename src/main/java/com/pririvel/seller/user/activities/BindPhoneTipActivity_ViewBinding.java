/*
 * Binds BindPhoneTipActivity's content text and root layout, and forwards clicks on the close,
 * log-out and bind views to onViewClicked(View), which branches on the id. Those three views are
 * kept only in this class so unbind can remove their listeners. Missing ids throw during
 * construction, and a second unbind throws.
 */
package com.pririvel.seller.user.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;

public class BindPhoneTipActivity_ViewBinding implements Unbinder {
  private BindPhoneTipActivity target;

  private View closeView;

  private View outView;

  private View bindView;

  public BindPhoneTipActivity_ViewBinding(final BindPhoneTipActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // Only a click handler is bound for this id, so findRequiredView is used without a type cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method with the clicked view, so one handler serves
        // every button.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.rlRoot = null;

    // Clearing each stored view's listener means the views no longer hold the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    outView.setOnClickListener(null);
    outView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
