/*
 * Shows the task records for one unmanned car, identified by a pick-up code, with a running total
 * of driving distance and time above the list. On create it gives the list view a default range
 * from 89 days back to today, refreshes it and requests the totals. Both the list view's
 * statistics listener and the filter dialog request the totals again. The filter dialog is built
 * on the first tap of the screen button. It pushes the chosen date range, destination site and
 * task status into the list view and into this activity's fields, which loadDrivingStatistics
 * reads to build its query.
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
import com.pririvel.seller.service.TakeGoodsCarMiners;
import com.pririvel.seller.view.unmannedcarview.UnmannedCarTaskRecordListView;
import com.pririvel.seller.view.unmannedcarview.UnmannedCarTaskRecordScreenView;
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
public class UnmannedCarTaskRecordActivity extends TitleBarActivity {

    /**
     * Holds the distance and time totals; only the statistics callback writes to it.
     */
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.task_record_list_view)
    UnmannedCarTaskRecordListView taskRecordListView;

    /**
     * Built lazily on the first screen-button tap and then reused for later taps.
     */
    private ZAlertBottomDialog filterDialog;
    /**
     * Comes from the intent; sent with every statistics query and handed to the list view.
     */
    private String pickUpCode;
    /**
     * Only passed on to the filter screen view.
     */
    private int bindUserId;
    /**
     * Start of the default range, kept so a confirmed filter can be compared with the defaults.
     */
    private String startDate;
    /**
     * These filter values are set only when the dialog is confirmed. Until then both dates are
     * null and both ints 0, so the statistics query has no date, site or status bounds.
     */
    private String startTime;
    private String endTime;
    private int destSiteId;
    private int taskStatus;

    /**
     * 统计累计行驶里程和行驶时长
     */
    private void loadDrivingStatistics() {
        // pickUpCode is always added, even when null. A zero site or status and an empty date mean
        // no filter and leave that key out.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pickUpCode", pickUpCode);
        if (destSiteId != 0) {
            params.put("destSiteId", destSiteId);
        }
        // Dates are widened to whole days: the start gets the first second and the end the last
        // second, so both end days count in full.
        if (StringUtil.isNotEmpty(startTime)) params.put("startTime", startTime + " 00:00:00");
        if (StringUtil.isNotEmpty(endTime)) params.put("endTime", endTime + " 23:59:59");
        if (taskStatus != 0) {
            params.put("taskStatus", taskStatus);
        }
        // Runs with no loading indicator and no error toast; the result is applied in the observer
        // below.
        ZData.getFactory(TakeGoodsCarMiners.class).queryCaskCount(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final TakeGoodsCarMiners.UnmannedCarCaskCountEntity entity = (TakeGoodsCarMiners.UnmannedCarCaskCountEntity) dataMiner.getData();
                // The TextView update goes through postMain so the view is touched from the main
                // thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarCaskCountModel model = entity.getResponseData();
                        // A null model leaves the previous memo text in place.
                        if (model != null) {
                            tvMemo.setText("累计行驶: " + model.getDrivingDistance() + " km, " + formatHours(model.getDrivingTime()) + "h");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors are not shown to the user, and the memo keeps whatever it last held.
                return true;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Divides seconds by 3600 and prints one decimal plus a trailing space: 5400 gives 1.5, then
     * "1.5 ", which the caller follows with "h". String.format uses the default locale here.
     */
    public static String formatHours(long stamp) {
        double hours = ((double) stamp) / 3600;
        return String.format("%.1f ", hours);
    }

    /**
     * The extra keys must match the ones parseIntent reads back.
     */
    public static Intent createIntent(Context context, String pickUpCode, int bindUserId) {
        Intent intent = new Intent(context, UnmannedCarTaskRecordActivity.class);
        intent.putExtra("pickUpCode", pickUpCode);
        intent.putExtra("bindUserId", bindUserId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        pickUpCode = intent.getStringExtra("pickUpCode");
        // A missing extra leaves bindUserId at 0.
        bindUserId = intent.getIntExtra("bindUserId", 0);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_task_record);
        ButterKnife.bind(this);
        setTitle("任务记录");

        // startDate is kept so the filter callback can tell whether the user stayed on the
        // defaults.
        startDate = DateTimeUtils.getDateAfterDays(-89);
        taskRecordListView.setDateRange(startDate, DateTimeUtils.getCurrentDate(DateTimeUtils.DATE_FORMAT));
        taskRecordListView.setPickUpCode(pickUpCode);
        taskRecordListView.refresh();

        // This first totals request carries no date, site or status bounds, because no filter has
        // been confirmed yet.
        loadDrivingStatistics();

        // Any later change reported by the list view requests the totals again using the current
        // filter fields.
        taskRecordListView.setStatisticsListener(new UnmannedCarTaskRecordListView.StatisticsListener() {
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
                // Builds the screen view and dialog only when no dialog exists yet.
                if (filterDialog == null || taskRecordListView == null) {
                     //初始化筛选dialog
                    UnmannedCarTaskRecordScreenView screenView = new UnmannedCarTaskRecordScreenView(this);
                    screenView.setBindUserId(bindUserId);
                    screenView.setStatisticsListener(new UnmannedCarTaskRecordScreenView.StatisticsListener() {
                        @Override
                        public void onFilterConfirmed(String startTime, String endTime, int destSiteId, int taskstatus) {
                            // The label turns grey when the choice equals the defaults and blue
                            // otherwise. Today's date is read again at confirm time.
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
                            // The fields must be stored before loadDrivingStatistics runs, because
                            // it reads them to build its query.
                            UnmannedCarTaskRecordActivity.this.startTime = startTime;
                            UnmannedCarTaskRecordActivity.this.endTime = endTime;
                            UnmannedCarTaskRecordActivity.this.destSiteId = destSiteId;
                            UnmannedCarTaskRecordActivity.this.taskStatus = taskstatus;

                            loadDrivingStatistics();
                        }
                    });

                    filterDialog = ZAlertBottomDialog.create(this)
                            .setTitle("筛选")
                            .addContentView(screenView)
                            .hideButtons()
                            .showCloseButton();
                }
                // Shows the dialog, whether it was just built or reused.
                if (filterDialog != null) {
                    filterDialog.show();
                }
                break;
        }
    }
}
