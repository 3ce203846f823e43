/*
 * Connects a SelectStartSiteView to its layout. Three widget fields are found by id and cast, and
 * the back and confirm views both send their clicks to onViewClicked. unbind undoes this by
 * clearing the fields, detaching both listeners and dropping the target, so a second unbind
 * throws.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class SelectStartSiteView_ViewBinding implements Unbinder {
  private SelectStartSiteView target;

  /**
   * Held only so unbind can remove its click listener later.
   */
  private View backView;

  private View sureView;

  public SelectStartSiteView_ViewBinding(SelectStartSiteView target, View source) {
    this.target = target;

    target.etSelectAddress = Utils.findRequiredViewAsType(source, R.id.et_select_address, "field 'etSelectAddress'", EditText.class);
    target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
    target.startSiteListView = Utils.findRequiredViewAsType(source, R.id.start_site_list_view, "field 'startSiteListView'", StartSiteListView.class);
    // A missing id fails here, during construction, rather than at the first click.
    View view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    // Uses the same handler as back; onViewClicked branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStartSiteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectAddress = null;
    target.tvBatteryLife = null;
    target.startSiteListView = null;

    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
