/*
 * Fills DistributionAndStorageView's content container and back frame from its layout by id and
 * type, failing if either is missing or of another type. unbind nulls both fields and the target;
 * calling it twice throws IllegalStateException.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class DistributionAndStorageView_ViewBinding implements Unbinder {
  private DistributionAndStorageView target;

  public DistributionAndStorageView_ViewBinding(DistributionAndStorageView target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'flBack'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DistributionAndStorageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.flBack = null;
  }
}
