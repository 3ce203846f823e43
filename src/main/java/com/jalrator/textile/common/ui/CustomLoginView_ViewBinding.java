/*
 * ButterKnife binding for CustomLoginView: it fills tipText and loginBtn, and routes clicks on the
 * login button to the view's onClick through a debouncing listener. The button is kept in
 * loginBtnView so that unbind can detach the click listener as well as clear the fields.
 */
package com.jalrator.textile.common.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

public class CustomLoginView_ViewBinding implements Unbinder {
  private CustomLoginView target;

  private View loginBtnView;

  public CustomLoginView_ViewBinding(CustomLoginView target, View source) {
    this.target = target;

    View view;
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    // The button is found once as a plain View and then cast, so the same view serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomLoginView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipText = null;
    target.loginBtn = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
