/*
 * Binds MyOrderActivity's views from a source view, wires their clicks, and undoes both in unbind.
 * The constructor looks up each view by id and casts it to the type of the matching activity
 * field. For four clickable views it attaches a DebouncingOnClickListener that forwards to the
 * activity's single onViewClicked. Those clickable views are also kept in fields, so unbind can
 * detach their listeners after it nulls the activity's fields. Unbind may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Holds the same view as target.ivOut so that unbind can remove its click listener.
   */
  private View viewIvOut;

  private View viewTvHistoryOrder;

  private View viewTvCallCar;

  private View viewTvCallCarCenter;

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is missing from the layout, so
    // a bad layout fails at bind time rather than later on first use.
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder' and method 'onViewClicked'");
    target.tvHistoryOrder = Utils.castView(view, R.id.tv_history_order, "field 'tvHistoryOrder'", TextView.class);
    viewTvHistoryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    target.ll_call_car = Utils.findRequiredViewAsType(source, R.id.ll_call_car, "field 'll_call_car'", LinearLayout.class);
    // tv_call_car and tv_call_car_center get a click handler but no activity field, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_call_car, "method 'onViewClicked'");
    viewTvCallCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_car_center, "method 'onViewClicked'");
    viewTvCallCarCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.tvHistoryOrder = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ll_call_car = null;

    // Removing the listeners drops the anonymous classes' references to the activity captured in
    // the constructor.
    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewTvHistoryOrder.setOnClickListener(null);
    viewTvHistoryOrder = null;
    viewTvCallCar.setOnClickListener(null);
    viewTvCallCar = null;
    viewTvCallCarCenter.setOnClickListener(null);
    viewTvCallCarCenter = null;
  }
}
