/*
 * Shows a pull-to-refresh, paged list of receive records and opens a record's detail screen when a
 * row is tapped. The inherited list code asks createDataMiner for the first page and
 * createLoadMoreDataMiner for later pages. Both send the map built by getParams through
 * DistributionMiners.getReceiveRecordPage. extractData keeps the response model and its
 * nextAfterKey cursor, which getParams adds to the next request, and hasMoreData answers from that
 * stored model's hasNext flag. The public setters only change fields that getParams reads, so they
 * take effect on the next request built.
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
import com.pririvel.seller.activity.DistributionRecordDetailsActivity;
import com.pririvel.seller.model.ReceiveRecordModel;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRecordListView extends PTRListDataView<ReceiveRecordModel.Record> {

    private ReceiveRecordModel recordModel;
    /**
     * Tab code sent as the pageTab request field and passed to the detail screen. bindData handles
     * only 1 and 2 when it picks the amount title, so the default -1 leaves the title as inflated.
     */
    int pageTab = -1;
    /**
     * Paging cursor from the last response. Null means the first page: createDataMiner clears it
     * on refresh, and getParams leaves it out while it is null.
     */
    public Object nextAfterKey = null;
    public int pageSize = 10;
    /**
     * getParams adds a start-of-day time to startTime and an end-of-day time to endTime, so both
     * should hold a date alone. Because both start from the same call, the default range is one
     * whole day.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);
    SearchParam searchParam;//查询条件
    SearchParam receiveParam;//回款方式
    private List<String> payMeth = new ArrayList<>();
    public ReceiveRecordListView(Context context) {
        this(context, null);
    }

    public ReceiveRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<ReceiveRecordModel.Record, ?> createAdapter() {
        RecyclerViewBaseAdapter<ReceiveRecordModel.Record, ?> adapter = new RecyclerViewBaseAdapter<ReceiveRecordModel.Record, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View v = View.inflate(getContext(), R.layout.item_receive_record_view, null);
                return new SimpleViewHolder(v);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, ReceiveRecordModel.Record data, int position) {
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name); //客户名称
                TextView tv_no = holder.itemView.findViewById(R.id.tv_no); //客户易代账号
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time); //时间
                TextView tv_total_title = holder.itemView.findViewById(R.id.tv_total_title); //金额
                TextView tv_total = holder.itemView.findViewById(R.id.tv_total); //金额
                TextView tv_goodsCount = holder.itemView.findViewById(R.id.tv_goodsCount); //商品数量

                tv_name.setText(data.invoiceName);
                // Falls back to the invoice name when there is no ERP customer account, so this
                // line shows a name instead of empty text.
                if (ToolUtils.isNullOrEmpty(data.erpCustomerAccount)) {
                    tv_no.setText(data.invoiceName);
                } else {
                    tv_no.setText(data.erpCustomerAccount);
                }


                if (ToolUtils.isNullOrEmpty(data.payTime)) {
                    tv_time.setText("--");
                } else {
                    // Every hyphen in payTime is shown as a dot; an empty or null time shows two
                    // dashes instead.
                    tv_time.setText(data.payTime.replace("-", "."));
                }


                if (pageTab == 1) {
                    tv_total_title.setTextColor(ReceiveRecordListView.this.getResources().getColor(R.color.color_00bc75));
                    tv_total_title.setText("已支付金额");
                } else if (pageTab == 2) {
                    tv_total_title.setTextColor(ReceiveRecordListView.this.getResources().getColor(R.color.color_EE1B1B));
                    tv_total_title.setText("待支付金额");
                }
                tv_total.setText("¥" + ToolUtils.formatPrice(data.totalAmount));
                tv_goodsCount.setText(data.goodsCount);
            }
        };
        // Passes the row's tradeNo, invoice name and customerId, plus the current pageTab, to the
        // detail screen.
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ReceiveRecordModel.Record>() {
            @Override
            public void onItemClick(View view, ReceiveRecordModel.Record data, int position) {
                Intent intent = new Intent(getContext(), DistributionRecordDetailsActivity.class);
                intent.putExtra("tradeNo", data.tradeNo);
                intent.putExtra("name", data.invoiceName);
                intent.putExtra("customerId", data.customerId);
                intent.putExtra("pageTab", pageTab);
                getContext().startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver o) {
        DataMiner dataMiner = ZData.getFactory(DistributionMiners.class).getReceiveRecordPage(getParams(), o);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver o) {
        // Clearing the cursor before getParams runs makes a refresh request the first page instead
        // of continuing after the last loaded one.
        nextAfterKey = null;
        DataMiner dataMiner = ZData.getFactory(DistributionMiners.class).getReceiveRecordPage(getParams(), o);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<ReceiveRecordModel.Record> records) {
        // Reads the model saved by the latest extractData call, not the records argument, so
        // paging follows the server's hasNext flag whatever the page size.
        return recordModel.hasNext;
    }

    @Override
    protected ArrayList<ReceiveRecordModel.Record> extractData(DataMiner dataMiner) {
        recordModel = ((DistributionMiners.ReceiveRecordEntity) dataMiner.getData()).getResponseData();

        ArrayList<ReceiveRecordModel.Record> records = recordModel.records;
        // Saving the cursor here is what lets the next createLoadMoreDataMiner call continue after
        // this page.
        nextAfterKey = recordModel.nextAfterKey;
        return records;
    }

    public void setDateRange(String start, String end) {
        this.startTime = start;
        this.endTime = end;
    }

    public void setPageTab(int pageTab) {
        this.pageTab = pageTab;
    }

    public void setPayMeth(List<String> payMeth) {
        this.payMeth = payMeth;
    }

    public ArrayMap<String, Object> getParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", pageTab);
        params.put("pageSize", pageSize);
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");
        // The search and receive-method filters use their own key as the field name. Each is added
        // only when both its key and its value are non-empty. If both carry the same key,
        // receiveParam, put second, wins.
        if (this.searchParam != null && !TextUtils.isEmpty(this.searchParam.getKey()) && !TextUtils.isEmpty(this.searchParam.getParam())) {
            params.put(this.searchParam.getKey(), this.searchParam.getParam());
        }
        if (this.receiveParam != null && !TextUtils.isEmpty(this.receiveParam.getKey()) && !TextUtils.isEmpty(this.receiveParam.getParam())) {
            params.put(this.receiveParam.getKey(), this.receiveParam.getParam());
        }
        if (nextAfterKey != null) {
            // Tab 1 sends the cursor as the object the server returned; every other tab sends its
            // string form, built by joining it with an empty string.
            if (pageTab == 1) {
                params.put("nextAfterKey", nextAfterKey);
            } else {
                params.put("nextAfterKey", nextAfterKey + "");
            }
        }

        // The payment-method list is sent only when it has at least one entry. setPayMeth stores
        // the caller's list itself, so later changes to that list also reach this map.
        if (ListUtil.isListNotEmpty(this.payMeth)) {
            params.put("payMeth", this.payMeth);
        }

        return params;
    }

    public void setPayTypeParam(SearchParam payMeth) {

    }

    public void setReceiveParam(SearchParam receiveParam) {
        this.receiveParam = receiveParam;
    }

    public void setSearchParam(SearchParam searchParam) {
        this.searchParam = searchParam;
    }
}
