/*
 * Lets the user choose between calling a car now and booking one. The mode is kept in callMode and
 * a booked time in reservationTime. Clicks on the two mode labels switch callMode, which panel is
 * shown, the tick icons and the highlight backgrounds. Clicking the time label opens a picker
 * bounded by the range from setTimeRange. setTimeRange must be called before that label is
 * clicked, and setActivity must be called for the picker to appear.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.UnmannedCarListActivity;
import com.pririvel.seller.view.timepickerview.CallCarTimePickerCustomDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;

public class ReservationCallCarView extends LinearLayout {
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_now_memo)
    TextView tvNowMemo;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.ll_reservation_layout)
    LinearLayout llReservationLayout;
    @BindView(R.id.iv_ok1)
    ImageView ivOk1;
    @BindView(R.id.iv_ok2)
    ImageView ivOk2;
    /**
     * Stays null until a time is picked. After that it is formatted as "yyyy-MM-dd HH:mm", for
     * example "2030-01-05 14:30".
     */
    public String reservationTime;
    private CallCarTimePickerCustomDialog timePickerDialog;
    public int callMode = 0;//0 现在     1 预约
    /**
     * Both are raw strings given to setTimeRange. They are parsed only when the picker opens, so
     * their format must suit DateTimeUtils.parseToMillis.
     */
    String startTime;
    String endTime;

    UnmannedCarListActivity activity;

    public ReservationCallCarView(Context context) {
        this(context, null);
    }

    public ReservationCallCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationCallCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_reservation_call_car_view, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_now, R.id.tv_reservation, R.id.tv_reservation_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // "Now" shows its memo and first tick, hides the booking panel, and gives tvNow the
            // highlighted background.
            case R.id.tv_now:
                callMode = 0;
                tvNowMemo.setVisibility(View.VISIBLE);
                llReservationLayout.setVisibility(GONE);
                ivOk1.setVisibility(View.VISIBLE);
                ivOk2.setVisibility(GONE);
                tvNow.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_0052d9);
                tvReservation.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
                break;
            // "Reservation" reverses every visibility and background set by the "now" branch.
            case R.id.tv_reservation:
                callMode = 1;
                tvNowMemo.setVisibility(GONE);
                llReservationLayout.setVisibility(View.VISIBLE);
                ivOk1.setVisibility(GONE);
                ivOk2.setVisibility(View.VISIBLE);
                tvNow.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
                tvReservation.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_0052d9);
                break;
            case R.id.tv_reservation_time:
                showTimePicker();
                break;
        }
    }

    private void showTimePicker() {

        // replace changes every ":59" in the start string. For example, "09:59:59" becomes
        // "09:58:58", not just the minutes.
        final long startTime = DateTimeUtils.parseToMillis(this.startTime.replace(":59", ":58"));
        final long endTime = DateTimeUtils.parseToMillis(this.endTime);

        timePickerDialog = new CallCarTimePickerCustomDialog(startTime, endTime);
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean confirm, long currentTime) {
                // The picked millis are stored in one format and displayed in another. For
                // example, the stored value is "yyyy-MM-dd HH:mm" and the shown value is "MM月dd日
                // HH:mm".
                ReservationCallCarView.this.reservationTime = DateTimeUtils.formatMillis(currentTime, "yyyy-MM-dd HH:mm");
                tvReservationTime.setText("用车时间:    " + DateTimeUtils.formatMillis(currentTime, "MM月dd日 HH:mm"));
            }
        });
        // The picker is shown only when an activity has been set and the dialog is not already
        // added. Without setActivity the click does nothing visible.
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity!=null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Only stores the strings. Nothing is validated until showTimePicker parses them.
     */
    public void setTimeRange(String startTime, String endTime) {
        this.startTime=startTime;
        this.endTime=endTime;
    }

    public void setActivity(UnmannedCarListActivity activity) {
        this.activity = activity;
    }
}
