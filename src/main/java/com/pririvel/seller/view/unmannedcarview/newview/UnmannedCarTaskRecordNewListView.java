/*
 * Shows a paged, pull-to-refresh list of driving records, optionally filtered by car, destination
 * site, date range and task status. A day heading appears above the first record of each day.
 * Paging is split across calls: createLoadMoreDataMiner stores the page it asks for in
 * requestedPage, extractData commits it to pageIndex and sets hasMorePages from the page size, and
 * hasMoreData returns that flag. Each refresh also calls the statistics listener when one is set,
 * and the setters only store filters that are read when a request is built.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnmannedCarTaskRecordsNewModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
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

public class UnmannedCarTaskRecordNewListView extends PTRListDataView<UnmannedCarTaskRecordsNewModel.RecordsBean> {
    /**
     * Holds date parts only; the request methods append the start and end time of day, and null or
     * empty sends no bound.
     */
    private String startDate;
    private String endDate;
    private StatisticsListener statisticsListener;
    /**
     * For taskStatus, destSiteId and carId, a value of 0 leaves that filter out of the request.
     */
    private int taskStatus;
    private int destSiteId;
    private int carId;

    public UnmannedCarTaskRecordNewListView(Context context) {
        this(context, null);
    }

    public UnmannedCarTaskRecordNewListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<UnmannedCarTaskRecordsNewModel.RecordsBean, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<UnmannedCarTaskRecordsNewModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_task_record_list, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, UnmannedCarTaskRecordsNewModel.RecordsBean item, int position) {
                TextView tvDayTime = ViewUtil.findView(holder.itemView, R.id.tv_day_time);
                ImageView ivState = ViewUtil.findView(holder.itemView, R.id.iv_state);
                VerticalDashedLine viewLine = ViewUtil.findView(holder.itemView, R.id.view_line);
                TextView tvStartTime = ViewUtil.findView(holder.itemView, R.id.tv_start_time);
                TextView tvAddress = ViewUtil.findView(holder.itemView, R.id.tv_address);
                TextView tvEndTime = ViewUtil.findView(holder.itemView, R.id.tv_end_time);
                TextView tvDistance = ViewUtil.findView(holder.itemView, R.id.tv_distance);
                TextView tvDrivingTime = ViewUtil.findView(holder.itemView, R.id.tv_driving_time);
                // A day heading shows on the first row and is hidden when the previous row has the
                // same day. Example: days A, A, B show headings on rows 0 and 2 only.
                if (!ListUtil.isListNotEmpty(getData()) || position == 0) {
                    tvDayTime.setVisibility(View.VISIBLE);
                } else {
                    ArrayList<UnmannedCarTaskRecordsNewModel.RecordsBean> data = getData();
                    UnmannedCarTaskRecordsNewModel.RecordsBean bean = data.get(position - 1);
                    if (bean != null) {
                        tvDayTime.setVisibility(bean.getDay().equals(item.getDay()) ? View.GONE : View.VISIBLE);
                    }
                }
                tvDayTime.setText(item.getDay());
                // Status 3 counts as completed and gets the completed icon, a visible dashed line
                // and the completed suffix. Any other status gets the cancelled icon, the
                // cancelled suffix and an invisible line that still keeps its space.
                ivState.setImageResource(item.getTaskStatus() == 3 ? R.mipmap.icon_depart_ok : R.mipmap.icon_depart_cancle);
                viewLine.setVisibility(item.getTaskStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
                tvStartTime.setText(item.getTime());
                tvEndTime.setText(item.getEndTime() + (item.getTaskStatus() == 3 ? "完成" : "取消"));
                tvDistance.setText(item.getDistanceStr());
                tvAddress.setText(item.getDestSiteName());
                tvDrivingTime.setText(item.getDrivingTime() + "min");
            }
        };
    }

    /**
     * pageIndex changes only here in createDataMiner and in extractData. So a load-more whose data
     * is never extracted leaves pageIndex unchanged, and the next load-more asks for the same page
     * again. Example: once page 2 is extracted, pageIndex is 2 and the next request asks for page
     * 3.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The next page is requested, and pageIndex advances only once its data arrives. The first
        // load-more after a refresh asks for page 2.
        requestedPage = pageIndex + 1;
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        if (carId != 0) {
            requestData.put("carId", carId);
        }
        requestData.put("current", requestedPage);
        // The page size 10 is a literal here, in createDataMiner and in the threshold in
        // extractData, and all three must stay equal.
        requestData.put("size", 10);
        if (destSiteId != 0) {
            requestData.put("destSiteId", destSiteId);
        }
        if (StringUtil.isNotEmpty(startDate)) {
            requestData.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            requestData.put("endTime", endDate + " 23:59:59");
        }
        if (taskStatus != 0) {
            requestData.put("taskStatus", taskStatus);
        }
        return ZData.getFactory(TakeGoodsCarNewMiners.class).drivingRecordPage(requestData, observer).setShowLoading(false);
    }

    /**
     * Sets both page counters to 1 so that extractData commits page 1. It sends the same filters
     * as createLoadMoreDataMiner, so a new filter must be added to both.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        requestedPage = 1;
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        if (carId != 0) {
            requestData.put("carId", carId);
        }
        requestData.put("current", pageIndex);
        requestData.put("size", 10);
        if (destSiteId != 0) {
            requestData.put("destSiteId", destSiteId);
        }
        if (StringUtil.isNotEmpty(startDate)) {
            requestData.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            requestData.put("endTime", endDate + " 23:59:59");
        }
        if (taskStatus != 0) {
            requestData.put("taskStatus", taskStatus);
        }
        return ZData.getFactory(TakeGoodsCarNewMiners.class).drivingRecordPage(requestData, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<UnmannedCarTaskRecordsNewModel.RecordsBean> data) {
        // Returns the flag from the last extractData call instead of checking the argument. It is
        // false until a first page arrives.
        return hasMorePages;
    }

    @Override
    protected ArrayList<UnmannedCarTaskRecordsNewModel.RecordsBean> extractData(DataMiner miner) {
        TakeGoodsCarNewMiners.UnmannedCarTaskRecordsEntity entity = (TakeGoodsCarNewMiners.UnmannedCarTaskRecordsEntity) miner.getData();
        UnmannedCarTaskRecordsNewModel responseData = entity.getResponseData();
        ArrayList<UnmannedCarTaskRecordsNewModel.RecordsBean> result = responseData.getRecords();
        // Example: 10 records set the flag to true and 4 records set it to false.
        hasMorePages = ListUtil.getListSize(result) >= 10;
        // Committed only after the records are read, so pageIndex matches the last page whose data
        // was extracted.
        pageIndex = requestedPage;
        return result;
    }

    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The listener is called right after super.refresh() returns, on every refresh, and only when
     * one is set.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged();
        }
    }

    private int pageIndex = 1;
    /**
     * Page asked for by the latest request; extractData copies it into pageIndex.
     */
    private int requestedPage = 1;
    private boolean hasMorePages = false;

    /**
     * Setting 0 removes the car filter; like the other setters, it applies to the next request
     * built.
     */
    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setDestSiteId(int destSiteId) {
        this.destSiteId = destSiteId;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Called from refresh only, with no arguments.
     */
    public interface StatisticsListener {
        void onStatisticsChanged();
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
