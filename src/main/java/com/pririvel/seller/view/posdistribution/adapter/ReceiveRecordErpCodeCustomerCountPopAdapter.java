/*
 * Lists customer counts as plain text rows in a popup. Checked entries are coloured red, and each
 * row shows the invoice name, or the customer name as a fallback, followed by the count. A click
 * passes only the entry's ERP customer id to an optional listener. setData replaces the list only
 * when the new list is non-null.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ReceiveRecordErpCodeCustomerCountModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.List;

/**
 * Function: 客户数量列表adapter
 */
public class ReceiveRecordErpCodeCustomerCountPopAdapter extends RecyclerView.Adapter<ReceiveRecordErpCodeCustomerCountPopAdapter.MyViewHolder>{

    private OnItemClickListener itemClickListener;

    private Context context;
    private List<ReceiveRecordErpCodeCustomerCountModel> dataList;

    private MyViewHolder currentViewHolder;

    private String selectedId = "-1";

    public ReceiveRecordErpCodeCustomerCountPopAdapter(Context context, List<ReceiveRecordErpCodeCustomerCountModel> dataList){
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ReceiveRecordErpCodeCustomerCountPopAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's context.
        View view = LayoutInflater.from(
                context).inflate(R.layout.distribution_custom_count_item, parent, false);
        ReceiveRecordErpCodeCustomerCountPopAdapter.MyViewHolder vh = new ReceiveRecordErpCodeCustomerCountPopAdapter.MyViewHolder(view);
        currentViewHolder = vh;

        return vh;
    }

    @Override
    public void onBindViewHolder(final ReceiveRecordErpCodeCustomerCountPopAdapter.MyViewHolder holder, final int position) {

        // The colour depends only on the entry's checked flag: red when set, dark grey otherwise.
        // Both cases are written on each bind so reused rows do not keep an old colour.
        if(!ToolUtils.isNullOrEmpty(""+dataList.get(position).isChecked())&&dataList.get(position).isChecked()){
            holder.textView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // A row whose name contains "全部" shows that name with no count. Other rows show
        // "name(count)", such as "X(5)" for invoice name X with count 5. The customer name is used
        // when the invoice name is null or empty, and names are not truncated here.
        if(dataList.get(position).getInvoiceName() != null && dataList.get(position).getInvoiceName().contains("全部")){
            holder.textView.setText(""+dataList.get(position).getInvoiceName());
        }else {
            if(ToolUtils.isNullOrEmpty(""+dataList.get(position).getInvoiceName())){
                holder.textView.setText(dataList.get(position).getCustomerName()+"("+dataList.get(position).getCount()+")");
            }else {
                holder.textView.setText(dataList.get(position).getInvoiceName()+"("+dataList.get(position).getCount()+")");
            }

        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens on a click until a listener is set. The id is passed as
                // returned, without string conversion.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(dataList.get(position).getErpCustomerId());
                }
            }
        });
    }

    public void setOnItemClickListener(ReceiveRecordErpCodeCustomerCountPopAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * A null argument is ignored, so the old list and the current rows stay as they are.
     */
    public void setData(List<ReceiveRecordErpCodeCustomerCountModel> dataList){
        if(dataList != null){
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Receives only the ERP customer id of the clicked row.
     */
    public interface OnItemClickListener{
        void onItemClick(String erpCustomerId);
    }
}
