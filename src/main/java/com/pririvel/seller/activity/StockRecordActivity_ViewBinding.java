/*
 * Connects a StockRecordActivity to its views by storing the list, the date label, the search-type
 * label and the search box in the activity's fields. It routes clicks on the date label, the
 * search-type label and the back icon to onViewClicked. The three clicked views are kept so unbind
 * can remove their listeners after clearing the fields.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.inventory.StockRecordListView;

public class StockRecordActivity_ViewBinding implements Unbinder {
  private StockRecordActivity target;

  private View viewTvDate;

  private View viewTvSearchType;

  /**
   * The back icon has no activity field; this reference exists only to detach its listener.
   */
  private View viewIvBack;

  public StockRecordActivity_ViewBinding(final StockRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing from source, so the layout must hold all these views.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", StockRecordListView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    // All three clickable views share one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewTvSearchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Looked up only for its click handler, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tv_date = null;
    target.tvSearchType = null;
    target.etSearch = null;

    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
