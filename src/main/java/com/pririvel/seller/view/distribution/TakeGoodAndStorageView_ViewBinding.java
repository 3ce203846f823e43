/*
 * Fills TakeGoodAndStorageView's two bound fields from the source view, and each is required to be
 * present with the declared type. unbind clears both fields and drops the target.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class TakeGoodAndStorageView_ViewBinding implements Unbinder {
    private TakeGoodAndStorageView target;

    public TakeGoodAndStorageView_ViewBinding(TakeGoodAndStorageView target, View source) {
        this.target = target;

        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'flBack'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TakeGoodAndStorageView target = this.target;
        // A second unbind throws, because the first one has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContent = null;
        target.flBack = null;
    }
}
