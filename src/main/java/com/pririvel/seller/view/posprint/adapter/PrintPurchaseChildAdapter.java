/*
 * Binds one row per order-code entry, showing its invoice name and, only when the print type is
 * "3", its order remark, and nests a PrintPurchaseTwoChildAdapter list of that entry's source
 * orders inside each row. On each bind the row's print type is passed down to a freshly built
 * nested adapter, so setPrintType must be called before rows are bound. Check and quantity events
 * from the nested list are first written into the shared model objects, then forwarded to this
 * adapter's listener with both the outer and the inner position.
 */
package com.pririvel.seller.view.posprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PurchasePrintModel;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;

import java.util.List;

/**
 * 采购订单列表
 */
public class PrintPurchaseChildAdapter extends RecyclerView.Adapter<PrintPurchaseChildAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference: the nested callbacks below change these elements in place, so the
     * caller's list sees the same checks and quantities.
     */
    private List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> items ;
    private PrintPurchaseChildAdapter.MyViewHolder lastHolder;
    private PrintPurchaseChildAdapter.OnItemClickListener onItemClickListener;
    /**
     * Defaults to "2"; here only "3" shows the remark, while the nested adapter uses "2" to choose
     * the purchase-order label.
     */
    private String printType = "2";
    public PrintPurchaseChildAdapter(Context context, List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Concatenating with "" shows a null invoice name as the text "null" instead of throwing.
        holder.userName.setText(items.get(position).getInvoiceName()+"");

        boolean isUnPrint = StringUtil.isEqual(printType,"3");
        if(isUnPrint){
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText("备注:"+ StringUtil.nullToEmpty(items.get(position).getOrderRemark()));
        }else{
            holder.remarkText.setVisibility(View.GONE);
        }

        // A new nested adapter and layout manager are made on every bind, so the inner list always
        // shows the current model state, including values stored by earlier callbacks.
        PrintPurchaseTwoChildAdapter adapter = new PrintPurchaseTwoChildAdapter(context,items.get(position).getSourceOrderNoInfoList());
        adapter.setPrintType(printType);
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new PrintPurchaseTwoChildAdapter.OnItemClickListener() {
            @Override
            public void onCheckedChanged(int pos, Boolean isChecked) {
                // position is the outer index captured when this row was bound; pos selects the
                // source order inside that entry.
                items.get(position).getSourceOrderNoInfoList().get(pos).setChecked(isChecked);
                if(onItemClickListener != null){
                    onItemClickListener.onCheckedChanged(position,pos,isChecked);
                }
            }

            @Override
            public void onNumChanged(int pos, int num) {
                // Stores the edited count in etDistributionNum, which the nested adapter reads
                // back into its input box on the next bind.
                items.get(position).getSourceOrderNoInfoList().get(pos).setEtDistributionNum(num);
                if(onItemClickListener != null){
                    onItemClickListener.onNumChanged(position,pos,num);
                }
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_purchase_child_item, parent, false);
        // lastHolder keeps a reference to the most recently created holder.
        lastHolder = new MyViewHolder(view);
        return lastHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView userName,remarkText;
        ZRecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            userName = itemView.findViewById(R.id.userName);
            remarkText = itemView.findViewById(R.id.tv_remark);
        }
    }

    /**
     * Rows already bound keep the type they were bound with until they are bound again.
     */
    public void setPrintType(String type){
        this.printType = type;
    }

    /**
     * position is the index of the order-code entry, pos the index within its source order list.
     */
    public interface OnItemClickListener{
        void onCheckedChanged(int position, int pos, Boolean isChecked);
        void onNumChanged(int position, int pos, int num);
    }
    public void setOnItemClickListener(PrintPurchaseChildAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
