/*
 * Shows a paged, pull-to-refresh history of unmanned car tasks grouped under day headings. The
 * list is filtered by pick-up code, destination site, date range and task status. Callers set
 * filters through the setters and then refresh. Both request builders read those fields only when
 * the base view asks for a request, so a filter change takes effect on the next request.
 * extractData records whether the page was full and which page arrived, hasMoreData reports that
 * flag, and refresh also notifies an optional StatisticsListener.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnmannedCarTaskRecordsModel;
import com.pririvel.seller.service.TakeGoodsCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.VerticalDashedLine;

import java.util.ArrayList;

public class UnmannedCarTaskRecordListView extends PTRListDataView<UnmannedCarTaskRecordsModel.RecordsBean> {
    /**
     * Last page received; advanced from requestedPage in extractData.
     */
    private int pageNum = 1;
    /**
     * Page number sent by the latest request.
     */
    private int requestedPage = 1;
    /**
     * 0 means no destination filter, and then the parameter is left out of the request.
     */
    private int destSiteId;
    private String pickUpCode;
    private String startTime, endTime;
    /**
     * Only a non-zero value is sent. bindData treats 3 as completed and any other status as
     * cancelled.
     */
    private int taskStatus;//any 0 done 3
    /**
     * Set from the size of the last received page; stays false until a page arrives.
     */
    private boolean hasMore = false;
    private StatisticsListener statisticsListener;

    public UnmannedCarTaskRecordListView(Context context) {
        this(context, null);
    }

    public UnmannedCarTaskRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<UnmannedCarTaskRecordsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<UnmannedCarTaskRecordsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder viewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_task_record_list, null));
                return viewHolder;
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder viewHolder, UnmannedCarTaskRecordsModel.RecordsBean data, int position) {
                TextView tvDayTime = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_day_time);
                ImageView ivState = (ImageView) ViewUtil.findView(viewHolder.itemView, R.id.iv_state);
                VerticalDashedLine viewLine = (VerticalDashedLine) ViewUtil.findView(viewHolder.itemView, R.id.view_line);
                TextView tvStartTime = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_start_time);
                TextView tvAddress = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_address);
                TextView tvEndTime = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_end_time);
                TextView tvDistance = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_distance);
                TextView tvDrivingTime = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_driving_time);

                // The full list is read so the row can compare its day with the previous record's.
                ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> records = UnmannedCarTaskRecordListView.this.getData();
                // The day heading shows on the first row, on an empty list and on any row whose
                // day differs from the row above. For example, days A, A, B show headings on rows
                // 0 and 2 only.
                if(ListUtil.isListNotEmpty(records) && position!=0) {
                    UnmannedCarTaskRecordsModel.RecordsBean recordsBean = records.get(position - 1);
                    if (recordsBean != null) {
                        tvDayTime.setVisibility(recordsBean.getDay().equals(data.getDay()) ? View.GONE : View.VISIBLE);
                    }
                }else {
                    tvDayTime.setVisibility(View.VISIBLE);
                }
                tvDayTime.setText(data.getDay());
                // Status 3 gets the completed icon, the "完成" suffix and a visible dashed line. Any
                // other status gets the cancelled icon and the "取消" suffix, and its line is
                // INVISIBLE, so it still takes up its space.
                ivState.setImageResource(data.getTaskStatus() == 3 ? R.mipmap.icon_depart_ok : R.mipmap.icon_depart_cancle);
                viewLine.setVisibility(data.getTaskStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
                tvStartTime.setText(data.getTime());
                tvEndTime.setText(data.getEndTime() + (data.getTaskStatus() == 3 ? "完成" : "取消"));
                tvDistance.setText(data.getDistanceStr());
                tvAddress.setText(data.getDestSiteName());
                // Driving time gets a "min" suffix, so 12 is shown as "12min".
                tvDrivingTime.setText(data.getDrivingTime() + "min");
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Builds the same parameters as createDataMiner except the page number, which is one past
        // the last page received.
        requestedPage = pageNum + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", requestedPage);
        // Page size 10 matches the fullness check in extractData.
        params.put("size", 10);
        // pickUpCode is always put in the map, unlike the other filters, which are added only when
        // set.
        params.put("pickUpCode", pickUpCode);
        if (destSiteId != 0)
            params.put("destSiteId", destSiteId);

        // The start date gets 00:00:00 and the end date 23:59:59, so both days are covered in
        // full; an empty value leaves that bound out.
        if (StringUtil.isNotEmpty(startTime))
            params.put("startTime", startTime + " 00:00:00");

        if (StringUtil.isNotEmpty(endTime))
            params.put("endTime", endTime + " 23:59:59");
        if (taskStatus != 0)
            params.put("taskStatus", taskStatus);

        return ZData.getFactory(TakeGoodsCarMiners.class).queryCarTask(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh restarts at page 1, so the next load-more asks for page 2.
        pageNum = 1;
        requestedPage = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", pageNum);
        params.put("size", 10);
        params.put("pickUpCode", pickUpCode);
        if (destSiteId != 0)
            params.put("destSiteId", destSiteId);

        if (StringUtil.isNotEmpty(startTime))
            params.put("startTime", startTime + " 00:00:00");

        if (StringUtil.isNotEmpty(endTime))
            params.put("endTime", endTime + " 23:59:59");
        if (taskStatus != 0)
            params.put("taskStatus", taskStatus);

        return ZData.getFactory(TakeGoodsCarMiners.class).queryCarTask(params, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> list) {
        return hasMore;
    }

    @Override
    protected ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> extractData(DataMiner dataMiner) {
        TakeGoodsCarMiners.UnmannedCarTaskRecordsEntity entity = (TakeGoodsCarMiners.UnmannedCarTaskRecordsEntity) dataMiner.getData();
        ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> records = entity.getResponseData().getRecords();
        // A full page of 10 sets hasMore. A total that is a multiple of 10 therefore costs one
        // more request, which returns fewer records and ends paging.
        hasMore = ListUtil.getListSize(records) >= 10;
        // Advanced only after a response, so a failed load-more keeps pageNum and the next attempt
        // retries the same page.
        pageNum = requestedPage;
        return records;
    }

    /**
     * Stores the date strings as given; time parts are appended only when requests are built.
     */
    public void setDateRange(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * The listener runs after super.refresh returns; it receives no data and is not told when
     * loading ends.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged();
        }
    }

    /**
     * 0 clears the destination filter.
     */
    public void setDestSiteId(int destSiteId) {
        this.destSiteId = destSiteId;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * 0 clears the status filter.
     */
    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Called once each time refresh runs on this view.
     */
    public interface StatisticsListener {
        void onStatisticsChanged();
    }
}
