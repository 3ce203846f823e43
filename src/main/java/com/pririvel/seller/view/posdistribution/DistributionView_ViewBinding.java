/*
 * Binds eleven views of DistributionView into its fields. Eight of them send clicks through
 * debouncing listeners to one onViewClicked method, which has to tell them apart by view id. The
 * search field, tabLayout and distributionListView are bound as fields only. unbind clears every
 * field first and then removes the eight listeners through references kept here, and it may run
 * only once.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DistributionView_ViewBinding implements Unbinder {
  private DistributionView target;

  /**
   * These eight references are the only handles left for removing listeners once unbind has nulled
   * the target's fields.
   */
  private View viewTvGoodsRecord;

  private View viewTvSelect;

  private View viewRlAll;

  private View viewTvSearchType;

  private View viewTvText;

  private View viewViewBg;

  private View viewImgCustom;

  private View viewImgDelete;

  public DistributionView_ViewBinding(final DistributionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names when the id is absent, and
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_goods_record, "field 'tv_goods_record' and method 'onViewClicked'");
    target.tv_goods_record = Utils.castView(view, R.id.tv_goods_record, "field 'tv_goods_record'", TextView.class);
    viewTvGoodsRecord = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onViewClicked'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_all is cast to RelativeLayout, so a layout change to another container type fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    viewRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    viewTvSearchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click handler, so a single call both finds and type-checks each
    // one.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ZRecyclerView.class);
    target.distributionListView = Utils.findRequiredViewAsType(source, R.id.distributionListView, "field 'distributionListView'", DistributionListView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onViewClicked'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    viewTvText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'onViewClicked'");
    // view_bg is stored as a plain View, so no cast is needed.
    target.view_bg = view;
    viewViewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_custom, "field 'imgCustom' and method 'onViewClicked'");
    target.imgCustom = Utils.castView(view, R.id.img_custom, "field 'imgCustom'", ImageView.class);
    viewImgCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are cleared first and listeners second; that order is why the private view references
   * are needed.
   */
  @Override
  public void unbind() {
    DistributionView target = this.target;
    // Clearing target up front makes a repeated unbind fail fast instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_record = null;
    target.tv_select = null;
    target.rl_all = null;
    target.tv_search_type = null;
    target.et_search = null;
    target.tabLayout = null;
    target.distributionListView = null;
    target.tv_text = null;
    target.view_bg = null;
    target.imgCustom = null;
    target.imgDelete = null;

    // Removing the listeners lets the views drop the debouncing listeners, which hold the target.
    viewTvGoodsRecord.setOnClickListener(null);
    viewTvGoodsRecord = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewRlAll.setOnClickListener(null);
    viewRlAll = null;
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
    viewTvText.setOnClickListener(null);
    viewTvText = null;
    viewViewBg.setOnClickListener(null);
    viewViewBg = null;
    viewImgCustom.setOnClickListener(null);
    viewImgCustom = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
  }
}
