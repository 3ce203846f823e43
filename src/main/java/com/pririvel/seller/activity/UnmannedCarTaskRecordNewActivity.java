/*
 * Shows the task records for one unmanned car, identified by a numeric car id, with a running
 * total of driving distance and time above the list. On create it gives the list view a default
 * range from 89 days back to today, sets the car id, refreshes the list and requests the totals.
 * Both the list view's statistics listener and the filter dialog request the totals again. The
 * filter dialog is built on the first tap of the screen button. It pushes the chosen date range,
 * destination site and task status into the list view and into this activity's fields, which
 * loadDrivingStatistics reads.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnmannedCarCaskCountModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarTaskRecordNewListView;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarTaskRecordScreenNewView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

/**
 * 无人车 - 任务记录
 *
 */
public class UnmannedCarTaskRecordNewActivity extends TitleBarActivity {

    /**
     * Holds the distance and time totals; only the statistics callback writes to it.
     */
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.task_record_list_view)
    UnmannedCarTaskRecordNewListView taskRecordListView;

    /**
     * Built once on the first screen-button tap and reused after that.
     */
    private ZAlertBottomDialog filterDialog;
    /**
     * Read from the intent extra "id"; it is 0 when absent and then left out of the query.
     */
    private int carId;
    /**
     * Start of the default range, kept for comparison when a filter is confirmed.
     */
    private String startDate;
    /**
     * Set only on filter confirm. Before that, the dates are null and the ints 0, so the query is
     * sent without those bounds.
     */
    private String startTime;
    private String endTime;
    private int destSiteId;
    private int taskStatus;

    private void loadDrivingStatistics() {
        ArrayMap<String, Object> params = new ArrayMap<>();

        // Each key is added only when set: a zero id, site or status or an empty date means no
        // filter.
        if (carId != 0) params.put("carId", carId);
        if (destSiteId != 0) {
            params.put("destSiteId", destSiteId);
        }
        // The start date gets the first second of its day and the end date the last second, so
        // both end days are fully covered.
        if (StringUtil.isNotEmpty(startTime)) params.put("startTime", startTime + " 00:00:00");
        if (StringUtil.isNotEmpty(endTime)) params.put("endTime", endTime + " 23:59:59");
        if (taskStatus != 0) {
            params.put("taskStatus", taskStatus);
        }

        // Runs with no loading indicator and no error toast; the observer below applies the
        // result.
        ZData.getFactory(TakeGoodsCarNewMiners.class).drivingRecordCount(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final TakeGoodsCarNewMiners.UnmannedCarCaskCountEntity entity = (TakeGoodsCarNewMiners.UnmannedCarCaskCountEntity) dataMiner.getData();
                // The view is updated through postMain so the TextView changes from the main
                // thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarCaskCountModel model = entity.getResponseData();
                        // A null model leaves the earlier memo text unchanged.
                        if (model != null) {
                            tvMemo.setText("累计行驶: " + model.getDrivingDistance() + " km, " + formatHours(model.getDrivingTime()) + "h");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors stay silent, and the memo keeps its previous value.
                return true;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Treats the stamp as seconds: 7200 / 3600 gives 2.0, formatted as "2.0 " with one decimal and
     * a trailing space, in the default locale.
     */
    public static String formatHours(long stamp) {
        double hours = ((double) stamp) / 3600;
        return String.format("%.1f ", hours);
    }

    /**
     * The car id travels under the key "id", which parseIntent reads back.
     */
    public static Intent createIntent(Context context, int carId) {
        Intent intent = new Intent(context, UnmannedCarTaskRecordNewActivity.class);
        intent.putExtra("id", carId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        carId = intent.getIntExtra("id", 0);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_task_record_new);
        ButterKnife.bind(this);
        setTitle("任务记录");

        // The default range runs from 89 days back to today. startDate is kept so the filter
        // callback can detect an unchanged default.
        startDate = DateTimeUtils.getDateAfterDays(-89);
        taskRecordListView.setDateRange(startDate, DateTimeUtils.getCurrentDate(DateTimeUtils.DATE_FORMAT));
        taskRecordListView.setCarId(carId);
        taskRecordListView.refresh();

        // The first totals request carries only the car id, because no filter has been confirmed
        // yet.
        loadDrivingStatistics();

        // Later changes reported by the list view request the totals again with the current filter
        // fields.
        taskRecordListView.setStatisticsListener(new UnmannedCarTaskRecordNewListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged() {
                loadDrivingStatistics();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_screen})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_screen:
                // Creates the screen view and dialog only once.
                if (filterDialog == null) {
                    //初始化筛选dialog
                    UnmannedCarTaskRecordScreenNewView screenView = new UnmannedCarTaskRecordScreenNewView(this);
                    screenView.setCallBack(new UnmannedCarTaskRecordScreenNewView.CallBack() {
                        @Override
                        public void onFilterConfirm(String startTime, String endTime, int destSiteId, int taskstatus) {
                            // The label is grey when every choice matches the defaults and blue
                            // otherwise; today's date is taken again at confirm time.
                            if (startTime.equals(startDate) && endTime.equals(DateTimeUtils.getCurrentDate(DateTimeUtils.DATE_FORMAT)) && destSiteId == 0 && taskstatus == 0) {
                                tvScreen.setTextColor(Color.parseColor("#666666"));
                            } else {
                                tvScreen.setTextColor(Color.parseColor("#5C9EFD"));
                            }

                            filterDialog.dismiss();
                            taskRecordListView.setDateRange(startTime, endTime);
                            taskRecordListView.setDestSiteId(destSiteId);
                            taskRecordListView.setTaskStatus(taskstatus);
                            taskRecordListView.refresh();
                            // The fields are stored before loadDrivingStatistics is called,
                            // because that method reads them to build its parameters.
                            UnmannedCarTaskRecordNewActivity.this.startTime = startTime;
                            UnmannedCarTaskRecordNewActivity.this.endTime = endTime;
                            UnmannedCarTaskRecordNewActivity.this.destSiteId = destSiteId;
                            UnmannedCarTaskRecordNewActivity.this.taskStatus = taskstatus;

                            loadDrivingStatistics();
                        }
                    });
                    filterDialog = ZAlertBottomDialog.create(this)
                            .setTitle("筛选")
                            .addContentView(screenView)
                            .hideButtons()
                            .showCloseButton();
                }
                // Shows the dialog, whether it was just built or kept from an earlier tap.
                if (filterDialog != null) {
                    filterDialog.show();
                }
                break;
        }
    }
}
