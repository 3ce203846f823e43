/*
 * Fills the fragment's seven view fields from a root view and forwards clicks on the search-type
 * label and the scan icon to onViewClicked. The constructor sets the fields and listeners, and
 * unbind reverses this once, nulling the fields and detaching both listeners.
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
import com.pririvel.seller.view.checkinventory.CheckInventorySkuListView;

public class CheckInventorySkuFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private CheckInventorySkuFragment target;
    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View tvSearchTypeView;
    private View ivScanView;

    /**
     * Every view is looked up by id in source; the description strings name the field or method
     * for lookup errors.
     */
    public CheckInventorySkuFragment_ViewBinding(CheckInventorySkuFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", CheckInventorySkuListView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
        target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);

        // The label is found once as a plain View and then cast, so the same instance gets both
        // the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
        target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        tvSearchTypeView = view;
        // Debouncing wrapper; each click it passes on goes to the fragment's shared onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        // Reuses the local view variable for the scan icon, following the same pattern.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
        target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CheckInventorySkuFragment target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.mRecycler = null;
        target.mRadioGroup = null;
        target.mRadioButton1 = null;
        target.mRadioButton2 = null;
        target.et_code = null;
        target.tv_search_type = null;
        target.iv_scan = null;

        // Detaching the listeners drops the references to the fragment that the anonymous
        // listeners captured.
        tvSearchTypeView.setOnClickListener(null);
        tvSearchTypeView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
