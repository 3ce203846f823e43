/*
 * Adapter for the spec dialog's colour choices: each row shows the colour name, a selected state
 * and the count already taken, and a tap reports the item and its position to callBack. All rows
 * share one width, derived from the screen width when a holder is created and applied at every
 * bind.
 */
package com.pririvel.seller.view.quickwarehouse;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsSpecColorModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 快速进货详情
 */
public class QuickWarehouseSpecDialogColorAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecColorModel, SimpleViewHolder> {

    public OnSelectedCallBack callBack;
    private int itemWidth;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_quick_warehouse_spec_dialog_color_view, null);
        // A third of the screen width minus 40, e.g. 1080 px gives 360 - 40 = 320 px; it is
        // recomputed for each new holder, giving the same result on one screen.
        itemWidth = DensityUtil.getScreenWidth(viewGroup.getContext()) / 3 - 40;//间距40
        return new SimpleViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsSpecColorModel item, final int position) {
        RelativeLayout rlLayout = ViewUtil.findView(holder.itemView, R.id.rl_layout);
        TextView tvColorTitle = ViewUtil.findView(holder.itemView, R.id.tv_color_title);
        TextView tvSelectNum = ViewUtil.findView(holder.itemView, R.id.tv_select_num);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Applied at every bind, so recycled rows keep the same fixed width.
        rlLayout.setLayoutParams(layoutParams);

        tvColorTitle.setSelected(item.isSelect());
        // INVISIBLE rather than GONE keeps the badge's space when the taken count is 0, so the
        // chips keep their size.
        tvSelectNum.setVisibility(item.getTakeNum() != 0 ? View.VISIBLE : View.INVISIBLE);
        tvSelectNum.setText(item.getTakeNum() + "");
        tvColorTitle.setText(item.getColorName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; callBack must be set before any tap.
                callBack.onColorSelected(item, position);
            }
        });
    }


    public void setOnSelectedCallBack(OnSelectedCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSelectedCallBack {
        /**
         * 颜色选中时回调接口
         *
         * @param item
         */
        void onColorSelected(GoodsSpecColorModel item, int position);
    }

}
