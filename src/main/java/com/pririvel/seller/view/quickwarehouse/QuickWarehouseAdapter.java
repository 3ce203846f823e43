/*
 * Shows one row per scanned goods style, with a nested list of its colour and size entries driven
 * by a QuickWarehouseChildAdapter. Events from the nested list are passed up to the
 * StatisticsListener with the parent goods item attached, and the goods position is attached to
 * minus and number-change events. Whether a row is expanded is stored on the item model. Toggling
 * it rebinds the whole list, so every row builds a fresh child adapter. Rows can also report a
 * delete request or open a full-screen image preview.
 */
package com.pririvel.seller.view.quickwarehouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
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

public class QuickWarehouseAdapter extends RecyclerViewBaseAdapter<WholecaleOrderPlacementScanCodeModel, QuickWarehouseAdapter.MyViewHolder> {

    /**
     * Every click handler calls this listener without a null check, so setStatisticsListener must
     * be called before any row can be tapped.
     */
    StatisticsListener listener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, final WholecaleOrderPlacementScanCodeModel item, final int position) {
        // This context is used for the dp-to-pixel conversion and for starting the preview
        // activity.
        final Context context = holder.itemView.getContext();
        holder.spuCodeText.setText("款式编码：" + item.getSpuCode());
        // Converts a 4 dp corner radius to pixels for the current screen density.
        holder.image.setCornerRadius(DensityUtil.dip2px(context, 4)).setImageUri(item.getSpuImage());
        holder.goodsNameText.setText(item.getSpuName());
        holder.allNumText.setText(item.getAllTakeNum() + "");
        // The expand state is read from the item rather than the holder, so a recycled holder
        // shows the state of the item it is now bound to.
        holder.recyclerView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
        holder.openOffButton.setText(item.isOpen() ? "收起" : "展开");
        // A new child adapter is created on every bind, so a recycled row never shows the nested
        // data of its previous item.
        QuickWarehouseChildAdapter adapter = new QuickWarehouseChildAdapter();
        holder.recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(holder.recyclerView, 0);
        ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = item.getScanCodeGoodsSpecSizeModel();
        // When the spec list is null or empty, no data is handed to the new child adapter, and the
        // nested list is bound with nothing set.
        if (ListUtil.isListNotEmpty(scanCodeGoodsSpecSizeModel)) {
            adapter.setDataAndNotify(scanCodeGoodsSpecSizeModel);
        }
        // Wraps each child event with the parent goods item. onAdd gets only the child position,
        // while minus and number-change also get the goods position captured at this bind.
        adapter.setStatisticsListener(new QuickWarehouseChildAdapter.StatisticsListener() {
            @Override
            public void onAddClick(ScanCodeGoodsSpecSizeModel model, int childPosition) {
                listener.onAdd(item, model, childPosition);
            }

            @Override
            public void onMinusClick(ScanCodeGoodsSpecSizeModel model, int childPosition) {
                listener.onMinus(item, position, model, childPosition);
            }

            @Override
            public void onNumberChanged(ScanCodeGoodsSpecSizeModel model, int childPosition) {
                listener.onNumberChanged(item, position, model, childPosition);
            }
        });
        holder.openOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setOpen(!item.isOpen());
                // Rebinding every row is what makes the visibility and label updates above take
                // effect for the toggled item.
                notifyDataSetChanged();
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The listener is responsible for
                // removing the item and refreshing the list.
                listener.onDelete(position);
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens only when the item has an image URI. It is given a one-element
                // list starting at index 0.
                if (!StringUtil.isEmpty(item.getSpuImage())) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(item.getSpuImage());
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context, images, 0, false));
                }
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.view_quick_warehouse_list_item, null);
        return new MyViewHolder(view);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks that a host implements to react to count changes and deletions in the scanned
     * list.
     */
    public interface StatisticsListener {
        void onAdd(WholecaleOrderPlacementScanCodeModel goods, ScanCodeGoodsSpecSizeModel spec, int position);

        void onMinus(WholecaleOrderPlacementScanCodeModel goods, int goodsPosition, ScanCodeGoodsSpecSizeModel spec, int specPosition);

        void onNumberChanged(WholecaleOrderPlacementScanCodeModel goods, int goodsPosition, ScanCodeGoodsSpecSizeModel spec, int specPosition);

        void onDelete(int position);
    }

    /**
     * Caches the row's views once at creation, so each bind reuses them without looking them up
     * again.
     */
    public static class MyViewHolder extends SimpleViewHolder {
        ZImageView image;
        TextView spuCodeText;
        ImageView deleteButton;
        TextView goodsNameText;
        TextView allNumText;
        TextView openOffButton;
        ZRecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.zimg_sweep_goods);
            spuCodeText = itemView.findViewById(R.id.tv_spu_code);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            goodsNameText = itemView.findViewById(R.id.tv_goods_name);
            allNumText = itemView.findViewById(R.id.tv_all_num);
            openOffButton = itemView.findViewById(R.id.tv_open_off);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }

    }

}
