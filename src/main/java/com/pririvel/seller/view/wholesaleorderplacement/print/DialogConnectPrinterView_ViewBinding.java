/*
 * Binds a DialogConnectPrinterView to the views under a source view and routes its clicks. The
 * constructor looks up the device list, the printer name text and the template name text by id and
 * stores them in the target's fields. It attaches debounced click listeners to the template name,
 * print test, back and sure views, and each one forwards to the target's single onViewClicked
 * handler. unbind clears the target fields and detaches those listeners, and it may be called only
 * once.
 */
package com.pririvel.seller.view.wholesaleorderplacement.print;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class DialogConnectPrinterView_ViewBinding implements Unbinder {
  private DialogConnectPrinterView target;

  /**
   * The four click-bound views are kept here so unbind can remove their listeners; of these, only
   * the template name view is also stored in a target field.
   */
  private View viewTemplateName;

  private View viewPrintTest;

  private View viewBack;

  private View viewSure;

  public DialogConnectPrinterView_ViewBinding(final DialogConnectPrinterView target, View source) {
    this.target = target;

    View view;
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", NewDeviceListView.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    // One lookup serves as both the field value and the click source; the quoted description is
    // the text used in the failure if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.template_name, "field 'templateName' and method 'onViewClicked'");
    target.templateName = Utils.castView(view, R.id.template_name, "field 'templateName'", TextView.class);
    viewTemplateName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view, so onViewClicked has to tell the four sources apart,
        // for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_test, "method 'onViewClicked'");
    viewPrintTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogConnectPrinterView target = this.target;
    // Nulling target before the cleanup makes a second unbind throw instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNew = null;
    target.tvPrinterName = null;
    target.templateName = null;

    viewTemplateName.setOnClickListener(null);
    viewTemplateName = null;
    viewPrintTest.setOnClickListener(null);
    viewPrintTest = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
