/*
 * Lists the SKUs of a stock take, each row with a count box. The adapter only shows data and
 * reports actions: minus, plus, a confirmed typed count and delete go to a StatisticsListener,
 * together with the count read from the box. Changing the model and redrawing is left to that
 * listener. selectedPosition, set by the owner, picks the one row drawn on a grey background.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StockGoodsSkuModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

/**
 * The SKUs of a stock take, one row each, with the counted number. Minus, plus, typed counts and
 * delete go out through statisticsListener, which updates the model and redraws; the row at
 * selectedPosition is the one last changed and is highlighted.
 */
public class StockWarehouseAdapter extends RecyclerViewBaseAdapter<StockGoodsSkuModel, StockWarehouseAdapter.MyViewHolder> {

    /**
     * The adapter never changes this; the owner sets it and redraws to move the highlight.
     */
    public int selectedPosition = 0;
    /**
     * Must be set before any row is tapped; every handler calls it without a null check.
     */
    StatisticsListener statisticsListener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(final MyViewHolder holder, final StockGoodsSkuModel sku, final int position) {
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.color_F8F8F8 : R.color.white);
        // Falls back to the style's image when the SKU has none.
        holder.image.setImageUri(StringUtil.isEmpty(sku.skuImage) ? sku.spuImage : sku.skuImage);
        holder.spuCodeText.setText(sku.spuCode);
        holder.specText.setText(sku.skuSpec);
        holder.inventoryNumText.setText("实际库存" + sku.actualNum + "  可用库存" + sku.saleableNum);
        holder.countEdit.setText(sku.getInPutNum() + "");
        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the soft keyboard, or a hardware Enter on its key-down only, so one
                // press reports once.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    KeyboardUtil.hideKeyboard(v);
                    // The count sent is the box's text at that moment, not the model's value.
                    statisticsListener.onInput(sku, countOf(holder), position);
                    return true;
                }
                return false;
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus and plus also report the count now in the box, even one typed but not
                // confirmed: a box showing 5 sends num 5, and applying the step is left to the
                // listener.
                statisticsListener.onMinus(sku, countOf(holder), position);
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onPlus(sku, countOf(holder), position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onDelete(sku);
            }
        });
    }

    /**
     * The count in the row's box; empty counts as 0.
     */
    private static int countOf(MyViewHolder holder) {
        // Trimmed first: "  12 " gives 12 and "" gives 0; text that is not a whole number in int
        // range makes parseInt throw NumberFormatException.
        String text = holder.countEdit.getText().toString().trim();
        return Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params from XML are not applied.
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.item_stock_warehouse_view, null));
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public static class MyViewHolder extends SimpleViewHolder {
        ZImageView image;
        TextView spuCodeText;
        TextView specText;
        TextView inventoryNumText;
        ImageView minusButton;
        EditText countEdit;
        ImageView addButton;
        ImageView deleteButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.zimg_sweep_goods);
            spuCodeText = itemView.findViewById(R.id.tv_spu_code);
            specText = itemView.findViewById(R.id.tv_spec);
            inventoryNumText = itemView.findViewById(R.id.tv_inventory_num);
            minusButton = itemView.findViewById(R.id.iv_minus);
            countEdit = itemView.findViewById(R.id.et_count);
            addButton = itemView.findViewById(R.id.iv_add);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * num is the count read from the row's box; position is the row's position when it was bound.
     */
    public interface StatisticsListener {
        void onMinus(StockGoodsSkuModel model, int num, int position);

        void onPlus(StockGoodsSkuModel model, int num, int position);

        void onInput(StockGoodsSkuModel model, int num, int position);

        void onDelete(StockGoodsSkuModel model);
    }
}
