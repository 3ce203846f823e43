/*
 * Connects GridMenuView's @BindView fields and its title-row click to the inflated views, and
 * undoes both in unbind. The constructor looks up each required view by id and assigns it to the
 * target. unbind may run once, and afterwards the target's fields are null.
 */
package com.pririvel.seller.user.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.jalrator.textile.common.ui.SimpleGridView;

public class GridMenuView_ViewBinding implements Unbinder {
    private GridMenuView target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View titleLayout;

    public GridMenuView_ViewBinding(final GridMenuView target, View source) {
        this.target = target;

        View view;
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewGrid = Utils.findRequiredViewAsType(source, R.id.view_grid, "field 'viewGrid'", SimpleGridView.class);
        view = Utils.findRequiredView(source, R.id.title_layout, "method 'onViewClicked'");
        titleLayout = view;
        // The debouncing listener forwards taps on the title row to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GridMenuView target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubTitle = null;
        target.title = null;
        target.viewGrid = null;

        titleLayout.setOnClickListener(null);
        titleLayout = null;
    }
}
