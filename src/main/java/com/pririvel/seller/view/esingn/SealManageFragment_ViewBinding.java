/*
 * Binds the three views of SealManageFragment from a layout root and releases them again. The
 * constructor looks up iv_back, mRecycler and btn_submit by id and type, and unbind sets them back
 * to null.
 */
package com.pririvel.seller.view.esingn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class SealManageFragment_ViewBinding implements Unbinder {
    private SealManageFragment target;

    public SealManageFragment_ViewBinding(SealManageFragment target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", SealListView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    public void unbind() {
        SealManageFragment target = this.target;
        // Bindings can be cleared once; a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mRecycler = null;
        target.btn_submit = null;
    }
}
