/*
 * Binds the data-center activity's tab layout and pager fields from its layout and clears them in
 * unbind, which throws if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.view.NonScrollableViewPager;

public class DataCenterActivity_ViewBinding implements Unbinder {
  private DataCenterActivity target;

  public DataCenterActivity_ViewBinding(DataCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so layout
    // mismatches fail at bind time.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NonScrollableViewPager.class);
  }

  @Override
  public void unbind() {
    DataCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
