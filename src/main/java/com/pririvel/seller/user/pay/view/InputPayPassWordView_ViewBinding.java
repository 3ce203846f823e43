/*
 * Connects InputPayPassWordView to its layout. The constructor finds the password field and the
 * three clickable views in source, assigns the field, and sends each debounced click to
 * onViewClicked. unbind detaches all of them and can run only once per binding.
 */
package com.pririvel.seller.user.pay.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class InputPayPassWordView_ViewBinding implements Unbinder {
  private InputPayPassWordView target;

  /**
   * These references are kept so that unbind can remove the click listeners later.
   */
  private View viewIvBack;

  private View viewTvSure;

  private View viewTvForgetPassword;

  public InputPayPassWordView_ViewBinding(final InputPayPassWordView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the description string names the field in
    // that error.
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputPayPassWordView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassWord = null;

    // Removing the listeners stops the views from calling into a target whose bindings are
    // cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
