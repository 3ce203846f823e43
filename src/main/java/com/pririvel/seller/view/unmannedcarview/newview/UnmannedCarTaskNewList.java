/*
 * Shows a pull-to-refresh, paged list of car delivery tasks. Each row shows the route, departure
 * time, sender and car number, plus a progress line and icon chosen by the task status.
 * createDataMiner builds the first-page request and createLoadMoreDataMiner builds the later ones.
 * Both read the same filter fields (date range, status list, delivering user), and the setters
 * only store them, so a filter takes effect on the next request built. extractData takes the
 * records out of the response, hasMoreData treats a full page of pageSize rows as a sign that more
 * may exist, and tapping a row opens the detail screen for that task's id.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.NewTakeGoodsCarMyTaskRecordDetailesActivity;
import com.pririvel.seller.model.MyCarTaskListModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * <p>
 * 包括状态为：80 ：取消，70 : 完成 10：进行中
 */

public class UnmannedCarTaskNewList extends PTRListDataView<MyCarTaskListModel.RecordsBean> {


    /**
     * Filter on the delivering user: 0 leaves the filter out, and any other value is sent as the
     * single entry of the unLoadUuids list, so 42 becomes [42].
     */
    private int deliverGoodsUser;
    /**
     * Status codes to filter by; null or empty sends no status filter, so all statuses come back.
     */
    private ArrayList<Integer> taskStatusSet;

    public UnmannedCarTaskNewList(Context context) {
        this(context, null);
    }

