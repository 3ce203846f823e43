/*
 * Finds the tip text view for MultipleCallNoticeView and assigns it, throwing an exception if the
 * layout lacks it. unbind clears the field and may run only once.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class MultipleCallNoticeView_ViewBinding implements Unbinder {
  private MultipleCallNoticeView target;

  public MultipleCallNoticeView_ViewBinding(MultipleCallNoticeView target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleCallNoticeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a setContent call on the target would fail, because tvTip is null.
    target.tvTip = null;
  }
}
