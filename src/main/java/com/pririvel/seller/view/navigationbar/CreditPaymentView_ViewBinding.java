/*
 * Fills CreditPaymentView's creditEntrance field from the inflated tree and clears it again on
 * unbind. The target reference is nulled first, so a second unbind throws.
 */
package com.pririvel.seller.view.navigationbar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.CreditEntranceView;

public class CreditPaymentView_ViewBinding implements Unbinder {
  private CreditPaymentView target;

  public CreditPaymentView_ViewBinding(CreditPaymentView target, View source) {
    this.target = target;

    // The required lookup throws if credit_entrance is missing or is not a CreditEntranceView, so
    // layout changes fail at bind time.
    target.creditEntrance = Utils.findRequiredViewAsType(source, R.id.credit_entrance, "field 'creditEntrance'", CreditEntranceView.class);
  }

  @Override
  public void unbind() {
    CreditPaymentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditEntrance = null;
  }
}
