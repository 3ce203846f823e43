/*
 * Adapter for the middle level of the receiving list: one row per customer order under a goods
 * item. bindData fills the order's text fields, sets an arrow that toggles the nested unique-code
 * list, and draws a selection icon that the goods-level check can force on. Each bind builds a new
 * WaitReceivingCodeRowBinder over the order's unique codes. It also attaches expand and check
 * listeners that hold this binder, so they can reach takeGoods and, through parent, the outer list
 * view.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.pririvel.seller.model.StoreTakeGoodsModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

class WaitReceivingDetailRowBinder extends RecyclerViewBaseAdapter<StoreTakeGoodsDetailModel, SimpleViewHolder> {
    /**
     * The goods binder that owns this adapter; its listView supplies resources and is the route to
     * list-wide actions.
     */
    final WaitReceivingGoodsRowBinder parent;
    /**
     * Goods item whose orders this adapter shows; its detail list drives the last-row test and its
     * check flag forces selection.
     */
    final StoreTakeGoodsModel takeGoods;

    WaitReceivingDetailRowBinder(WaitReceivingGoodsRowBinder parent, StoreTakeGoodsModel takeGoods) {
        this.parent=parent;
        this.takeGoods=takeGoods;
    }
    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.wait_receiving_child_list_view, null));
    }

    @Override
    protected void bindData(SimpleViewHolder holder, StoreTakeGoodsDetailModel model, int position) {
        ImageView selectorButton = ViewUtil.findView(holder.itemView, R.id.son_selector_button);
        TextView orderId = ViewUtil.findView(holder.itemView, R.id.tv_store_order_id);
        TextView orderNum = ViewUtil.findView(holder.itemView, R.id.tv_store_order_num);
        TextView orderName = ViewUtil.findView(holder.itemView, R.id.tv_store_order_name);
        TextView orderPrice = ViewUtil.findView(holder.itemView, R.id.tv_store_order_price);
        TextView buyerRemark = ViewUtil.findView(holder.itemView, R.id.tv_buyer_remark);
        TextView sellerRemark = ViewUtil.findView(holder.itemView, R.id.tv_seller_remark);
        TextView orderRemark = ViewUtil.findView(holder.itemView, R.id.tv_order_remark);
        TextView showDetailCode = ViewUtil.findView(holder.itemView, R.id.tv_show_detail_code);
        ZRecyclerView recycler_code_list = ViewUtil.findView(holder.itemView, R.id.recycler_code_list);
        View view_gone = ViewUtil.findView(holder.itemView, R.id.view_gone);
        // A new listener is attached on each bind, so a recycled holder always toggles the model
        // now bound to it.
        showDetailCode.setOnClickListener(new WaitReceivingDetailExpandListener(this, model));
        if (model.isOpen()) {
            showDetailCode.setText("↑");
            showDetailCode.setTextColor(parent.listView.getResources().getColor(R.color.common_4));
            recycler_code_list.setVisibility(View.VISIBLE);
        } else {
            showDetailCode.setText("↓");
            showDetailCode.setTextColor(parent.listView.getResources().getColor(R.color.common_ee7781));
            recycler_code_list.setVisibility(View.GONE);
        }
        orderId.setText("全选");
        orderNum.setText("×" + model.getGoodsCount());
        // The short name is appended in parentheses only when non-empty: account a1 with short
        // name S shows a1(S), and with an empty short name just a1.
        orderName.setText(StringUtil.isEmpty(model.getShortName()) ? "用户名:" + model.getAccount() : "用户名:" + model.getAccount() + "(" + model.getShortName() + ")");
        orderPrice.setText("价格:" + model.getGoodsAmount());
        // Each empty remark falls back to a dash instead of the remark text; the same pattern
        // repeats for seller and order remarks below.
        if (StringUtil.isEmpty(model.getBuyerMessage())) {
            buyerRemark.setText("买家备注:-");
        } else {
            buyerRemark.setText("买家备注:" + model.getBuyerMessage());
        }
        if (StringUtil.isEmpty(model.getSellerRemark())) {
            sellerRemark.setText("卖家备注:-");
        } else {
            sellerRemark.setText("卖家备注:" + model.getSellerRemark());
        }
        if (StringUtil.isEmpty(model.getOrderRemark())) {
            orderRemark.setText("订单备注:-");
        } else {
            orderRemark.setText("订单备注:" + model.getOrderRemark());
        }
        // Hides the separator on the last order. With three orders, positions 0 and 1 show it and
        // position 2 hides it. The count comes from takeGoods's list, not from this adapter's own
        // data.
        if (position >= takeGoods.getStoreTakeGoodsDetailModels().size() - 1) {
            view_gone.setVisibility(View.GONE);
        } else {
            view_gone.setVisibility(View.VISIBLE);
        }
        // A checked goods item forces each order it binds to checked. An unchecked one leaves the
        // order flag as it was, so clearing goes through the check listeners.
        if (takeGoods.isGoodCheck()) {
            model.setOrderCheck(takeGoods.isGoodCheck());
        }
        if (model.isOrderCheck()) {
            selectorButton.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            selectorButton.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
        selectorButton.setOnClickListener(new WaitReceivingDetailCheckListener(this, model));
        // The nested adapter is rebuilt on every bind from the order's current code list, so after
        // any redraw the code rows match this model.
        RecyclerViewBaseAdapter<StoreTakeGoodsDetailModel.UniqueCodeListModel, SimpleViewHolder> uniqueCodeListAdapter = new WaitReceivingCodeRowBinder(this, model);
        uniqueCodeListAdapter.setDataAndNotify(model.getUniqueCodeList());
        recycler_code_list.setAdapter(uniqueCodeListAdapter);
        RecyclerViewUtil.setupVerticalList(recycler_code_list, 0);
    }
}
