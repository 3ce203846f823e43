/*
 * Lists customers with their per-customer counts as selectable chips. Any entry whose invoice name
 * contains "全部" is shown as it is. Other entries use the invoice name, or the customer name when
 * that is empty, cut to 13 characters with "..." and followed by the count. Selection comes from
 * each model's checked flag, which only the caller changes. A tap reports the customer id and
 * invoice name as strings.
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

import java.util.ArrayList;

/**
 * 配送单-客户筛选
 */
public class DistributionCustomCountAdapter extends RecyclerView.Adapter<DistributionCustomCountAdapter.MyViewHolder> {
    private Context context;
    private MyViewHolder lastViewHolder;
    /**
     * The caller's list itself, replaced as a whole by setCountModels.
     */
    private ArrayList<ErpCodeCustomerCountModel> countModels;


    //构造方法
    public DistributionCustomCountAdapter(Context context, ArrayList<ErpCodeCustomerCountModel> countModels) {
        this.context = context;
        this.countModels=countModels;

    }

    @Override
    public int getItemCount() {
        return countModels.size();
    }


    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //文本
        if (countModels.get(position).getInvoiceName() != null && countModels.get(position).getInvoiceName().contains("全部")) {
            holder.contentView.setText(countModels.get(position).getInvoiceName()+"");
        } else {
            String customerStr;
            if (ToolUtils.isNullOrEmpty(countModels.get(position).getInvoiceName() + "")) {
                customerStr = countModels.get(position).getCustomerName();
            } else {
                customerStr = countModels.get(position).getInvoiceName();
            }

            // Example: a 16-character name with count 4 shows its first 13 characters, then "..."
            // and "(4)". The limit here is 13, not the 15 used by DistributionCustomAdapter.
            if (!ToolUtils.isNullOrEmpty(customerStr) && customerStr.length()>13) {
                holder.contentView.setText(customerStr.substring(0,13) + "..." + "("+countModels.get(position).getNum()+")");
            } else {
                holder.contentView.setText(customerStr+"("+countModels.get(position).getNum()+")");
            }
        }


        // Both branches set the colour and the background, so a reused chip never keeps an old
        // selection style.
        if (countModels.get(position).isChecked()) {//选中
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
                    // Both values pass through +"", so a null id or invoice name arrives as the
                    // text null rather than as null.
                    itemClickListener.onCountClick( countModels.get(position).getCustomerId()+"",countModels.get(position).getInvoiceName()+"");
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

    private DistributionCustomCountAdapter.OnItemClickListener itemClickListener;


    public interface OnItemClickListener {

        /**
         * Both arguments are strings built at tap time from the tapped model.
         */
        void onCountClick(String customerId,String invoiceName);


    }

    public void setOnItemClickListener(DistributionCustomCountAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * 更新数据
     */
    public void setCountModels(ArrayList<ErpCodeCustomerCountModel> countModels) {

        // Replaces the list reference and rebinds every row.
        this.countModels = countModels;
        notifyDataSetChanged();
    }
}
