/*
 * Binds the spec rows nested inside one sales slip line: spec name, unit price, quantity and
 * subtotal for each entry of specList. Rows whose total quantity is below zero are tinted
 * color_d15964 across all six text views, including the multiply and equals signs, and the rest
 * use color_333333. The adapter only reads the list it is given, and SalesSlipAdapter creates a
 * new instance on each bind of its row.
 */
package com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ViewDocumentsModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.ArrayList;

public class SalesSlipChildAdapter extends RecyclerView.Adapter<SalesSlipChildAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ViewDocumentsModel.RecordsBean.OrderItemSpuListBean.SkuSpecVOListBean> specList;
    private MyViewHolder lastViewHolder;

    public SalesSlipChildAdapter(Context context, ArrayList<ViewDocumentsModel.RecordsBean.OrderItemSpuListBean.SkuSpecVOListBean> specList) {
        this.context = context;
        this.specList = specList;
    }

    /**
     * Each position is its own view type, so holders are only reused for the row they were made
     * for.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return specList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.nameText.setText(specList.get(position).getSkuSpec() + "");
        // Unit price and subtotal are turned into strings before ToolUtils.formatPrice; only the
        // price gets the yuan sign.
        holder.priceText.setText("¥ " + ToolUtils.formatPrice(specList.get(position).getUnitPrice() + ""));
        holder.numText.setText(specList.get(position).getTotalQuantity() + "");
        holder.amountText.setText(ToolUtils.formatPrice(specList.get(position).getSubtotal() + ""));

        // Example: a quantity of -2 takes the tinted branch, while 0 or 3 takes the normal one.
        // Both branches set every view's colour, so a reused holder never keeps the colour from an
        // earlier bind.
        if(specList.get(position).getTotalQuantity()< 0){
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color_d15964));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_d15964));
            holder.numText.setTextColor(context.getResources().getColor(R.color.color_d15964));
            holder.amountText.setTextColor(context.getResources().getColor(R.color.color_d15964));
            holder.xText.setTextColor(context.getResources().getColor(R.color.color_d15964));
            holder.equalsText.setTextColor(context.getResources().getColor(R.color.color_d15964));
        }else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.numText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.amountText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.xText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.equalsText.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context rather than the stored one.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sales_slip_child_item, parent, false);
        lastViewHolder = new MyViewHolder(inflate);
        return lastViewHolder;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView priceText;
        TextView numText;
        TextView amountText;
        TextView xText;
        TextView equalsText;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            priceText = itemView.findViewById(R.id.tv_price);
            numText = itemView.findViewById(R.id.tv_num);
            amountText = itemView.findViewById(R.id.tv_amount);
            xText = itemView.findViewById(R.id.tv_x);
            equalsText = itemView.findViewById(R.id.tv_equals);
        }
    }
}
