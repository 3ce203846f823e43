/*
 * Binds each SKU of a style to a two-text row showing its spec and its quantity prefixed with "x";
 * AllotDetailAdapter uses it as the nested list inside its rows.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotRecordModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class AllotDetailChildAdapter extends RecyclerViewBaseAdapter<AllotRecordModel.SkuModel, AllotDetailChildAdapter.MyViewHolder> {


    /**
     * The lint suppression covers the concatenated quantity text; for example, skuNum 3 makes the
     * row read "x3".
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, AllotRecordModel.SkuModel skuModel, int i) {

        holder.specText.setText(skuModel.skuSpec);
        holder.numText.setText("x" + skuModel.skuNum);


    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without a parent, and the holder looks up the spec and quantity views
        // only once.
        Context ctx = parent.getContext();
        View inflate = View.inflate(ctx, R.layout.view_allot_detail_child_list_item, null);
        return new MyViewHolder(inflate);
    }

    public static class MyViewHolder extends SimpleViewHolder {

        TextView specText;
        TextView numText;


        public MyViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.tv_spec);
            numText = itemView.findViewById(R.id.tv_num);
        }

    }
}
