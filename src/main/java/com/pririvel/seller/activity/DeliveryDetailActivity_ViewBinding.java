/*
 * Looks up each view that DeliveryDetailActivity marks with BindView in the given source view and
 * assigns it to the activity's field. unbind clears them again. ButterKnife.bind(this) in the
 * activity creates this class.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.datacenter.DataCenterDeliverListView;

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
    private DeliveryDetailActivity target;

    /**
     * findRequiredViewAsType fails with an error naming the quoted field if an id is missing or
     * the view has another type, so the layout must contain all eight views.
     */
    public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target, View source) {
        this.target = target;

        target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
        target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
        target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.mRadioButton3, "field 'mRadioButton3'", RadioButton.class);
        target.mRadioButton4 = Utils.findRequiredViewAsType(source, R.id.mRadioButton4, "field 'mRadioButton4'", RadioButton.class);
        target.mRadioButton5 = Utils.findRequiredViewAsType(source, R.id.mRadioButton5, "field 'mRadioButton5'", RadioButton.class);
        target.mRadioButton6 = Utils.findRequiredViewAsType(source, R.id.mRadioButton6, "field 'mRadioButton6'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", DataCenterDeliverListView.class);
    }

    @Override
    public void unbind() {
        DeliveryDetailActivity target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioButton1 = null;
        target.mRadioButton2 = null;
        target.mRadioButton3 = null;
        target.mRadioButton4 = null;
        target.mRadioButton5 = null;
        target.mRadioButton6 = null;
        target.mRadioGroup = null;
        target.mRecycler = null;
    }
}
