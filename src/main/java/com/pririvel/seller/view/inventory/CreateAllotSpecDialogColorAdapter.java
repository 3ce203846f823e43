/*
 * Shows each color of an allot spec dialog as a tile one third of the screen wide, with the color
 * name, a selected state and a count badge, and passes taps to a registered callback. The tile
 * width is worked out when a view holder is created and applied again on every bind. The callback
 * must be set before any tile is tapped, because the click handler calls it directly.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotGoodsModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class CreateAllotSpecDialogColorAdapter extends RecyclerViewWrarBaseAdapter<AllotGoodsModel.SpuResultItem, SimpleViewHolder> {
    private int itemWidth;
    public OnSelectedCallBack selectedCallBack;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_create_allot_spec_dialog_color_view, null);
        // Example: on a 1080 px wide screen, 1080 / 3 - 40 = 320 px per tile. The field is
        // overwritten each time a holder is created, so every tile uses the latest value.
        itemWidth = DensityUtil.getScreenWidth(parent.getContext()) / 3 - 40;
        return new SimpleViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindDataViewHolder(SimpleViewHolder holder, final AllotGoodsModel.SpuResultItem item, final int position) {
        RelativeLayout layout = ViewUtil.findView(holder.itemView, R.id.rl_layout);
        TextView titleText = ViewUtil.findView(holder.itemView, R.id.tv_color_title);
        TextView selectNumText = ViewUtil.findView(holder.itemView, R.id.tv_select_num);

        // -2 is WRAP_CONTENT, so the width is fixed and the height follows the content.
        layout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, -2));

        titleText.setSelected(item.isSelect);
        // INVISIBLE, unlike GONE, keeps the badge's space, so a zero count does not shift the tile
        // layout.
        selectNumText.setVisibility(item.takeNum == 0 ? View.INVISIBLE : View.VISIBLE);
        selectNumText.setText(item.takeNum + "");
        titleText.setText(item.colour);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time for this item.
                selectedCallBack.onItemSelected(item, position);
            }
        });
    }

    public void setOnSelectedCallBack(OnSelectedCallBack selectedCallBack) {
        this.selectedCallBack = selectedCallBack;
    }

    public interface OnSelectedCallBack {
        void onItemSelected(AllotGoodsModel.SpuResultItem item, int position);
    }
}
