/*
 * Binds one row per order-code entry for the unique-code view, showing the customer name and the
 * buyer, seller and order remarks, with a nested GoodsUniqueCodeTwoChildAdapter list for that
 * entry's source orders. The nested list wraps its content for up to ten source orders and gets a
 * fixed 320dp height beyond that. type is handed unchanged to each nested adapter. A check change
 * in a nested row is written into the shared model list and then forwarded with both the outer and
 * inner positions.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.ui.recyclerview.ZMaxHeightRecyclerView;

import java.util.ArrayList;

public class GoodsUniqueCodeChildAdapter extends RecyclerView.Adapter<GoodsUniqueCodeChildAdapter.MyViewHolder> {

    private Context context;
    private MyViewHolder lastHolder;
    private ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList;
    private OnItemClickListener itemClickListener;

    /**
     * Passed unchanged to every nested GoodsUniqueCodeTwoChildAdapter.
     */
    int type = 0;

    public GoodsUniqueCodeChildAdapter(Context context, ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList, int type) {
        this.context = context;
        this.orderCodeList = orderCodeList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return orderCodeList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        viewHolder.nameView.setText("客户:" + orderCodeList.get(position).getInvoiceName());
        viewHolder.buyerRemarkView.setText("买家备注:" + orderCodeList.get(position).getBuyerMessage());
        viewHolder.sellerRemarkView.setText("卖家备注:" + orderCodeList.get(position).getSellerMessage());
        viewHolder.orderRemarkView.setText("订单备注:" +orderCodeList.get(position).getOrderRemark());

        ViewGroup.LayoutParams layoutParams = viewHolder.childRecyclerView.getLayoutParams();
        // With ten or fewer source orders, for example 8, the nested list wraps its content; at 11
        // or more its height is 320dp converted to pixels for the display density.
        if (ToolUtils.isNullOrEmpty("" + orderCodeList.get(position).getSourceOrderNoInfoList()) || orderCodeList.get(position).getSourceOrderNoInfoList().size() <= 10) {
            viewHolder.childRecyclerView.setLayoutParams(layoutParams);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, context.getResources().getDisplayMetrics());
        }
        // The same LayoutParams object is applied again after its height is changed, so the new
        // height takes effect for this bind.
        viewHolder.childRecyclerView.setLayoutParams(layoutParams);
        // A new nested adapter is created on each bind over the entry's own source-order list, so
        // the nested rows share model objects with this adapter.
        GoodsUniqueCodeTwoChildAdapter childAdapter = new GoodsUniqueCodeTwoChildAdapter(context, orderCodeList.get(position).getSourceOrderNoInfoList(), type);
        viewHolder.childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.childRecyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new GoodsUniqueCodeTwoChildAdapter.OnItemClickListener() {
            @Override
            public void onItemCheckChanged(int childPosition, Boolean isCheck) {
                // Stores the new state in the model before notifying, so the listener finds
                // orderCodeList already updated.
                orderCodeList.get(position).getSourceOrderNoInfoList().get(childPosition).setChecked(isCheck);
                if (itemClickListener != null) {
                    itemClickListener.onChildChecked(position, childPosition, isCheck);
                }
            }
        });
    }

    @Override
    public GoodsUniqueCodeChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_uniquecode_child_item, viewGroup, false);
        lastHolder = new GoodsUniqueCodeChildAdapter.MyViewHolder(view);
        return lastHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, buyerRemarkView, sellerRemarkView, orderRemarkView;
        ZMaxHeightRecyclerView childRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.userName);
            buyerRemarkView = view.findViewById(R.id.buyerRemark);
            sellerRemarkView = view.findViewById(R.id.sellerRemark);
            orderRemarkView = view.findViewById(R.id.orderRemark);
            childRecyclerView = view.findViewById(R.id.recycleView2);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * position indexes orderCodeList and childPosition the entry's source-order list; isCheck is
     * primitive here, while the nested interface passes a Boolean that is unboxed when forwarded.
     */
    public interface OnItemClickListener {
        void onChildChecked(int position, int childPosition, boolean isCheck);
    }

    /**
     * Each position is its own view type, so a holder is reused only for the row position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
