/*
 * Binds the activity's WebView field: the constructor looks up the required view by id and assigns
 * it, and unbind clears it again.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ESignActivity_ViewBinding implements Unbinder {
  private ESignActivity target;

  public ESignActivity_ViewBinding(ESignActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ESignActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
