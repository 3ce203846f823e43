/*
 * Binds POSPrinterListActivity's plv and tvAddPrinter fields to the views with those ids in
 * source. It forwards debounced clicks on the add-printer view to the no-argument onViewClicked(),
 * and unbind undoes both and throws if run twice.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.POSPrinterListView;

public class POSPrinterListActivity_ViewBinding implements Unbinder {
  private POSPrinterListActivity target;

  /**
   * Kept so unbind can detach the listener after target.tvAddPrinter has been nulled.
   */
  private View viewTvAddPrinter;

  public POSPrinterListActivity_ViewBinding(final POSPrinterListActivity target, View source) {
    this.target = target;

    View view;
    // plv is bound as a POSPrinterListView without a listener. The lookup throws if the id is
    // missing or the view is of another class.
    target.plv = Utils.findRequiredViewAsType(source, R.id.plv, "field 'plv'", POSPrinterListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_printer, "field 'tvAddPrinter' and method 'onViewClicked'");
    target.tvAddPrinter = Utils.castView(view, R.id.tv_add_printer, "field 'tvAddPrinter'", TextView.class);
    viewTvAddPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked to match the activity's method, so the clicked view
        // v is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field before clearing makes a repeated unbind throw, while the local still
    // reaches the activity for the lines below.
    POSPrinterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plv = null;
    target.tvAddPrinter = null;

    // The listener captures the activity, so it is removed from the view. Otherwise the view would
    // keep the activity reachable after unbind.
    viewTvAddPrinter.setOnClickListener(null);
    viewTvAddPrinter = null;
  }
}
