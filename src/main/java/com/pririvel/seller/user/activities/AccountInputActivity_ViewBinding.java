/*
 * Connects AccountInputActivity to its layout. It fills etInput from the et_input view and routes
 * clicks on the tv_sure view to onViewClicked through a debouncing listener; unbind clears these
 * references once.
 */
package com.pririvel.seller.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class AccountInputActivity_ViewBinding implements Unbinder {
  private AccountInputActivity target;

  private View sureButton;

  /**
   * Both lookups are required, so a layout missing either view fails here rather than later.
   */
  public AccountInputActivity_ViewBinding(final AccountInputActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInputActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    sureButton.setOnClickListener(null);
    sureButton = null;
  }
}
