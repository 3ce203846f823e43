/*
 * Connects the fields of a DepartCarConfirmDialogView to child views of a source view, then
 * releases them again. The constructor looks up each view by id through ButterKnife's
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type. unbind
 * sets every bound field back to null.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class DepartCarConfirmDialogView_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind clears it before touching the fields, so a second unbind
     * throws instead of running twice.
     */
    private DepartCarConfirmDialogView target;

    public DepartCarConfirmDialogView_ViewBinding(DepartCarConfirmDialogView target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCageframe = Utils.findRequiredViewAsType(source, R.id.tv_cageframe, "field 'tvCageframe'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSelectUser = Utils.findRequiredViewAsType(source, R.id.tv_select_user, "field 'tvSelectUser'", TextView.class);
    }

    @Override
    public void unbind() {
        DepartCarConfirmDialogView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvCageframe = null;
        target.tvName = null;
        target.tvSelectUser = null;
    }
}
