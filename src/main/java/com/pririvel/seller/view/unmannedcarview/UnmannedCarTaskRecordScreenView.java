/*
 * Filter panel for task records. The user picks a date range with the quick buttons or a date
 * picker, a status (completed or cancelled) and a pick-up station, and Sure hands all of these to
 * a StatisticsListener. The constructor inflates the layout and binds the views. After that,
 * setBindUserId supplies the user id that loadPickUpStations sends to the station query, and the
 * result fills the recycler list. The station list, chosen station id and status sit in fields
 * shared by the click handler, the row listener and reset. The start and end text views hold the
 * chosen dates that Sure reads back.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.UnmannedCarTaskRecordActivity;
import com.pririvel.seller.model.UnmannedCarPickUpStationListModel;
import com.pririvel.seller.service.TakeGoodsCarMiners;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class UnmannedCarTaskRecordScreenView extends LinearLayout {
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
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Replaced by a new instance each time a picker is opened.
     */
    private TimePickerCustomDialog timePickerDialog;
    /**
     * Null or empty until a station query succeeds; tapping the destination field queries again
     * only while it is empty.
     */
    private ArrayList<UnmannedCarPickUpStationListModel> pickUpStations;
    /**
     * Host activity taken from the constructor's context; its fragment manager shows the date
     * picker.
     */
    private UnmannedCarTaskRecordActivity activity;
    private RecyclerViewBaseAdapter<UnmannedCarPickUpStationListModel, SimpleViewHolder> adapter;
    private StatisticsListener statisticsListener;
    /**
     * Station picked from the list and cleared by reset; selectedStationId carries the id that
     * Sure reports.
     */
    private UnmannedCarPickUpStationListModel selectedStation;
    /**
     * Sent with the station query; it stays 0 until setBindUserId is called.
     */
    private int userId;

    public UnmannedCarTaskRecordScreenView(Context context) {
        this(context, null);
    }

    public UnmannedCarTaskRecordScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarTaskRecordScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before binding so the annotated fields can be
        // found; touching them before bind would hit null references.
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_task_record_screen, this);
        ButterKnife.bind(this);
        // The cast requires this view to be created with UnmannedCarTaskRecordActivity as its
        // context; any other context throws ClassCastException here.
        activity = (UnmannedCarTaskRecordActivity) context;
        // Each row shows a station's address name, and tapping a row is the only way a station
        // gets selected.
        adapter = new RecyclerViewBaseAdapter<UnmannedCarPickUpStationListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UnmannedCarPickUpStationListModel item, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getAddressName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap records the station, shows its name in the destination field,
                        // stores its id for Sure and hides the list again.
                        selectedStation = item;
                        tvSelectDestination.setText(selectedStation.getAddressName());
                        selectedStationId = selectedStation.getId();
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        // Lays the list out vertically with a gray divider.
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // Starts with the default range from 89 days back to today, which is 90 dates counting
        // today, drawn in the unselected color until the user changes it.
        setTimeRange(DateTimeUtils.getDateAfterDays(-89), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), false);
    }

    /**
     * type 1 sets the start time, any other value the end time.
     */
    private void showTimePicker(final int type) {
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean tag, long time) {
                // Picking an exact date turns off every quick-range button, because the range may
                // no longer match one of them.
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                // Only the field named by type changes and the other keeps its earlier date, so
                // start and end can be picked in either order.
                if (type == 1) {
                    tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvStartTime.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.dateFormat));
                } else {
                    tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvEndTime.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.dateFormat));
                }
            }
        });
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity != null) {
            // Shown through the host activity's fragment manager; the isAdded check keeps the
            // dialog from being added twice.
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    public void loadPickUpStations() {
        // Queries with the current userId. On success the result is moved to the main thread
        // before the adapter is touched, because views may only be changed there.
        ZData.getFactory(TakeGoodsCarMiners.class).queryPickUpStationList(userId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarMiners.UnmannedCarPickUpStationListEntity entity = (TakeGoodsCarMiners.UnmannedCarPickUpStationListEntity) dataMiner.getData();
                        pickUpStations = entity.getResponseData();
                        // A null or empty result leaves the adapter's earlier rows in place and
                        // pickUpStations empty, so the next destination tap queries again.
                        if (ListUtil.isListNotEmpty(pickUpStations)) {
                            adapter.setDataAndNotify(pickUpStations);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 设置开始时间和结束时间
     */
    public void setTimeRange(String startTime, String endTime, boolean timeSelected) {
        // Both dates are shown as given; the flag only chooses the text color, the selected color
        // for a user choice and the default color otherwise.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        if (timeSelected) {
            tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
            tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
        } else {
            tvStartTime.setTextColor(Color.parseColor("#666666"));
            tvEndTime.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 0 means no station is chosen; it is set from a tapped row and cleared by reset.
     */
    private int selectedStationId = 0;
    /**
     * Set to 3 while the completed button is on, 4 while the cancel button is on, and 0 when
     * neither is.
     */
    private int status = 0;

    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time
            , R.id.tv_end_time, R.id.tv_completed, R.id.tv_cancle, R.id.tv_select_destination
            , R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The four quick-range buttons act as a radio group that can be toggled off. Each tap
        // flips its own state and clears the other three, and the range is set whether the tap
        // turned the button on or off.
        switch (view.getId()) {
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
                // Yesterday uses the same date for start and end, a one-day range.
                String yesterday = DateTimeUtils.getDateAfterDays(-1);
                setTimeRange(yesterday, yesterday, true);
                break;
            case R.id.tv_seven:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(!tvSeven.isSelected());
                tvMonth.setSelected(false);
                // An offset of -6 plus today spans seven dates; the month button below uses -29,
                // which spans thirty.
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
                // 1 selects the start field in showTimePicker, and 2 (any value but 1) selects the
                // end field.
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
            case R.id.tv_completed:
                tvCompleted.setSelected(!tvCompleted.isSelected());
                tvCancle.setSelected(false);
                // Status is recomputed from the new toggle state: on gives 3, off falls back to 0.
                // The cancel button is cleared so only one status is active.
                status = tvCompleted.isSelected() ? 3 : 0;
                break;
            case R.id.tv_cancle:
                tvCompleted.setSelected(false);
                tvCancle.setSelected(!tvCancle.isSelected());
                status = tvCancle.isSelected() ? 4 : 0;
                break;
            case R.id.tv_select_destination:
                // Stations are fetched only if none are loaded yet; the list is shown at once and
                // fills in when the query returns.
                if (ListUtil.isListEmpty(pickUpStations)) {
                    loadPickUpStations();
                }
                recyclerViewPop.setVisibility(VISIBLE);
                break;
            case R.id.tv_reset:
                // Reset returns every filter to the constructor's state: no buttons selected, list
                // hidden, no station, status 0, and the default range from 89 days back in the
                // unselected color.
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                tvCompleted.setSelected(false);
                tvCancle.setSelected(false);
                recyclerViewPop.setVisibility(GONE);
                selectedStation = null;
                tvSelectDestination.setText("");
                selectedStationId = 0;
                status = 0;
                setTimeRange(DateTimeUtils.getDateAfterDays(-89), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), false);
                break;
            case R.id.tv_sure:
                // Dates are read back from the text fields, trimmed, so whatever the quick buttons
                // or the picker last wrote is what gets reported; the listener must be set before
                // this tap.
                statisticsListener.onFilterConfirmed(tvStartTime.getText().toString().trim(),
                        tvEndTime.getText().toString().trim(), selectedStationId, status);
                break;
        }
    }

    /**
     * The id is stored before the query so the request carries it.
     */
    public void setBindUserId(int userId) {
        this.userId = userId;
        loadPickUpStations();
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Receives the confirmed filter; station id and status use 0 for no choice.
     */
    public interface StatisticsListener {
        void onFilterConfirmed(String startTime, String endTime, int selectedStationId, int status);
    }
}
