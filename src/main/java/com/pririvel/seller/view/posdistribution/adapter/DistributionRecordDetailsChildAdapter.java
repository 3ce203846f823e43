/*
 * Renders the code-detail rows nested under one customer in a distribution record. The purchase
 * type of each row decides whether the purchase/invoice price line appears and which label comes
 * before the source order number. The order number and the cancel-stock marker come straight from
 * the bean, and the list is only read, never changed.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerSkuDetailModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.List;

public class DistributionRecordDetailsChildAdapter extends RecyclerView.Adapter<DistributionRecordDetailsChildAdapter.MyViewHolder> {


    /**
     * Must be non-null because the constructor does not guard it; the section adapter passes an
     * empty list instead of null.
     */
    private final List<CustomerSkuDetailModel.RecordsBean.CodeDetailVOListBean> records ;

    public DistributionRecordDetailsChildAdapter(List<CustomerSkuDetailModel.RecordsBean.CodeDetailVOListBean> records) {
        this.records = records;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.distribution_records_detail_child_item,parent,false) ;
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CustomerSkuDetailModel.RecordsBean.CodeDetailVOListBean customersBean =
                records.get(position);

        // Only purchase type 2 shows the price line. It is HTML with a #333333 label span and a
        // #EE1B1B span holding both prices, joined by a slash. Each price is concatenated into a
        // string before formatPrice gets it. Every other type sets GONE, so the row takes no
        // space.
        if(customersBean.getPurchaseType() == 2){
            holder.amountText.setVisibility(View.VISIBLE);
            String spmText = "<font color='#333333'>商品/开票：</font> "
                    + "<font color='#EE1B1B'>¥"
                    + ToolUtils.formatPrice(customersBean.getPurchasePrice()+"") + "/¥"
                    + ToolUtils.formatPrice(customersBean.getInvoicePrice()+"") + "</font>" ;
            holder.amountText.setText(Html.fromHtml(spmText));
        }else {
            holder.amountText.setVisibility(View.GONE);
        }

        // 按采购类型显示单号标签
        if(customersBean.getPurchaseType() == 1){
            // Types other than 1, 2 and 3 fall through to the generic label, so an unexpected
            // value still gets a prefix.
            holder.codeLabel.setText("采购单：");
        }else if(customersBean.getPurchaseType() == 2){
            holder.codeLabel.setText("唯一码：");
        }else if(customersBean.getPurchaseType() == 3){
            holder.codeLabel.setText("pos订单：");
        }else {
            holder.codeLabel.setText("单号：");
        }
        // A null or empty source order number shows "--" rather than a blank.
        holder.codeValue.setText(ToolUtils.isNullOrEmpty(customersBean.getSourceOrderNo()) ? "--" : customersBean.getSourceOrderNo());
        holder.cancelStockText.setVisibility(customersBean.isCancelStock() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Per-position view types mean no holder is ever rebound to a different position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView amountText ;
        TextView codeLabel ;
        TextView codeValue ;
        TextView cancelStockText ;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_amount) ;
            codeLabel = itemView.findViewById(R.id.tv_code_label) ;
            codeValue = itemView.findViewById(R.id.tv_code_value) ;
            cancelStockText = itemView.findViewById(R.id.tv_cancel_stock) ;
        }
    }
}
