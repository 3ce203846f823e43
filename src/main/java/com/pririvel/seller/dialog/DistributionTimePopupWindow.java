/*
 * Full-screen popup for picking a date range, either from four presets or from start and end dates
 * chosen in a TimePickerCustomDialog. Both constructors inflate the same layout, show the window
 * at once, then run initViews, which sends every click to onClick and applies the preset given by
 * selectedType. The preset methods and the date-picker callback share the selectedType field and
 * the two date text views: presets 0 to 3 highlight one button and write computed dates, while
 * type 4 clears the highlights and leaves the dates as entered. Confirm checks the two texts and
 * reports them with selectedType to the listener.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pririvel.seller.R;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * 时间段选择弹窗：快捷时间（今天、昨天、近7天、近30天）+ 自定义起止日期
 */
public class DistributionTimePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Range kind reported on confirm: 0 today, 1 the previous day, 2 seven days, 3 thirty days, 4
     * a custom range with no preset highlighted.
     */
    private int selectedType = 0;
    private TextView todayView;
    private TextView lastDayView;
    private TextView lastSevenDayView;
    private TextView lastThirtyDayView;
    private TextView startTimeView;
    private TextView endTimeView;
    private ImageView cancelImage;
    private LinearLayout llContainer;
    private TextView titleView;
    private Button resetButton;
    private Button confirmButton;
    private OnTimeSelectListener listener;
    private TimePickerCustomDialog timePickerDialog;
    private AppCompatActivity activity;
    /**
     * Only the second constructor sets this, before initViews reads it; with the first constructor
     * it stays null and the layout's own title text remains.
     */
    String title;

    public DistributionTimePopupWindow(Context context, int selectedType) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_documents_time_popwindow2, null);
        setContentView(contentView);
        // The cast requires an AppCompatActivity; any other Context throws ClassCastException
        // here. Its fragment manager is later used to show the date picker.
        activity = (AppCompatActivity) context;
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Shown from the constructor, so callers get a window that is already visible; the views
        // are looked up and wired only afterwards in initViews.
        showAsDropDown(contentView, 81, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // A selectedType outside 0 to 4 applies no preset: the field stays 0, no button is
        // highlighted and the date views keep the layout's text.
        initViews(contentView, selectedType);

    }


    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the dates the preset wrote in initViews but leaves selectedType and the highlight
     * unchanged, so it must be called after construction; returns this for chaining.
     */
    public DistributionTimePopupWindow setDateRange(String startTime, String endTime) {
        endTimeView.setText(endTime);
        startTimeView.setText(startTime);
        return DistributionTimePopupWindow.this;
    }

    /**
     * Marks the range as custom (4) and greys all four preset buttons, without touching the dates.
     */
    private void clearRangeSelection() {
        selectedType = 4;
        todayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }

    /**
     * Each preset method highlights its own button, greys the other three, records its type and
     * writes both dates from ToolUtils.getDateOffset; here both ends use offset -1.
     */
    private void selectLastDay() {
        selectedType = 1;
        lastDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastDayView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        todayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeView.setText(ToolUtils.getDateOffset(-1));
        endTimeView.setText(ToolUtils.getDateOffset(-1));
    }

    /**
     * Start uses offset -6 and end offset 0, seven dates when both ends count.
     */
    private void selectLastSevenDays() {
        selectedType = 2;
        lastSevenDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastSevenDayView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        todayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeView.setText(ToolUtils.getDateOffset(-6));
        endTimeView.setText(ToolUtils.getDateOffset(0));
    }

    /**
     * Start uses offset -29 and end offset 0, thirty dates when both ends count.
     */
    private void selectLastThirtyDays() {
        selectedType = 3;
        lastThirtyDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastThirtyDayView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        todayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeView.setText(ToolUtils.getDateOffset(-29));
        endTimeView.setText(ToolUtils.getDateOffset(0));
    }

    /**
     * Also the reset target; both ends use offset 0.
     */
    private void selectToday() {
        selectedType = 0;
        todayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        todayView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeView.setText(ToolUtils.getDateOffset(0));
        endTimeView.setText(ToolUtils.getDateOffset(0));
    }

    /**
     * The selectedType parameter shadows the field; each preset method sets the field itself.
     */
    private void initViews(View contentView, int selectedType) {
        titleView = contentView.findViewById(R.id.tv_title);
        // The stored title replaces the layout text only when it is non-empty.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        cancelImage = contentView.findViewById(R.id.img_cancel);
        llContainer = contentView.findViewById(R.id.ll);

        todayView = contentView.findViewById(R.id.tv_today);
        lastDayView = contentView.findViewById(R.id.tv_lastDay);
        lastSevenDayView = contentView.findViewById(R.id.tv_lastSevenDay);
        lastThirtyDayView = contentView.findViewById(R.id.tv_lastThirtyDay);
        startTimeView = contentView.findViewById(R.id.tv_startTime);
        endTimeView = contentView.findViewById(R.id.tv_endTime);
        resetButton = contentView.findViewById(R.id.btn_reset);
        confirmButton = contentView.findViewById(R.id.btn_confirm);


        cancelImage.setOnClickListener(this);
        todayView.setOnClickListener(this);
        lastDayView.setOnClickListener(this);
        lastSevenDayView.setOnClickListener(this);
        lastThirtyDayView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        llContainer.setOnClickListener(this);
        if (selectedType == 0) {
            selectToday();
        } else if (selectedType == 1) {
            selectLastDay();
        } else if (selectedType == 2) {
            selectLastSevenDays();
        } else if (selectedType == 3) {
            selectLastThirtyDays();
        } else if (selectedType == 4) {
            clearRangeSelection();
        }

    }

    /**
     * A type of 1 edits the start date and any other value the end date; the title is passed to
     * the picker, together with 0 and the current time in milliseconds and the year-month-day
     * mode.
     */
    private void showTimePicker(final int type, String title) {
        timePickerDialog = new TimePickerCustomDialog(0L, System.currentTimeMillis(), com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY, title);
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean cancel, long timeMillis) {
                // The picked time is formatted with DateTimeUtils.dateFormat, the same format
                // confirm parses, and clearRangeSelection then switches the range to custom type 4
                // so confirm reports it as such.
                if (type == 1) {
                    startTimeView.setText(DateTimeUtils.formatMillis(timeMillis, DateTimeUtils.dateFormat));
                } else {
                    endTimeView.setText(DateTimeUtils.formatMillis(timeMillis, DateTimeUtils.dateFormat));
                }
                clearRangeSelection();
            }
        });
        if (timePickerDialog != null) {
            // A DialogFragment that is already added throws IllegalStateException if shown again,
            // so a second tap while the picker is open is ignored; without an activity nothing is
            // shown.
            if (!timePickerDialog.isAdded() && activity != null) {
                timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the ll container or the cancel image closes the window without notifying the
            // listener.
            case R.id.ll:
            case R.id.img_cancel:
                dismiss();
                break;
            case R.id.tv_startTime:
                showTimePicker(1, "开始时间");
                break;
            case R.id.tv_endTime:
                showTimePicker(2, "结束时间");
                break;
            case R.id.tv_today:
                selectToday();
                break;
            case R.id.tv_lastDay:
                selectLastDay();
                break;
            case R.id.tv_lastSevenDay:
                selectLastSevenDays();
                break;
            case R.id.tv_lastThirtyDay:
                selectLastThirtyDays();
                break;
            // Reset returns to the today preset and keeps the window open.
            case R.id.btn_reset:
                selectToday();
                break;
            case R.id.btn_confirm:
                // Both texts are parsed with the same format: a negative day difference means
                // start is after end, and more than 90 is refused; in either case a toast shows
                // and the window stays open. Only a range that passes both checks is reported with
                // the current selectedType and then dismissed.
                if (DateTimeUtils.daysBetween(startTimeView.getText().toString(), endTimeView.getText().toString(), DateTimeUtils.dateFormat) < 0) {
                    ToastUtil.showTextToast(context, "开始日期不能晚于结束日期");
                    return;
                } else if (DateTimeUtils.daysBetween(startTimeView.getText().toString(), endTimeView.getText().toString(), DateTimeUtils.dateFormat) > 90) {
                    ToastUtil.showTextToast(context, "最多搜索90天数据");
                    return;
                } else {
                    notifySelected(selectedType);
                    dismiss();
                }

                break;
        }
    }

    /**
     * Reads the dates straight from the two text views; with no listener set it does nothing.
     */
    public void notifySelected(int type) {
        if (listener != null) {
            listener.onTimeSelect(startTimeView.getText().toString(), endTimeView.getText().toString(), type);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String startTime, String endTime, int type);
    }

    /**
     * Same setup as the first constructor, except that title is stored before initViews so the
     * title view shows it.
     */
    public DistributionTimePopupWindow(Context context, String title, int selectedType) {
        super(context);
        this.context = context;
        this.title = title;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_documents_time_popwindow2, null);
        setContentView(contentView);
        activity = (AppCompatActivity) context;
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        showAsDropDown(contentView, 81, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        initViews(contentView, selectedType);
    }
}
