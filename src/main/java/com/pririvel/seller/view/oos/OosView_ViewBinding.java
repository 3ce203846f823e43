/*
 * Binds the views of an OosView layout to its fields by id, failing through Utils if a required
 * view is missing or of the wrong type. The select-all checkbox and the batch-assign button both
 * send clicks to target.onViewClicked through debouncing listeners. unbind clears the fields and
 * detaches both listeners, and it may run only once.
 */
package com.pririvel.seller.view.oos;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class OosView_ViewBinding implements Unbinder {
  private OosView target;

  private View checkBoxSelectAllGoodsView;

  private View batchAssignButton;

  public OosView_ViewBinding(OosView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    View view;
    // This view is both stored on the target and given a click listener, so its reference is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkBoxSelectAllGoods' and method 'onViewClicked'");
    target.checkBoxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkBoxSelectAllGoods'", CheckBox.class);
    checkBoxSelectAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oosViewContent = Utils.findRequiredViewAsType(source, R.id.oosViewContent, "field 'oosViewContent'", OosViewContent.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    // The button is not stored on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_batch_assign, "method 'onViewClicked'");
    batchAssignButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OosView target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAllGoods = null;
    target.checkBoxSelectAllGoods = null;
    target.oosViewContent = null;
    target.tvEmptyHint = null;
    target.llBottomContainer = null;

    // Detaching the listeners stops the views from keeping the target alive through their click
    // handlers.
    checkBoxSelectAllGoodsView.setOnClickListener(null);
    checkBoxSelectAllGoodsView = null;
    batchAssignButton.setOnClickListener(null);
    batchAssignButton = null;
  }
}
