/*
 * Wires AllotRecordActivity's views. The constructor looks up each required view in source and
 * assigns the target's fields. Clicks on the date label, the search-type label and the back button
 * go to target.onViewClicked, which switches on the view id. unbind undoes all of this.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.inventory.AllotRecordListView;

public class AllotRecordActivity_ViewBinding implements Unbinder {
  private AllotRecordActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners; the back button has no field
   * on the target, so this is its only reference.
   */
  private View tvDateView;

  private View tvSearchTypeView;

  private View ivBackView;

  public AllotRecordActivity_ViewBinding(final AllotRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", AllotRecordListView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one has
    // settled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    tvSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AllotRecordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tv_date = null;
    target.tvSearchType = null;
    target.etSearch = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvSearchTypeView.setOnClickListener(null);
    tvSearchTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
