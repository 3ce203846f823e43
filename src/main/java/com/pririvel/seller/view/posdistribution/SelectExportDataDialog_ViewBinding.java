/*
 * Binds SelectExportDataDialog's views. It finds mRecycler and the three clickable views in the
 * given source and routes each click through a DebouncingOnClickListener to the dialog's single
 * onClick, which switches on the view id. unbind reverses this by clearing the field and
 * listeners; a second call throws.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class SelectExportDataDialog_ViewBinding implements Unbinder {
  private SelectExportDataDialog target;

  private View ivCloseView;

  private View tvCloseView;

  private View tvOkView;

  public SelectExportDataDialog_ViewBinding(final SelectExportDataDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not a
    // RecyclerView; the string names the binding in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive immediately after a handled one, so a
    // double tap on close or OK runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectExportDataDialog target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    // Removing the listeners stops the views from calling into the dialog after unbind; dropping
    // the references releases them.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
