/*
 * Binds each selected goods style (spu) in an allot list to a row card with its image, code, name,
 * total count and a nested list of its skus. Each bind builds a fresh child adapter for the nested
 * list. It forwards that adapter's per-sku add, minus and input events upward, tagged with the
 * row's spu, to the one StatisticsListener set on this adapter. Expanding or collapsing flips the
 * spu's isOpen flag and redraws the whole list, so the open state lives in the model, not in the
 * view holder. The listener must be set before any row is used, since every callback calls it
 * directly.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotGoodsSkuModel;
import com.pririvel.seller.model.AllotGoodsSpuModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class AllotWarehouseAdapter extends RecyclerViewBaseAdapter<AllotGoodsSpuModel, AllotWarehouseAdapter.MyViewHolder> {
    /**
     * Shared by every bound row and read when an event fires, not when the row is bound, so
     * replacing it redirects events from rows already on screen.
     */
    StatisticsListener statisticsListener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, AllotGoodsSpuModel spu, int position) {
        // Captured once so the image click handler below can start the preview activity from the
        // row's own context.
        Context context = holder.itemView.getContext();
        holder.spuCodeText.setText("款式编码：" + spu.spuCode);
        holder.sweepImage.setCornerRadius(DensityUtil.dip2px(context, 4)).setImageUri(spu.spuImage);
        holder.goodsNameText.setText(spu.spuName);
        // Appending an empty string turns the int total into text; passing a bare int to setText
        // would be read as a string resource id.
        holder.totalNumText.setText(spu.totalInPutNum + "");
        // Visibility is taken from spu.isOpen on every bind, so a recycled holder never keeps
        // another row's expanded state.
        holder.skuRecyclerView.setVisibility(spu.isOpen ? View.VISIBLE : View.GONE);

        holder.openToggleText.setText(spu.isOpen ? "收起" : "展开");

        // A new child adapter on every bind means a recycled row drops the previous spu's skus and
        // callbacks instead of sharing them.
        AllotWarehouseChildAdapter childAdapter = new AllotWarehouseChildAdapter();
        holder.skuRecyclerView.setAdapter(childAdapter);
        RecyclerViewUtil.setupVerticalList(holder.skuRecyclerView, 0);

        ArrayList<AllotGoodsSkuModel> skuList = spu.skuList;
        // When skuList is null or empty no data is set, so the new child adapter stays empty.
        if (ListUtil.isListNotEmpty(skuList)) {
            childAdapter.setDataAndNotify(skuList);
        }

        // Each callback closes over this bind's spu, so the outer listener learns which style the
        // sku belongs to; the child's position argument is dropped in onInputChanged.
        childAdapter.setStatisticsListener(new AllotWarehouseChildAdapter.StatisticsListener() {
            @Override
            public void onAdd(AllotGoodsSkuModel sku, int num) {
                statisticsListener.onSkuAdd(spu, sku, num);
            }

            @Override
            public void onMinus(AllotGoodsSkuModel sku, int num) {
                statisticsListener.onSkuMinus(spu, sku, num);
            }

            @Override
            public void onInputChanged(AllotGoodsSkuModel sku, int position, int num) {
                statisticsListener.onSkuInputChanged(spu, sku, num);
            }
        });

        holder.openToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped in the model and every row is redrawn with
                // notifyDataSetChanged, which rebinds this row with the new visibility and toggle
                // label.
                spu.isOpen = !spu.isOpen;
                notifyDataSetChanged();
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the listener; this adapter's data is not changed here.
                statisticsListener.onSpuDelete(spu);
            }
        });

        holder.sweepImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank image uri is ignored; otherwise a one-element url list is opened in the
                // preview at index 0.
                if (!StringUtil.isEmpty(spu.spuImage)) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(spu.spuImage);
                    context.startActivity(
                            PreviewImageActivity.createIntentWithSave(context, urls, 0, false)
                    );
                }
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.view_allot_warehouse_list_item, null));
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Holds the views of one row card, looked up by id once when the holder is created.
     */
    public static class MyViewHolder extends SimpleViewHolder {

        ZImageView sweepImage;
        TextView spuCodeText;
        ImageView deleteButton;
        TextView goodsNameText;
        TextView totalNumText;
        TextView openToggleText;
        ZRecyclerView skuRecyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            sweepImage = itemView.findViewById(R.id.zimg_sweep_goods);
            spuCodeText = itemView.findViewById(R.id.tv_spu_code);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            goodsNameText = itemView.findViewById(R.id.tv_goods_name);
            totalNumText = itemView.findViewById(R.id.tv_all_num);
            openToggleText = itemView.findViewById(R.id.tv_open_off);
            skuRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Each sku callback carries the owning spu, and num is the count read from that sku's input
     * field when the event fires, not a computed new value.
     */
    public interface StatisticsListener {
        void onSkuMinus(AllotGoodsSpuModel spu, AllotGoodsSkuModel sku, int num);

        void onSkuAdd(AllotGoodsSpuModel spu, AllotGoodsSkuModel sku, int num);

        void onSpuDelete(AllotGoodsSpuModel spu);

        void onSkuInputChanged(AllotGoodsSpuModel spu, AllotGoodsSkuModel sku, int num);
    }
}
