/*
 * Connects the four views of AfterSalesAuditActivity to its fields by id when constructed, and
 * clears them again on unbind; each field receives the view cast to the class given with its id.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AfterSalesAuditActivity_ViewBinding implements Unbinder {
  private AfterSalesAuditActivity target;

  public AfterSalesAuditActivity_ViewBinding(AfterSalesAuditActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id in source; if it is absent or of another type, it
    // fails with an error naming the quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.mainNavBar = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'mainNavBar'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AfterSalesAuditActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.mainNavBar = null;
    target.mainContent = null;
  }
}
