/*
 * Looks up AddReceiverView's child views by ID, stores them in its fields, and routes taps on the
 * recognition, address, back and confirm views to onViewClicked through debouncing listeners. It
 * keeps its own references to those four clickable views so unbind can later remove their
 * listeners and clear every bound field.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AddReceiverView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second call.
   */
  private AddReceiverView target;

  private View recognitionView;

  private View addressView;

  private View backView;

  private View sureView;

  /**
   * findRequiredView throws if an ID is missing from source, putting the quoted field and method
   * description in its message. castView then checks that the found view has the expected type.
   */
  public AddReceiverView_ViewBinding(final AddReceiverView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_recognition, "field 'tvRecognition' and method 'onViewClicked'");
    target.tvRecognition = Utils.castView(view, R.id.tv_recognition, "field 'tvRecognition'", TextView.class);
    recognitionView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressDetailes = Utils.findRequiredViewAsType(source, R.id.et_address_detailes, "field 'etAddressDetailes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * May run only once; a second call throws IllegalStateException. Listeners are removed from the
   * stored views and the fields are cleared, so those views no longer call back into the target.
   */
  @Override
  public void unbind() {
    AddReceiverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecognition = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetailes = null;
    target.tvBack = null;
    target.tvSure = null;

    recognitionView.setOnClickListener(null);
    recognitionView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
