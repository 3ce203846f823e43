/*
 * Shows a pull-to-refresh, pageable list of receivers for one customer, filtered by name, and
 * reports a tapped receiver to a listener typed on SelectReceiverView. search stores the customer
 * id and name and then calls refresh, and both miners read those fields, so a filter change must
 * go through search rather than refresh alone. Paging depends on two things: hasMore, which
 * extractData sets from the size of each response, and pageNum, which is worked out from the rows
 * already loaded.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ReceiverModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class SelectReceiverListView extends PTRListDataView<ReceiverModel.RecordsBean> {

    /**
     * Typed on the listener of SelectReceiverView, so one host callback can serve both views. Taps
     * are ignored while it is null.
     */
    SelectReceiverView.StatisticsListener statisticsListener;

    /**
     * customerId and receiverName are null until search runs. After that they are sent unchanged
     * with every page request, refreshes included.
     */
    String customerId;
    String receiverName;
    int pageNum = 1;

    public SelectReceiverListView(Context context) {
        this(context, null);
    }

    public SelectReceiverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is switched on here, but whether a next page is requested depends on
        // hasMoreData.
        setListColor(0);
        setCanLoadMore(true);
    }

    @Override
    protected RecyclerViewBaseAdapter createAdapter() {
        return new RecyclerViewBaseAdapter<ReceiverModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ReceiverModel.RecordsBean data, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getName() + " " + data.getProvinceName() + data.getCityName() + data.getDistrictName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statisticsListener != null) {
                            statisticsListener.onSelect(data);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page counter is 1-based. Refresh resets it to 1 and each load-more sets it from the
        // rows shown before the request, so the first load-more after a refresh asks for page 2 and
        // a failed page is asked for again.
        pageNum = getData().size() / 10 + 1;
        // For example, 10 rows shown gives page 2, and 20 rows gives page 3.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("customerId", customerId);
        params.put("pageNum", pageNum);
        params.put("name", receiverName);
        return ZData
                .getFactory(WholesaleOrderPlacementMiners.class)
                .getReceiverList(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Every refresh starts again from the first page with the current filter.
        pageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("customerId", customerId);
        params.put("pageNum", pageNum);
        params.put("name", receiverName);

        return ZData
                .getFactory(WholesaleOrderPlacementMiners.class)
                .getReceiverList(params, observer)
                .setShowLoading(false);
    }

    /**
     * Shared between extractData and hasMoreData: the response parsed last decides whether more is
     * offered, for refreshes and load-mores alike. It is false until a response arrives.
     */
    private boolean hasMore = false;

    @Override
    protected boolean hasMoreData(ArrayList list) {
        // The list argument is not used.
        return hasMore;
    }

    @Override
    protected ArrayList<ReceiverModel.RecordsBean> extractData(DataMiner miner) {
        ReceiverModel responseData = ((WholesaleOrderPlacementMiners.ReceiverListEntity) miner.getData())
                .getResponseData();

        ArrayList<ReceiverModel.RecordsBean> dataList = responseData.getRecords();
        // a full page of 10 records means more pages may follow
        hasMore = ListUtil.getListSize(dataList) >= 10;

        // Returned even when the page is short. For example, 7 records are shown and hasMore
        // becomes false, so no further page is requested.
        return dataList;
    }

    /**
     * Stores both filters and then refreshes, which reloads the list from page 1.
     */
    public void search(String customerId, String receiverName) {
        this.customerId = customerId;
        this.receiverName = receiverName;

        refresh();

    }

    public void setStatisticsListener(SelectReceiverView.StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

}
