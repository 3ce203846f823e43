/*
 * Connects the seven view fields of a CallCarMapView to views found under source, and later clears
 * them again. The constructor looks up each id as its expected type and assigns it to the matching
 * field on target. unbind nulls every field and drops the target, so the view no longer holds the
 * bound children.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class CallCarMapView_ViewBinding implements Unbinder {
    private CallCarMapView target;

    public CallCarMapView_ViewBinding(CallCarMapView target, View source) {
        this.target = target;

        // Each lookup names its id, its field and its class, so the layout must hold a view with
        // every one of these ids, and each must be of the listed type.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
        target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
        target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
        target.tvAssociatedUser = Utils.findRequiredViewAsType(source, R.id.tv_associated_user, "field 'tvAssociatedUser'", TextView.class);
    }

    @Override
    public void unbind() {
        CallCarMapView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before the fields are nulled, which marks the binding as spent; a
        // second unbind then finds null and throws IllegalStateException instead of touching the
        // view again.
        this.target = null;

        target.ivBg = null;
        target.rlLayout = null;
        target.tvTime = null;
        target.tvStartPoint = null;
        target.tvEndPoint = null;
        target.tvBoxNo = null;
        target.tvAssociatedUser = null;
    }
}
