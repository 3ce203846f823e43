/*
 * Connects the search activity's annotated fields to views in its layout, and routes clicks on the
 * clear, cancel and delete views to onViewClicked through debouncing listeners. The constructor
 * looks up each required view by id and fails if one is missing or of the wrong type, keeping
 * references to the three clickable views. unbind nulls the activity's fields, detaches those
 * listeners and may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.usertakegoodsdetailes.UserTakeGoodsDetailesPurchaseView;
import com.pririvel.seller.view.usertakegoodsdetailes.UserTakeGoodsDetailesTakeGoodsView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

public class UserTakeGoodsSearchActivity_ViewBinding implements Unbinder {
  private UserTakeGoodsSearchActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View clearInputView;
  private View deleteView;
  private View cancelView;


  public UserTakeGoodsSearchActivity_ViewBinding(UserTakeGoodsSearchActivity target, View source) {
    this.target = target;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
    target.takeGoodsView = Utils.findRequiredViewAsType(source, R.id.take_goods_view, "field 'takeGoodsView'", UserTakeGoodsDetailesTakeGoodsView.class);
    target.purchaseGoodsView = Utils.findRequiredViewAsType(source, R.id.purchase_goods_view, "field 'purchaseGoodsView'", UserTakeGoodsDetailesPurchaseView.class);

    View view;
    // Each clickable view is fetched as a plain View first, so the listener can be attached to it,
    // and then cast to its field type.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'onViewClicked'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    clearInputView = view;
    // ButterKnife's debouncing wrapper drops rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserTakeGoodsSearchActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClearInput = null;
    target.tvCancel = null;
    target.ivDelete = null;
    target.llLayout = null;
    target.flowlayout = null;
    target.recyclerView = null;
    target.takeGoodsView = null;
    target.purchaseGoodsView = null;

    // Removing the listeners means the views no longer hold the activity after unbinding.
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
