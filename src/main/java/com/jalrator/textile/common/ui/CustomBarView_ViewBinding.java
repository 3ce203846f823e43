/*
 * Holds the ButterKnife binding for CustomBarView. The constructor assigns each bound field from
 * the source view by id and type, and unbind sets them back to null. findRequiredViewAsType throws
 * an exception naming the field when an id is missing or has another type.
 */
package com.jalrator.textile.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.textile.common.R;

public class CustomBarView_ViewBinding implements Unbinder {
  private CustomBarView target;

  public CustomBarView_ViewBinding(CustomBarView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'subTitle'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ZImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    CustomBarView target = this.target;
    // A second unbind is rejected; target is cleared first so the binding can't be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.tvIcon = null;
    target.ivArrow = null;
    target.btnSwitch = null;
  }
}
