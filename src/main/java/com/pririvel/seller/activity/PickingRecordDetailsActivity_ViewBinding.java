/*
 * Wires the views of the picking record details screen into fields of PickingRecordDetailsActivity
 * and sends clicks on seven of them to the activity's one onViewClicked handler. The constructor
 * does every lookup and attaches every listener against the given source view. unbind later
 * reverses this by nulling the activity's fields and detaching the listeners. The private View
 * fields keep only the clickable views, because unbind needs them to clear their listeners and
 * some of them have no field in the activity.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.posdistribution.PickingRecordDetailsListView;

public class PickingRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private PickingRecordDetailsActivity target;

  /**
   * Held only so unbind can detach the listener; like the other six click views below, it is not
   * read anywhere else.
   */
  private View titleView;

  private View searchTypeView;

  private View title1View;

  private View title2View;

  private View scanView;

  private View backView;

  private View downloadView;

  /**
   * Utils.findRequiredView throws when an id is absent from source, using the quoted description
   * in the message, so every id below must exist in the layout.
   */
  public PickingRecordDetailsActivity_ViewBinding(final PickingRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Uses findRequiredView then castView, not findRequiredViewAsType, because the same View is
    // also kept in titleView and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so the activity must tell
        // the sources apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    searchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only get a field, with no listener, so findRequiredViewAsType does the lookup
    // and cast in one step.
    target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recordDetailsListView = Utils.findRequiredViewAsType(source, R.id.recordDetailsListView, "field 'recordDetailsListView'", PickingRecordDetailsListView.class);
    target.tvDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_num, "field 'tvDeliveryNum'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_receipt_num, "field 'tvReceiptNum'", TextView.class);
    target.tvReceiptPrice = Utils.findRequiredViewAsType(source, R.id.tv_receipt_price, "field 'tvReceiptPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    title1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line1 and line2 are kept as plain View with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // ll_scan, img_back and iv_down_load are bound for clicks only, so the activity gets no field
    // for them and only the local holders keep them.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_load, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so the field can be cleared before the activity's
    // references are.
    PickingRecordDetailsActivity target = this.target;
    // A second call finds target null and throws instead of dereferencing the already nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_search_type = null;
    target.tv_origin = null;
    target.tv_time = null;
    target.et_search = null;
    target.recordDetailsListView = null;
    target.tvDeliveryNum = null;
    target.tvDeliveryPrice = null;
    target.tvReceiptNum = null;
    target.tvReceiptPrice = null;
    target.tvTitle1 = null;
    target.line1 = null;
    target.tvTitle2 = null;
    target.line2 = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable once unbound.
    titleView.setOnClickListener(null);
    titleView = null;
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
    title1View.setOnClickListener(null);
    title1View = null;
    title2View.setOnClickListener(null);
    title2View = null;
    scanView.setOnClickListener(null);
    scanView = null;
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
