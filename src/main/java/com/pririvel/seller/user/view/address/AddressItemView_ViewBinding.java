/*
 * Connects AddressItemView's annotated fields to their views by id and sends clicks on the default
 * toggle, delete and edit views to onViewClicked. The constructor keeps references to those three
 * views so that unbind can remove their listeners. unbind then clears every field, and it may be
 * called only once.
 */
package com.pririvel.seller.user.view.address;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;

public class AddressItemView_ViewBinding implements Unbinder {
    private AddressItemView target;

    private View ctDefaultAddressView;
    private View delAddressView;
    private View editAddressView;

    public AddressItemView_ViewBinding(final AddressItemView target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw when the id is absent from the source view or has
        // the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View view;
        // One looked-up view serves both as the ctDefaultAddress field and as a click source.
        view = Utils.findRequiredView(source, R.id.ct_default_address, "field 'ctDefaultAddress' and method 'onViewClicked'");
        target.ctDefaultAddress = Utils.castView(view, R.id.ct_default_address, "field 'ctDefaultAddress'", CheckedTextView.class);
        ctDefaultAddressView = view;
        // DebouncingOnClickListener ignores further clicks that follow one in quick succession, so
        // a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del_address, "method 'onViewClicked'");
        delAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClicked'");
        editAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressItemView target = this.target;
        // The target is cleared below, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ctDefaultAddress = null;

        // Removing the listeners drops the references they hold to the target view.
        ctDefaultAddressView.setOnClickListener(null);
        ctDefaultAddressView = null;
        delAddressView.setOnClickListener(null);
        delAddressView = null;
        editAddressView.setOnClickListener(null);
        editAddressView = null;
    }
}
