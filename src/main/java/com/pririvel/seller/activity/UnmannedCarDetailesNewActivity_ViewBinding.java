/*
 * Binds the car detail activity's layout to its fields and its click handler using Butterknife.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. Eight of the views also get a debouncing listener that forwards to the target's
 * single onViewClicked(View), and each of these is kept in a field here so its listener can be
 * detached later. unbind must run once, after the views are no longer used: it nulls every field
 * it set and removes the listeners.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pririvel.seller.R;

public class UnmannedCarDetailesNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as already released.
   */
  private UnmannedCarDetailesNewActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; the target has no field for some
   * of them, as with the open-off and voice layouts.
   */
  private View boxOperationLayoutView;
  private View taskRecordLayoutView;
  private View openBoxLayoutView;
  private View departCarLayoutView;
  private View departCarView;
  private View cageBoxView;
  private View openOffLayoutView;
  private View voiceLayoutView;

  /**
   * source is the root view searched for every id. A missing id, or a view of another class, makes
   * the Utils lookups throw IllegalStateException with the quoted description, so the layout and
   * the fields must stay in step.
   */
  public UnmannedCarDetailesNewActivity_ViewBinding(UnmannedCarDetailesNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches the whole source tree, so the order of these steps does not matter,
    // except that a failing lookup stops the binding of everything after it.
    target.tvElectricQuantity = Utils.findRequiredViewAsType(source, R.id.tv_electric_quantity, "field 'tvElectricQuantity'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    // Clickable views are found first as a plain View and then cast for the field, so the same
    // object serves as both the field and the listener holder.
    view = Utils.findRequiredView(source, R.id.ll_box_operation_layout, "field 'llBoxOperationLayout' and method 'onViewClicked'");
    target.llBoxOperationLayout = Utils.castView(view, R.id.ll_box_operation_layout, "field 'llBoxOperationLayout'", LinearLayout.class);
    boxOperationLayoutView = view;
    // The debouncing listener drops any click that arrives before the main thread has run its
    // re-enable step after the last handled one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, which has to tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.tvOpenOff = Utils.findRequiredViewAsType(source, R.id.tv_open_off, "field 'tvOpenOff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_record_layout, "field 'llTaskRecordLayout' and method 'onViewClicked'");
    target.llTaskRecordLayout = Utils.castView(view, R.id.ll_task_record_layout, "field 'llTaskRecordLayout'", LinearLayout.class);
    taskRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_box_layout, "field 'llOpenBoxLayout' and method 'onViewClicked'");
    target.llOpenBoxLayout = Utils.castView(view, R.id.ll_open_box_layout, "field 'llOpenBoxLayout'", LinearLayout.class);
    openBoxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_depart_car_layout, "field 'llDepartCarLayout' and method 'onViewClicked'");
    target.llDepartCarLayout = Utils.castView(view, R.id.ll_depart_car_layout, "field 'llDepartCarLayout'", LinearLayout.class);
    departCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depart_car, "field 'tvDepartCar' and method 'onViewClicked'");
    target.tvDepartCar = Utils.castView(view, R.id.tv_depart_car, "field 'tvDepartCar'", TextView.class);
    departCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.ivOpenOff = Utils.findRequiredViewAsType(source, R.id.iv_open_off, "field 'ivOpenOff'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.ar_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ar_bottom_sheet, "field 'ar_bottom_sheet'", NestedScrollView.class);
    target.tvLowBattery = Utils.findRequiredViewAsType(source, R.id.tv_low_battery, "field 'tvLowBattery'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cage_box, "field 'tvCageBox' and method 'onViewClicked'");
    target.tvCageBox = Utils.castView(view, R.id.tv_cage_box, "field 'tvCageBox'", TextView.class);
    cageBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvStartName = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    // Bound only for its click: the activity has no field for this layout, and the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.ll_open_off_layout, "method 'onViewClicked'");
    openOffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_layout, "method 'onViewClicked'");
    voiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it clears the target reference first, then the activity's
   * view fields, then each stored view's listener.
   */
  @Override
  public void unbind() {
    UnmannedCarDetailesNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before anything else makes a repeated unbind fail on the check above
    // instead of touching the fields again.
    this.target = null;
    
    target.tvElectricQuantity = null;
    target.tvMileage = null;
    target.llBoxOperationLayout = null;
    target.tvOpenOff = null;
    target.llTaskRecordLayout = null;
    target.ivCarLogo = null;
    target.tvCarCode = null;
    target.llOpenBoxLayout = null;
    target.llDepartCarLayout = null;
    target.tvDepartCar = null;
    target.ivState = null;
    target.tv_refund = null;
    target.ivOpenOff = null;
    target.mapView = null;
    target.ar_bottom_sheet = null;
    target.tvLowBattery = null;
    target.llLayout = null;
    target.tvCageBox = null;
    target.tvStatusDesc = null;
    target.progressBar = null;
    target.tvStartName = null;
    target.tvEndName = null;

    // The listeners capture the activity, so removing them stops these views from referencing it,
    // and onViewClicked is no longer reached from them.
    boxOperationLayoutView.setOnClickListener(null);
    boxOperationLayoutView = null;
    taskRecordLayoutView.setOnClickListener(null);
    taskRecordLayoutView = null;
    openBoxLayoutView.setOnClickListener(null);
    openBoxLayoutView = null;
    departCarLayoutView.setOnClickListener(null);
    departCarLayoutView = null;
    departCarView.setOnClickListener(null);
    departCarView = null;
    cageBoxView.setOnClickListener(null);
    cageBoxView = null;
    openOffLayoutView.setOnClickListener(null);
    openOffLayoutView = null;
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
  }
}
