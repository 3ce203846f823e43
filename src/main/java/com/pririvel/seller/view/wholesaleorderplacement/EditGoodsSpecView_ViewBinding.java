/*
 * Connects an EditGoodsSpecView to its layout. It runs during ButterKnife.bind in that view's
 * constructor, before the text watchers there are attached to the fields it sets. The constructor
 * finds each required view by id, casts it to the field's type and stores it, and gives the minus
 * and plus images debouncing listeners that forward to onViewClicked. unbind clears every field
 * and listener once and throws if it is called again.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;

public class EditGoodsSpecView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EditGoodsSpecView target;

  /**
   * Saved so unbind can still remove the minus image's listener after the target's field is
   * cleared.
   */
  private View viewIvMinus;

  private View viewIvAdd;

  public EditGoodsSpecView_ViewBinding(final EditGoodsSpecView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws from Utils if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.zimgSweepGoods = Utils.findRequiredViewAsType(source, R.id.zimg_sweep_goods, "field 'zimgSweepGoods'", ZImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'tvInventoryNum'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    viewIvMinus = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, so one quick
    // double tap does not step the count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
  }

  @Override
  public void unbind() {
    EditGoodsSpecView target = this.target;
    // Fails on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zimgSweepGoods = null;
    target.tvGoodsName = null;
    target.tvInventoryNum = null;
    target.tvSpec = null;
    target.ivMinus = null;
    target.etCount = null;
    target.ivAdd = null;
    target.etPrice = null;
    target.tvPrice = null;
    target.etDiscount = null;

    // Listeners are removed through the saved views, since the target's image fields were cleared
    // just above.
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
