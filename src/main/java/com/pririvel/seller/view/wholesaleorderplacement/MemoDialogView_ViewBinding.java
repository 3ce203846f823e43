/*
 * Finds the title and subtitle TextViews in source and assigns them to the target's fields. unbind
 * nulls both fields and the stored target, and throws if it is called again afterwards.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class MemoDialogView_ViewBinding implements Unbinder {
  private MemoDialogView target;

  public MemoDialogView_ViewBinding(MemoDialogView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MemoDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
