/*
 * Shows a pull-to-refresh, paged list of receive records for one tab, and opens a single-customer
 * record screen when a row is tapped. The tab, date range and search fields are set from outside
 * and read by getParams, which builds the request for the first load and for every further page.
 * createDataMiner clears nextAfterKey so a refresh starts from the first page. extractData then
 * stores the response and its cursor, so the next load-more request sends that cursor back and
 * hasMoreData answers from the stored response.
 */
package com.pririvel.seller.view.posdistribution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ReceiveRecordSingleUserActivity;
import com.pririvel.seller.model.ReceiveRecordModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class ReceiveRecordUserTogetherListView extends PTRListDataView<ReceiveRecordModel.Record> {
    /**
     * Tab selector sent as pageTab; -1 until setPageTab runs. Rows use it to pick tag colours and
     * title text, and getParams uses it to decide how nextAfterKey is sent.
     */
    int pageTab = -1;
    /**
     * Sent as the type parameter only when searchCode is non-empty, so changing it alone does not
     * alter the request.
     */
    public int searchType = 8;
    public String searchCode;
    /**
     * Paging cursor from the last response; while it is null getParams sends no nextAfterKey and
     * the server is asked for the first page.
     */
    public  Object nextAfterKey = null;
    public int pageSize = 10;
    /**
     * Both ends start at ToolUtils.getDateOffset(0); getParams widens them to whole-day
     * timestamps.
     */
    public String startDate = ToolUtils.getDateOffset(0);
    public String endDate = ToolUtils.getDateOffset(0);
    private ReceiveRecordModel responseModel;

    public ReceiveRecordUserTogetherListView(Context context) {
        this(context, null);
    }

    public ReceiveRecordUserTogetherListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<ReceiveRecordModel.Record, ?> createAdapter() {
        RecyclerViewBaseAdapter<ReceiveRecordModel.Record, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ReceiveRecordModel.Record, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(getContext(), R.layout.item_receive_record_view, null);
                return new SimpleViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, ReceiveRecordModel.Record data, int position) {
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_no = holder.itemView.findViewById(R.id.tv_no);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                // The time field is hidden on every row, so the payTime text set below is not
                // visible.
                tv_time.setVisibility(View.GONE);
                TextView tv_total_title = holder.itemView.findViewById(R.id.tv_total_title);
                TextView tv_goodsCount_title = holder.itemView.findViewById(R.id.tv_goodsCount_title);
                TextView tv_total = holder.itemView.findViewById(R.id.tv_total);
                TextView tv_goodsCount = holder.itemView.findViewById(R.id.tv_goodsCount);
                TextView tv_receive_type_tag = holder.itemView.findViewById(R.id.tv_receive_type_tag);
                // dataType 3 and 2 each get their own label, and every other value falls to the
                // third label; within each label the background shade depends only on whether
                // pageTab is 1.
                if (data.dataType == 3){
                    tv_receive_type_tag.setText("代发");
                    tv_receive_type_tag.setBackgroundResource(pageTab == 1 ?
                            R.drawable.shape_rectangle_0000_3_solid_009e5f :
                            R.drawable.shape_rectangle_0000_3_solid_ff3838
                    );
                }else if (data.dataType == 2){
                    tv_receive_type_tag.setText("代拿");
                    tv_receive_type_tag.setBackgroundResource(pageTab == 1 ?
                            R.drawable.shape_rectangle_0000_3_solid_60c88e :
                            R.drawable.shape_rectangle_0000_3_solid_ff7373
                    );
                }else {
                    tv_receive_type_tag.setText("自发");
                    tv_receive_type_tag.setBackgroundResource(pageTab == 1 ?
                            R.drawable.shape_rectangle_0000_3_solid_34b779 :
                            R.drawable.shape_rectangle_0000_3_solid_ff5454
                    );
                }
                tv_name.setText(data.invoiceName);
                // The number field falls back to invoiceName when erpCustomerAccount is null or
                // empty.
                if (ToolUtils.isNullOrEmpty(data.erpCustomerAccount)){
                    tv_no.setText(data.invoiceName);
                }else {
                    tv_no.setText(data.erpCustomerAccount);
                }
                if (ToolUtils.isNullOrEmpty(data.payTime)) {
                    tv_time.setText("--");
                } else {
                    tv_time.setText(data.payTime.replace("-", "."));
                }
                // Tabs 1 and 2 recolour both titles and set the amount title text; any other
                // pageTab value leaves both titles unchanged.
                if (pageTab == 1) {
                    tv_total_title.setTextColor(getResources().getColor(R.color.color_00bc75));
                    tv_goodsCount_title.setTextColor(getResources().getColor(R.color.color_00bc75));
                    tv_total_title.setText("已支付金额");
                } else if (pageTab == 2) {
                    tv_total_title.setTextColor(getResources().getColor(R.color.color_EE1B1B));
                    tv_goodsCount_title.setTextColor(getResources().getColor(R.color.color_EE1B1B));
                    tv_total_title.setText("待支付金额");
                }
                tv_total.setText("¥" + ToolUtils.formatPrice(data.totalAmount));
                tv_goodsCount.setText(data.goodsCount);
            }
        };
        adapter.setBackgroundResource(0);
        adapter.setOnItemClickListener((view, data, position) -> onItemClicked(view, data, position));
        return adapter;
    }

    private void onItemClicked(View view, ReceiveRecordModel.Record data, int position) {
        // The title prefers invoiceName and falls back to erpCustomerAccount when the name is
        // empty; the current pageTab and date range go to the new screen together with customerId.
        String title = StringUtil.isNotEmpty(data.invoiceName) ? data.invoiceName : data.erpCustomerAccount;
        getContext().startActivity(ReceiveRecordSingleUserActivity.newIntent(getContext(),pageTab,data.customerId,startDate,endDate,title));
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver customObserver) {
        // Same request as the first load, except that getParams now includes the nextAfterKey
        // stored by the last extractData.
        return ZData.getFactory(DistributionMiners.class).getReceiveRecordPageV2(getParams(), customObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver customObserver) {
        // Cleared before getParams runs so a refresh never carries an earlier cursor; swapping the
        // two steps would send a stale nextAfterKey.
        nextAfterKey = null;
        return ZData.getFactory(DistributionMiners.class).getReceiveRecordPageV2(getParams(), customObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ReceiveRecordModel.Record> dataList) {
        // Reads the response stored by extractData, so it must run after extractData for the same
        // load; dataList is not consulted.
        return responseModel.hasNext;
    }

    @Override
    protected ArrayList<ReceiveRecordModel.Record> extractData(DataMiner dataMiner) {
        DistributionMiners.ReceiveRecordEntity entity = (DistributionMiners.ReceiveRecordEntity) dataMiner.getData();
        responseModel = entity.getResponseData();
        ArrayList<ReceiveRecordModel.Record> records = responseModel.records;
        // Storing the cursor here is what lets the next getParams call ask for the following page.
        nextAfterKey = responseModel.nextAfterKey;
        return records;
    }

    public void setSearchType(int searchType, String searchCode) {
        this.searchType = searchType;
        // A null code is stored as an empty string, and with an empty code getParams sends neither
        // code nor type; setSearchType(8, null) therefore leaves the request unfiltered.
        this.searchCode = searchCode == null ? "" : searchCode;
    }

    /**
     * Only stores the dates; they take effect at the next getParams call.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Same tab, time range and receivedPage entries as getParams, but without pageSize, search or
     * cursor.
     */
    public ArrayMap<String, Object> getLoadParams(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", pageTab);
        // Each date is widened to a whole day: startDate D becomes "D 00:00:00" and endDate E
        // becomes "E 23:59:59", so both ends are inclusive.
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        params.put("receivedPage", 1);
        return params;
    }

    public ArrayMap<String, Object> getParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", pageTab);
        params.put("pageSize", pageSize);
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        params.put("receivedPage", 1);

        // code and type are added together or not at all, depending on whether searchCode is
        // empty.
        if (!TextUtils.isEmpty(searchCode)) {
            params.put("code", searchCode);
            params.put("type", searchType);
        }
        // Example: a stored key 42 is sent as the number 42 on tab 1 and as the string "42" on any
        // other tab.
        if (nextAfterKey != null) {
            // Only the paid tab sends the key as-is; other tabs send it as a string
            if (pageTab == 1){
                params.put("nextAfterKey", nextAfterKey);
            }else {
                params.put("nextAfterKey", nextAfterKey.toString());
            }
        }
        return params;
    }

    /**
     * Only stores the tab; getParams, row binding and item clicks read whatever value it holds
     * when they run.
     */
    public void setPageTab(int pageTab) {
        this.pageTab = pageTab;
    }

}
