/*
 * Generated-style view binder that fills the five view fields of a PrintSortSettingActivity from a
 * source view and later clears them; the constructor must run before unbind, and unbind may run
 * only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PrintSortSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private PrintSortSettingActivity target;

  /**
   * Each lookup is a required lookup, so a layout missing any of these ids or holding a view of
   * the wrong type fails here rather than leaving a null field.
   */
  public PrintSortSettingActivity_ViewBinding(PrintSortSettingActivity target, View source) {
    this.target = target;

    target.tvSortRule = Utils.findRequiredViewAsType(source, R.id.tv_sort_rule, "field 'tvSortRule'", TextView.class);
    target.tvPrinterSortRule = Utils.findRequiredViewAsType(source, R.id.tv_printer_sort_rule, "field 'tvPrinterSortRule'", TextView.class);
    target.tvAddKeyword = Utils.findRequiredViewAsType(source, R.id.tv_add_keyword, "field 'tvAddKeyword'", TextView.class);
    target.zrecyPrintSort = Utils.findRequiredViewAsType(source, R.id.zrecy_print_sort, "field 'zrecyPrintSort'", ZRecyclerView.class);
    target.tvPrintTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_print_time_sort, "field 'tvPrintTimeSort'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintSortSettingActivity target = this.target;
    // A second unbind call fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortRule = null;
    target.tvPrinterSortRule = null;
    target.tvAddKeyword = null;
    target.zrecyPrintSort = null;
    target.tvPrintTimeSort = null;
  }
}
