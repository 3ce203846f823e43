/*
 * Binds the four view fields of ReturnGoodsView from the inflated layout by ID, failing if any
 * view is missing or of the wrong type, and clears them on unbind.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReturnGoodsView_ViewBinding implements Unbinder {
  private ReturnGoodsView target;

  public ReturnGoodsView_ViewBinding(ReturnGoodsView target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the view is absent.
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", ZRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsView target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecycler = null;
    target.editText = null;
    target.tvNum = null;
    target.tvTitle = null;
  }
}
