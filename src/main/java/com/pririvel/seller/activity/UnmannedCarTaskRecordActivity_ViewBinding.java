/*
 * Connects the task record activity's fields to views in a layout root, and later disconnects
 * them. The constructor looks up the memo text, the screen button and the list view, and fails if
 * the layout lacks any of them. It routes screen-button clicks through a debouncing listener to
 * onViewClicked. unbind clears those fields and the click listener, and may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.unmannedcarview.UnmannedCarTaskRecordListView;

public class UnmannedCarTaskRecordActivity_ViewBinding implements Unbinder {
  private UnmannedCarTaskRecordActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvScreenView;

  public UnmannedCarTaskRecordActivity_ViewBinding(final UnmannedCarTaskRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.taskRecordListView = Utils.findRequiredViewAsType(source, R.id.task_record_list_view, "field 'taskRecordListView'", UnmannedCarTaskRecordListView.class);
  }

  @Override
  public void unbind() {
    UnmannedCarTaskRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemo = null;
    target.tvScreen = null;
    target.taskRecordListView = null;

    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
