/*
 * Binds the search box and the clear icon of CommodityDisCountActivity to their fields. No click
 * handlers are wired here because the activity sets its listeners itself in onCreate. unbind
 * clears both fields and throws if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class CommodityDisCountActivity_ViewBinding implements Unbinder {
    private CommodityDisCountActivity target;

    public CommodityDisCountActivity_ViewBinding(CommodityDisCountActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommodityDisCountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.iconDelete = null;
    }
}
