/*
 * Lists the product lines of a sales slip, one row per item with image, style code, name, unit
 * price or price range, and sale and refund totals. Each row holds a nested RecyclerView fed by
 * SalesSlipChildAdapter with that line's spec list, shown or hidden by the row's flag in
 * expandedStates. Tapping the expand button flips the flag and updates the row in place, and a
 * later bind reads the same flag, so the state survives scrolling. Tapping an image opens
 * PreviewImageActivity with just that image.
 */
package com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ViewDocumentsModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class SalesSlipAdapter extends RecyclerView.Adapter<SalesSlipAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ViewDocumentsModel.RecordsBean.OrderItemSpuListBean> items;

    /**
     * One flag per item, filled with false in the constructor and never resized afterwards, so
     * onBindViewHolder relies on items keeping the size it had at construction.
     */
    private ArrayList<Boolean> expandedStates = new ArrayList<>();

    private MyViewHolder lastViewHolder;

    public SalesSlipAdapter(Context context, ArrayList<ViewDocumentsModel.RecordsBean.OrderItemSpuListBean> items) {
        this.context = context;
        this.items = items;
        // 初始化展开状态列表，所有项默认收起
        for (int i = 0; i < items.size(); i++) {
            expandedStates.add(false);
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the row it was created
     * for.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SalesSlipAdapter.MyViewHolder holder, int position) {

        holder.skuImage.setCornerRadius(6);
        // Rows without an image show the placeholder and get no preview listener.
        if(!ToolUtils.isNullOrEmpty(items.get(position).getSkuImage())) {
            holder.skuImage.setImageUri(items.get(position).getSkuImage());

            holder.skuImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> imageUrls = new ArrayList<>();
                    imageUrls.add(items.get(position).getSkuImage());
                    // The preview opens at index 0 of a one-element list holding this row's image.
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context, imageUrls, 0, false));
                }
            });
        }else {
            holder.skuImage.setImageResId(R.drawable.placeholder);
        }

        // Every bind shows the row as its expandedStates flag says and gives it a new layout manager and child adapter.
        // expandedStates is read here.
        boolean expanded = expandedStates.get(position);
        holder.childRecyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.expandButton.setText(expanded ? "收起" : "展开");
        // 设置子项的 RecyclerView
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        Log.e("BBBBBBBBB", items.get(position).getSkuSpecVOList().size() + "");

        // 使用子项的 adapter
        SalesSlipChildAdapter childAdapter = new SalesSlipChildAdapter(context, items.get(position).getSkuSpecVOList());
        holder.childRecyclerView.setAdapter(childAdapter);

        holder.spuCodeText.setText("款式编码：" + items.get(position).getSpuCode());
        holder.skuNameText.setText(items.get(position).getSkuName() + "");
        // A range such as "12~30" is split at the tilde and each bound is formatted separately,
        // giving "¥ " + formatPrice("12") + " ~ " + formatPrice("30"); text after a second tilde
        // is not shown. Text without a tilde goes to formatPrice whole.
        if(!ToolUtils.isNullOrEmpty(items.get(position).getUnitPriceDesc()) && items.get(position).getUnitPriceDesc().indexOf("~") != -1){
            holder.unitPriceText.setText("¥ " + ToolUtils.formatPrice(items.get(position).getUnitPriceDesc().split("~")[0]) + " ~ " + ToolUtils.formatPrice(items.get(position).getUnitPriceDesc().split("~")[1]));
        }else {
            holder.unitPriceText.setText("¥ " + ToolUtils.formatPrice(items.get(position).getUnitPriceDesc()));
        }
        // Quantity and formatted subtotal are separated by two full-width spaces, and the refund
        // line below uses the same layout.
        holder.saleNumText.setText(items.get(position).getSaleNum() + "　　" + " ¥ " + ToolUtils.formatPrice(items.get(position).getSaleSubtotal() + ""));
        holder.refundNumText.setText(items.get(position).getRefundNum() + "　　" + " ¥ " + ToolUtils.formatPrice(items.get(position).getRefundSubtotal() + ""));

        // 设置展开/收缩按钮的点击事件
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the views directly instead of notifying the adapter, so the nested list
                // is not rebuilt on a toggle; the stored flag is what the next bind restores.
                if (expandedStates.get(position)) {
                    // 当前项已展开，则收缩
                    expandedStates.set(position, false);
                    holder.childRecyclerView.setVisibility(View.GONE);
                    holder.expandButton.setText("展开");
                } else {
                    // 当前项未展开，则展开
                    expandedStates.set(position, true);
                    holder.childRecyclerView.setVisibility(View.VISIBLE);
                    holder.expandButton.setText("收起");
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_sales_slip_item, parent, false);
        lastViewHolder = new MyViewHolder(inflate);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView childRecyclerView;  // 子项的 RecyclerView
        TextView expandButton;           // 展开/收缩按钮
        TextView spuCodeText;
        TextView skuNameText;
        TextView unitPriceText;
        TextView saleNumText;
        TextView refundNumText;
        ZImageView skuImage;

        public MyViewHolder(View view) {
            super(view);
            spuCodeText = view.findViewById(R.id.tv_spuCode);
            skuNameText = view.findViewById(R.id.tv_skuName);
            unitPriceText = view.findViewById(R.id.tv_unitPriceDesc);
            saleNumText = view.findViewById(R.id.tv_sale_num);
            refundNumText = view.findViewById(R.id.tv_return_num);
            expandButton = view.findViewById(R.id.tv_show);
            childRecyclerView = view.findViewById(R.id.childRecyclerView);
            skuImage = view.findViewById(R.id.image);
        }
    }
}
