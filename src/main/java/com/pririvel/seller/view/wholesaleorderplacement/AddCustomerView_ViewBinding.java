/*
 * Connects AddCustomerView to its inflated layout. The constructor looks up each view by id under
 * source, casts it to the field's type and stores it in the target, failing with a message that
 * names the field when a view is missing or has the wrong type. The seven clickable views get a
 * debouncing listener that forwards to target.onViewClicked. Each of them is also kept in a view
 * field here so that unbind can detach its listener later. unbind reverses all of this once, and a
 * second call throws.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AddCustomerView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AddCustomerView target;

    /**
     * These fields exist only so that unbind can remove the click listeners after the target's own
     * view fields have been nulled.
     */
    private View viewAddress;
    private View viewSure;
    private View viewRecognition;
    private View viewExpress;
    private View viewTag;
    private View viewLevel;
    private View viewBack;

    public AddCustomerView_ViewBinding(final AddCustomerView target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first so the listener can be
        // attached, then cast for the target field.
        View view;
        target.etKdName = Utils.findRequiredViewAsType(source, R.id.et_kd_name, "field 'etKdName'", EditText.class);
        target.etKhName = Utils.findRequiredViewAsType(source, R.id.et_kh_name, "field 'etKhName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
        target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        viewLevel = view;
        // The debouncing base class drops a click that arrives right after another one, so a quick
        // double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        viewTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_express, "field 'tvExpress' and method 'onViewClicked'");
        target.tvExpress = Utils.castView(view, R.id.tv_express, "field 'tvExpress'", TextView.class);
        viewExpress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_recognition, "field 'tvRecognition' and method 'onViewClicked'");
        target.tvRecognition = Utils.castView(view, R.id.tv_recognition, "field 'tvRecognition'", TextView.class);
        viewRecognition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
        target.etTell = Utils.findRequiredViewAsType(source, R.id.et_tell, "field 'etTell'", EditText.class);
        // tvAddress gets the forwarding listener here too. showCityDialog later replaces it on the
        // view, and unbind's setOnClickListener(null) clears whichever listener is in place.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAddressDetailes = Utils.findRequiredViewAsType(source, R.id.et_address_detailes, "field 'etAddressDetailes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is copied and then nulled first, so a repeat call hits the exception instead
        // of clearing the fields twice.
        AddCustomerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the views be collected while the AddCustomerView object
        // still lives; any later use of these fields in the target would throw.
        target.etKdName = null;
        target.etKhName = null;
        target.etPhone = null;
        target.tvLevel = null;
        target.tvTag = null;
        target.tvExpress = null;
        target.etMemo = null;
        target.tvRecognition = null;
        target.etName = null;
        target.etPhone2 = null;
        target.etTell = null;
        target.tvAddress = null;
        target.etAddressDetailes = null;
        target.tvBack = null;
        target.tvSure = null;

        // Listeners are removed through the views stored here, because the target's fields were
        // cleared just above.
        viewLevel.setOnClickListener(null);
        viewLevel = null;
        viewTag.setOnClickListener(null);
        viewTag = null;
        viewExpress.setOnClickListener(null);
        viewExpress = null;
        viewRecognition.setOnClickListener(null);
        viewRecognition = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
