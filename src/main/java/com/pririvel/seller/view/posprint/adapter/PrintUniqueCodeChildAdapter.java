/*
 * Binds one card per order-code entry with its customer name and buyer, seller and order remarks,
 * and nests a PrintUniqueCodeTwoChildAdapter list of that entry's unique codes. Before each nested
 * list is attached, its height is fixed at 320dp when the entry has more than 10 codes and
 * otherwise set to wrap its content. Check changes from the nested list are written into the
 * shared model element and then forwarded with the outer and inner positions through
 * OnItemClickListener.
 */
package com.pririvel.seller.view.posprint.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PurchasePrintModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.ui.recyclerview.ZMaxHeightRecyclerView;

import java.util.ArrayList;

/**
 * 唯一码列表
 */
public class PrintUniqueCodeChildAdapter extends RecyclerView.Adapter<PrintUniqueCodeChildAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference; the nested check callback changes these elements in place.
     */
    private ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> items ;
    private PrintUniqueCodeChildAdapter.MyViewHolder lastHolder;
    private PrintUniqueCodeChildAdapter.OnItemClickListener onItemClickListener;

    public PrintUniqueCodeChildAdapter(Context context, ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> items) {
        this.context = context;
        this.items = items;

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // String concatenation shows any null value in these labels as "null".
        holder.userName.setText("客户:"+items.get(position).getInvoiceName()+"");
        holder.buyerRemarkText.setText("买家备注:"+items.get(position).getBuyerMessage());
        holder.sellerRemarkText.setText("卖家备注:"+items.get(position).getSellerMessage());
        holder.orderRemarkText.setText("订单备注:"+items.get(position).getOrderRemark());

        //设置RecyclerView的高度
        ViewGroup.LayoutParams gpsListParams = holder.subRecyclerView.getLayoutParams();
        // Example: 11 codes give the fixed 320dp height, while exactly 10 codes wrap their
        // content.
        if(!ToolUtils.isNullOrEmpty(items.get(position).getSourceOrderNoInfoList()+"") && items.get(position).getSourceOrderNoInfoList().size() > 10) {
            //设置固定高度
            gpsListParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, context.getResources().getDisplayMetrics());
        } else {
            //设置自适应高度
            holder.subRecyclerView.setLayoutParams(gpsListParams);
            // The params object is changed in place, so the chosen height only takes effect once
            // it is set on the view again below.
            gpsListParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params again makes the view lay out with the height chosen above.
        holder.subRecyclerView.setLayoutParams(gpsListParams);

        // A new nested adapter on each bind shows the current check states of this entry's codes.
        PrintUniqueCodeTwoChildAdapter adapter = new PrintUniqueCodeTwoChildAdapter(context,items.get(position).getSourceOrderNoInfoList());

        holder.subRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.subRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PrintUniqueCodeTwoChildAdapter.OnItemClickListener() {
            @Override
            public void onCheckedChanged(int pos,Boolean isChecked) {
                // The model is updated before the listener runs, so the listener already sees the
                // new state.
                items.get(position).getSourceOrderNoInfoList().get(pos).setChecked(isChecked);
                if(onItemClickListener != null){
                    onItemClickListener.onCheckChanged(position,pos,isChecked);
                }
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_uniquecode_child_item, parent, false);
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
        TextView userName,buyerRemarkText,sellerRemarkText,orderRemarkText;
        ZMaxHeightRecyclerView subRecyclerView;


        public MyViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            buyerRemarkText = itemView.findViewById(R.id.buyerRemark);
            sellerRemarkText = itemView.findViewById(R.id.sellerRemark);
            orderRemarkText = itemView.findViewById(R.id.orderRemark);
            subRecyclerView = itemView.findViewById(R.id.recycleView2);
        }
    }

    /**
     * position is the order-code entry index, pos the index of the code inside it.
     */
    public interface OnItemClickListener{
        void onCheckChanged(int position,int pos,boolean isChecked);
    }
    public void setOnItemClickListener(PrintUniqueCodeChildAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
