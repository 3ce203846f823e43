/*
 * Shows a pull-to-refresh list of users with cancel-order totals for one store, fetched through
 * BillMiners using the store id. The framework asks createDataMiner for a fetch, unwraps the
 * result with extractData and binds each row through the adapter. Tapping a row opens
 * CancelOrderActivity with the store id and that row's model. setStoreId should run before a load
 * starts, because the miner reads the field when it is created. Paging is off: the constructor
 * disables load-more and createLoadMoreDataMiner returns null.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.CancelOrderActivity;
import com.pririvel.seller.model.CancelOrderUserModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class CancelOrderUserView extends PTRListDataView<CancelOrderUserModel> {
    private String storeId;
    /**
     * Replaced on each extractData call by the same list that method returns.
     */
    private ArrayList<CancelOrderUserModel> userList;
    
    public CancelOrderUserView(Context context)
    {
        this(context, null);
    }
    
    @Override
    protected RecyclerViewBaseAdapter<CancelOrderUserModel, ?> createAdapter()
    {
        return new RecyclerViewBaseAdapter<CancelOrderUserModel, SimpleViewHolder>()
        {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent,
                                                         int viewType)
            {
                // Inflated without a parent, so the row layout's root layout params are not
                // resolved against the RecyclerView.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.cancel_order_user_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final CancelOrderUserModel model, int position)
            {
                TextView tvStoreName = holder.itemView.findViewById(R.id.tv_store_name);
                TextView tvAmount = holder.itemView.findViewById(R.id.tv_amount);
                TextView tvTotalNum = holder.itemView.findViewById(R.id.tv_total_num);

                String account = model.getAccount();
                // The short name is appended only when non-empty; for example account "a01" with
                // short name "Main" shows "a01(Main)", while an empty short name shows "a01".
                if(!StringUtil.isEmpty(model.getShortName()))
                    account = account + "(" + model.getShortName() + ")";
                tvStoreName.setText(account);
                tvAmount.setText(model.getGoodsAmount().toString());
                tvTotalNum.setText(model.getGoodsNum()+"");
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view) {
                        // storeId is read when the row is tapped, not when it is bound, so it
                        // reflects the latest setStoreId value.
                        CancelOrderUserView.this.getContext().startActivity(CancelOrderActivity.createIntent(CancelOrderUserView.this.getContext(), storeId, model));
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The store id in effect when the framework requests a miner is the one sent; the loading
        // indicator is turned off for this fetch.
        return ZData.getFactory(BillMiners.class).fetchCancelOrderUserList(storeId, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected ArrayList<CancelOrderUserModel> extractData(DataMiner miner)
    {
        // The cast relies on the miner coming from fetchCancelOrderUserList, whose data is a
        // CancelOrderUserListEntity.
        userList = ((BillMiners.CancelOrderUserListEntity)miner.getData()).getResponseData();
        return userList;
    }
    
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    
    public CancelOrderUserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setCanLoadMore(false);
        // DensityUtil turns 10dp into pixels for the divider, which is drawn in color_F8F8F8.
        setItemDecoration(new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8)));
    }
}
