/*
 * Shows one row per style (SpuModel) with its code, image, name and total, plus a nested list of
 * its SKUs that can be expanded or collapsed. The open state lives on each model, so the toggle
 * flips that field and rebinds the whole list, and each row shows or hides its nested list from
 * the flag. Every bind builds a new child adapter for the nested list, and tapping the image opens
 * a preview of that single image.
 */
package com.pririvel.seller.view.inventory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotRecordModel;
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

public class AllotDetailAdapter extends RecyclerViewBaseAdapter<AllotRecordModel.SpuModel, AllotDetailAdapter.MyViewHolder> {
    @Override
    protected void bindData(MyViewHolder holder, AllotRecordModel.SpuModel spuModel, final int i) {
        final Context ctx = holder.itemView.getContext();


        // INVISIBLE hides the delete icon in this list but still reserves its space in the row
        // layout.
        holder.deleteIcon.setVisibility(View.INVISIBLE);
        holder.spuCodeText.setText("款式编码：" + spuModel.spuCode);
        holder.goodsImage.setCornerRadius(DensityUtil.dip2px(ctx, 4)).setImageUri(spuModel.spuImage);
        holder.goodsNameText.setText(spuModel.spuName);
        holder.allNumText.setText(spuModel.total);


        // Visibility and the toggle label both come from isOpen, so after the toggle's
        // notifyDataSetChanged every row redraws in the state stored on its model, even when the
        // holder is recycled.
        holder.skuRecyclerView.setVisibility(spuModel.isOpen ? View.VISIBLE : View.GONE);
        holder.openToggleText.setText(spuModel.isOpen ? "收起" : "展开");

        // A new child adapter is made on every bind, so a recycled holder never keeps the SKUs of
        // the style it showed before.
        RecyclerViewBaseAdapter<AllotRecordModel.SkuModel, AllotDetailChildAdapter.MyViewHolder> detailChildAdapter = new AllotDetailChildAdapter();
        holder.skuRecyclerView.setAdapter(detailChildAdapter);
        RecyclerViewUtil.setupVerticalList(holder.skuRecyclerView, 0);


        ArrayList<AllotRecordModel.SkuModel> skuList = spuModel.skuList;
        // With a null or empty SKU list the new adapter stays empty, so the nested list shows no
        // rows.
        if (ListUtil.isListNotEmpty(skuList)) {
            detailChildAdapter.setDataAndNotify(skuList);
        }
        holder.openToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The change is written to the model rather than the holder, so it survives
                // scrolling; notifyDataSetChanged rebinds every row, not just this one.
                spuModel.isOpen = !spuModel.isOpen;
                notifyDataSetChanged();
            }
        });
        holder.goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an image URI nothing opens; otherwise the preview gets a one-element
                // list that starts at index 0.
                if (!StringUtil.isEmpty(spuModel.spuImage)) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(spuModel.spuImage);
                    ctx.startActivity(PreviewImageActivity.createIntentWithSave(ctx, images, 0, false));
                }
            }
        });


    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View inflate = View.inflate(ctx, R.layout.view_allot_warehouse_list_item, null);
        return new MyViewHolder(inflate);
    }

    public static class MyViewHolder extends SimpleViewHolder {

        ZImageView goodsImage;
        TextView spuCodeText;
        ImageView deleteIcon;
        TextView goodsNameText;
        TextView allNumText;
        TextView openToggleText;
        ZRecyclerView skuRecyclerView;


        public MyViewHolder(View itemView) {
            super(itemView);

            goodsImage = itemView.findViewById(R.id.zimg_sweep_goods);
            spuCodeText = itemView.findViewById(R.id.tv_spu_code);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            goodsNameText = itemView.findViewById(R.id.tv_goods_name);
            allNumText = itemView.findViewById(R.id.tv_all_num);
            openToggleText = itemView.findViewById(R.id.tv_open_off);
            skuRecyclerView = itemView.findViewById(R.id.recycler_view);

        }

    }
}
