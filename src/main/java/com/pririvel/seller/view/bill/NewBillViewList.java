/*
 * Shows a pull-to-refresh list of capital log entries grouped by day, fetched 10 at a time.
 * createDataMiner builds the first-page request and createLoadMoreDataMiner builds the next-page
 * request, both using the three filter fields. extractData returns the day groups from each
 * response and uses the page field to track progress. Each row binds one day and fills a nested
 * list with that day's entries. The filters are read only when a miner is built, so the setters
 * must be called before a refresh for them to take effect.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.NewBillItemModel;
import com.pririvel.seller.model.NewBillModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

import java.util.ArrayList;

public class NewBillViewList extends PTRListDataView<NewBillModel.DateBeanX> {

    public NewBillViewList(Context context) {
        super(context);
    }

    public NewBillViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null filter is passed to fetchCapitalLogs as null.
     */
    private String capitalClass = null;
    private String capitalType = null;
    private String createTime = null;
    /**
     * Number of the last page that was parsed; it starts at 1 because the first request is page 1.
     */
    private int page = 1;
    /**
     * Holds the most recent next-page miner so extractData can tell next-page responses from
     * refresh responses by identity.
     */
    private DataMiner loadMoreMiner;

    @Override
    protected RecyclerViewBaseAdapter<NewBillModel.DateBeanX, ?> createAdapter() {
        return new NewBillAdapter();
    }


    @Override
    protected ArrayList<NewBillModel.DateBeanX> extractData(DataMiner dataMiner) {
        // The cast relies on every miner from this view coming from fetchCapitalLogs, which is
        // expected to yield a NewBillEntity.
        BillMiners.NewBillEntity entity = (BillMiners.NewBillEntity) dataMiner.getData();
        // This is a reference comparison, so a refresh response never advances page.
        if (dataMiner == loadMoreMiner) {
            page++;
        }
        // The day groups are returned as the response holds them, in response order.
        return entity.getResponseData().getData();
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Resetting before the request means a refresh always restarts paging. For example, after
        // page 3, a refresh sets page to 1 and the next load-more asks for page 2.
        page = 1;
        return ZData.getFactory(BillMiners.class)
                .fetchCapitalLogs(capitalClass, capitalType, createTime, 10, page, dataMinerObserver)
                .setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Asks for the page after the last loaded one, so the first next-page call after a refresh
        // asks for page 2 with the same filters. page moves on only once that page is parsed, so a
        // failed page is asked for again.
        loadMoreMiner = ZData.getFactory(BillMiners.class)
                .fetchCapitalLogs(capitalClass, capitalType, createTime, 10, page + 1, dataMinerObserver)
                .setShowLoading(false);
        return loadMoreMiner;
    }

    private static class NewBillAdapter extends RecyclerViewBaseAdapter<NewBillModel.DateBeanX, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root layout parameters of the row layout are
            // not applied.
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_newbill_item, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, NewBillModel.DateBeanX item, int position) {
            TextView time = (TextView) ViewUtil.findView(holder.itemView, R.id.time);
            MListView list = (MListView) ViewUtil.findView(holder.itemView, R.id.list);
            time.setText(item.getTime());
            // A new inner adapter is built on every bind, so a recycled row rebuilds its entry
            // list from this item's data.
            list.setAdapter(new CommonAdapter<NewBillItemModel>(holder.itemView.getContext(), R.layout.view_newbill_subitem, item.getData()) {

                @Override
                public void convert(ViewHolder holder, NewBillItemModel item) {
                    holder.setText(R.id.tv_newbill_title, item.getCapital_title());
                    // The store name is written into the view with the capital-class id.
                    holder.setText(R.id.tv_capital_class, item.getStore_name());
                    holder.setText(R.id.tv_newbill_av_amount, item.getAccount());
                    holder.setText(R.id.tv_newbill_dispose, item.getCapital_type());
                    holder.setText(R.id.tv_newbill_time, item.getCreate_time());
                }
            });
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }
    }

    /**
     * This only stores the value; it takes effect at the next refresh or next-page request.
     */
    public void setCapitalClass(String capitalClass) {
        this.capitalClass = capitalClass;
    }

    public void setCapitalType(String capitalType) {
        this.capitalType = capitalType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createLoadMoreDataMiner asks for the page after this value and advances it once that page is
     * parsed, and createDataMiner overwrites it with 1.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
