/*
 * Wires BindingCardVerifyActivity to its layout. The constructor finds the amount and code inputs
 * and the confirm button by id, assigns them to the activity's fields, and routes clicks on the
 * button to onViewClicked. unbind reverses this by clearing the fields and removing the click
 * listener.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class BindingCardVerifyActivity_ViewBinding implements Unbinder {
  private BindingCardVerifyActivity target;

  /**
   * Kept so unbind can remove the listener that the constructor installs.
   */
  private View viewConfirmBinding;

  public BindingCardVerifyActivity_ViewBinding(final BindingCardVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.editMessageCode = Utils.findRequiredViewAsType(source, R.id.edit_message_code, "field 'editMessageCode'", EditText.class);
    // Looked up once as a plain View, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_binding, "field 'btnConfirmBinding' and method 'onViewClicked'");
    target.btnConfirmBinding = Utils.castView(view, R.id.btn_confirm_binding, "field 'btnConfirmBinding'", Button.class);
    viewConfirmBinding = view;
    // The debouncing listener drops further taps until the current click has been dispatched, so a
    // quick double tap does not start two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindingCardVerifyActivity target = this.target;
    // A second unbind call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.editMessageCode = null;
    target.btnConfirmBinding = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable from the button.
    viewConfirmBinding.setOnClickListener(null);
    viewConfirmBinding = null;
  }
}
