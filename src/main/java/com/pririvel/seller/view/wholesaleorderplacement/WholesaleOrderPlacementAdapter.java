/*
 * Lists scanned styles for a wholesale order. Each card shows the style code, image, name, a unit
 * price or price range, taken and returned totals, and an expandable nested list of colour/spec
 * lines. Every bind builds a new WholesaleOrderPlacementChildAdapter for the nested list, and its
 * row taps are forwarded with the parent position and model. The expanded state is kept on the
 * model through isOpen, so toggling it and calling notifyDataSetChanged redraws each card from its
 * model. Delete, price and spec taps are only reported to StatisticsListener; this adapter never
 * changes its own list.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WholesaleOrderPlacementAdapter extends RecyclerViewBaseAdapter<WholecaleOrderPlacementScanCodeModel, WholesaleOrderPlacementAdapter.MyViewHolder> {
    /**
     * Must be set before any tap, because the listener is called directly.
     */
    StatisticsListener statisticsListener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, WholecaleOrderPlacementScanCodeModel scanCodeModel, int position) {
        Context context = holder.itemView.getContext();
        holder.spuCodeText.setText("款式编码："+scanCodeModel.getSpuCode());
        holder.goodsImage.setCornerRadius(DensityUtil.dip2px(context,4)).setImageUri(scanCodeModel.getSpuImage());
        holder.goodsNameText.setText(scanCodeModel.getSpuName());
        //单价：最高最低相同时只显示一个，否则显示区间
        BigDecimal maxPrice = scanCodeModel.getMaxPrice();
        BigDecimal minPrice = scanCodeModel.getMinPrice();
        // compareTo ignores scale, so 10.0 and 10.00 count as equal and a single price is shown.
        // Min 10 with max 15 shows "单 价 : ¥10~¥15".
        if (maxPrice.compareTo(minPrice)==0){
            holder.priceText.setText("单 价 : ¥"+minPrice);
        }else {
            holder.priceText.setText("单 价 : ¥"+minPrice+"~¥"+maxPrice);
        }
        // Shows a label, then the count and amount, for example "销:   3     ￥90". The return line
        // below uses the same form in red.
        RxTextTool.from("销:   ").append(scanCodeModel.getAllTakeNum()+"     ￥"+scanCodeModel.getAllTakePrice())
                .setForegroundColor(Color.parseColor("#5C9EFD")).into(holder.salesPriceText);
        RxTextTool.from("退:   ").append(scanCodeModel.getAllReturnNum()+"     ￥"+scanCodeModel.getAllReturnPrice())
                .setForegroundColor(Color.parseColor("#EE1B1B")).into(holder.returnPriceText);

        // Both the visibility and the 收起/展开 label come from the model's flag, so a recycled card
        // always matches its model.
        holder.childRecyclerView.setVisibility(scanCodeModel.isOpen()?View.VISIBLE:View.GONE);
        holder.openOffText.setText(scanCodeModel.isOpen()?"收起":"展开");
        // A fresh child adapter is created on every bind, so the nested list holds no state
        // between binds.
        WholesaleOrderPlacementChildAdapter adapter = new WholesaleOrderPlacementChildAdapter();
        holder.childRecyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(holder.childRecyclerView, 0);
        ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = scanCodeModel.getScanCodeGoodsSpecSizeModel();
        // An empty spec list leaves the new child adapter with no rows.
        if (ListUtil.isListNotEmpty(scanCodeGoodsSpecSizeModel)){
            adapter.setDataAndNotify(scanCodeGoodsSpecSizeModel);
        }
        adapter.setStatisticsListener(new WholesaleOrderPlacementChildAdapter.StatisticsListener() {
            @Override
            public void onItemClick(int childPosition, ScanCodeGoodsSpecSizeModel specSizeModel) {
                // The parent position is the one captured at bind time.
                statisticsListener.onSpecClick(position,scanCodeModel,childPosition,specSizeModel);
            }
        });

        holder.openOffText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the model; the full-list refresh then rebinds every card,
                // including this one.
                scanCodeModel.setOpen(!scanCodeModel.isOpen());
                notifyDataSetChanged(); // 刷新整个列表
            }
        });
        holder.deleteButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onDeleteClick(position);

            }
        });
        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onItemClick(position,scanCodeModel);

            }
        });
        holder.goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preview opens only when an image URI exists, as a one-image list starting at
                // index 0.
                if (!StringUtil.isEmpty(scanCodeModel.getSpuImage())){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(scanCodeModel.getSpuImage());
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context,list,0,false));
                }

            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.view_wholesale_order_placement_list_item, null);
        return new MyViewHolder(inflate);
    }

    public static class MyViewHolder extends SimpleViewHolder {
        ZImageView goodsImage;
        TextView spuCodeText;
        ImageView deleteButton;
        TextView goodsNameText;
        TextView priceText;
        TextView salesPriceText;
        TextView returnPriceText;
        TextView openOffText;
        ZRecyclerView childRecyclerView;
        // 每一个Holder都要重写其构造方法（直接当父类的子类重写就好）
        public MyViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.zimg_sweep_goods);
            spuCodeText = itemView.findViewById(R.id.tv_spu_code);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            goodsNameText = itemView.findViewById(R.id.tv_goods_name);
            priceText = itemView.findViewById(R.id.tv_price);
            salesPriceText = itemView.findViewById(R.id.tv_sales_price);
            returnPriceText = itemView.findViewById(R.id.tv_return_price);
            openOffText = itemView.findViewById(R.id.tv_open_off);
            childRecyclerView = itemView.findViewById(R.id.recycler_view);


        }

    }
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
    public interface StatisticsListener{
        void onSpecClick(int position ,WholecaleOrderPlacementScanCodeModel model,int childPosition,ScanCodeGoodsSpecSizeModel specSizeModel);
        void onDeleteClick(int position);
        void onItemClick(int position,WholecaleOrderPlacementScanCodeModel scanCodeModel);

    }
}
