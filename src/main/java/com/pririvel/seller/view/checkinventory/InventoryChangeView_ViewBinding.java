/*
 * Wires the three filter labels of an InventoryChangeView to its onClick through debounced
 * listeners, and undoes that wiring on unbind. The constructor looks up each view in source and
 * fails if one is missing. It keeps each view so that unbind can detach its listener. unbind may
 * run only once per binding.
 */
package com.pririvel.seller.view.checkinventory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class InventoryChangeView_ViewBinding implements Unbinder {
  private InventoryChangeView target;

  private View allView;
  private View addView;
  private View subView;

  public InventoryChangeView_ViewBinding(InventoryChangeView target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when tv_all is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    allView = view;
    // The debouncing listener drops a tap that arrives right after another, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners makes the views stop holding the target through these anonymous
    // listeners.
    allView.setOnClickListener(null);
    allView = null;
    addView.setOnClickListener(null);
    addView = null;
    subView.setOnClickListener(null);
    subView = null;
  }
}
