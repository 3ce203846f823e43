/*
 * Shows customer filter chips, one per entry of a customer-count list. Each chip reads
 * "name(count)" and is tinted by the entry's checked flag. A click passes the entry's ERP customer
 * id and invoice name as strings to an optional listener. setData swaps in a new list and redraws
 * all rows, and the list is held by reference rather than copied.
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

import java.util.ArrayList;

/**
 * The caller must pass a non-null list, because getItemCount calls size() on it directly.
 */
public class ReceiveRecordCustomCountAdapter extends RecyclerView.Adapter<ReceiveRecordCustomCountAdapter.MyViewHolder>{

    private OnItemClickListener itemClickListener;

    private Context context;
    private  ArrayList<ReceiveRecordErpCodeCustomerCountModel> dataList;
    private MyViewHolder currentViewHolder;

    public ReceiveRecordCustomCountAdapter(Context context, ArrayList<ReceiveRecordErpCodeCustomerCountModel> dataList){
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
    public ReceiveRecordCustomCountAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.distribution_custom_count_pop_item, parent, false);
        ReceiveRecordCustomCountAdapter.MyViewHolder vh = new ReceiveRecordCustomCountAdapter.MyViewHolder(view);
        currentViewHolder = vh;

        return vh;
    }

    @Override
    public void onBindViewHolder(final ReceiveRecordCustomCountAdapter.MyViewHolder holder, final int position) {

        // Rows whose invoice name contains "全部" show the name alone, with no count.
        if(dataList.get(position).getInvoiceName() != null && dataList.get(position).getInvoiceName().contains("全部")){
            holder.textView.setText(""+dataList.get(position).getInvoiceName());
        }else {
            String companyName ="";
            // The "" + turns a null name into "null", which isNullOrEmpty also counts as empty, so a
            // null or empty invoice name falls back to the customer name.
            if(ToolUtils.isNullOrEmpty(""+dataList.get(position).getInvoiceName())){
                companyName = dataList.get(position).getCustomerName();
            }else {
                companyName = dataList.get(position).getInvoiceName();
            }
            // Names longer than 13 characters are cut to their first 13 characters plus "...", and
            // the count follows. For example, a 15-character name with count 4 becomes the first
            // 13 characters followed by "...(4)". Shorter names are shown in full, such as
            // "Acme(2)".
            if(!ToolUtils.isNullOrEmpty(companyName)&&companyName.length()>13){
                holder.textView.setText(companyName.substring(0,13)+"...("+dataList.get(position).getCount()+")");
            }else {
                holder.textView.setText(companyName+"("+dataList.get(position).getCount()+")");
            }
        }

        // Both branches set the text colour and the background together, so a rebound chip never
        // mixes the checked style with the unchecked style.
        if(dataList.get(position).isChecked()){
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before a listener is set are ignored. The empty-string concatenation
                // sends the text "null" for a missing id or invoice name.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(""+dataList.get(position).getErpCustomerId(),""+dataList.get(position).getInvoiceName());
                }
            }
        });
    }

    public void setOnItemClickListener(ReceiveRecordCustomCountAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * The new list must not be null, since it replaces the current one unchecked and getItemCount
     * reads it next. notifyDataSetChanged rebinds every row.
     */
    public void setData(ArrayList<ReceiveRecordErpCodeCustomerCountModel> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Receives the clicked entry's ERP customer id and invoice name, both already turned into
     * strings.
     */
    public interface OnItemClickListener{
        void onItemClick(String erpCustomerId,String customName);
    }
}
