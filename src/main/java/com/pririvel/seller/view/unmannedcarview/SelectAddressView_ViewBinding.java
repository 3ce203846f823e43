/*
 * Connects a SelectAddressView to its inflated children. Every annotated field is looked up by id
 * and cast to its declared type. The back, confirm and change-departure-point views also get click
 * listeners that forward to target.onViewClicked. unbind clears the fields and listeners once and
 * refuses a second call.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectAddressView_ViewBinding implements Unbinder {
    private SelectAddressView target;

    /**
     * Only the three clickable views are remembered, because unbind needs them to remove their
     * listeners. The other fields are simply nulled on the target.
     */
    private View backView;
    private View updateDeparturePointView;
    private View sureView;


    public SelectAddressView_ViewBinding(final SelectAddressView target, View source) {
        this.target = target;

        View view;

        // Fields with no click handler use findRequiredViewAsType, which finds and casts in one
        // step. It throws IllegalStateException naming the field if the id is missing or the view
        // has a different type.
        target.etSelectAddress = Utils.findRequiredViewAsType(source, R.id.et_select_address, "field 'etSelectAddress'", EditText.class);
        target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'",
                TextView.class);
        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeparturePoint = Utils.findRequiredViewAsType(source, R.id.tv_departure_point, "field 'tvDeparturePoint'", TextView.class);
        // This is the only view whose click opens the departure-point dialog.
        // SelectAddressView.setCarState can hide it, but the binding is made either way.
        view = Utils.findRequiredView(source, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint' and method 'onViewClicked'");
        target.tvUpdateDeparturePoint = Utils.castView(view, R.id.tv_update_departure_point, "field 'tvUpdateDeparturePoint'", TextView.class);
        updateDeparturePointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAddressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.etSelectAddress = null;
        target.tvBatteryLife = null;
        target.recyclerViewPop = null;
        target.tvBack = null;
        target.tvSure = null;
        target.tvDeparturePoint = null;
        target.tvUpdateDeparturePoint = null;

        // Removing the listeners stops the anonymous classes, which hold the target, from being
        // kept alive by the views.
        backView.setOnClickListener(null);
        backView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        updateDeparturePointView.setOnClickListener(null);
        updateDeparturePointView = null;
    }
}
