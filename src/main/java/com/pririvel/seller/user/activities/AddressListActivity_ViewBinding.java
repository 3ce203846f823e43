/*
 * Binds AddressListActivity's list view and forwards clicks on the add-address view to
 * onViewClicked. The add-address view is kept so unbind can remove its listener. Lookups fail at
 * construction if an id is missing or has the wrong type, and unbind throws if called twice.
 */
package com.pririvel.seller.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.view.address.UserAddressListView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View addAddressView;

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the view is absent or is not a UserAddressListView.
    target.addressListView = Utils.findRequiredViewAsType(source, R.id.address_list_view, "field 'addressListView'", UserAddressListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressListView = null;

    // The listener is removed through the stored view because the activity has no field for it.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
