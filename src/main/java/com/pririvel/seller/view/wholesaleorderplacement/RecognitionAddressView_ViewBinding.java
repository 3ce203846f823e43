/*
 * Finds the address EditText in source and assigns it to the target's field. unbind nulls that
 * field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class RecognitionAddressView_ViewBinding implements Unbinder {
  private RecognitionAddressView target;

  public RecognitionAddressView_ViewBinding(RecognitionAddressView target, View source) {
    this.target = target;

    target.etAddressDetailes = Utils.findRequiredViewAsType(source, R.id.et_address_detailes, "field 'etAddressDetailes'", EditText.class);
  }

  @Override
  public void unbind() {
    RecognitionAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddressDetailes = null;
  }
}