    public UnmannedCarTaskNewList(Context context, AttributeSet attrs) {
        super(context, attrs);

        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<MyCarTaskListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<MyCarTaskListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_take_goods_car_task_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, MyCarTaskListModel.RecordsBean bean, int position) {
                TextView tvStartAndEnd = ViewUtil.findView(holder.itemView, R.id.tv_start_and_end);
                ImageView ivState = ViewUtil.findView(holder.itemView, R.id.iv_state);
                TextView tvTime = ViewUtil.findView(holder.itemView, R.id.tv_time);
                TextView tvDepartPerson = ViewUtil.findView(holder.itemView, R.id.tv_depart_person);
                TextView tvCarId = ViewUtil.findView(holder.itemView, R.id.tv_car_id);
                TextView tvLocation = ViewUtil.findView(holder.itemView, R.id.tv_location);
                tvStartAndEnd.setText("起止：" + bean.getStartUserName() + "-" + bean.getEndUserName());
                tvTime.setText("发车时间: " + bean.getDepartureTime());
                tvDepartPerson.setText("发车人: " + bean.getDeparturePerson());
                tvCarId.setText("车辆编号: " + bean.getEcCarId());
                // Read once here because statuses 70 and 80 both build their summary line from it.
                MyCarTaskListModel.RecordsBean.CommonDetailVOBean commonDetailVO = bean.getCommonDetailVO();

                // A status other than 10, 70 or 80 matches no case, so for it this call sets
                // neither the progress text nor the icon.
                switch (bean.getTaskStatus()) {
                    case 10:
                        MyCarTaskListModel.RecordsBean.Ongoing1DetailVOBean ongoing1DetailVO = bean.getOngoing1DetailVO();
                        MyCarTaskListModel.RecordsBean.Ongoing2DetailVOBean ongoing2DetailVO = bean.getOngoing2DetailVO();
                        // When the first ongoing detail is present and not empty, it supplies the
                        // destination, remaining distance and arrival time. Otherwise the second
                        // detail supplies the stay place and stay time. If both are absent, the
                        // text is not set.
                        if (ongoing1DetailVO != null && !ongoing1DetailVO.isEmpty()) {
                            RxTextTool.from("正在前往【" + ongoing1DetailVO.getDestination() + "】，剩余").append(ongoing1DetailVO.getRemainingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("，预计").append(ongoing1DetailVO.getArrivalTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("到达").into(tvLocation);
                        } else if (ongoing2DetailVO != null) {
                            RxTextTool.from("车辆正在【" + ongoing2DetailVO.getStayPlace() + "】，已停留").append(ongoing2DetailVO.getStayTime()).setForegroundColor(Color.parseColor("#5C9EFD")).into(tvLocation);
                        }
                        ivState.setImageResource(R.mipmap.icon_task_ing);
                        break;
                    // Completed and cancelled tasks build the same driving time, distance and
                    // pass-point summary and differ only in the icon. Both skip the text when
                    // commonDetailVO is null.
                    case 70:   // 完成
                        if (commonDetailVO != null) {
                            RxTextTool.from("行驶 ").append(commonDetailVO.getDrivingTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，共").append(commonDetailVO.getDrivingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，").append(commonDetailVO.getPassNumStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("途径点").into(tvLocation);
                        }
                        ivState.setImageResource(R.mipmap.icon_task_completed);
                        break;
                    case 80: // 取消
                        if (commonDetailVO != null) {
                            RxTextTool.from("行驶 ").append(commonDetailVO.getDrivingTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，共").append(commonDetailVO.getDrivingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，").append(commonDetailVO.getPassNumStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("途径点").into(tvLocation);
                        }
                        ivState.setImageResource(R.mipmap.icon_task_cancle);
                        break;
                }


            }
        }.setOnItemClickListener((view, item, position) -> {
            // The row's taskId is the only value handed to the detail screen.
            getContext().startActivity(NewTakeGoodsCarMyTaskRecordDetailesActivity.createIntent(getContext(), item.getTaskId()));

        });
    }


    /**
     * Example with pageSize 10: 20 rows on screen give 20 / 10 + 1 = page 3, and because the
     * division is integer, 25 rows also give page 3. The keys and filters here must match
     * createDataMiner, which differs only in always asking for page 1.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page is set from the rows shown before the request is built, so the first load-more
        // after a refresh asks for page 2 and a failed page is asked for again.
        pageIndex = getData().size() / pageSize + 1;
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        requestData.put("current", pageIndex);
        requestData.put("size", pageSize);
        // Date-only strings are widened to whole days: the start gets the first second appended
        // and the end the last second, so an equal start and end still cover one full day. A null
        // or empty date sends no bound.
        if (StringUtil.isNotEmpty(startDate)) {
            requestData.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            requestData.put("endTime", endDate + " 23:59:59");
        }
        // Sent only when the list has items, so an empty list means all statuses rather than none.
        if (ListUtil.isListNotEmpty(taskStatusSet)) {
            requestData.put("taskStatusSet", taskStatusSet);
        }
        if (deliverGoodsUser != 0) {
            ArrayList<Integer> unLoadUuids = new ArrayList<>();
            unLoadUuids.add(deliverGoodsUser);
            requestData.put("unLoadUuids", unLoadUuids);
        }
        // The miner is built with its loading display turned off and reports to the observer
        // passed in.
        return ZData.getFactory(TakeGoodsCarNewMiners.class).myCarTaskList(requestData, observer).setShowLoading(false);
    }

    /**
     * Every refresh starts at page 1. pageIndex is set here only for this request, because
     * createLoadMoreDataMiner recomputes it from the row count.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        requestData.put("current", pageIndex);
        requestData.put("size", pageSize);
        if (StringUtil.isNotEmpty(startDate)) {
            requestData.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            requestData.put("endTime", endDate + " 23:59:59");
        }
        if (ListUtil.isListNotEmpty(taskStatusSet)) {
            requestData.put("taskStatusSet", taskStatusSet);
        }
        if (deliverGoodsUser != 0) {
            ArrayList<Integer> unLoadUuids = new ArrayList<>();
            unLoadUuids.add(deliverGoodsUser);
            requestData.put("unLoadUuids", unLoadUuids);
        }
        return ZData.getFactory(TakeGoodsCarNewMiners.class).myCarTaskList(requestData, observer).setShowLoading(false);
    }

    /**
     * Example: a page of 10 rows with pageSize 10 returns true, so one more request is made even
     * when the total is exactly 10. A page of 7 rows returns false and stops paging.
     */
    @Override
    protected boolean hasMoreData(ArrayList<MyCarTaskListModel.RecordsBean> data) {
        return ListUtil.getListSize(data) >= pageSize;
    }

    /**
     * The cast requires the miner's data to be a MyCarTaskListEntity, as requested through
     * myCarTaskList by both request methods here.
     */
    @Override
    protected ArrayList<MyCarTaskListModel.RecordsBean> extractData(DataMiner miner) {
        TakeGoodsCarNewMiners.MyCarTaskListEntity entity = (TakeGoodsCarNewMiners.MyCarTaskListEntity) miner.getData();

        MyCarTaskListModel responseData = entity.getResponseData();
        return responseData.getRecords();
    }

    /**
     * Overwritten by every request method before use, so this start value only matters until the
     * first request is built.
     */
    private int pageIndex = 1;
    /**
     * Used both as the requested page size and as the full-page threshold in hasMoreData, so one
     * change keeps the two in step.
     */
    private int pageSize = 10;
    /**
     * Holds date parts only; the request methods append the time of day.
     */
    private String startDate;
    private String endDate;


    /**
     * Only stores the range; the list must load again before the new range applies.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * 配送人员
     */
    public void setDeliverGoodsUser(int deliverGoodsUser) {
        this.deliverGoodsUser = deliverGoodsUser;
    }

    /**
     * Stores the caller's list itself, so later changes to that list reach the next request built.
     */
    public void setTaskStatus(ArrayList<Integer> taskStatus) {
        this.taskStatusSet = taskStatus;
    }

}
