/*
 * Presents warehouse tags as multi-select chips in a RecyclerView, working on the caller's
 * ArrayList of WarehouseTagModel. Binding paints each chip from the model's checked flag and shows
 * its warehouse name. A tap flips the flag, restyles the chip in place and passes the whole
 * ArrayList to the listener. uncheckAll resets every flag and rebinds, and since the list is
 * shared, the caller sees all these changes.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.ArrayList;

public class DistributionRightWarehousePopAdapter extends RecyclerView.Adapter<DistributionRightWarehousePopAdapter.MyViewHolder> {
    private Context context;
    private MyViewHolder currentViewHolder;
    private ArrayList<WarehouseTagModel> warehouses ;

    public DistributionRightWarehousePopAdapter(Context context, ArrayList<WarehouseTagModel> locations) {
        this.context = context;
        this.warehouses = locations ;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the constructor stores it without checking.
        return warehouses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DistributionRightWarehousePopAdapter.MyViewHolder holder, final int position) {
        // A true flag gets the ff5565 border drawable and text color; false gets the f8f9fa border
        // and the 999999 text color.
        if (warehouses.get(position).getChecked()) {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            holder.label.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            holder.label.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        // Only a non-empty name is written. Otherwise the label keeps the text it already holds,
        // which for a new holder is the layout's own text.
        if(!ToolUtils.isNullOrEmpty(warehouses.get(position).getWarehouseName())){
            holder.label.setText(warehouses.get(position).getWarehouseName());
        }


        // With no listener set, taps are ignored entirely. Otherwise the model flag is toggled and
        // the label is restyled directly, without a notify call, then the listener receives the
        // entire list. For example, tapping an unchecked chip sets it true, applies the ff5565
        // style, and reports a list in which that entry is now checked.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if(warehouses.get(position).getChecked()){
                        warehouses.get(position).setChecked(false);
                        holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
                        holder.label.setTextColor(context.getResources().getColor(R.color.gray_999999));
                    }else{
                        warehouses.get(position).setChecked(true);
                        holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
                        holder.label.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                    }
                    itemClickListener.onItemClick(warehouses);
                }
            }
        });

    }

    @NonNull
    @Override
    public DistributionRightWarehousePopAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.distribution_warehouse_item, parent, false);
        currentViewHolder = new MyViewHolder(v);
        return currentViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the same ArrayList the adapter was built with, after the tapped flag has
         * already changed.
         */
        void onItemClick(ArrayList<WarehouseTagModel> list);
    }

    public void uncheckAll() {
        for (WarehouseTagModel warehouse : warehouses) {
            warehouse.setChecked(false);
        }
        // Needed because all flags changed at once with no per-item notifications; rebinding
        // repaints every chip.
        notifyDataSetChanged();
    }

}
