/*
 * Shows customers as multi-select tags in a RecyclerView, working directly on the list passed to
 * the constructor. During binding, each row's style comes from the model's checked flag. A tap
 * flips that flag, repaints the tag in place and hands the whole list to the registered listener.
 * The field keeps the caller's list reference, so the caller sees every flag change, and
 * uncheckAll clears all flags and rebinds.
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
import com.pririvel.seller.model.ErpCodeCustomerModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.List;

public class DistributionErpCodeCustomerPopAdapter extends RecyclerView.Adapter<DistributionErpCodeCustomerPopAdapter.MyViewHolder> {
    private Context context;
    private MyViewHolder currentViewHolder;
    private List<ErpCodeCustomerModel> customers ;

    public DistributionErpCodeCustomerPopAdapter(Context context, List<ErpCodeCustomerModel> customers) {
        this.context = context;
        this.customers = customers ;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position and onCreateViewHolder runs once per distinct position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since the constructor stores it unchecked.
        return customers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DistributionErpCodeCustomerPopAdapter.MyViewHolder holder, final int position) {
        // A true checked flag gets the ff5565 border drawable and text color; any other case falls
        // to the f8f9fa border and the 999999 text color.
        if (!ToolUtils.isNullOrEmpty(customers.get(position).isChecked()+"") && customers.get(position).isChecked()) {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            holder.label.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            holder.label.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        // Prefers the invoice name and falls back to the customer name when the invoice name is
        // null or empty.
        if(!ToolUtils.isNullOrEmpty(customers.get(position).getInvoiceName())){
            holder.label.setText(customers.get(position).getInvoiceName());
        }else{
            holder.label.setText(customers.get(position).getCustomerName());
        }


        // Without a registered listener a tap changes nothing. With one, the model flag is flipped
        // and the label is restyled directly, with no notify call, before the listener gets the
        // full list rather than the tapped item, so it must pick out checked entries itself.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if(customers.get(position).isChecked()){
                        customers.get(position).setChecked(false);
                        holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
                        holder.label.setTextColor(context.getResources().getColor(R.color.gray_999999));
                    }else{
                        customers.get(position).setChecked(true);
                        holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
                        holder.label.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                    }
                    itemClickListener.onItemClick(customers);
                }
            }
        });

    }

    @NonNull
    @Override
    public DistributionErpCodeCustomerPopAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.distribution_warehouse_item, parent, false);
        currentViewHolder = new MyViewHolder(v);
        return currentViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row shows only this text view from distribution_warehouse_item, the same layout
            // the two warehouse adapters inflate.
            label = itemView.findViewById(R.id.tv);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called after each toggle with the adapter's own backing list, whose flags already include
     * the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(List<ErpCodeCustomerModel> list);
    }

    public void uncheckAll() {
        for (ErpCodeCustomerModel customer : customers) {
            customer.setChecked(false);
        }
        // A full rebind is needed because every row's flag changed without per-item notifications.
        notifyDataSetChanged();
    }

}
