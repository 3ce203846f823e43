/*
 * Wires the add-goods stock screen to its layout. The constructor looks up seven views by id and
 * stores them on the activity's fields. Clicks on the search-type label, the place-order label,
 * the back icon and the arrangement icon all go to the activity's single onViewClicked handler,
 * which tells them apart by the view passed in. The four clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once after construction: it nulls
 * the activity's fields and listeners so the views no longer reach the activity.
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
import com.pririvel.seller.view.inventory.CreateStockAddGoodsListView;

public class CreateStockAddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private CreateStockAddGoodsActivity target;

    private View searchTypeView;

    private View placeAnOrderView;

    private View backView;

    private View arrangementView;

    public CreateStockAddGoodsActivity_ViewBinding(final CreateStockAddGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id. The quoted text only names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
        target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        searchTypeView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.addGoodsListView = Utils.findRequiredViewAsType(source, R.id.add_goods_list_view, "field 'addGoodsListView'", CreateStockAddGoodsListView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_place_an_order, "field 'tvPlaceAnOrder' and method 'onViewClicked'");
        target.tvPlaceAnOrder = Utils.castView(view, R.id.tv_place_an_order, "field 'tvPlaceAnOrder'", TextView.class);
        placeAnOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrangement, "field 'ivArrangement' and method 'onViewClicked'");
        target.ivArrangement = Utils.castView(view, R.id.iv_arrangement, "field 'ivArrangement'", ImageView.class);
        arrangementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreateStockAddGoodsActivity target = this.target;
        // A second call fails here instead of reaching the already nulled view fields below.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchType = null;
        target.etSearch = null;
        target.addGoodsListView = null;
        target.tvAllNum = null;
        target.tvPlaceAnOrder = null;
        target.ivBack = null;
        target.ivArrangement = null;

        // Clearing the listeners drops the anonymous classes that capture the activity, so views
        // that outlive it do not keep it alive.
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        placeAnOrderView.setOnClickListener(null);
        placeAnOrderView = null;
        backView.setOnClickListener(null);
        backView = null;
        arrangementView.setOnClickListener(null);
        arrangementView = null;
    }
}
