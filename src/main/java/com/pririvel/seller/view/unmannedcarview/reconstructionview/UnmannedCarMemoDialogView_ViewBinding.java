/*
 * Binds the icon, title and subtitle views found by id under `source` into the fields of an
 * `UnmannedCarMemoDialogView`, and `unbind` sets those fields back to null. `unbind` works only
 * once, because it clears its own `target` reference first.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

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

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UnmannedCarMemoDialogView target = this.target;
    // A second `unbind` call finds `target` already null and throws, rather than silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
