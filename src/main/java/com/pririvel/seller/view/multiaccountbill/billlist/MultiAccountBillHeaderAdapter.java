/*
 * Renders header items either as an empty placeholder layout or as a title and value stat cell,
 * styling the value according to the item's display type. getDataItemViewType picks the view type
 * from the item, createDataViewHolder inflates the matching layout, and bindData fills in the text
 * and sets the colour, weight and arrow.
 */
package com.pririvel.seller.view.multiaccountbill.billlist;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.MultiAccountBillHeaderItem;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * 多账户账单列表 Header Adapter。
 */
public class MultiAccountBillHeaderAdapter extends RecyclerViewBaseAdapter<MultiAccountBillHeaderItem, SimpleViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_PLACEHOLDER = 1;

    @Override
    protected int getDataItemViewType(int position) {
        // A null item falls back to the normal stat-cell type.
        MultiAccountBillHeaderItem item = getItem(position);
        if (item != null && item.getDisplayType() == MultiAccountBillHeaderItem.ItemDisplayType.PLACEHOLDER) {
            return VIEW_TYPE_PLACEHOLDER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PLACEHOLDER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_multi_account_bill_header_month_empty, parent, false);
            return new SimpleViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multi_account_bill_header_stat_cell, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void bindData(SimpleViewHolder holder, MultiAccountBillHeaderItem item, int position) {
        // Placeholder layouts have no title or value views, so binding stops here.
        if (item.getDisplayType() == MultiAccountBillHeaderItem.ItemDisplayType.PLACEHOLDER) {
            return;
        }
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        TextView tvValue = holder.itemView.findViewById(R.id.tv_value);
        ImageView ivArrow = holder.itemView.findViewById(R.id.iv_arrow);
        tvTitle.setText(item.getTitle());
        tvValue.setText(item.getContent());

        // Every branch sets colour, typeface and arrow visibility, because holders are recycled
        // and any property left unset would keep the previous item's style. ACCENT_ARROW and
        // ACCENT differ only in whether the arrow shows.
        if (item.getDisplayType() == MultiAccountBillHeaderItem.ItemDisplayType.ACCENT_ARROW) {
            tvValue.setTextColor(holder.itemView.getResources().getColor(R.color.color_ff4454));
            tvValue.setTypeface(null, Typeface.BOLD);
            ivArrow.setVisibility(View.VISIBLE);
        } else if (item.getDisplayType() == MultiAccountBillHeaderItem.ItemDisplayType.ACCENT) {
            tvValue.setTextColor(holder.itemView.getResources().getColor(R.color.color_ff4454));
            tvValue.setTypeface(null, Typeface.BOLD);
            ivArrow.setVisibility(View.GONE);
        } else {
            tvValue.setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
            tvValue.setTypeface(null, Typeface.NORMAL);
            ivArrow.setVisibility(View.GONE);
        }
    }
}
