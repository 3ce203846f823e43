/*
 * Binds TakeGoodsUserView's list, label and arrow views, and the filter row, which is both a field
 * and the click source for onViewClicked. The click goes through a DebouncingOnClickListener,
 * which passes on only one click of a quick series. filterView keeps the row so that unbind can
 * remove its listener later.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class TakeGoodsUserView_ViewBinding implements Unbinder {
    private TakeGoodsUserView target;

    private View filterView;

    public TakeGoodsUserView_ViewBinding(TakeGoodsUserView target, View source) {
        this.target = target;

        target.takeGoodsUserListView = Utils.findRequiredViewAsType(source, R.id.take_goods_user_list_view, "field 'takeGoodsUserListView'", TakeGoodsUserListView.class);
        target.tvDistributionFilter = Utils.findRequiredViewAsType(source, R.id.tv_distribution_filter, "field 'tvDistributionFilter'", TextView.class);
        target.ivDistributionFilter = Utils.findRequiredViewAsType(source, R.id.iv_distribution_filter, "field 'ivDistributionFilter'", ImageView.class);
        // The same view serves both the field and the click handler, so it is found once and then
        // cast separately.
        View view = Utils.findRequiredView(source, R.id.ll_distribution_filter_type, "field 'llDistributionFilterType' and method 'onViewClicked'");
        target.llDistributionFilterType = Utils.castView(view, R.id.ll_distribution_filter_type, "field 'llDistributionFilterType'", LinearLayout.class);
        // Kept so unbind can remove the listener, even after target.llDistributionFilterType has
        // been set to null.
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TakeGoodsUserView target = this.target;
        // Calling unbind twice throws, since this.target has already been cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.takeGoodsUserListView = null;
        target.tvDistributionFilter = null;
        target.ivDistributionFilter = null;
        target.llDistributionFilterType = null;

        // Removing the listener lets the filter row drop its anonymous listener, which refers to
        // the target view.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
