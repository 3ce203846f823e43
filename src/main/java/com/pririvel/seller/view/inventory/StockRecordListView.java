/*
 * Loads stock-take records page by page into a pull-to-refresh list. createDataMiner starts over
 * at page 1, and createLoadMoreDataMiner asks for the page after the last one loaded. extractData
 * takes each response's records and total, and hasMoreData compares the pages loaded with that
 * total. The owner sets the date range and search field, and params reads them into every request,
 * so they must be set before a load.
 */
package com.pririvel.seller.view.inventory;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.StockRecordDetailActivity;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.model.StockRecordModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * Paged list of stock-take records (10 a page) in a date range, searched by one field; a row opens
 * the record's detail.
 */
public class StockRecordListView extends PTRListDataView<StockRecordModel.Record> {

    /**
     * pageNum is the last page that arrived, requestedPage the one asked for. pageNum only moves
     * in extractData, so a failed load-more leaves it unchanged and the next try asks for the same
     * page.
     */
    private int pageNum = 1;
    private int requestedPage = 1;
    private String startDate;
    private String endDate;
    private SearchParam searchParam;
    /**
     * The last response; hasMoreData reads its total, so it relies on extractData having run for
     * the same response.
     */
    private StockRecordModel lastResponse;

    public StockRecordListView(Context context) {
        this(context, null);
    }

    public StockRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setListColor(0);
    }

    /**
     * Days as yyyy-MM-dd; the range covers both whole days.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setSearchParam(SearchParam searchParam) {
        this.searchParam = searchParam;
    }

    public void clearData() {
        adapter.clearDataAndNotify();
    }

    @Override
    protected RecyclerViewBaseAdapter<StockRecordModel.Record, SimpleViewHolder> createAdapter() {
        RecyclerViewBaseAdapter<StockRecordModel.Record, SimpleViewHolder> recordAdapter = new RecyclerViewBaseAdapter<StockRecordModel.Record, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_stock_record_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, StockRecordModel.Record record, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_allot_no)).setText(record.productCheckNo);
                // Each label is followed by its number in colour: counts in blue, gain in green
                // and loss in red.
                RxTextTool.from("款数：").append("" + record.spuTotalNum).setForegroundColor(Color.parseColor("#4A94FD"))
                        .append(" 总数量：").append("" + record.checkTotalNum).setForegroundColor(Color.parseColor("#4A94FD"))
                        .into((TextView) holder.itemView.findViewById(R.id.tv_model_num));
                RxTextTool.from("盘盈：").append("" + record.addNum).setForegroundColor(Color.parseColor("#008000"))
                        .append("  盘亏：").append("" + record.subNum).setForegroundColor(Color.parseColor("#D9001B"))
                        .into((TextView) holder.itemView.findViewById(R.id.tv_total_num));
                ((TextView) holder.itemView.findViewById(R.id.tv_warehouse_from)).setText(record.warehouseName);
                ((TextView) holder.itemView.findViewById(R.id.tv_create_name)).setText(record.createUserName);
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(record.completionTime);
            }
        };
        recordAdapter.setBackgroundResource(0);
        // Tapping a row opens the detail screen for that record.
        recordAdapter.setOnItemClickListener((view, record, i) -> view.getContext().startActivity(StockRecordDetailActivity.newIntent(view.getContext(), record)));
        return recordAdapter;
    }

    private ArrayMap<String, Object> params() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // Each day is widened to its first and last second, so a one-day range covers the whole
        // day.
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        // The search field is sent under its own key only when it has a non-empty value; otherwise
        // the query has no filter.
        if (searchParam != null && searchParam.getParam() != null && !searchParam.getParam().isEmpty()) {
            params.put(searchParam.getKey(), searchParam.getParam());
        }
        return params;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh starts again at page 1 and drops any load-more progress.
        pageNum = 1;
        requestedPage = 1;
        return ZData.getFactory(CheckInventoryMiners.class).queryStockCheckRecordPage(params(), observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // pageNum itself waits for the response: with page 2 loaded this asks for 3, and
        // extractData then sets pageNum to 3.
        requestedPage = pageNum + 1;
        ArrayMap<String, Object> params = params();
        // Overrides the pageNum that params just put in.
        params.put("pageNum", requestedPage);
        return ZData.getFactory(CheckInventoryMiners.class).queryStockCheckRecordPage(params, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<StockRecordModel.Record> data) {
        // Pages hold 10 rows: with a total of 25, after page 2 the check 20 < 25 passes and more
        // loads; after page 3 the check 30 < 25 fails and loading stops.
        return pageNum * 10 < lastResponse.total;
    }

    @Override
    protected ArrayList<StockRecordModel.Record> extractData(DataMiner miner) {
        lastResponse = ((CheckInventoryMiners.StockRecordEntity) miner.getData()).getResponseData();
        pageNum = requestedPage;
        return lastResponse.records;
    }
}
