/*
 * Wires a SelectAddressNewView to the views under a source view. Five widget fields are looked up
 * by id and cast, and two clickable views send their clicks to the target's onViewClicked. The
 * constructor does all the lookups up front. unbind reverses them by clearing the fields and
 * detaching both click listeners, after which the binding refuses a second unbind.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectAddressNewView_ViewBinding implements Unbinder {
  private SelectAddressNewView target;

  /**
   * Kept only so unbind can detach its listener; the target's own field is cleared separately.
   */
  private View updateDeparturePointView;

  private View sureView;

  public SelectAddressNewView_ViewBinding(SelectAddressNewView target, View source) {
    this.target = target;

    target.etSelectAddress = Utils.findRequiredViewAsType(source, R.id.et_select_address, "field 'etSelectAddress'", EditText.class);
    target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.tvDeparturePoint = Utils.findRequiredViewAsType(source, R.id.tv_departure_point, "field 'tvDeparturePoint'", TextView.class);
    // One lookup serves both as the tvUpdateDeparturePoint field and as a click source, so the
    // view is fetched untyped first and cast afterwards.
    View view = Utils.findRequiredView(source, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint' and method 'onViewClicked'");
    target.tvUpdateDeparturePoint = Utils.castView(view, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint'", TextView.class);
    updateDeparturePointView = view;
    // Both listeners pass on the clicked view itself, so onViewClicked must tell the two apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressNewView target = this.target;
    // A null target marks a binding that was already unbound, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectAddress = null;
    target.tvBatteryLife = null;
    target.recyclerViewPop = null;
    target.tvDeparturePoint = null;
    target.tvUpdateDeparturePoint = null;

    updateDeparturePointView.setOnClickListener(null);
    updateDeparturePointView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
