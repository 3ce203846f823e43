/*
 * Holds the ButterKnife binding for CallCarMapView. The constructor finds each annotated child in
 * the source view and assigns it to the matching field on the target, and unbind nulls those
 * fields again; unbinding is allowed only once.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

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

    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so the layout must contain all five views.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    CallCarMapView target = this.target;
    // A second unbind throws instead of passing silently, since the first one already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlLayout = null;
    target.tvTime = null;
    target.tvStartPoint = null;
    target.tvEndPoint = null;
  }
}
