/*
 * Binds the views of CreateAllotAddGoodsActivity's layout to its fields and wires four of them to
 * its onViewClicked handler. unbind undoes all of that. The constructor looks up each view under
 * the source view, casts it and assigns it to the activity, and it keeps its own reference to
 * every view that got a click listener. unbind may run only once. Afterwards the activity's view
 * fields are null and those listeners are detached.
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
import com.pririvel.seller.view.inventory.CreateAllotAddGoodsListView;

public class CreateAllotAddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null here means unbind already ran, so a
     * second call throws.
     */
    private CreateAllotAddGoodsActivity target;

    /**
     * These references are held only so unbind can detach the click listeners. The views bound as
     * plain fields need no such reference.
     */
    private View searchTypeView;
    private View placeAnOrderView;
    private View arrangementView;
    private View backView;

    public CreateAllotAddGoodsActivity_ViewBinding(final CreateAllotAddGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the description string, when the id is missing from the
        // layout. castView throws when the view is not a TextView. Either way a layout change
        // fails here rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
        target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        searchTypeView = view;
        // The debouncing listener drops clicks that follow the first one until the main thread
        // re-enables it, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.addGoodsListView = Utils.findRequiredViewAsType(source, R.id.add_goods_list_view, "field 'addGoodsListView'", CreateAllotAddGoodsListView.class);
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
        CreateAllotAddGoodsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field work, so the guard above trips on every later call.
        this.target = null;

        target.tvSearchType = null;
        target.etSearch = null;
        target.addGoodsListView = null;
        target.tvAllNum = null;
        target.tvPlaceAnOrder = null;
        target.ivBack = null;
        target.ivArrangement = null;

        // Removing each listener drops the anonymous class that captures the activity, so views
        // that outlive the activity do not keep it reachable.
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
