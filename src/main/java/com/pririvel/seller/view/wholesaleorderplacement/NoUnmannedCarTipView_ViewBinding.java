/*
 * Binds the four TextViews of NoUnmannedCarTipView from source and puts a debouncing click
 * listener on the second content view, which forwards taps to target.onViewClicked. That view is
 * found once, cast for the field and kept in tvContent2View, so unbind can remove its listener
 * after clearing all four fields. A second unbind throws.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class NoUnmannedCarTipView_ViewBinding implements Unbinder {
  private NoUnmannedCarTipView target;

  private View tvContent2View;

  public NoUnmannedCarTipView_ViewBinding(final NoUnmannedCarTipView target, View source) {
    this.target = target;

    View view;
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2Title = Utils.findRequiredViewAsType(source, R.id.tv_content2_title, "field 'tvContent2Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content2, "field 'tvContent2' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, so one lookup serves both the
    // field and the listener.
    target.tvContent2 = Utils.castView(view, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    tvContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
  }

  @Override
  public void unbind() {
    NoUnmannedCarTipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent1 = null;
    target.tvContent2Title = null;
    target.tvContent2 = null;
    target.tvContent3 = null;

    tvContent2View.setOnClickListener(null);
    tvContent2View = null;
  }
}
