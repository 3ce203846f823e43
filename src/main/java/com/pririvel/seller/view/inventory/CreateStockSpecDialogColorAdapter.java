/*
 * Fills a three-column grid of colour cells for the spec dialog, each showing the colour name, its
 * selected state and its taken count. Taps are passed, with the item and its position, to the
 * OnSelectedCallBack the dialog installs.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StockGoodsSpuModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class CreateStockSpecDialogColorAdapter extends RecyclerViewWrarBaseAdapter<StockGoodsSpuModel, SimpleViewHolder> {

    /**
     * Recomputed each time a view holder is created, from the screen width; on a 1080-pixel-wide
     * screen it is 1080 / 3 - 40 = 320 pixels.
     */
    private int itemWidth;
    public OnSelectedCallBack callBack;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so rl_layout's width is set explicitly at bind time.
        View inflate = View.inflate(parent.getContext(), R.layout.item_create_stock_spec_dialog_color_view, null);
        // three items per row
        itemWidth = DensityUtil.getScreenWidth(parent.getContext()) / 3 - 40;
        return new SimpleViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, StockGoodsSpuModel data, int position) {
        RelativeLayout rlLayout = ViewUtil.findView(holder.itemView, R.id.rl_layout);
        TextView tvColorTitle = ViewUtil.findView(holder.itemView, R.id.tv_color_title);
        TextView tvSelectNum = ViewUtil.findView(holder.itemView, R.id.tv_select_num);
        // Replaces rl_layout's layout params on every bind so each cell gets the fixed width.
        rlLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvColorTitle.setSelected(data.isSelect);
        // The badge is INVISIBLE rather than GONE when there is no count, so it keeps its space
        // and the cells stay aligned.
        tvSelectNum.setVisibility(!TextUtils.isEmpty(data.takeNum) ? View.VISIBLE : View.INVISIBLE);
        tvSelectNum.setText(data.takeNum);
        tvColorTitle.setText(data.colour);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack must be set before a cell is tapped; the position passed is the one
                // captured at bind time.
                callBack.onSelected(data, position);
            }
        });
    }

    public void setOnSelectedCallBack(OnSelectedCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSelectedCallBack {
        void onSelected(StockGoodsSpuModel data, int position);
    }
}
