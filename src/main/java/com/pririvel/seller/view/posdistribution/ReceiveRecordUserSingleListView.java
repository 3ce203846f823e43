/*
 * A pull-to-refresh list that pages through receive records for one customer and shows each record
 * as a row. A refresh clears the `nextAfterKey` cursor before building the request, while
 * load-more keeps it; both fetch a page through `getReceiveRecordPage` with the map from
 * `getParams`. `extractData` keeps the response so that `hasMoreData` can read its `hasNext` flag,
 * and it saves the response's cursor for the next page request. The setters only change fields
 * that `getParams` reads, so a new value takes effect with the next request. Row colours and
 * titles depend on `pageTab`, and tapping a row opens the record's detail screen.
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
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row type is `ReceiveRecordModel.Record`; paging state lives in the fields below and in the last
 * extracted response.
 */
public class ReceiveRecordUserSingleListView extends PTRListDataView<ReceiveRecordModel.Record> {

    public String customerId;
    SearchParam searchParam;
    public String code;

    /**
     * Stays -1 until `setPageTab` is called. With -1 or any value other than 1 or 2, rows keep the
     * layout's default total title, and tags use the non-1 backgrounds.
     */
    int pageTab = -1;
    int recordType = 0;
    /**
     * Paging cursor. Null means the first page; `extractData` replaces it from each response, and
     * `getParams` sends it only when it is non-null.
     */
    public Object nextAfterKey = null;
    public int pageSize = 10;
    /**
     * Both dates start from the same `getDateOffset(0)` value, and the request maps widen them to
     * whole days with 00:00:00 and 23:59:59.
     */
    public String startDate = ToolUtils.getDateOffset(0);
    public String endDate = ToolUtils.getDateOffset(0);
    /**
     * The last page response. `hasMoreData` reads its `hasNext` flag, so `extractData` must run
     * first.
     */
    private ReceiveRecordModel receiveRecord;
    /**
     * Starts empty, so no `payMeth` key is sent until a non-empty list is set.
     */
    private List<String> payMeth = new ArrayList<>();

    public ReceiveRecordUserSingleListView(Context context) {
        this(context, null);
    }

