/*
 * Connects a PickingRecordActivity to the views inside a given root view. The constructor finds
 * each required view by id and stores it, cast to the expected type, in the activity's fields. It
 * also attaches a debouncing click listener to five views, and every one of those listeners calls
 * the activity's single onViewClicked method. Those five views are also kept in this object so
 * that unbind can detach their listeners and clear the activity's fields. After the first call to
 * unbind, any further call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.posdistribution.PickingRecordListView;

public class PickingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value means the bindings have already been
   * cleared.
   */
  private PickingRecordActivity target;

  /**
   * These five fields keep the views that have click listeners, so unbind can remove them later.
   * For img_back and ll_time this is the only reference, because the activity has no field for
   * them.
   */
  private View viewSearchType;

  private View viewOrigin;

  private View viewBack;

  private View viewDistributionType;

  private View viewTime;

  public PickingRecordActivity_ViewBinding(final PickingRecordActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted description is used only in that error message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", PickingRecordListView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    viewSearchType = view;
    // Each listener extends DebouncingOnClickListener, which drops rapid repeated clicks. All five
    // listeners forward to the same onViewClicked, so that method has to tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_selectTime = Utils.findRequiredViewAsType(source, R.id.tv_selectTime, "field 'tv_selectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'tv_origin' and method 'onViewClicked'");
    target.tv_origin = Utils.castView(view, R.id.tv_origin, "field 'tv_origin'", TextView.class);
    viewOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribution_type, "field 'tv_distribution_type' and method 'onViewClicked'");
    target.tv_distribution_type = Utils.castView(view, R.id.tv_distribution_type, "field 'tv_distribution_type'", TextView.class);
    viewDistributionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title_num1 = Utils.findRequiredViewAsType(source, R.id.tv_title_num1, "field 'tv_title_num1'", TextView.class);
    target.tv_title_num2 = Utils.findRequiredViewAsType(source, R.id.tv_title_num2, "field 'tv_title_num2'", TextView.class);
    target.tv_title_num3 = Utils.findRequiredViewAsType(source, R.id.tv_title_num3, "field 'tv_title_num3'", TextView.class);
    target.tv_title_num4 = Utils.findRequiredViewAsType(source, R.id.tv_title_num4, "field 'tv_title_num4'", TextView.class);
    // This view is bound only for its click handler, which is why the description names the method
    // and no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickingRecordActivity target = this.target;
    // Reading and then nulling the target makes a second unbind call fail at once instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tv_search_type = null;
    target.et_search = null;
    target.tv_selectTime = null;
    target.tv_origin = null;
    target.tv_distribution_type = null;
    target.tv_title_num1 = null;
    target.tv_title_num2 = null;
    target.tv_title_num3 = null;
    target.tv_title_num4 = null;

    // Removing the listeners means that clicks on views that are still attached can no longer call
    // into an activity that has been unbound.
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewOrigin.setOnClickListener(null);
    viewOrigin = null;
    viewDistributionType.setOnClickListener(null);
    viewDistributionType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
