/*
 * Binding for the scan-code view. It looks up the title, input and scan-icon views by id and
 * throws if any is missing. It sends debounced clicks on the icon to onViewClicked. unbind nulls
 * those fields and detaches the click listener.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class NewUnmannedCarScanCodeView_ViewBinding implements Unbinder {
  private NewUnmannedCarScanCodeView target;

  private View ivScanView;

  public NewUnmannedCarScanCodeView_ViewBinding(final NewUnmannedCarScanCodeView target,
      View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The icon view is kept in ivScanView so that unbind can remove its click listener after the
    // target field has been nulled.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewUnmannedCarScanCodeView target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.ivScan = null;
    target.tvTitle = null;

    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
