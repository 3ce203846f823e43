/*
 * Lists picking records grouped per customer over a date range, twenty rows per page, with
 * pull-to-refresh and load-more. createDataMiner and createLoadMoreDataMiner first set pageNum and
 * then build the request through getParams. extractData stores the page info from each response,
 * and hasMoreData compares pageNum with that info's page count. Tapping a row opens
 * PickingRecordActivity2 with the row's customer plus the current date range, wait-for-pickup
 * flag, search parameter, code and source, so the detail screen can query with the same filters.
 */
package com.pririvel.seller.view.posdistribution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.PickingRecordActivity2;
import com.pririvel.seller.model.PickingRecordDataModel;
import com.pririvel.seller.model.PickingRecordModel;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public class PickingRecordListView extends PTRListDataView<PickingRecordModel> {

    /**
     * Page numbers start at 1. Refresh resets this and load-more sets it to the page after the rows
     * shown, both before the request parameters are built.
     */
    private int pageNum = 1;
    /**
     * Both default to ToolUtils.getDateOffset(0). getParams appends a time of day to them, so they
     * are expected as date-only strings.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);
    /**
     * Empty sends no hasWaitPickUp parameter; "1" sends true, and any other non-empty value sends
     * false.
     */
    public String hasWaitPickUp = "";
    /**
     * Null until the first response is extracted; hasMoreData reads its page count.
     */
    private PickingRecordDataModel pageInfo;
    SearchParam searchParam;
    public String code;
    public String source;




    public PickingRecordListView(Context context) {
        this(context, null);
    }

    public PickingRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PickingRecordModel, ?> createAdapter() {
        RecyclerViewBaseAdapter<PickingRecordModel, ?> adapter = new RecyclerViewBaseAdapter<PickingRecordModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(PickingRecordListView.this.getContext(), R.layout.item_picking_record_view, null);
                return new SimpleViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, PickingRecordModel model, int position) {
                View view = holder.itemView;
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_no = view.findViewById(R.id.tv_no);
                TextView tv_type = view.findViewById(R.id.tv_type);
                TextView tv_total = view.findViewById(R.id.tv_total);
                TextView tv_sum = view.findViewById(R.id.tv_sum);
                TextView tv_num = view.findViewById(R.id.tv_num);

                tv_name.setText(model.invoiceName);
                // Shows the invoice name in tv_no when erpCustomerAccount is null or empty.
                if(ToolUtils.isNullOrEmpty(model.erpCustomerAccount)) {
                    tv_no.setText(model.invoiceName);
                }else {
                    tv_no.setText(model.erpCustomerAccount);
                }
                tv_type.setText(model.allocationSumNum);
                tv_total.setText("¥"+ToolUtils.formatPrice(model.allocationSumAmount));
                tv_sum.setText(model.waitPickUpNum);
                tv_num.setText(model.batchNum);
            }


        };
        adapter.setBackgroundResource(0);
        // A row click opens the detail screen for that row's customer.
        adapter.setOnItemClickListener((view, model, position) -> openDetailActivity(view, model, position));
        return adapter;
    }

    private void openDetailActivity(View view, PickingRecordModel model, int position) {
        Intent intent = new Intent(getContext(), PickingRecordActivity2.class);
        intent.putExtra("customerId",model.customerId);
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        intent.putExtra("name",model.invoiceName);
        intent.putExtra("allocationType",model.allocationType);
        intent.putExtra("hasWaitPickUp",hasWaitPickUp);
        intent.putExtra("searchParam",searchParam);
        intent.putExtra("code",code);
        intent.putExtra("source",source);
        getContext().startActivity(intent);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Derives the next page from the rows already loaded. For 40 rows, 40/20+1 gives 3. A
        // partial last page such as 45 rows also gives 3, because of integer division.
        pageNum = getData().size() / 20 + 1;
        return ZData.getFactory(DistributionMiners.class).getPickingCustomerPage(getParams(), dataMinerObserver).setShowLoading(false);

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // A refresh always starts again from the first page.
        pageNum = 1;
        return ZData.getFactory(DistributionMiners.class).getPickingCustomerPage(getParams(), dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PickingRecordModel> data) {
        // With pages equal to 3, this returns true after page 2 has loaded and false after page 3.
        return pageNum < pageInfo.pages;

    }

    @Override
    protected ArrayList<PickingRecordModel> extractData(DataMiner dataMiner) {
        DistributionMiners.PickingRecordEntity entity = (DistributionMiners.PickingRecordEntity) dataMiner.getData();
        // Stored so hasMoreData can read pages; only the records list goes to the adapter.
        this.pageInfo = entity.getResponseData();
        return pageInfo.records;
    }

    /**
     * Takes effect on the next request; it does not reload the list by itself.
     */
    public void setTimeRange(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ArrayMap<String, Object> getParams() {

        ArrayMap<String, Object> map = new ArrayMap<>();
        // pageSize 20 must match the divisor in createLoadMoreDataMiner, or the computed page
        // numbers no longer line up with the server's pages.
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        // Appending " 00:00:00" and " 23:59:59" turns the two dates into an inclusive range
        // covering both whole days.
        map.put("startTime", startTime+" 00:00:00");
        map.put("endTime", endTime+" 23:59:59");

        // The search pair and code are sent together or not at all: an empty key, param or code
        // drops all three.
        if (searchParam != null && !TextUtils.isEmpty(searchParam.getKey()) && !TextUtils.isEmpty(searchParam.getParam()) && !TextUtils.isEmpty(code)) {
            map.put(searchParam.getKey(), searchParam.getParam());
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }

        if (!TextUtils.isEmpty(hasWaitPickUp)) {
            map.put("hasWaitPickUp", "1".equals(hasWaitPickUp));
        }

        return map;
    }

    /**
     * The value is used by getParams and is also passed on to the detail screen when a row is
     * opened.
     */
    public void setSearchParam(SearchParam searchParam){
        this.searchParam = searchParam;
    }
}
