/*
 * Connects BusinessTypeDialog's annotated fields and its click method to the views of its layout.
 * ButterKnife.bind finds this class by the target's name plus _ViewBinding and runs its
 * constructor, and unbind undoes the wiring. A lookup throws, with the quoted description in its
 * message, if the id is missing from the layout or the view has another type.
 */
package com.pririvel.seller.view.checkinventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class BusinessTypeDialog_ViewBinding implements Unbinder {
    private BusinessTypeDialog target;

    /**
     * Kept so that unbind can remove their click listeners.
     */
    private View ivCloseView;
    private View tvCloseView;
    private View tvOkView;

    @UiThread
    public BusinessTypeDialog_ViewBinding(final BusinessTypeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener filters repeat clicks in quick succession. All three controls
        // go to the target's single onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
        target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These two views have no click binding, so only their fields are set.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first call clears target.
        BusinessTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released along with the layout while the dialog
        // object lives on.
        target.iv_close = null;
        target.tv_close = null;
        target.tv_ok = null;
        target.etSearch = null;
        target.mRecycler = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