    public ReceiveRecordUserSingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Enables load-more, so the framework also calls `createLoadMoreDataMiner`.
        this.setCanLoadMore(true);
        this.setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<ReceiveRecordModel.Record, ?> createAdapter() {
        RecyclerViewBaseAdapter<ReceiveRecordModel.Record, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ReceiveRecordModel.Record, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(getContext(), R.layout.item_receive_record_view, null));
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindData(SimpleViewHolder holder, ReceiveRecordModel.Record item, int position) {
                TextView tcustomerName = holder.itemView.findViewById(R.id.tv_name);
                TextView tvAccount = holder.itemView.findViewById(R.id.tv_no);
                TextView tvReviewTime = holder.itemView.findViewById(R.id.tv_time);
                TextView tvTotalTitle = holder.itemView.findViewById(R.id.tv_total_title);
                TextView tvTotal = holder.itemView.findViewById(R.id.tv_total);
                TextView tvGoodsCountTitle = holder.itemView.findViewById(R.id.tv_goodsCount_title);
                TextView tvGoodsCount = holder.itemView.findViewById(R.id.tv_goodsCount);
                tcustomerName.setText(item.invoiceName);
                TextView tvReceiveType = holder.itemView.findViewById(R.id.tv_receive_type_tag);
                // The tag text follows `dataType`: 3 and 2 each have their own label, and every
                // other value falls to the last label. `pageTab` 1 picks one set of backgrounds
                // and any other tab picks the other.
                if (item.dataType == 3) {
                    tvReceiveType.setText("代发");
                    tvReceiveType.setBackgroundResource(pageTab == 1 ? R.drawable.shape_rectangle_0000_3_solid_009e5f : R.drawable.shape_rectangle_0000_3_solid_ff3838);
                } else if (item.dataType == 2) {
                    tvReceiveType.setText("代拿");
                    tvReceiveType.setBackgroundResource(pageTab == 1 ? R.drawable.shape_rectangle_0000_3_solid_60c88e : R.drawable.shape_rectangle_0000_3_solid_ff7373);
                } else {
                    tvReceiveType.setText("自发");
                    tvReceiveType.setBackgroundResource(pageTab == 1 ? R.drawable.shape_rectangle_0000_3_solid_34b779 : R.drawable.shape_rectangle_0000_3_solid_ff5454);

                }
                //优先取erpCustomerAccount，如果没有erpAccount，取invoiceName
                if (ToolUtils.isNullOrEmpty(item.erpCustomerAccount)) {
                    tvAccount.setText(item.invoiceName);
                } else {
                    tvAccount.setText(item.erpCustomerAccount);
                }
                // A null or empty `payTime` shows "--". Otherwise every '-' in the string becomes
                // '.'.
                if (ToolUtils.isNullOrEmpty(item.payTime)) {
                    tvReviewTime.setText("--");
                } else {
                    tvReviewTime.setText(item.payTime.replace("-", "."));
                }
                // Only tabs 1 and 2 restyle the titles. Because `pageTab` is fixed for the view,
                // recycled rows get the same styling each time.
                if (pageTab == 1) {
                    tvTotalTitle.setTextColor(getResources().getColor(R.color.color_00bc75));
                    tvGoodsCountTitle.setTextColor(getResources().getColor(R.color.color_00bc75));
                    tvTotalTitle.setText("已支付金额");
                } else if (pageTab == 2) {
                    tvTotalTitle.setTextColor(getResources().getColor(R.color.color_EE1B1B));
                    tvGoodsCountTitle.setTextColor(getResources().getColor(R.color.color_EE1B1B));
                    tvTotalTitle.setText("待支付金额");
                }
                String addStr = "";
               // The account suffix is added only when all of these hold: the tab is 1, the record
               // has exactly one pay method entry, `dataType` is 1, and that entry's `payMeth`
               // equals "account_payment".
               if (pageTab==1&&ListUtil.getListSize(item.payMethList)==1&&item.dataType==1){
                    ReceiveRecordModel.PayMeth payMeth = item.payMethList.get(0);
                    if (payMeth != null && StringUtil.isEqual("account_payment", payMeth.payMeth)) {
                        addStr = "(账)";
                    }
                }
                // The amount is formatted by `ToolUtils.formatPrice`, prefixed with ¥, and
                // followed by the optional suffix.
                tvTotal.setText("¥" + ToolUtils.formatPrice(item.totalAmount)+addStr);
                tvGoodsCount.setText(item.goodsCount);
            }
        };
        adapter.setBackgroundResource(0);
        adapter.setOnItemClickListener((view, item, position) -> openRecordDetails(view, item, position));
        return adapter;
    }

    private void openRecordDetails(View view, ReceiveRecordModel.Record item, final int position) {
        // This prefers `invoiceName` and falls back to the ERP account, which is the reverse of
        // the order the row's account field uses.
        String customerName = StringUtil.isNotEmpty(item.invoiceName) ? item.invoiceName : item.erpCustomerAccount;
        // Passes the view's `pageTab` along with the record's trade number, customer, data type
        // and purchase type.
        Intent intent = DistributionRecordDetailsActivity.createIntent(getContext(), item.tradeNo, customerName, item.customerId, pageTab, item.dataType, item.purchaseType);
        getContext().startActivity(intent);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // `nextAfterKey` is left as is here, so `getParams` includes the cursor saved from the
        // previous page.
        return ZData.getFactory(DistributionMiners.class).getReceiveRecordPage(getParams(), dataMinerObserver).setShowLoading(false);
    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The cursor must be cleared before `getParams` runs, or a refresh would request the page
        // after the last one loaded.
        nextAfterKey = null;
        return ZData.getFactory(DistributionMiners.class).getReceiveRecordPage(getParams(), dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ReceiveRecordModel.Record> newDatas) {
        // Depends on `extractData` having stored this page's response just before.
        return receiveRecord.hasNext;
    }

    @Override
    protected ArrayList<ReceiveRecordModel.Record> extractData(DataMiner dataMiner) {
        // Assumes the miner's data is a `ReceiveRecordEntity`. The response is stored before its
        // records are returned, so `hasMoreData` can use it.
        DistributionMiners.ReceiveRecordEntity entity = (DistributionMiners.ReceiveRecordEntity) dataMiner.getData();
        receiveRecord = entity.getResponseData();
        ArrayList<ReceiveRecordModel.Record> list = receiveRecord.records;
        // A null cursor from the server makes the next `getParams` call omit `nextAfterKey`.
        nextAfterKey = receiveRecord.nextAfterKey;
        return list;
    }

    /**
     * `type` is sent only together with a non-empty `code`. Setting an empty code drops both from
     * the request.
     */
    public void setCodeFilter(int type, String code) {
        this.recordType = type;
        this.code = code;
    }

    public void setDateRange(String d1, String d2) {
        startDate = d1;
        endDate = d2;
    }

    /**
     * Builds the same base filters as `getParams`, but without page size, code filter, search key,
     * cursor or pay methods.
     */
    public ArrayMap<String, Object> getLoadParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", pageTab);
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        params.put("customerId", customerId);
        params.put("receivedPage", 2);
        return params;
    }

    /**
     * Builds a fresh map on each call from the current field values. Both data miners call it when
     * they are created.
     */
    public ArrayMap<String, Object> getParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", pageTab);
        params.put("pageSize", pageSize);
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        params.put("customerId", customerId);
        params.put("receivedPage", 2);
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
            params.put("type", recordType);
        }
        // The search key and value are both required; if either is empty, nothing from the search
        // parameter is sent.
        if (searchParam != null && !TextUtils.isEmpty(searchParam.getKey()) && !TextUtils.isEmpty(searchParam.getParam())) {
            params.put(searchParam.getKey(), searchParam.getParam());
        }
        if (nextAfterKey != null) {
            //已支付页传原始值，其余页传字符串
            params.put("nextAfterKey", (pageTab == 1) ? nextAfterKey : nextAfterKey.toString());
        }
        // Sent only for a non-empty list.
        if (ListUtil.isListNotEmpty(payMeth)) {
            params.put("payMeth", payMeth);
        }

        return params;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Call this before the first refresh, because both the request map and row binding read
     * `pageTab`.
     */
    public void setPageTab(int pageTab) {
        this.pageTab = pageTab;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up in the next
     * request.
     */
    public void setPayMeth(List<String> payMeth) {
        this.payMeth = payMeth;
    }

    public void setReceiveParam(SearchParam searchData) {
        this.searchParam = searchData;
    }

}
