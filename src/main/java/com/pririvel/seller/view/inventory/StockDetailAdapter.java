/*
 * Shows the styles of a stock-take record, each row reusing the allot record's layout and holder.
 * Each bind builds a fresh SkuAdapter for the row's nested list and fills it from the style's
 * SKUs. The style's isOpen flag is flipped by the toggle and kept in the model, and it decides
 * whether that list shows, so the state survives row recycling.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StockRecordModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

/**
 * One row per style of a stock-take record, with its gain and loss, and an expandable list of
 * its SKUs with the stock before and after the count.
 */
public class StockDetailAdapter extends RecyclerViewBaseAdapter<StockRecordModel.SpuModel, StockDetailAdapter.MyViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, final StockRecordModel.SpuModel spuModel, int i) {
        Context ctx = holder.itemView.getContext();
        // The shared layout has a delete icon; here it is hidden but keeps its space.
        holder.deleteIcon.setVisibility(View.INVISIBLE);
        holder.spuCodeText.setText("款式编码：" + spuModel.spuCode);
        holder.goodsImage.setCornerRadius(DensityUtil.dip2px(ctx, 4)).setImageUri(spuModel.spuImage);
        holder.goodsNameText.setText(spuModel.spuName);
        // Gain and loss of the style after their labels, e.g. 盘盈3  盘亏1.
        holder.allNumText.setText("盘盈" + spuModel.addNum + "  盘亏" + spuModel.subNum);

        holder.skuRecyclerView.setVisibility(spuModel.isOpen ? View.VISIBLE : View.GONE);
        holder.openToggleText.setText(spuModel.isOpen ? "收起" : "展开");
        // A new nested adapter on each bind, so a recycled row never shows the previous style's
        // SKUs; an empty or null SKU list leaves it empty.
        SkuAdapter skuAdapter = new SkuAdapter();
        holder.skuRecyclerView.setAdapter(skuAdapter);
        RecyclerViewUtil.setupVerticalList(holder.skuRecyclerView, 0);
        if (ListUtil.isListNotEmpty(spuModel.skuList)) {
            skuAdapter.setDataAndNotify(spuModel.skuList);
        }
        holder.openToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives in the model, and the full redraw rebinds this row with the new
                // visibility and label.
                spuModel.isOpen = !spuModel.isOpen;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params from XML are not applied.
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.view_allot_warehouse_list_item, null));
    }

    /** The row of the layout that the allot record's styles use. */
    public static class MyViewHolder extends AllotDetailAdapter.MyViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A SKU of the style: its spec and the stock before and after the count.
     */
    static class SkuAdapter extends RecyclerViewBaseAdapter<StockRecordModel.SkuModel, SimpleViewHolder> {
        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(SimpleViewHolder holder, StockRecordModel.SkuModel skuModel, int i) {
            ((TextView) holder.itemView.findViewById(R.id.tv_spec)).setText(skuModel.skuSpec);
            ((TextView) holder.itemView.findViewById(R.id.tv_num)).setText(skuModel.checkBeforeNum + " → " + skuModel.checkAfterNum);
        }

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_allot_detail_child_list_item, null));
        }
    }
}
