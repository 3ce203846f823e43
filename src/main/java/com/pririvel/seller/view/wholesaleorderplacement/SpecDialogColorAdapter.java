/*
 * Shows a goods spec's colour entries as fixed-width tiles, each with the colour name, a selected
 * state and a take/return count. Tile width is computed when a holder is created and applied on
 * every bind. Taps report the entry and its bound position through onSelectedCallBack, which must
 * be set before any tile is tapped.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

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

public class SpecDialogColorAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecColorModel, SimpleViewHolder> {

    /**
     * A third of the screen width minus 40, e.g. 1080 gives 360 - 40 = 320. It is set in
     * onCreateDataViewHolder, so it stays zero until a holder has been created.
     */
    private int itemWidth;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_spec_dialog_color_view, null);
        itemWidth = DensityUtil.getScreenWidth(viewGroup.getContext())/3 - 40;
        return new SimpleViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(final SimpleViewHolder simpleViewHolder, final GoodsSpecColorModel data, final int i) {
        RelativeLayout rlLayout = ViewUtil.findView(simpleViewHolder.itemView, R.id.rl_layout);
        TextView tvColorTitle = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_color_title);
        TextView tvSelectNum = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_select_num);

        // The width is forced on every bind because the row was inflated without a parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        rlLayout.setLayoutParams(params);

        // The title's selected state mirrors the model's flag.
        tvColorTitle.setSelected(data.isSelect());
        // The count is INVISIBLE, keeping its space, only when both take and return are zero; any
        // other value shows it.
        int im = (data.getTakeNum() == 0 ) && (data.getReturnNum() == 0) ? View.INVISIBLE : View.VISIBLE;
        tvSelectNum.setVisibility(im);
        // The return count is shown without its sign, e.g. take 2 and return -3 reads 拿2退3.
        tvSelectNum.setText("拿" + data.getTakeNum() + "退" + Math.abs(data.getReturnNum()));
        tvColorTitle.setText(data.getColorName());

        simpleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the callback must be set before any tap.
                onSelectedCallBack.onSelected(data, i);
            }
        });
    }

    public OnSelectedCallBack onSelectedCallBack;

    public void setOnSelectedCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    public interface OnSelectedCallBack{
        void onSelected(GoodsSpecColorModel model, int position);
    }
}
