/*
 * Looks up `UnmannedCarScanCodeView`'s views by id under `source`, stores them in its fields, and
 * routes clicks on `iv_scan` to `onViewClicked` through a debouncing listener. `unbind` nulls
 * every field, detaches that click listener and can run only once.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class UnmannedCarScanCodeView_ViewBinding implements Unbinder {
  private UnmannedCarScanCodeView target;

  /**
   * Kept so `unbind` can remove the click listener it set.
   */
  private View ivScanView;

  public UnmannedCarScanCodeView_ViewBinding(final UnmannedCarScanCodeView target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // Filters rapid repeated taps, so a quick double tap does not start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCallCar = Utils.findRequiredViewAsType(source, R.id.tv_call_car, "field 'tvCallCar'", TextView.class);
    target.recyclerCallCar = Utils.findRequiredViewAsType(source, R.id.recycler_call_car, "field 'recyclerCallCar'", ZRecyclerView.class);
    target.llCallCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_call_car_layout, "field 'llCallCarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnmannedCarScanCodeView target = this.target;
    // Clearing `target` first makes a second call throw instead of failing on the already-null
    // `ivScanView`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.ivScan = null;
    target.tvTitle = null;
    target.tvCallCar = null;
    target.recyclerCallCar = null;
    target.llCallCarLayout = null;

    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
