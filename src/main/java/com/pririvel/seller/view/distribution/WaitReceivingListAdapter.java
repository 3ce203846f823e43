package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.pririvel.seller.model.StoreTakeGoodsModel;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * The wait-receiving list's rows. They are bound by WaitReceivingGoodsRowBinder (goods, its orders
 * and their unique codes), whose buttons act on the list view itself: delist, out of stock,
 * price change, checks and the order details. A tap on the row itself goes to the callback.
 */
class WaitReceivingListAdapter extends WaitReceivingGoodsRowBinder {

    interface OrderCallback {
        void onPrintClick(View v, StoreTakeGoodsModel mItem);

        void onDelistClick(View v, StoreTakeGoodsModel mItem);

        void onAlterPriceClick(View v, StoreTakeGoodsModel mItem);

        void onGoodsClick(View v, StoreTakeGoodsModel mItem);

        void onCheckedChange(View v, StoreTakeGoodsModel mItem, boolean isGood);

        void onCopyOrNumberClick(View v, StoreTakeGoodsDetailModel orderDetail, String omsUuid);

        void onItemCheckedChange(View v, StoreTakeGoodsModel orderModel, String uniqueCode, boolean checked);

        void onMoreClick(View view, StoreTakeGoodsModel mItem);
    }

    private final OrderCallback callback;

    WaitReceivingListAdapter(WaitReceivingListView listView, OrderCallback callback) {
        super(listView);
        this.callback = callback;
    }

    @Override
    protected void bindData(SimpleViewHolder holder, StoreTakeGoodsModel model, int pos) {
        super.bindData(holder, model, pos);
        holder.itemView.setOnClickListener(v -> callback.onGoodsClick(v, model));
    }
}
