/*
 * Builds a filter panel for task records with three filters: a date range, one destination site
 * and one task status. The user edits them here, and on confirm they are handed to a listener. The
 * constructor inflates the layout, binds the views, wires the site list and seeds a default range;
 * onViewClicked then routes every tap by view id. The start and end labels hold the range itself:
 * quick-range buttons, the date picker and reset all write there, and confirm reads it back, while
 * siteId and taskStatus hold the other two filters. setCallBack must be called before confirm is
 * tapped, since callBack is used without a null check.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.UnmannedCarTaskRecordNewActivity;
import com.pririvel.seller.model.UnmannedCarSiteModel;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.util.DateTimeUtils;

/**
 * 任务记录筛选
 *
 */

public class UnmannedCarTaskRecordScreenNewView extends LinearLayout {
    /**
     * Receives onFilterConfirm; it is set through setCallBack.
     */
    private CallBack callBack;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.select_address_view)
    StartSiteListView selectAddressView;
    /**
     * Replaced by a fresh dialog on every showTimePicker call.
     */
    private TimePickerCustomDialog timePickerDialog;
    /**
     * 0 means no site filter, as the interface doc states; only the site list callback sets it and
     * reset clears it.
     */
    private int siteId = 0;
    /**
     * Stays 0 while neither status toggle is selected, otherwise it is 3 or 4 as set by those
     * toggles.
     */
    private int taskStatus = 0;
    /**
     * Host used to reach the support fragment manager when the date picker is shown.
     */
    private UnmannedCarTaskRecordNewActivity activity;

    public UnmannedCarTaskRecordScreenNewView(Context context) {
        this(context, null);
    }

    public UnmannedCarTaskRecordScreenNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarTaskRecordScreenNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before bind, because the binding looks up each required view by id
        // under this view and fails if one is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_task_record_screen_new, this);
        ButterKnife.bind(this);
        // The view must be created with that activity as its context; any other context makes this
        // cast throw ClassCastException.
        activity = (UnmannedCarTaskRecordNewActivity) context;
        // If the argument is an offset in days from today, -89 with today as the end gives a
        // 90-day default span counting both ends; reset repeats the same numbers.
        String startTime = DateTimeUtils.getDateAfterDays(-89);
        // Choosing a site shows its name, stores its id for confirm and hides the list again.
        selectAddressView.setCallBack(new StartSiteListView.CallBack() {
            @Override
            public void onSiteSelected(UnmannedCarSiteModel.RecordsBean recordsBean) {
                tvSelectDestination.setText(recordsBean.getSiteName());
                siteId = recordsBean.getSiteId();
                selectAddressView.setVisibility(GONE);
            }
        });
        selectAddressView.setHasCheckView(false);
        // The default range is drawn unmarked, so it does not look like a range the user picked.
        setTimeRange(startTime, DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), false);
    }

    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_reset, R.id.tv_sure, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_completed, R.id.tv_cancle, R.id.tv_select_destination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset returns every toggle, the site and the status to their unselected values and
            // rewrites the default range unmarked.
            case R.id.tv_reset:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);

                tvCompleted.setSelected(false);
                tvCancle.setSelected(false);

                selectAddressView.setVisibility(GONE);
                tvSelectDestination.setText("");
                siteId = 0;
                taskStatus = 0;
                setTimeRange(DateTimeUtils.getDateAfterDays(-89), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), false);

                break;
            case R.id.tv_sure:
                // The range sent is the trimmed text of the two time labels, so whatever wrote
                // them last (preset, picker or reset) decides the dates.
                callBack.onFilterConfirm(tvStartTime.getText().toString().trim(),
                        tvEndTime.getText().toString().trim(),
                        siteId,
                        taskStatus);
                break;
            // Each quick-range button clears the other three, flips its own selection and writes
            // its range in the marked color.
            case R.id.tv_today:
                tvToday.setSelected(!tvToday.isSelected());
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                setTimeRange(DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), true);
                break;
            case R.id.tv_yesterday:
                tvToday.setSelected(false);
                tvYesterday.setSelected(!tvYesterday.isSelected());
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                // Yesterday as both start and end gives a one-day range.
                String currentDate = DateTimeUtils.getDateAfterDays(-1);
                setTimeRange(currentDate, currentDate, true);

                break;
            case R.id.tv_seven:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(!tvSeven.isSelected());
                tvMonth.setSelected(false);
                // Offset -6 with today as the end spans 7 days counting both ends; the month
                // button uses -29 for 30 days in the same way.
                setTimeRange(DateTimeUtils.getDateAfterDays(-6), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), true);
                break;
            case R.id.tv_month:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(!tvMonth.isSelected());
                setTimeRange(DateTimeUtils.getDateAfterDays(-29), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), true);
                break;

            case R.id.tv_start_time:
                // 1 routes the picked date to the start label, 2 to the end label.
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
            case R.id.tv_completed:
                // The two status toggles exclude each other: selecting one clears the other, and
                // deselecting leaves taskStatus at 0.
                tvCompleted.setSelected(!tvCompleted.isSelected());
                tvCancle.setSelected(false);
                taskStatus = tvCompleted.isSelected() ? 3 : 0;

                break;
            case R.id.tv_cancle:
                tvCompleted.setSelected(false);
                tvCancle.setSelected(!tvCancle.isSelected());
                taskStatus = tvCancle.isSelected() ? 4 : 0;
                break;
            case R.id.tv_select_destination:
                // The site list is loaded on first open only; later opens reuse the data already
                // loaded.
                if (!selectAddressView.hasLoadedData()) {
                    selectAddressView.refresh();
                }
                selectAddressView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Opens a date picker whose result overwrites one label: showType 1 targets the start label
     * and any other value the end label.
     */
    private void showTimePicker(int showType) {
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean showTime, long time) {
                // A hand-picked date no longer matches a preset, so all quick-range selections are
                // cleared; only the edited label turns marked.
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                if (showType == 1) {
                    tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvStartTime.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.dateFormat));
                } else {
                    tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvEndTime.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.dateFormat));
                }
            }
        });
        // isAdded prevents showing the same fragment twice; without an activity nothing is shown.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            if (activity != null) {
                timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
            }
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * @param taskPlanStartTime 任务计划开始时间
         * @param taskPlanEndTime   任务计划结束时间
         * @param siteId     目的站点ID，0 表示不限；
         * @param taskStatus        任务状态  3 ：已完成  4：已取消
         */
        void onFilterConfirm(String taskPlanStartTime, String taskPlanEndTime, int siteId, int taskStatus);
    }

    /**
     * Writes both labels and colors them, marked for a user choice and unmarked for the default
     * range; it is public, so a caller holding the view can preset the range.
     */
    public void setTimeRange(String startTime, String endTime, boolean isMarked) {
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        if (isMarked) {
            tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
            tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
        } else {
            tvStartTime.setTextColor(Color.parseColor("#666666"));
            tvEndTime.setTextColor(Color.parseColor("#666666"));
        }
    }
}
