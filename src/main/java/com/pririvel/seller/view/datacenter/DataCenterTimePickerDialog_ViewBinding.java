/*
 * Connects DataCenterTimePickerDialog's label and picker fields to views in its layout, and routes
 * clicks on the cancel and sure views to the dialog's onClick. The clicked views are kept so that
 * unbind can detach their listeners and clear the fields.
 */
package com.pririvel.seller.view.datacenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.timepickerview.TimePickerView;

public class DataCenterTimePickerDialog_ViewBinding implements Unbinder {
  private DataCenterTimePickerDialog target;

  /**
   * Kept only so that unbind can remove the listener later.
   */
  private View cancelView;

  private View sureView;

  public DataCenterTimePickerDialog_ViewBinding(DataCenterTimePickerDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTimePickerView = Utils.findRequiredViewAsType(source, R.id.mTimePickerView, "field 'mTimePickerView'", TimePickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run again, so a double tap on sure reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DataCenterTimePickerDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTimePickerView = null;

    // Removing the listeners drops their references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
