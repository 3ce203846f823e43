/*
 * Butterknife binding for the destination picker. The constructor finds the required
 * SelectAddressNewView by id and throws IllegalStateException if it is missing or of another
 * class. unbind clears the target and the field, and fails if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.unmannedcarview.newview.SelectAddressNewView;

public class UnmannedCarSelectAddressActivity_ViewBinding implements Unbinder {
  private UnmannedCarSelectAddressActivity target;

  public UnmannedCarSelectAddressActivity_ViewBinding(UnmannedCarSelectAddressActivity target,
      View source) {
    this.target = target;

    target.selectAddressView = Utils.findRequiredViewAsType(source, R.id.select_address_view, "field 'selectAddressView'", SelectAddressNewView.class);
  }

  @Override
  public void unbind() {
    UnmannedCarSelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.selectAddressView = null;
  }
}
