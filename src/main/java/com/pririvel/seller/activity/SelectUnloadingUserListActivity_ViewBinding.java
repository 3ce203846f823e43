/*
 * ButterKnife binding for SelectUnloadingUserListActivity. It fills the list and search fields
 * from the source view and routes clicks on tv_sure to onViewClicked. The sure view is kept so
 * that unbind can detach its listener.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectUnloadingUserListActivity_ViewBinding implements Unbinder {
    private SelectUnloadingUserListActivity target;

    private View sureView;

    public SelectUnloadingUserListActivity_ViewBinding(final SelectUnloadingUserListActivity target, View source) {
        this.target = target;

        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        sureView = view;
        // DebouncingOnClickListener ignores a click that comes before the main thread has
        // re-enabled clicks after the previous one, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectUnloadingUserListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPop = null;
        target.etSearch = null;

        // Detaching the listener drops the anonymous listener's reference to target.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
