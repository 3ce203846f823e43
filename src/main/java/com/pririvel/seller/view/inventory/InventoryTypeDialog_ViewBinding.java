/*
 * Wires InventoryTypeDialog's fields and its onClick handler to views found in the source, and
 * undoes that wiring on unbind. The three clickable views are kept in their own fields so that
 * unbind can remove their listeners after the target is released.
 */
package com.pririvel.seller.view.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class InventoryTypeDialog_ViewBinding implements Unbinder {
    private InventoryTypeDialog target;

    private View ivCloseView;
    private View tvCloseView;
    private View tvOkView;

    public InventoryTypeDialog_ViewBinding(final InventoryTypeDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding; castView then checks the type,
        // and each failure message names what needed the view.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener filters rapid repeat clicks, then forwards the tapped view to
        // onClick, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
        target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InventoryTypeDialog target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_close = null;
        target.tv_ok = null;
        target.mRecycler = null;

        // Removing the listeners keeps these views from calling into a target that no longer holds
        // them.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
