/*
 * Binds the views of an InventoryRecordActivity layout to the activity's fields and routes clicks
 * on the warehouse, business type, change and date labels, the back icon and the search-type area
 * to the activity's one onViewClicked handler. The constructor finds each required view under the
 * source root and casts it to the field's type, with the quoted label naming the field or method
 * if lookup fails. Each clickable view is kept in a private field so unbind can detach its
 * listener. unbind clears the target, nulls the activity's bound fields and removes every
 * listener. A second unbind call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.checkinventory.InventoryRecordListView;

public class InventoryRecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind and checked there, so a repeated unbind is detected.
     */
    private InventoryRecordActivity target;

    /**
     * These six views are kept only to remove their click listeners in unbind; backView and
     * searchTypeView have no matching activity field.
     */
    private View backView;
    private View busView;
    private View warehouseView;
    private View dateView;
    private View changeView;
    private View searchTypeView;

    public InventoryRecordActivity_ViewBinding(final InventoryRecordActivity target, View source) {
        this.target = target;

        View view;
        // The search-type label is bound as a field only; clicks for search type come through the
        // separate v_search_type view bound further down.
        target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        // Fetched untyped first because the view is both cast into the activity field and given a
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse' and method 'onViewClicked'");
        target.tv_warehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'", TextView.class);
        warehouseView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a double tap calls onViewClicked once; onViewClicked then picks the
        // action from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bus, "field 'tv_bus' and method 'onViewClicked'");
        target.tv_bus = Utils.castView(view, R.id.tv_bus, "field 'tv_bus'", TextView.class);
        busView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onViewClicked'");
        target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", InventoryRecordListView.class);
        // Bound for its click only, so the error label names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view exists only as the tap target that opens the search-type popup, anchored on it
        // in the activity.
        view = Utils.findRequiredView(source, R.id.v_search_type, "method 'onViewClicked'");
        searchTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        InventoryRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchType = null;
        target.tv_warehouse = null;
        target.tv_bus = null;
        target.tv_change = null;
        target.tv_date = null;
        target.etSearch = null;
        target.mListView = null;

        // Removing each listener breaks the path from these views back to the activity captured by
        // the anonymous listeners.
        warehouseView.setOnClickListener(null);
        warehouseView = null;
        busView.setOnClickListener(null);
        busView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
    }
}
