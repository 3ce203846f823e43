/*
 * Binds the seven annotated view fields of NewDistributionView from the inflated layout by id, and
 * clears them again on unbind. Each lookup throws if the id is absent or the view has another
 * type, so the layout must contain all seven.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class NewDistributionView_ViewBinding implements Unbinder {
  private NewDistributionView target;

  public NewDistributionView_ViewBinding(NewDistributionView target, View source) {
    this.target = target;

    // Each field is assigned independently from the same source view, so the order of these
    // lookups does not matter.
    target.tvTallyingGoodsRecord = Utils.findRequiredViewAsType(source, R.id.tv_tallying_goods_record, "field 'tvTallyingGoodsRecord'", TextView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    target.emptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'emptyLoading'", DefaultLoadingView.class);
  }

  @Override
  public void unbind() {
    NewDistributionView target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTallyingGoodsRecord = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.emptyLoading = null;
  }
}
