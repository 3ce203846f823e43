/*
 * Looks up the icon, title and subtitle views of an UnmannedCarMemoDialogView by id and assigns
 * them to its public fields. unbind clears those fields and the target, and it throws if called
 * twice. There are no click listeners to detach.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class UnmannedCarMemoDialogView_ViewBinding implements Unbinder {
  private UnmannedCarMemoDialogView target;

  public UnmannedCarMemoDialogView_ViewBinding(UnmannedCarMemoDialogView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UnmannedCarMemoDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
