/*
 * Connects a ChangeGoodsPriceView to the views in its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target, and gives both
 * checkable toggles a debouncing click listener that forwards to the target's onViewClicked.
 * unbind reverses this once, clearing every field and listener; a second call throws.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ChangeGoodsPriceView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as already cleared.
   */
  private ChangeGoodsPriceView target;

  /**
   * Kept apart from the target's field so unbind can still remove this toggle's click listener
   * after that field has been nulled.
   */
  private View viewCtvChangePrice;

  private View viewCtvChangeDiscount;

  /**
   * Each lookup throws from Utils if the id is missing or the view has another type, naming the
   * quoted field in the message.
   */
  public ChangeGoodsPriceView_ViewBinding(final ChangeGoodsPriceView target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view is cast and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ctv_change_price, "field 'ctvChangePrice' and method 'onViewClicked'");
    target.ctvChangePrice = Utils.castView(view, R.id.ctv_change_price, "field 'ctvChangePrice'", CheckedTextView.class);
    viewCtvChangePrice = view;
    // Both toggles forward to the same onViewClicked, passing the clicked view so the target can
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ctv_change_discount, "field 'ctvChangeDiscount' and method 'onViewClicked'");
    target.ctvChangeDiscount = Utils.castView(view, R.id.ctv_change_discount, "field 'ctvChangeDiscount'", CheckedTextView.class);
    viewCtvChangeDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.tvAfterDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_after_discount_price, "field 'tvAfterDiscountPrice'", TextView.class);
    target.llAfterDiscountPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_after_discount_price_layout, "field 'llAfterDiscountPriceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeGoodsPriceView target = this.target;
    // Fails on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.ctvChangePrice = null;
    target.etPrice = null;
    target.ctvChangeDiscount = null;
    target.etDiscount = null;
    target.tvAfterDiscountPrice = null;
    target.llAfterDiscountPriceLayout = null;

    // Listeners are removed through the saved views, since the target's fields were cleared just
    // above.
    viewCtvChangePrice.setOnClickListener(null);
    viewCtvChangePrice = null;
    viewCtvChangeDiscount.setOnClickListener(null);
    viewCtvChangeDiscount = null;
  }
}
