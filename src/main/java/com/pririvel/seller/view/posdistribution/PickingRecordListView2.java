/*
 * Shows picking records as a paged, pull-to-refresh list and opens a detail screen when a row is
 * tapped. Each page is fetched through DistributionMiners.getPickingRecordPage, with getParams
 * building the request from filter fields that callers set directly or through the setters. A
 * refresh starts at page 1, and load-more derives the next page from the rows already shown.
 * extractData keeps the latest response so hasMoreData can compare against its page count, and the
 * adapter fills each row from one record. A tap looks the record up again by batch number and
 * passes its fields and the current filters to PickingRecordDetailsActivity.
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
import com.pririvel.seller.activity.PickingRecordDetailsActivity;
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
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class PickingRecordListView2 extends PTRListDataView<PickingRecordModel> {
    /**
     * Page that getParams sends; set to 1 by a refresh and derived from the loaded row count by
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Both ends of the range start as ToolUtils.getDateOffset(0); getParams and openRecordDetails
     * append a time of day to each, so they are expected to hold a date without a time.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);
    /**
     * Optional filters: source is sent only when non-empty, and pickingCode goes out only together
     * with a complete searchParam.
     */
    public String source;
    public String pickingCode;
    SearchParam searchParam;
    /**
     * Sent as customerId on every request, even when it is null.
     */
    String customerId;
    /**
     * Empty means the wait-pick-up filter is not sent at all.
     */
    public String waitPickUpFilter = "";

    /**
     * Latest response body stored by extractData; hasMoreData reads its page count.
     */
    private PickingRecordDataModel recordData;

    /**
     * Only stores the strings and does not reload, so the new range takes effect on the next
     * refresh or load-more, when getParams reads it.
     */
    public void setDateRange(String startTime,String endTime){
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PickingRecordListView2(Context context) {
        this(context,null);
    }

    public PickingRecordListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns on the load-more paging served by createLoadMoreDataMiner and hasMoreData.
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PickingRecordModel, ?> createAdapter() {
       // Each row inflates item_picking_record_view2 and is bound from one record; clicks go to
       // onItemClick.
       RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<PickingRecordModel, SimpleViewHolder>() {
           @Override
           protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
               View view = View.inflate(getContext(), R.layout.item_picking_record_view2,null);
               return new SimpleViewHolder(view);
           }

           @SuppressLint("SetTextI18n")
           @Override
           protected void bindData(SimpleViewHolder simpleViewHolder, PickingRecordModel pickingRecordModel, int i) {
               TextView tvName = simpleViewHolder.itemView.findViewById(R.id.tv_name);
               TextView tvNo = simpleViewHolder.itemView.findViewById(R.id.tv_no);
               TextView tvTime = simpleViewHolder.itemView.findViewById(R.id.tv_time);
               TextView tvType = simpleViewHolder.itemView.findViewById(R.id.tv_type);
               TextView tvTotal = simpleViewHolder.itemView.findViewById(R.id.tv_total);
               TextView tvSum = simpleViewHolder.itemView.findViewById(R.id.tv_sum);
               TextView tvNum = simpleViewHolder.itemView.findViewById(R.id.tv_num);
               tvName.setText(pickingRecordModel.invoiceName);
               // The number line shows the ERP customer account, falling back to the invoice name
               // when the account is null or empty, so the name can appear on both lines.
               if (ToolUtils.isNullOrEmpty(pickingRecordModel.erpCustomerAccount)) {
                   tvNo.setText(pickingRecordModel.invoiceName);
               } else {
                   tvNo.setText(pickingRecordModel.erpCustomerAccount);
               }
               tvTime.setText(pickingRecordModel.createTime);
               // Source codes "1", "2" and "3" each get their own label and color; the
               // constant-first equals keeps a null source from throwing, and any other value,
               // null included, leaves the label blank.
               if ("2".equals(pickingRecordModel.source)){
                   tvType.setText("唯一码");
                   tvType.setTextColor(getContext().getResources().getColor(R.color.color_00bc75));
               }else if ("1".equals(pickingRecordModel.source)){
                   tvType.setText("采购单");
                   tvType.setTextColor(getContext().getResources().getColor(R.color.color_f59a23));
               }else if ("3".equals(pickingRecordModel.source)){
                   tvType.setText("批发开单");
                   tvType.setTextColor(getContext().getResources().getColor(R.color.color_fc4260));
               }else {
                   tvType.setText("");
               }
               tvTotal.setText(pickingRecordModel.allocationSumNum);
               // The amount passes through ToolUtils.formatPrice and gets a ¥ prefix.
               tvSum.setText("¥" + ToolUtils.formatPrice(pickingRecordModel.allocationSumAmount));
               tvNum.setText(pickingRecordModel.waitPickUpNum);
           }
       };
       adapter.setBackgroundResource(0);
       // The listener receives the tapped record and forwards it to onItemClick.
       adapter.setOnItemClickListener((RecyclerViewBaseAdapter.OnItemClickListener<PickingRecordModel>) (view, pickingRecordModel, i) -> onItemClick(view,pickingRecordModel,i));
        return adapter;
    }

    private void onItemClick(View view, PickingRecordModel pickingRecordModel, int i) {
        // Only the batch number is used; the details come from a fresh query rather than from the
        // row's own record.
        openRecordDetails(pickingRecordModel.batchNo);

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The page number is set to the page after the rows shown before getParams reads it, so the
        // request carries the next page and a failed one is asked for again. With 3 pages,
        // load-more asks for 2 and then 3, and hasMoreData then reports 3 < 3 as false.
        pageNum = getData().size() / 20 + 1;
        return ZData.getFactory(DistributionMiners.class).getPickingRecordPage(getParams(),dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // A refresh always asks for page 1 again, whatever was loaded before.
        pageNum = 1;
        return ZData.getFactory(DistributionMiners.class).getPickingRecordPage(getParams(),dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PickingRecordModel> data) {
        // Compares against the pages count of the response stored by extractData; with 5 pages,
        // having loaded page 4 gives true and page 5 gives false.
        return pageNum < recordData.pages;
    }

    @Override
    protected ArrayList<PickingRecordModel> extractData(DataMiner dataMiner) {
        // The miner's data is cast to PickingRecordEntity; the whole body is kept in recordData
        // for hasMoreData, and only its records list is returned.
        DistributionMiners.PickingRecordEntity entity = (DistributionMiners.PickingRecordEntity) dataMiner.getData();
        recordData = entity.getResponseData();
        return recordData.records;
    }

    public ArrayMap<String, Object> getParams() {
        // A new map on each call, built from the current field values.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("pageNum", pageNum);
        // Page size 20 has to match the 20 that createLoadMoreDataMiner divides the row count by,
        // or the derived next page would be wrong.
        arrayMap.put("pageSize", 20);
        // The appended times make the range run from the start of startTime's day to the end of
        // endTime's day.
        arrayMap.put("startTime", startTime + " 00:00:00");
        arrayMap.put("endTime", endTime + " 23:59:59");
        // The search key/value pair and the code are sent only together: searchParam must have
        // both a key and a value and pickingCode must be non-empty, otherwise none of the three is
        // sent.
        if(searchParam != null && !TextUtils.isEmpty(searchParam.getKey()) && !TextUtils.isEmpty(searchParam.getParam()) && !TextUtils.isEmpty(pickingCode)){
            arrayMap.put(searchParam.getKey(),searchParam.getParam());
            arrayMap.put("code",pickingCode);
        }
        if(!TextUtils.isEmpty(source)){
            arrayMap.put("source", source);
        }
        if (!TextUtils.isEmpty(waitPickUpFilter)) {
            // Sent as a Boolean: true for "1" and false for any other non-empty value.
            arrayMap.put("hasWaitPickUp", "1".equals(waitPickUpFilter));
        }
        arrayMap.put("customerId",customerId);
        return arrayMap;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSearchParam(SearchParam searchParam){
        this.searchParam = searchParam;
    }

    /**
     * Looks the record up by batch number with the same time range, source and customer, but
     * without paging or search fields, then opens PickingRecordDetailsActivity for the first
     * record returned.
     */
    private void openRecordDetails(String batchNo) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("startTime", startTime + " 00:00:00");
        arrayMap.put("endTime", endTime + " 23:59:59");
        if(!TextUtils.isEmpty(source)){
            arrayMap.put("source", source);
        }
        arrayMap.put("customerId", customerId);
        arrayMap.put("batchNo", batchNo);
        DataMiner recordMiner = ZData.getFactory(DistributionMiners.class).getPickingRecordPage(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.PickingRecordEntity entity = (DistributionMiners.PickingRecordEntity) dataMiner.getData();
                PickingRecordDataModel data = entity.getResponseData();
                // The activity is started from the main thread through TaskUtil.postMain.
                TaskUtil.postMain(() -> {
                    // A null body, an empty record list or a null first record ends the lookup
                    // without opening anything.
                    if (data == null) {
                        return;
                    }
                    ArrayList<PickingRecordModel> records = data.records;
                    if (ListUtil.isListNotEmpty(records)) {
                        PickingRecordModel pickingRecordModel = records.get(0);
                        if (pickingRecordModel != null) {
                            Intent intent = new Intent(getContext(),PickingRecordDetailsActivity.class);
                            intent.putExtra("name",pickingRecordModel.invoiceName);
                            intent.putExtra("customerId",pickingRecordModel.customerId);
                            intent.putExtra("source",pickingRecordModel.source);
                            intent.putExtra("allocationType",pickingRecordModel.allocationType);
                            intent.putExtra("createTime",pickingRecordModel.createTime);
                            intent.putExtra("allocationSumNum",pickingRecordModel.allocationSumNum);
                            intent.putExtra("allocationSumAmount",pickingRecordModel.allocationSumAmount);
                            intent.putExtra("waitPickUpNum",pickingRecordModel.waitPickUpNum);
                            intent.putExtra("waitPickUpSumAmount",pickingRecordModel.waitPickUpSumAmount);
                            intent.putExtra("batchNo",pickingRecordModel.batchNo);
                            // The list's own filter state is passed along with the record's
                            // fields.
                            intent.putExtra("startTime",startTime);
                            intent.putExtra("endTime",endTime);
                            intent.putExtra("code",pickingCode);
                            intent.putExtra("searchParam",searchParam);
                            getContext().startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false);
        // Runs the lookup with a loading indicator shown in this view's context.
        recordMiner.showLoading(getContext()).execute();
    }
}
