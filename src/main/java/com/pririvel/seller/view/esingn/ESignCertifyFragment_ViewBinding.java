/*
 * Wires the certification form's title bar and three text fields to their views and routes clicks
 * on the submit button to the fragment's onClick. The listener is ButterKnife's debouncing one, so
 * rapid repeated taps do not each trigger a submit. unbind clears the fields, removes the listener
 * from the kept button reference and throws if called twice.
 */
package com.pririvel.seller.view.esingn;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.titlebar.TitleBar;

public class ESignCertifyFragment_ViewBinding implements Unbinder {
    private ESignCertifyFragment target;

    /**
     * Kept only so unbind can remove the click listener from the button.
     */
    private View submitView;

    public ESignCertifyFragment_ViewBinding(final ESignCertifyFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_storeName = Utils.findRequiredViewAsType(source, R.id.et_storeName, "field 'et_storeName'", EditText.class);
        target.et_storeCode = Utils.findRequiredViewAsType(source, R.id.et_storeCode, "field 'et_storeCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ESignCertifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.et_name = null;
        target.et_storeName = null;
        target.et_storeCode = null;

        // Removing the listener drops its reference to the fragment, which the anonymous listener
        // holds.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
