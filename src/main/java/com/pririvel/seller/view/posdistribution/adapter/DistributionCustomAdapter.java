/*
 * Lists customers as selectable chips for filtering distribution orders, each labelled with a
 * display name and its count of undistributed items. The label uses the invoice name, or the ERP
 * customer account when the name is empty. A label longer than 15 characters is cut to 15 with
 * "..." added, and the entry named "全部" shows without a count. Selection comes from each record's
 * checked flag, which this class never changes. A tap only reports the position and customer id,
 * and setCustomers redraws with a new list.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DistributionCustomerModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.ArrayList;

/**
 * 配送单-客户筛选
 */
public class DistributionCustomAdapter extends RecyclerView.Adapter<DistributionCustomAdapter.MyViewHolder> {
    private Context context;
    private MyViewHolder lastViewHolder;
    /**
     * Held by reference and replaced as a whole by setCustomers.
     */
    private ArrayList<DistributionCustomerModel.RecordsBean> customers;


    //构造方法
    public DistributionCustomAdapter(Context context, ArrayList<DistributionCustomerModel.RecordsBean> customers) {
        this.context = context;
        this.customers=customers;

    }

    @Override
    public int getItemCount() {
        return customers.size();
    }


    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //文本
        if ("全部".equals(customers.get(position).getInvoiceName())) {
            // Only the entry named exactly "全部" is shown as-is, without a count. The equals test
            // above also accepts a null invoice name.
            holder.contentView.setText(customers.get(position).getInvoiceName()+"");
        } else {
            String customerStr;
            // When ToolUtils reports the invoice name empty, the ERP customer account becomes the
            // label.
            if (ToolUtils.isNullOrEmpty(customers.get(position).getInvoiceName() + "")) {
                customerStr = customers.get(position).getErpCustomerAccount();
            } else {
                customerStr = customers.get(position).getInvoiceName();
            }

            // Example: a 20-character name keeps its first 15 characters, then gets "..." and a
            // count such as "(3)"; a 15-character name is shown whole. The emptiness test comes
            // first, so length() is only reached after ToolUtils accepts the string.
            if (!ToolUtils.isNullOrEmpty(customerStr) && customerStr.length()>15) {
                holder.contentView.setText(customerStr.substring(0,15) + "..." + "("+customers.get(position).getNoDistributionNum()+")");
            } else {
                holder.contentView.setText(customerStr+"("+customers.get(position).getNoDistributionNum()+")");
            }
        }

        // Both branches set the text colour and the background, so a chip that was selected before
        // is fully reset.
        if (customers.get(position).isChecked()) {//选中
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
        } else {
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
        }

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Sends the position with the record's customer id, read from the current list
                    // when the tap happens.
                    itemClickListener.onCustomerClick( position,customers.get(position).getCustomerId());
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.distribution_custom_count_pop_item, parent, false);
        lastViewHolder = new MyViewHolder(view);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;


        public MyViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.tv_content);
        }
    }

    private DistributionCustomAdapter.OnItemClickListener itemClickListener;


    public interface OnItemClickListener {

        /**
         * customerId is the record's numeric id, passed as a long.
         */
        void onCustomerClick(int pos,long customerId);


    }

    public void setOnItemClickListener(DistributionCustomAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }



    /**
     * 更新数据
     */
    public void setCustomers(ArrayList<DistributionCustomerModel.RecordsBean> customers) {

        // Swaps the list reference and rebinds every row; the checked flags of the new records
        // decide the selection shown.
        this.customers = customers;
        notifyDataSetChanged();
    }

}
