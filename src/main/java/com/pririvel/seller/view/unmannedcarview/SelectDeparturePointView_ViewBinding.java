/*
 * Connects a SelectDeparturePointView to five views found by id under source and stores them in
 * the target's fields. Clicks on the back and confirm views are routed to the target's
 * onViewClicked. unbind undoes all of this, and the two clicked views are kept here so their
 * listeners can still be removed. A binding can be cleared once; a second unbind throws.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectDeparturePointView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that bindings are already cleared.
   */
  private SelectDeparturePointView target;

  /**
   * Held so unbind can detach the click listener even after the target's tvBack field has been
   * nulled.
   */
  private View tvBackView;

  private View tvSureView;

  public SelectDeparturePointView_ViewBinding(SelectDeparturePointView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.etSelectAddress = Utils.findRequiredViewAsType(source, R.id.et_select_address, "field 'etSelectAddress'", EditText.class);
    target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener, so the description names both uses
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onViewClicked once; both views share that method, which tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeparturePointView target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectAddress = null;
    target.tvBatteryLife = null;
    target.recyclerViewPop = null;
    target.tvBack = null;
    target.tvSure = null;

    // Listeners are removed through the references kept here, because the target's own fields were
    // already cleared above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
