/*
 * Shows one dispatch task's details: a header with the task's route, ids, departure data, progress
 * line and status icon, and a list of its stops. The main task id arrives in the launch intent
 * through createIntent and parseIntent, and every onResume requests that id's details again. The
 * success callback fills the header on the main thread and hands the stop list to the adapter. The
 * adapter styles each row by its position (first stop, last stop or waypoint) and by that stop's
 * own status code.
 */
package com.pririvel.seller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.MyTaskDetailesModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 我的派车任务 任务详情
 */
public class NewTakeGoodsCarMyTaskRecordDetailesActivity extends TitleBarActivity {
    /**
     * Header views bound by ButterKnife.bind in onCreate; they are null before that call.
     * tvLocation and ivState are written only for the task statuses handled in loadTaskDetail.
     */
    @BindView(R.id.tv_start_and_end)
    TextView tvStartAndEnd;
    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.tv_depart_person)
    TextView tvDepartPerson;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_passing_points)
    TextView tvPassingPoints;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.iv_state)
    ImageView ivState;

    /**
     * Main task id taken from the "mainTaskId" extra. It is 0 when the extra is absent and is sent
     * to the request unchanged.
     */
    private int                                  taskId;
    /**
     * Created once in onCreate and reused; each successful load replaces its data.
     */
    private NewTakeGoodsCarMyTaskRecordDetailesAdapter adapter;

    /**
     * The extra key written here must match the one read in parseIntent, or taskId silently falls
     * back to 0.
     */
    public static Intent createIntent(Context context , int maintaskId) {
        Intent intent = new Intent(context, NewTakeGoodsCarMyTaskRecordDetailesActivity.class);
        intent.putExtra("mainTaskId", maintaskId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Default 0 is used when the activity is started without createIntent.
        taskId = intent.getIntExtra("mainTaskId", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }


    /**
     * The layout must be set before ButterKnife.bind, and the adapter must be attached before the
     * first load in onResume, because the load callback writes to both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_take_goods_car_my_task_record_detailes);
        ButterKnife.bind(this);
        setTitle("任务详情");
        adapter = new NewTakeGoodsCarMyTaskRecordDetailesAdapter();
        zRecyList.setLayoutManager(new LinearLayoutManager(this));
        zRecyList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the details each time the screen becomes visible
        // again, not only on first creation.
        super.onResume();
        loadTaskDetail();
    }


    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * 任务详情请求
     */
    private void loadTaskDetail() {
        // Asks TakeGoodsCarNewMiners for the stops of taskId without a loading indicator. The
        // result is cast to MyTaskDetailesEntity, and its response model drives the header text,
        // the progress line, the status icon and the adapter rows.
        ZData
                .getFactory(TakeGoodsCarNewMiners.class)
                .getSiteByMainTaskId(taskId, new DataMiner.DataMinerObserver() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The result type is fixed by the request made here; getData() is cast
                        // straight to MyTaskDetailesEntity.
                        TakeGoodsCarNewMiners.MyTaskDetailesEntity entity = (TakeGoodsCarNewMiners.MyTaskDetailesEntity) dataMiner.getData();
                        final MyTaskDetailesModel model = entity.getResponseData();
                        // All view writes run inside the Runnable posted through
                        // TaskUtil.postMain, so the model is captured as a final local.
                        TaskUtil.postMain(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                // A null model leaves every view and the list as they were, and no
                                // error is shown.
                                if (model !=null){
                                    tvStartAndEnd.setText("起止："+model.getStartUserName() + "-"+model.getEndUserName());
                                    tvTaskId.setText("任务ID: " + model.getTaskNo());
                                    tvDepartPerson.setText("发车人: " + model.getDeparturePerson());
                                    tvTime.setText("发车时间: " + model.getDepartureTime());
                                    tvCarId.setText("车辆ID: " + model.getEcCarId());
                                    MyTaskDetailesModel.CommonDetailVOBean commonDetailVO = model.getCommonDetailVO();
                                    // Only 10, 70 and 80 are handled. Any other status updates the
                                    // id, time and car fields and the list, but leaves tvLocation
                                    // and ivState with their previous content.
                                    int taskStatus = model.getTaskStatus();
                                    switch (taskStatus){
                                        case 10:
                                            //进行中
                                            MyTaskDetailesModel.Ongoing1DetailVOBean ongoing1DetailVO = model.getOngoing1DetailVO();
                                            MyTaskDetailesModel.Ongoing2DetailVOBean ongoing2DetailVO = model.getOngoing2DetailVO();
                                            // The en-route line wins. The stay line is used only
                                            // when ongoing1DetailVO is null or empty and
                                            // ongoing2DetailVO is non-null. If neither applies,
                                            // tvLocation keeps its old text.
                                            if (ongoing1DetailVO != null && !ongoing1DetailVO.isEmpty()){
                                                // Builds one line in which the remaining distance
                                                // and the arrival time are coloured #5C9EFD and the
                                                // surrounding words keep the default colour.
                                                RxTextTool.from("正在前往【"+ongoing1DetailVO.getDestination()+"】" + "，剩余")
                                                        .append(ongoing1DetailVO.getRemainingDistanceStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("，预计")
                                                        .append(ongoing1DetailVO.getArrivalTimeStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("到达")
                                                        .into(tvLocation);
                                            }else if (ongoing2DetailVO !=null){
                                                RxTextTool.from("车辆正在【"+ongoing2DetailVO.getStayPlace()+"】"+"，已停留")
                                                        .append(ongoing2DetailVO.getStayTime())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .into(tvLocation);
                                            }

                                            // Set whichever progress line was chosen, including
                                            // when neither branch wrote tvLocation.
                                            ivState.setImageResource(R.mipmap.icon_task_ing);
                                            break;
                                        // Statuses 70 and 80 build the same driving-time, distance
                                        // and waypoint-count line from commonDetailVO; only the
                                        // icon differs. A null commonDetailVO skips the line but
                                        // still sets the icon.
                                        case 70:
                                            //已完成
                                            if (commonDetailVO !=null){
                                                RxTextTool.from("行驶 ")
                                                        .append(commonDetailVO.getDrivingTimeStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，共")
                                                        .append(commonDetailVO.getDrivingDistanceStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，")
                                                        .append(commonDetailVO.getPassNumStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("途径点")
                                                        .into(tvLocation);
                                            }
                                            ivState.setImageResource(R.mipmap.icon_task_completed);
                                            break;
                                        case 80:
                                            //已取消
                                            if (commonDetailVO !=null){
                                                RxTextTool.from("行驶 ")
                                                        .append(commonDetailVO.getDrivingTimeStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，共")
                                                        .append(commonDetailVO.getDrivingDistanceStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，")
                                                        .append(commonDetailVO.getPassNumStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("途径点")
                                                        .into(tvLocation);
                                            }
                                            ivState.setImageResource(R.mipmap.icon_task_cancle);
                                            break;
                                    }

                                    // The whole stop list is replaced on every load, and the
                                    // adapter's row roles depend on the order of this list.
                                    ArrayList<MyTaskDetailesModel.DetailsBean> details = model.getDetails();
                                    adapter.setDataAndNotify(details);
                                }

                            }
                        });
                    }
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // The error path does nothing here, so a failed load leaves the screen's
                        // previous content in place.
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }


    /**
     * Renders each stop row. Position 0 is the departure site, the last index is the destination
     * and every row in between is a waypoint. For the destination and waypoint rows, the stop's
     * status picks the text, icon and background colour.
     */
    private static class NewTakeGoodsCarMyTaskRecordDetailesAdapter extends RecyclerViewBaseAdapter<MyTaskDetailesModel.DetailsBean, SimpleViewHolder>{

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a freshly inflated item layout; the row's child views are looked
            // up again in bindData.
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_new_take_goods_car_my_task_record_detailes_list, null));
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(SimpleViewHolder holder, MyTaskDetailesModel.DetailsBean myTaskDetailesListModel, int position) {
            // Views are found on every bind rather than cached in the holder.
            TextView tvStartAndEnd = ViewUtil.findView(holder.itemView, R.id.tv_start_and_end);
            TextView tvArriveTime = ViewUtil.findView(holder.itemView, R.id.tv_arrive_time);
            TextView tvDepartureTime = ViewUtil.findView(holder.itemView, R.id.tv_departure_time);
            TextView tvCarId = ViewUtil.findView(holder.itemView, R.id.tv_car_id);
            TextView tvTaskId = ViewUtil.findView(holder.itemView, R.id.tv_task_id);
            ImageView ivState = ViewUtil.findView(holder.itemView, R.id.iv_state);
            LinearLayout llLayoutBg = ViewUtil.findView(holder.itemView, R.id.ll_layout_bg);
            View line_top = ViewUtil.findView(holder.itemView, R.id.line_top);
            View line_bottom = ViewUtil.findView(holder.itemView, R.id.line_bottom);

            // The first row always uses the departure layout. With a one-item list, row 0 is also
            // the last index, and this branch wins.
            if (position == 0){//始发站点
                // The departure row shows the site name, start time, car id and sub-task id. The
                // arrival time is hidden and the top connector line is removed.
                tvStartAndEnd.setText("发车站点:  " +myTaskDetailesListModel.getSiteName());
                tvDepartureTime.setText("发车时间:  " +myTaskDetailesListModel.getStartTime());
                tvCarId.setText("执行车辆:  " +myTaskDetailesListModel.getEcCarId());
                tvTaskId.setText("子任务ID:  " +myTaskDetailesListModel.getTaskNo());
                tvArriveTime.setVisibility(View.GONE);
                tvDepartureTime.setVisibility(View.VISIBLE);
                tvCarId.setVisibility(View.VISIBLE);
                tvTaskId.setVisibility(View.VISIBLE);
                line_top.setVisibility(View.GONE);
                line_bottom.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_task_detailes_completed);
                llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);

            }else if(getData2().size()-1 == position){//目的站点
                tvArriveTime.setText("到达时间:  "+myTaskDetailesListModel.getArrivalTime());
                // Visibilities are set explicitly because recycled holders may still carry another
                // role's settings.
                tvDepartureTime.setVisibility(View.GONE);
                tvArriveTime.setVisibility(View.VISIBLE);
                tvCarId.setVisibility(View.GONE);
                tvTaskId.setVisibility(View.GONE);
                line_top.setVisibility(View.VISIBLE);
                line_bottom.setVisibility(View.INVISIBLE);
                // Stop status 30 gives a completed icon and green background, 20 an in-progress
                // icon and orange background, 80 a cancelled icon and red background, and any
                // other value an end icon and grey background. The name shown is the destination
                // user name when it is non-empty, otherwise the destination name.
                if (myTaskDetailesListModel.getTaskStatus() == 30){//已完成
                    tvStartAndEnd.setText("目的站点:  " +(StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName())?myTaskDetailesListModel.getDestinationUserName():myTaskDetailesListModel.getDestinationName()));
                    ivState.setImageResource(R.mipmap.icon_task_detailes_completed);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
                }else if (myTaskDetailesListModel.getTaskStatus() == 20){//正在进行
                    tvStartAndEnd.setText("目的站点:  " +(StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName())?myTaskDetailesListModel.getDestinationUserName():myTaskDetailesListModel.getDestinationName()));
                    ivState.setImageResource(R.mipmap.icon_task_detailes_ing);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23);
                }else if (myTaskDetailesListModel.getTaskStatus() == 80) {
                    // Operation source 1 and 3 map to fixed labels and 2 uses the updating
                    // account. Any other value leaves the label empty, so the suffix reads just
                    // "(取消)".
                    String operator = "";
                    int operationSource = myTaskDetailesListModel.getOperationSource();  //操作来源
                    if (operationSource == 1) {
                        operator = "外部";
                    } else if (operationSource == 2) {
                        operator = myTaskDetailesListModel.getUpdateAccount();
                    } else if (operationSource == 3) {
                        operator = "运营";
                    }
                    tvStartAndEnd.setText("目的站点:  " + (StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName()) ?
                            myTaskDetailesListModel.getDestinationUserName() : myTaskDetailesListModel.getDestinationName()) +
                            "(" + operator + "取消)");
                    ivState.setImageResource(R.mipmap.icon_task_detailes_cancle);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41);
                }else {
                    tvStartAndEnd.setText("目的站点:  " +(StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName())?myTaskDetailesListModel.getDestinationUserName():myTaskDetailesListModel.getDestinationName()));
                    ivState.setImageResource(R.mipmap.icon_task_detailes_end);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac);
                }
            }else {//途径点

                // Waypoint rows show all four detail fields and both connector lines, undoing any
                // hiding left on a recycled holder from a first or last row.
                tvDepartureTime.setVisibility(View.VISIBLE);
                tvArriveTime.setVisibility(View.VISIBLE);
                tvCarId.setVisibility(View.VISIBLE);
                tvTaskId.setVisibility(View.VISIBLE);

                tvArriveTime.setText("到达时间:  "+myTaskDetailesListModel.getArrivalTime());
                tvDepartureTime.setText("发车时间:  "+myTaskDetailesListModel.getStartTime());
                tvCarId.setText("执行车辆:  " +myTaskDetailesListModel.getEcCarId());
                tvTaskId.setText("子任务ID:  " +myTaskDetailesListModel.getTaskNo());
                line_top.setVisibility(View.VISIBLE);
                line_bottom.setVisibility(View.VISIBLE);
                // The same status-to-style mapping as the destination row, but with the "途径点"
                // prefix.
                if (myTaskDetailesListModel.getTaskStatus() == 30){//已完成
                    tvStartAndEnd.setText("途径点:  " +(StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName())?myTaskDetailesListModel.getDestinationUserName():myTaskDetailesListModel.getDestinationName()));
                    ivState.setImageResource(R.mipmap.icon_task_detailes_completed);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
                }else if (myTaskDetailesListModel.getTaskStatus() == 20){//正在进行
                    tvStartAndEnd.setText("途径点:  " +(StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName())?myTaskDetailesListModel.getDestinationUserName():myTaskDetailesListModel.getDestinationName()));
                    ivState.setImageResource(R.mipmap.icon_task_detailes_ing);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23);
                }else if (myTaskDetailesListModel.getTaskStatus() == 80){//取消
                    // The operator label follows the same source mapping as for the destination
                    // row, with empty text for unlisted sources.
                    String operator = "";
                    int operationSource = myTaskDetailesListModel.getOperationSource();  //操作来源
                    if (operationSource == 1) {
                        operator = "外部";
                    } else if (operationSource == 2) {
                        operator = myTaskDetailesListModel.getUpdateAccount();
                    } else if (operationSource == 3) {
                        operator = "运营";
                    }
                    tvStartAndEnd.setText("途径点:  " +(StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName())?myTaskDetailesListModel.getDestinationUserName():myTaskDetailesListModel.getDestinationName())+"("+operator+"取消)");
                    ivState.setImageResource(R.mipmap.icon_task_detailes_cancle);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41);
                }else {
                    tvStartAndEnd.setText("途径点:  " +(StringUtil.isNotEmpty(myTaskDetailesListModel.getDestinationUserName())?myTaskDetailesListModel.getDestinationUserName():myTaskDetailesListModel.getDestinationName()));
                    ivState.setImageResource(R.mipmap.icon_task_detailes_end);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac);
                }
            }
        }
    }
}
