/*
 * Binds the activity's views by id into its fields and routes clicks on the search-type label, the
 * order button, the back icon and the arrangement icon to onViewClicked through debouncing
 * listeners. Each required lookup fails when its id is missing from the layout. unbind reverses
 * the binding once: it nulls the fields and detaches the four click listeners, and a second call
 * throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.quickwarehouse.QuickWarehouseAddGoodsListView;

public class QuickWarehouseAddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private QuickWarehouseAddGoodsActivity target;

  /**
   * The four clickable views are kept so unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View viewSearchType;

  private View viewPlaceAnOrder;

  private View viewBack;

  private View viewArrangement;

  public QuickWarehouseAddGoodsActivity_ViewBinding(final QuickWarehouseAddGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the method, and it appears in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    viewSearchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.addGoodsListView = Utils.findRequiredViewAsType(source, R.id.add_goods_list_view, "field 'addGoodsListView'", QuickWarehouseAddGoodsListView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_an_order, "field 'tvPlaceAnOrder' and method 'onViewClicked'");
    target.tvPlaceAnOrder = Utils.castView(view, R.id.tv_place_an_order, "field 'tvPlaceAnOrder'", TextView.class);
    viewPlaceAnOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrangement, "field 'ivArrangement' and method 'onViewClicked'");
    target.ivArrangement = Utils.castView(view, R.id.iv_arrangement, "field 'ivArrangement'", ImageView.class);
    viewArrangement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuickWarehouseAddGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchType = null;
    target.etSearch = null;
    target.addGoodsListView = null;
    target.tvAllNum = null;
    target.tvPlaceAnOrder = null;
    target.ivBack = null;
    target.ivArrangement = null;

    // Removing the listeners stops the views from keeping the debouncing listeners, which hold a
    // reference to the activity.
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewPlaceAnOrder.setOnClickListener(null);
    viewPlaceAnOrder = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewArrangement.setOnClickListener(null);
    viewArrangement = null;
  }
}
