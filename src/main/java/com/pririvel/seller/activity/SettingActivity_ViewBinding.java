/*
 * Connects a SettingActivity to its inflated views. The constructor looks up four views in source
 * by id and stores them in the activity's fields. It also routes clicks on the clear bar and the
 * logout button to the activity's onViewClicked. Those two views are kept so unbind can detach
 * their listeners, and unbind clears every field it set.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.CustomBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; viewBtnOutLogin plays the
   * same role for the logout button.
   */
  private View viewBarClea;

  private View viewBtnOutLogin;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, so the layout must contain every
    // view bound here.
    view = Utils.findRequiredView(source, R.id.bar_wifi_show, "field 'barWifiShow'");
    target.barWifiShow = Utils.castView(view, R.id.bar_wifi_show, "field 'barWifiShow'", CustomBarView.class);
    view = Utils.findRequiredView(source, R.id.bar_clea, "field 'barClea' and method 'onViewClicked'");
    target.barClea = Utils.castView(view, R.id.bar_clea, "field 'barClea'", CustomBarView.class);
    viewBarClea = view;
    // Both clickable views share one handler, so onViewClicked must tell them apart by the view it
    // receives; DebouncingOnClickListener suppresses rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_out_login, "field 'btnOutLogin' and method 'onViewClicked'");
    target.btnOutLogin = Utils.castView(view, R.id.btn_out_login, "field 'btnOutLogin'", Button.class);
    viewBtnOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barWifiShow = null;
    target.barClea = null;
    target.tvVersion = null;
    target.btnOutLogin = null;

    viewBarClea.setOnClickListener(null);
    viewBarClea = null;
    viewBtnOutLogin.setOnClickListener(null);
    viewBtnOutLogin = null;
  }
}
