/*
 * Shows one card per customer in a distribution record detail, each with its own nested list of
 * code details. Binding fills the customer name, creation time and received quantity. It then
 * attaches a new LinearLayoutManager and a DistributionRecordDetailsChildAdapter over that
 * customer's code detail list. Null lists at either level become empty ones, so a missing customer
 * list yields zero cards and a missing code list yields an empty inner list.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerSkuDetailModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.Collections;
import java.util.List;

public class DistributionRecordDetailsCustomerSectionAdapter extends RecyclerView.Adapter<DistributionRecordDetailsCustomerSectionAdapter.MyViewHolder> {

    private final Context context;
    private final List<CustomerSkuDetailModel.RecordsBean.CustomerVOListBean> customers;
    private final int itemMode;

    public DistributionRecordDetailsCustomerSectionAdapter(Context context, List<CustomerSkuDetailModel.RecordsBean.CustomerVOListBean> customers, int itemMode) {
        this.context = context;
        // A null customer list becomes an immutable empty list, so getItemCount returns 0 instead
        // of failing.
        this.customers = customers == null ? Collections.emptyList() : customers;
        this.itemMode = itemMode;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.distribution_records_detail_customer_item,parent,false) ;
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CustomerSkuDetailModel.RecordsBean.CustomerVOListBean customersBean =
                customers.get(position);

        String invoiceName = customersBean.getInvoiceName();
        // A null or empty invoice name keeps the prefix and shows "--" after it.
        holder.customerText.setText("客户："+
                (ToolUtils.isNullOrEmpty(invoiceName) ? "--" : invoiceName));

        if(ToolUtils.isNullOrEmpty(customersBean.getCreateTime())){
            holder.createTimeText.setText("--");
        }else{
            holder.createTimeText.setText(customersBean.getCreateTime());
        }

        // The quantity is appended as text into a #EE1B1B span between two #333333 spans; for
        // quantity 5 only the 5 is colored.
        String spmText = "<font color='#333333'>收货</font>"
                + "<font color='#EE1B1B'> " + customersBean.getQuantity() + "</font>"
                + "<font color='#333333'> 件</font>" ;
        holder.receiveQuantityText.setText(Html.fromHtml(spmText));

        // 子列表适配器
        List<CustomerSkuDetailModel.RecordsBean.CodeDetailVOListBean> codeDetailVOList = customersBean.getCodeDetailVOList();
        // Null becomes an empty list because the child adapter calls size() on it without a check.
        codeDetailVOList = codeDetailVOList == null ? Collections.emptyList() : codeDetailVOList;
        // A new layout manager and child adapter are created on every bind. Holders here share one
        // view type and are recycled across positions, so this replaces whatever list the holder
        // showed before.
        holder.codeDetailsList.setLayoutManager(new LinearLayoutManager(context));
        holder.codeDetailsList.setAdapter(new DistributionRecordDetailsChildAdapter(codeDetailVOList));
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        
        final TextView customerText ;
        final TextView createTimeText ;
        final TextView receiveQuantityText ;
        final ZRecyclerView codeDetailsList ;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            customerText = itemView.findViewById(R.id.tv_customer) ;
            createTimeText = itemView.findViewById(R.id.tv_create_time) ;
            receiveQuantityText = itemView.findViewById(R.id.tv_receive_quantity) ;
            codeDetailsList = itemView.findViewById(R.id.rv_code_details) ;
        }
    }
}
