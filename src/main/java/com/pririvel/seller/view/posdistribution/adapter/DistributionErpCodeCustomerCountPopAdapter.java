/*
 * Lists customers with their counts in a popup and marks checked entries with red text only.
 * Entries whose invoice name contains "全部" are shown as they are. Other entries use the customer
 * name when the invoice name is empty, otherwise the invoice name, each with the count in brackets
 * and no length limit. A tap reports the customer id. setCustomerCounts ignores a null list, so
 * the previous rows stay.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ErpCodeCustomerCountModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.List;

/**
 * 配送单-客户数量
 */
public class DistributionErpCodeCustomerCountPopAdapter extends RecyclerView.Adapter<DistributionErpCodeCustomerCountPopAdapter.MyViewHolder> {
    private MyViewHolder lastViewHolder;
    /**
     * Typed as List, so any List implementation can be passed in or swapped in.
     */
    private List<ErpCodeCustomerCountModel> customerCounts;
    private Context context;
    private String selectedId = "-1";


    //构造方法
    public DistributionErpCodeCustomerCountPopAdapter(Context context, List<ErpCodeCustomerCountModel> customerCounts) {
        this.context = context;
        this.customerCounts=customerCounts;

    }

    @Override
    public int getItemCount() {
        return customerCounts.size();
    }


    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Checked entries use red_ff5565, a different colour resource from the other adapters'
        // selected colour, and the background is left unchanged.
        if(!ToolUtils.isNullOrEmpty(customerCounts.get(position).isChecked()+"") && customerCounts.get(position).isChecked())  {
            holder.contentView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        //文本
        if (customerCounts.get(position).getInvoiceName() != null && customerCounts.get(position).getInvoiceName().contains("全部")) {
            holder.contentView.setText(customerCounts.get(position).getInvoiceName()+"");
        } else if(ToolUtils.isNullOrEmpty(customerCounts.get(position).getInvoiceName()+"")) {
            holder.contentView.setText(customerCounts.get(position).getCustomerName() + "(" + customerCounts.get(position).getNum() + ")");
        } else {
            holder.contentView.setText(customerCounts.get(position).getInvoiceName() + "(" + customerCounts.get(position).getNum() + ")");
        }

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the customer id as it is stored, with no conversion.
                    itemClickListener.onCustomerClick(customerCounts.get(position).getCustomerId());

                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // Inflates with the stored context rather than the parent's, so the constructor's context
        // must be able to inflate layouts.
        View view = LayoutInflater.from(context).inflate(R.layout.distribution_custom_count_item, parent, false);
        lastViewHolder = new MyViewHolder(view);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;


        public MyViewHolder(View view) {
            super(view);
            // This layout's text view has the id tv, not the tv_content used by the other
            // adapters.
            contentView = view.findViewById(R.id.tv);
        }
    }

    private DistributionErpCodeCustomerCountPopAdapter.OnItemClickListener itemClickListener;


    public interface OnItemClickListener {

        void onCustomerClick(String holderId);


    }

    public void setOnItemClickListener(DistributionErpCodeCustomerCountPopAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * 更新数据
     */
    public void setCustomerCounts(List<ErpCodeCustomerCountModel> listData) {

        // A null argument is ignored and the old list stays; an empty list is accepted and clears
        // the rows.
        if (listData!=null) {
            this.customerCounts = listData;
            notifyDataSetChanged();
        }

    }


}
