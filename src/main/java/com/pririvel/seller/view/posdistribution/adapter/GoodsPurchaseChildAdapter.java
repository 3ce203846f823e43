/*
 * Binds one row per order-code entry of a purchase SKU, showing the invoice name and a remark, and
 * nests a GoodsPurchaseTwoChildAdapter list for that entry's source orders. The purchase type set
 * here picks which remark is shown and is also handed to each nested adapter, while displayType is
 * passed through unchanged to choose the quantity shown there. Check and quantity changes from a
 * nested row are first written into the shared model list and then forwarded to this adapter's
 * listener with both the outer and the inner position.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;

import java.util.List;

public class GoodsPurchaseChildAdapter extends RecyclerView.Adapter<GoodsPurchaseChildAdapter.MyViewHolder> {

    private Context context;
    private MyViewHolder lastHolder;
    private List<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList;
    /**
     * Passed unchanged to every nested GoodsPurchaseTwoChildAdapter as its numType, where it
     * selects which quantity field each source-order row shows.
     */
    private int displayType = 0;

    /**
     * Defaults to "2"; it is read at bind time, so a value set through setPurchaseType affects
     * rows and nested adapters bound after the call.
     */
    private String purchaseType = "2";

    private GoodsPurchaseChildAdapter.OnItemClickListener itemClickListener;

    public GoodsPurchaseChildAdapter(Context context, List<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList, int displayType) {
        this.context = context;
        this.orderCodeList = orderCodeList;
        this.displayType = displayType;
    }

    @Override
    public int getItemCount() {
        return orderCodeList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        viewHolder.nameView.setText(orderCodeList.get(position).getInvoiceName() + "");
        // "3" shows the order remark, "2" the seller message, and any other value hides the remark
        // line; a null remark becomes an empty string after the label.
        if (StringUtil.isEqual(purchaseType, "3")) {
            viewHolder.remarkView.setVisibility(View.VISIBLE);
            viewHolder.remarkView.setText("备注:" + StringUtil.emptyIfNull(orderCodeList.get(position).getOrderRemark()));
        } else if (StringUtil.isEqual(purchaseType, "2")) {
            viewHolder.remarkView.setVisibility(View.VISIBLE);
            viewHolder.remarkView.setText("备注:" + StringUtil.emptyIfNull(orderCodeList.get(position).getSellerMessage()));
        } else {
            viewHolder.remarkView.setVisibility(View.GONE);
        }

        // A new nested adapter is built on every bind over the entry's own source-order list, so
        // edits made through it land in the same model objects this adapter holds.
        GoodsPurchaseTwoChildAdapter childAdapter = new GoodsPurchaseTwoChildAdapter(context, orderCodeList.get(position).getSourceOrderNoInfoList(), displayType);
        childAdapter.setPurchaseType(purchaseType);
        viewHolder.recyclerView.setAdapter(childAdapter);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        childAdapter.setOnItemClickListener(new GoodsPurchaseTwoChildAdapter.OnItemClickListener() {
            @Override
            public void onChildChecked(int childPosition, Boolean isCheck) {
                // The model is updated before notifying, so a listener reading orderCodeList
                // already sees the new check state.
                orderCodeList.get(position).getSourceOrderNoInfoList().get(childPosition).setChecked(isCheck);
                if (itemClickListener != null) {
                    itemClickListener.onChildChecked(position, childPosition, isCheck);
                }
            }

            @Override
            public void onChildNumChanged(int childPosition, int num) {
                // Stores the reported quantity as etDistributionNum, which the nested row shows in
                // its edit field on the next bind and restores when an over-maximum value is
                // rejected.
                orderCodeList.get(position).getSourceOrderNoInfoList().get(childPosition).setEtDistributionNum(num);
                if (itemClickListener != null) {
                    itemClickListener.onChildNumChanged(position, childPosition, num);
                }
            }
        });
    }

    @Override
    public GoodsPurchaseChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_purchase_child_item, viewGroup, false);
        lastHolder = new GoodsPurchaseChildAdapter.MyViewHolder(view);
        return lastHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView remarkView;
        TextView nameView;
        ZRecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerView);
            nameView = view.findViewById(R.id.userName);
            remarkView = view.findViewById(R.id.tv_remark);
        }
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * position is the index into orderCodeList and childPosition the index into that entry's
     * source-order list.
     */
    public interface OnItemClickListener {
        void onChildChecked(int position, int childPosition, Boolean isCheck);

        void onChildNumChanged(int position, int childPosition, int num);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
