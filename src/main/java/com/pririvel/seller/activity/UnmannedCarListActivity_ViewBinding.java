/*
 * Binds the unmanned car list activity's views to its fields and routes clicks from seven of them
 * to one onViewClicked(View) on that activity. The constructor looks up each view by id under
 * source and casts it to the field's type. It keeps the clickable views so unbind can remove their
 * listeners. unbind must run once: it releases the target, nulls the fields and detaches the
 * listeners.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarNewList;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarTaskNewList;
import com.jalrator.android.framework.ui.widget.SwitchView;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class UnmannedCarListActivity_ViewBinding implements Unbinder {
  private UnmannedCarListActivity target;

  /**
   * Stored only so unbind can call setOnClickListener(null) on the same view objects that received
   * listeners.
   */
  private View tvCallCarView;
  private View tvFiltrateView;
  private View tvTitleView;
  private View tvTitle2View;
  private View ivBackView;
  private View tvOperationBoxView;
  private View switchviewView;

  /**
   * Any id missing from source, or bound to a view that is not of the expected class, makes Utils
   * throw IllegalStateException with the quoted field description, stopping the bind partway.
   */
  public UnmannedCarListActivity_ViewBinding(UnmannedCarListActivity target, View source) {
    this.target = target;

    View view;
    target.unmannedCarNewList = Utils.findRequiredViewAsType(source, R.id.unmanned_car_new_list, "field 'unmannedCarNewList'", UnmannedCarNewList.class);
    // Found as a plain View first, so the same instance can be cast into the field and given the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.tv_call_car, "field 'tvCallCar' and method 'onViewClicked'");
    target.tvCallCar = Utils.castView(view, R.id.tv_call_car, "field 'tvCallCar'", TextView.class);
    tvCallCarView = view;
    // Debounced so that quick repeated taps call onViewClicked once; the handler must tell the
    // views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarTaskStatistics = Utils.findRequiredViewAsType(source, R.id.tv_car_task_statistics, "field 'tvCarTaskStatistics'", TextView.class);
    target.unmannedCarTaskNewList = Utils.findRequiredViewAsType(source, R.id.unmanned_car_task_new_list, "field 'unmannedCarTaskNewList'", UnmannedCarTaskNewList.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    tvFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both title text views are clickable and go to the same handler as the action buttons.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    tvTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_layout_btn, "field 'llLayoutBtn'", LinearLayout.class);
    // line1 and line2 are kept as a plain View, so no cast is done and any view class under those
    // ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.llLayoutStatis = Utils.findRequiredViewAsType(source, R.id.ll_layout_statis, "field 'llLayoutStatis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_operation_box, "field 'tvOperationBox' and method 'onViewClicked'");
    target.tvOperationBox = Utils.castView(view, R.id.tv_operation_box, "field 'tvOperationBox'", TextView.class);
    tvOperationBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SwitchView is bound both as a field and for clicks, so taps on the switch also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.switchview, "field 'switchview' and method 'onViewClicked'");
    target.switchview = Utils.castView(view, R.id.switchview, "field 'switchview'", SwitchView.class);
    switchviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.ll_checkbox_layout, "field 'llCheckboxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnmannedCarListActivity target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.unmannedCarNewList = null;
    target.tvCallCar = null;
    target.tvCarTaskStatistics = null;
    target.unmannedCarTaskNewList = null;
    target.tvFiltrate = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.ivBack = null;
    target.llLayoutBtn = null;
    target.line1 = null;
    target.line2 = null;
    target.llLayoutStatis = null;
    target.tvOperationBox = null;
    target.switchview = null;
    target.llCheckboxLayout = null;

    // Removing each listener drops the view's reference to the activity, which the listener holds,
    // and stops further clicks from reaching it.
    tvCallCarView.setOnClickListener(null);
    tvCallCarView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvTitle2View.setOnClickListener(null);
    tvTitle2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOperationBoxView.setOnClickListener(null);
    tvOperationBoxView = null;
    switchviewView.setOnClickListener(null);
    switchviewView = null;
  }
}
