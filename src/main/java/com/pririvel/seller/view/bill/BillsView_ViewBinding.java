/*
 * Binds BillsView's content container and back button from source by id; unbind clears both fields
 * and throws if called twice.
 */
package com.pririvel.seller.view.bill;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class BillsView_ViewBinding<T extends BillsView> implements Unbinder {
  protected T target;

  @UiThread
  public BillsView_ViewBinding(T target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    // Binding fails if flBack is absent, even though showBackButton is optional.
    target.flBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'flBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainContent = null;
    target.flBack = null;

    this.target = null;
  }
}
