/*
 * Connects OrderPlacementSettingActivity to its layout. The constructor looks up eleven views
 * inside source and stores each in the matching activity field. It gives ten of them a click
 * listener that forwards to the activity's onViewClicked(View); etCount is the one without a
 * listener. unbind reverses this by clearing the activity fields and removing the listeners, and
 * it may run only once per binding. The constructor must run after the activity's layout is in
 * place, because every lookup is required and fails when an id is missing.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class OrderPlacementSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private OrderPlacementSettingActivity target;

  /**
   * Each view* field keeps the clickable view itself, so unbind can still detach its listener
   * after the matching activity field has been nulled.
   */
  private View viewCheckBoxNull;

  private View viewCheckBoxSk;

  private View viewCheckBoxScSelected;

  private View viewCheckBoxSjkc;

  private View viewCheckBoxKskc;

  private View viewIvMinus;

  private View viewIvAdd;

  private View viewTvCancel;

  private View viewTvGoSettlement;

  private View viewTvInventory;

  /**
   * source is the view tree searched for the ids, and target receives the found views. target is
   * final because each anonymous listener below captures it and calls back into it.
   */
  public OrderPlacementSettingActivity_ViewBinding(final OrderPlacementSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes this field and
    // method description when the id is absent from source. A layout that drops the id therefore
    // fails here at bind time rather than with a null field later.
    view = Utils.findRequiredView(source, R.id.checkBox_null, "field 'checkBoxNull' and method 'onViewClicked'");
    // castView throws when the found view is not a CheckBox. The same view object then goes both
    // to the activity field and to viewCheckBoxNull.
    target.checkBoxNull = Utils.castView(view, R.id.checkBox_null, "field 'checkBoxNull'", CheckBox.class);
    viewCheckBoxNull = view;
    // The debouncing listener ignores a click that follows another handled click too quickly, so a
    // double tap does not run onViewClicked twice. All ten listeners pass the clicked view, which
    // is how one onViewClicked method can tell the checkboxes, plus/minus icons and text views
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_sk, "field 'checkBoxSk' and method 'onViewClicked'");
    target.checkBoxSk = Utils.castView(view, R.id.checkBox_sk, "field 'checkBoxSk'", CheckBox.class);
    viewCheckBoxSk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_sc_selected, "field 'checkBoxScSelected' and method 'onViewClicked'");
    target.checkBoxScSelected = Utils.castView(view, R.id.checkBox_sc_selected, "field 'checkBoxScSelected'", CheckBox.class);
    viewCheckBoxScSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_sjkc, "field 'checkBoxSjkc' and method 'onViewClicked'");
    target.checkBoxSjkc = Utils.castView(view, R.id.checkBox_sjkc, "field 'checkBoxSjkc'", CheckBox.class);
    viewCheckBoxSjkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_kskc, "field 'checkBoxKskc' and method 'onViewClicked'");
    target.checkBoxKskc = Utils.castView(view, R.id.checkBox_kskc, "field 'checkBoxKskc'", CheckBox.class);
    viewCheckBoxKskc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivMinus and ivAdd follow the same find, cast, store and listen sequence as the checkboxes,
    // with ImageView as the checked type.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etCount gets only a field and no listener, so it has no view* field, and unbind only nulls
    // target.etCount.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_settlement, "field 'tvGoSettlement' and method 'onViewClicked'");
    target.tvGoSettlement = Utils.castView(view, R.id.tv_go_settlement, "field 'tvGoSettlement'", TextView.class);
    viewTvGoSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory' and method 'onViewClicked'");
    target.tvInventory = Utils.castView(view, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    viewTvInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so any later unbind call
    // throws. The local keeps the activity reachable for the clearing below.
    OrderPlacementSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eleven activity fields drops the activity's references to the views of this
    // layout.
    target.checkBoxNull = null;
    target.checkBoxSk = null;
    target.checkBoxScSelected = null;
    target.checkBoxSjkc = null;
    target.checkBoxKskc = null;
    target.ivMinus = null;
    target.etCount = null;
    target.ivAdd = null;
    target.tvCancel = null;
    target.tvGoSettlement = null;
    target.tvInventory = null;

    // Each listener holds the captured activity, so it is removed from its view. Otherwise the
    // view would keep calling into, and keeping reachable, the activity after unbind.
    viewCheckBoxNull.setOnClickListener(null);
    viewCheckBoxNull = null;
    viewCheckBoxSk.setOnClickListener(null);
    viewCheckBoxSk = null;
    viewCheckBoxScSelected.setOnClickListener(null);
    viewCheckBoxScSelected = null;
    viewCheckBoxSjkc.setOnClickListener(null);
    viewCheckBoxSjkc = null;
    viewCheckBoxKskc.setOnClickListener(null);
    viewCheckBoxKskc = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvGoSettlement.setOnClickListener(null);
    viewTvGoSettlement = null;
    viewTvInventory.setOnClickListener(null);
    viewTvInventory = null;
  }
}
