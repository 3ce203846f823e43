/*
 * Wires the activity's search field, search-type label and user view from a source view hierarchy
 * and routes label clicks to the activity's onViewClicked. unbind releases those references, and
 * may be called only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.posdistribution.RefundmentApplyUserView;

public class RefundmentApplyUserActivity_ViewBinding implements Unbinder {
  private RefundmentApplyUserActivity target;

  /**
   * Kept only so unbind can detach the click listener from the label view.
   */
  private View viewTvSearchType;

  public RefundmentApplyUserActivity_ViewBinding(final RefundmentApplyUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refundmentApplyUserView = Utils.findRequiredViewAsType(source, R.id.refundment_apply_user_view, "field 'refundmentApplyUserView'", RefundmentApplyUserView.class);
    // A required lookup throws if the id is absent from source, so a layout lacking the label
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewTvSearchType = view;
    // The debouncing listener ignores a rapid repeat tap, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RefundmentApplyUserActivity target = this.target;
    // Target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.refundmentApplyUserView = null;
    target.tvSearchType = null;

    // The anonymous listener captures target, so it is detached here to drop the view's reference
    // to the activity.
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
  }
}
