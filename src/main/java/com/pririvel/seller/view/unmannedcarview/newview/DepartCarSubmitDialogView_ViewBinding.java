/*
 * Binds the five child views of DepartCarSubmitDialogView from its layout and sends clicks on the
 * destination label, through a debouncing listener, to target.onViewClicked. Only the label gets a
 * listener here; list rows get theirs from the adapter in the view itself. unbind nulls the
 * fields, removes the label's listener, and throws if it is called twice.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DepartCarSubmitDialogView_ViewBinding implements Unbinder {
  private DepartCarSubmitDialogView target;

  /**
   * Held so unbind can detach the label's listener after the tvSelectDestination field has been
   * nulled.
   */
  private View selectDestinationView;

  public DepartCarSubmitDialogView_ViewBinding(final DepartCarSubmitDialogView target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    selectDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All fields are assigned before the view's constructor continues past bind, and only then is
    // the adapter attached to recyclerViewPop.
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartCarSubmitDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvBoxNo = null;
    target.tvSelectDestination = null;
    target.recyclerViewPop = null;

    // Removing the listener drops its reference to the target, so the view no longer holds it.
    selectDestinationView.setOnClickListener(null);
    selectDestinationView = null;
  }
}
