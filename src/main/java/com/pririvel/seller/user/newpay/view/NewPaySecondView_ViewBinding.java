/*
 * Connects NewPaySecondView's annotated fields to the views with matching ids in source and wires
 * its two click handlers; unbind releases them again. The constructor fails if a required view is
 * missing or has the wrong type. image_tip is both a field and a click target, while image_back is
 * only a click target. Both listeners debounce, dropping rapid repeated clicks. unbind can run
 * only once: a second call throws because target has already been cleared.
 */
package com.pririvel.seller.user.newpay.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;

public class NewPaySecondView_ViewBinding implements Unbinder {
  private NewPaySecondView target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewImageTip;

  private View viewImageBack;

  public NewPaySecondView_ViewBinding(final NewPaySecondView target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tv_offline_tip, "field 'tvOfflineTip'", TextView.class);
    target.ivPayBar = Utils.findRequiredViewAsType(source, R.id.iv_pay_bar, "field 'ivPayBar'", ImageView.class);
    target.pbPayBar = Utils.findRequiredViewAsType(source, R.id.pb_pay_bar, "field 'pbPayBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOfflineSubTip = Utils.findRequiredViewAsType(source, R.id.tv_offline_sub_tip, "field 'tvOfflineSubTip'", TextView.class);
    target.flDescribeContainer = Utils.findRequiredViewAsType(source, R.id.fl_describe_container, "field 'flDescribeContainer'", FrameLayout.class);
    // One lookup serves both the imageTip field and the onImageTipClicked listener.
    view = Utils.findRequiredView(source, R.id.image_tip, "field 'imageTip' and method 'onImageTipClicked'");
    target.imageTip = Utils.castView(view, R.id.image_tip, "field 'imageTip'", ImageView.class);
    viewImageTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageTipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewPaySecondView target = this.target;
    // target is cleared below, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvOfflineTip = null;
    target.ivPayBar = null;
    target.pbPayBar = null;
    target.tvTitle = null;
    target.tvOfflineSubTip = null;
    target.flDescribeContainer = null;
    target.imageTip = null;

    // Removing the listeners stops the views from holding a reference to the target.
    viewImageTip.setOnClickListener(null);
    viewImageTip = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
