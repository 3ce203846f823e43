/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the search-type label and the scan icon to onViewClicked. The constructor looks up each view by
 * id and assigns it to the target, and unbind reverses this by clearing the fields and the two
 * click listeners it installed. After unbind the fragment's view fields are null, which is why its
 * posted callbacks check them.
 */
package com.pririvel.seller.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.checkinventory.CheckInventorySpuListView;

public class CheckInventorySpuFragment_ViewBinding implements Unbinder {
  private CheckInventorySpuFragment target;

  private View viewSearchType;

  private View viewScan;

  public CheckInventorySpuFragment_ViewBinding(final CheckInventorySpuFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", CheckInventorySpuListView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    viewSearchType = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInventorySpuFragment target = this.target;
    // A second unbind call throws instead of clearing twice; target is nulled right after this
    // check so that repeat calls are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRadioGroup = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.et_code = null;
    target.tv_search_type = null;
    target.iv_scan = null;

    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
