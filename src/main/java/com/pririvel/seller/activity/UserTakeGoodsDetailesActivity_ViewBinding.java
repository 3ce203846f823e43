/*
 * Connects the activity's tab bar, pager and search icon to views found under a layout root, and
 * sends search-icon clicks to onViewClicked. unbind undoes this and may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class UserTakeGoodsDetailesActivity_ViewBinding implements Unbinder {
  private UserTakeGoodsDetailesActivity target;

  private View ivSearchView;

  public UserTakeGoodsDetailesActivity_ViewBinding(final UserTakeGoodsDetailesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    // Required lookups throw if the id is missing or the view has the wrong type, and the field
    // name goes into the message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The icon view is kept here so that unbind can still remove its click listener after the
    // target's field is cleared.
    ivSearchView = view;
    // The debouncing listener ignores a click that follows too closely on another, so one tap
    // opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserTakeGoodsDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.ivSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
