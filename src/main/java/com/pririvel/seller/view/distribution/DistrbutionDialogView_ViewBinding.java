/*
 * Assigns DistrbutionDialogView's four text fields from its layout by id and type, failing if any
 * id is missing or is not a TextView. unbind nulls the fields and the stored target, and a second
 * call throws IllegalStateException because the target is already cleared.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class DistrbutionDialogView_ViewBinding implements Unbinder {
  private DistrbutionDialogView target;

  public DistrbutionDialogView_ViewBinding(DistrbutionDialogView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumMemo = Utils.findRequiredViewAsType(source, R.id.tv_num_memo, "field 'tvNumMemo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
  }

  @Override
  public void unbind() {
    DistrbutionDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumMemo = null;
    target.tvNum = null;
    target.tvMemo = null;
  }
}
