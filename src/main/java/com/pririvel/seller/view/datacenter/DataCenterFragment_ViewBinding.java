/*
 * Connects DataCenterFragment's view fields to views found by id in a given layout root, and
 * disconnects them again. The constructor assigns each field through Utils.findRequiredViewAsType,
 * which throws, naming the field, when a view is missing or has another type. unbind nulls every
 * field and may run only once per binding.
 */
package com.pririvel.seller.view.datacenter;

import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.pririvel.seller.R;

public class DataCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private DataCenterFragment target;

  public DataCenterFragment_ViewBinding(DataCenterFragment target, View source) {
    this.target = target;

    // The quoted text appears in the exception message when R.id.tv_label is absent from source or
    // is not a TextView.
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.mRadioButton3, "field 'mRadioButton3'", RadioButton.class);
    target.mRadioButton4 = Utils.findRequiredViewAsType(source, R.id.mRadioButton4, "field 'mRadioButton4'", RadioButton.class);
    target.mRadioButton5 = Utils.findRequiredViewAsType(source, R.id.mRadioButton5, "field 'mRadioButton5'", RadioButton.class);
    target.mRadioButton6 = Utils.findRequiredViewAsType(source, R.id.mRadioButton6, "field 'mRadioButton6'", RadioButton.class);
    target.mSpace4 = Utils.findRequiredViewAsType(source, R.id.mSpace4, "field 'mSpace4'", Space.class);
    target.mSpace6 = Utils.findRequiredViewAsType(source, R.id.mSpace6, "field 'mSpace6'", Space.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    // The ViewStub must still be in the hierarchy when binding runs; once inflated, a stub is
    // removed from its parent and could no longer be found here.
    target.mRecyclerViewStub = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewStub, "field 'mRecyclerViewStub'", ViewStub.class);
    target.mGridRecycler = Utils.findRequiredViewAsType(source, R.id.mGridRecycler, "field 'mGridRecycler'", RecyclerView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", Group.class);
  }

  @Override
  public void unbind() {
    DataCenterFragment target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views once its layout is torn
    // down.
    target.tv_label = null;
    target.tv_total = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mRadioButton4 = null;
    target.mRadioButton5 = null;
    target.mRadioButton6 = null;
    target.mSpace4 = null;
    target.mSpace6 = null;
    target.mRadioGroup = null;
    target.chart = null;
    target.mRecyclerViewStub = null;
    target.mGridRecycler = null;
    target.mGroup = null;
  }
}
