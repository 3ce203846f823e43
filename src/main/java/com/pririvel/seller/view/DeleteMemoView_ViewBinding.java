/*
 * Fills DeleteMemoView's tvContent from the inflated views and clears it on unbind; a missing or
 * wrongly typed view fails at bind time.
 */
package com.pririvel.seller.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class DeleteMemoView_ViewBinding implements Unbinder {
  private DeleteMemoView target;


  public DeleteMemoView_ViewBinding(DeleteMemoView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteMemoView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

  }
}
