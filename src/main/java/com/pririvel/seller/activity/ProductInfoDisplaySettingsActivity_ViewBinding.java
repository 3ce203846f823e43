/*
 * Binder for ProductInfoDisplaySettingsActivity. It assigns the six option views to the activity's
 * fields and routes clicks on those views and on the back, cancel and save controls to
 * onViewClicked. It keeps its own reference to each clicked view so that unbind can detach the
 * listeners after clearing the activity fields. Construct it once, after the layout is set, and
 * unbind it once.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ProductInfoDisplaySettingsActivity_ViewBinding implements Unbinder {
  private ProductInfoDisplaySettingsActivity target;

  /**
   * Private copies of the option views. The activity fields are nulled in unbind before the
   * listeners are removed, so these copies are still needed at that point.
   */
  private View checkBox1View;
  private View checkBox2View;
  private View checkBox3View;
  private View checkBox4View;
  private View checkBox5View;
  private View checkBox6View;

  /**
   * The back, cancel and save views are never stored on the activity. These fields exist only so
   * that unbind can reach them.
   */
  private View backView;
  private View cancelView;
  private View saveView;

  /**
   * Every lookup is required, so a layout missing any of the nine ids throws here. The same view
   * object is both assigned and given a listener, which keeps the field and the click source
   * identical.
   */
  public ProductInfoDisplaySettingsActivity_ViewBinding(final ProductInfoDisplaySettingsActivity target, View source) {
    this.target = target;

    View view;

    view = Utils.findRequiredView(source, R.id.mCheckBox1, "field 'mCheckBox1' and method 'onViewClicked'");
    target.mCheckBox1 = view;
    checkBox1View = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view
    // to the activity. This matters for the save button, where each click would otherwise send a
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.mCheckBox2, "field 'mCheckBox2' and method 'onViewClicked'");
    target.mCheckBox2 = view;
    checkBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.mCheckBox3, "field 'mCheckBox3' and method 'onViewClicked'");
    target.mCheckBox3 = view;
    checkBox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.mCheckBox4, "field 'mCheckBox4' and method 'onViewClicked'");
    target.mCheckBox4 = view;
    checkBox4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.mCheckBox5, "field 'mCheckBox5' and method 'onViewClicked'");
    target.mCheckBox5 = view;
    checkBox5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.mCheckBox6, "field 'mCheckBox6' and method 'onViewClicked'");
    target.mCheckBox6 = view;
    checkBox6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The description string names only the method because this id has no matching field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fields first and then detaches the nine listeners, so the views no longer hold
   * references back to the activity.
   */
  @Override
  public void unbind() {
    ProductInfoDisplaySettingsActivity target = this.target;
    // A second unbind throws because target is already null. The view fields would also be null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox1 = null;
    target.mCheckBox2 = null;
    target.mCheckBox3 = null;
    target.mCheckBox4 = null;
    target.mCheckBox5 = null;
    target.mCheckBox6 = null;

    checkBox1View.setOnClickListener(null);
    checkBox1View = null;
    checkBox2View.setOnClickListener(null);
    checkBox2View = null;
    checkBox3View.setOnClickListener(null);
    checkBox3View = null;
    checkBox4View.setOnClickListener(null);
    checkBox4View = null;
    checkBox5View.setOnClickListener(null);
    checkBox5View = null;
    checkBox6View.setOnClickListener(null);
    checkBox6View = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
