/*
 * Binds PersonalCenterMainView's personalCenterView field and wires the iv_logout view's clicks to
 * onViewClicked. It keeps the clicked view so unbind can detach the listener. Unbind nulls the
 * target first, so calling it twice throws.
 */
package com.pririvel.seller.view.navigationbar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.user.PersonalCenterView;

public class PersonalCenterMainView_ViewBinding implements Unbinder {
  private PersonalCenterMainView target;

  /**
   * Kept only so that unbind can remove the click listener; the target has no field for this view.
   */
  private View logoutView;

  public PersonalCenterMainView_ViewBinding(final PersonalCenterMainView target, View source) {
    this.target = target;

    View view;
    target.personalCenterView = Utils.findRequiredViewAsType(source, R.id.personalCenterView, "field 'personalCenterView'", PersonalCenterView.class);
    // The lookup throws if iv_logout is absent, which names the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_logout, "method 'onViewClicked'");
    logoutView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalCenterView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener and, through it, the target.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
