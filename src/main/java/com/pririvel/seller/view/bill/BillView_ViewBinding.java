/*
 * Connects BillView to its layout: the constructor finds required views in source by id, assigns
 * them to BillView's package-visible fields, and routes clicks on the two rows to onViewClicked
 * through debouncing listeners. unbind reverses every step and can run only once.
 */
package com.pririvel.seller.view.bill;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class BillView_ViewBinding<T extends BillView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on this row.
   */
  private View viewDetails;

  private View viewCanlender;

  @UiThread
  public BillView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or has the wrong type, so every bound id
    // must exist in the inflated layout.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvCanlender = Utils.findRequiredViewAsType(source, R.id.tv_canlender, "field 'tvCanlender'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onViewClicked'");
    viewDetails = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canlender, "method 'onViewClicked'");
    viewCanlender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDetailTitle = null;
    target.tvCanlender = null;
    target.ivArrow1 = null;
    target.ivArrow2 = null;
    target.mainContent = null;

    // Clears the listeners so the rows no longer call back into target.
    viewDetails.setOnClickListener(null);
    viewDetails = null;
    viewCanlender.setOnClickListener(null);
    viewCanlender = null;

    this.target = null;
  }
}
