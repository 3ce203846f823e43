/*
 * Shows paper requisitions for the logged-in user's store, filtered by a start and end day.
 * Tapping either date label opens a picker. The listener converts the chosen day into a full-day
 * bound on the list view. Once both days are picked and in order, it reloads the list from page 1.
 * The summary TextViews are public fields, so code outside this class may fill them.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paper.PaperRequisitionListView;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 纸张领用页面
 */
public class PaperRequisitionActivity extends TitleBarActivity implements View.OnClickListener {
    private TextView startTimeView;
    private TextView endTimeView;
    private TimePickerCustomDialog timePickerDialog;
    private PaperRequisitionListView recyclerView;
    public TextView tvTimeLeftTotalNum;
    public TextView tvTimeCostTotalNum;
    public TextView tvTimeRecvTotalNum;
    public TextView tvCostTotalNum;
    public TextView tvRecvTotalNum;
    public TextView tvLeftTotalNum;
    public TextView tvHint;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_requisition);
        setTitle("纸张领用");
        initViews();

    }

    /**
     * All lookups assume the views exist in activity_paper_requisition. The first load needs a
     * store, so with no logged-in user or store the list is never refreshed and only a re-login
     * toast appears.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerview);
        tvTimeLeftTotalNum = findViewById(R.id.tv_timeLeftTotalNum);
        tvTimeCostTotalNum = findViewById(R.id.tv_timeCostTotalNum);
        tvTimeRecvTotalNum = findViewById(R.id.tv_timeRecvTotalNum);
        tvCostTotalNum = findViewById(R.id.tv_costTotalNum);
        tvRecvTotalNum = findViewById(R.id.tv_recvTotalNum);
        tvLeftTotalNum = findViewById(R.id.tv_leftTotalNum);
        tvHint = findViewById(R.id.tv_hint);
        startTimeView = findViewById(R.id.tv_startTime);
        startTimeView.setOnClickListener(this);
        endTimeView = findViewById(R.id.tv_endTime);
        endTimeView.setOnClickListener(this);
        User user = LoginManager.getLoginUser();
        if (user != null && user.getStore() != null) {
            // Appending "" turns the store id into the String the list view expects.
            recyclerView.setStoreId(user.getStore().getStore_id() + "");
            recyclerView.refresh();
        }else {
            ToastUtil.showTextToastAsync(this, "请重新登录");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * timeType 1 means the start label and anything else means the end label. The listener keeps
     * that value, so each dialog updates only the label it was opened for.
     */
    private void showTimePicker(final int timeType) {
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isMonth, long timeInMillis) {
                if (timeType == 1) {
                    startTimeView.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.dateFormat));
                    // A start day D is sent as "D 00:00:00" and an end day as "D 23:59:59", so the
                    // range covers both whole days.
                    recyclerView.setStartTime(startTimeView.getText() + " 00:00:00");
                } else {
                    endTimeView.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.dateFormat));
                    recyclerView.setEndTime(endTimeView.getText() + " 23:59:59");
                }
                // The reload waits until neither label still reads 起始日期 or 结束日期, so picking only
                // one day does not query.
                if (!startTimeView.getText().toString().equals("起始日期") && !endTimeView.getText().toString().equals("结束日期")) {
                    try {
                        // Both bounds use the format built above. Picking the same day D for both
                        // gives "D 23:59:59" against "D 00:00:00", which compares positive and
                        // reloads. An end day before the start day compares negative and only
                        // shows a toast, while the list keeps the bound already stored.
                        if (compareDateTime(recyclerView.getEndTime(), recyclerView.getStartTime(), "yyyy-MM-dd HH:mm:ss") > 0) {
                            // The page index returns to 1 before the new range is fetched.
                            recyclerView.pageIndex = 1;
                            recyclerView.refresh();
                        } else {
                            ToastUtil.showTextToastAsync(PaperRequisitionActivity.this, "起始日期不能晚于结束日期");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Skips show() when the fragment is already added, so the dialog is not added twice.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }

    }

    /**
     * Returns Date.compareTo of the two parsed values: negative if date1 is earlier, 0 if equal,
     * positive if later. It throws ParseException when either string does not match the format.
     */
    public int compareDateTime(String date1, String date2, String format) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date d1 = formatter.parse(date1);
        Date d2 = formatter.parse(date2);
        return d1.compareTo(d2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                showTimePicker(1);
                break;
            case R.id.tv_endTime:
                showTimePicker(2);
                break;
        }
    }
}
