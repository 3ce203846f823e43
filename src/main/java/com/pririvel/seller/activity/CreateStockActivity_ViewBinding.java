/*
 * Binds CreateStockActivity's layout. Six views go into activity fields with no listener, and six
 * others get only a debounced click listener that forwards to the activity's onViewClicked. The
 * listener-only views have no field on the activity, so this binding keeps the sole references to
 * them and uses them in unbind to detach the listeners. unbind may run once: it nulls the activity
 * fields first and then clears each listener.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class CreateStockActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and the check at the top of unbind relies on that.
     */
    private CreateStockActivity target;

    /**
     * Only the binding can reach these six views later, because the activity receives no field for
     * them.
     */
    private View backView;
    private View outWarehouseView;
    private View scanView;
    private View addGoodsView;
    private View issueAnOrderView;
    private View stockRecordView;

    public CreateStockActivity_ViewBinding(final CreateStockActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is absent or the view has
        // another type. etCode must be an EditTextWithDelete and recyclerView a RecyclerView.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
        target.tvOutWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_outwarehouse, "field 'tvOutWarehouse'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tvStyleNum = Utils.findRequiredViewAsType(source, R.id.tv_style_num, "field 'tvStyleNum'", TextView.class);
        target.tv_add_sub_num = Utils.findRequiredViewAsType(source, R.id.tv_add_sub_num, "field 'tv_add_sub_num'", TextView.class);
        // The description names only the method because no field is bound for this view, but the
        // lookup still throws if iv_back is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // All six listeners forward to the same onViewClicked, which has to tell them apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_out_warehouse, "method 'onViewClicked'");
        outWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
        addGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issue_an_oorder, "method 'onViewClicked'");
        issueAnOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stock_record, "method 'onViewClicked'");
        stockRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field into a local lets the method null this.target first while still
        // clearing the activity's fields below.
        CreateStockActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etCode = null;
        target.tvOutWarehouse = null;
        target.recyclerView = null;
        target.tvAllNum = null;
        target.tvStyleNum = null;
        target.tv_add_sub_num = null;

        // Each listener is removed before its reference is dropped. After this the activity can be
        // collected even if the views stay attached somewhere.
        backView.setOnClickListener(null);
        backView = null;
        outWarehouseView.setOnClickListener(null);
        outWarehouseView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        issueAnOrderView.setOnClickListener(null);
        issueAnOrderView = null;
        stockRecordView.setOnClickListener(null);
        stockRecordView = null;
    }
}
