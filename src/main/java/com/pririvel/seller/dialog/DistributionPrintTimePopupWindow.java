/*
 * Shows a full-screen popup for choosing a date range, either through four preset buttons or by
 * picking start and end dates in a date picker dialog. The constructor inflates the layout, shows
 * the popup at once and then binds the views, applying the preset code it was given. Every preset
 * or picked date writes text into the start and end fields and updates the shared selectedRange
 * code, which is the only record of which preset is active. On confirm the two texts are checked
 * for order and a 90-day limit; if both checks pass, the texts and the code go to the registered
 * OnTimeSelectListener and the popup closes.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jzxiang.pickerview.data.Type;
import com.pririvel.seller.R;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * Serves as the single click listener for every control; onClick dispatches on the view id.
 */
public class DistributionPrintTimePopupWindow extends PopupWindow implements View.OnClickListener {
    private ImageView cancelImage;
    private TextView titleText;
    private TextView todayText, lastDayText, lastSevenDayText, lastThirtyDayText;
    private TextView startTimeText, endTimeText;
    private Button resetButton, confirmButton;
    /**
     * Preset code: 0 today, 1 the offset -1 day, 2 seven days, 3 thirty days, 4 hand-picked dates.
     * Each select method and clearHighlights set it, and confirm reports it.
     */
    private int selectedRange = 0;
    private View closedView;

    String title;
    private AppCompatActivity activity;
    private Context context;
    /**
     * Stays null until setOnTimeSelectListener is called; in that case confirming only dismisses
     * the popup.
     */
    private OnTimeSelectListener timeSelectListener;
    public interface OnTimeSelectListener {
        void onTimeSelected(String startTime, String endTime, int selectedRange);
    }

    /**
     * Recreated on every showDatePicker call, so it refers only to the latest picker.
     */
    private TimePickerCustomDialog datePickerDialog;

    /**
     * The context must be an AppCompatActivity, because it is cast to one for the fragment manager
     * the date picker needs; any other Context throws ClassCastException here. selectedRange picks
     * the initial preset, using the codes listed at the field.
     */
    public DistributionPrintTimePopupWindow(Context context, String title, int selectedRange) {
        super(context);
        this.context = context;
        this.title = title;
        View view = LayoutInflater.from(context).inflate(R.layout.view_print_time_popwindow, null);
        setContentView(view);
        activity = (AppCompatActivity) context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background drawable is set so the focusable, outside-touchable popup can be dismissed
        // by touches outside it and by the back key.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // The popup shows itself while it is still being built, before bindViews runs, so callers
        // do not call a show method.
        showAsDropDown(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Views are bound only here, so setTimeRange and the select methods work only after the
        // constructor returns.
        bindViews(view,selectedRange);
    }

    // A hand-picked date range: no preset button stays highlighted.
    private void clearHighlights() {
        // 4 is the custom code: bindViews maps it back to this method, and confirm reports it
        // unchanged.
        selectedRange = 4;
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));

    }

    /**
     * Each preset method follows one pattern: set its code, give its own button the red border and
     * text, reset the other three buttons to grey, and fill both date fields. Here both fields get
     * offset -1, so the range is a single day.
     */
    private void selectLastDay() {
        selectedRange = 1;
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeText.setText(ToolUtils.getDateOffset(-1));
        endTimeText.setText(ToolUtils.getDateOffset(-1));
    }

    /**
     * Start uses offset -6 and end uses offset 0; counting both ends, that covers the seven
     * offsets -6 through 0.
     */
    private void selectLastSevenDays() {
        selectedRange = 2;
        lastSevenDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastSevenDayText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeText.setText(ToolUtils.getDateOffset(-6));
        endTimeText.setText(ToolUtils.getDateOffset(0));
    }

    /**
     * Offsets -29 through 0 give thirty inclusive offsets, in the same way as the seven-day case.
     */
    private void selectLastThirtyDays() {
        selectedRange = 3;
        lastThirtyDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastThirtyDayText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeText.setText(ToolUtils.getDateOffset(-29));
        endTimeText.setText(ToolUtils.getDateOffset(0));
    }

    /**
     * Code 0 and the reset button both land here, and both fields get offset 0.
     */
    private void selectToday() {
        selectedRange = 0;
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        startTimeText.setText(ToolUtils.getDateOffset(0));
        endTimeText.setText(ToolUtils.getDateOffset(0));
    }

    /**
     * The parameter shadows the field of the same name; the field is set only by the select method
     * called at the end. A code outside 0 to 4 matches no branch, which leaves the field at its
     * initial 0, no button highlighted and both date fields as the layout defines them.
     */
    private void bindViews(View view,int selectedRange) {
        cancelImage = view.findViewById(R.id.img_cancel);
        titleText = view.findViewById(R.id.tv_title);
        titleText.setText(title);
        todayText = view.findViewById(R.id.tv_today);
        lastDayText = (TextView) view.findViewById(R.id.tv_lastDay);
        lastSevenDayText = (TextView) view.findViewById(R.id.tv_lastSevenDay);
        lastThirtyDayText = (TextView) view.findViewById(R.id.tv_lastThirtyDay);
        startTimeText = view.findViewById(R.id.tv_startTime);
        endTimeText = (TextView) view.findViewById(R.id.tv_endTime);
        resetButton = view.findViewById(R.id.btn_reset);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        closedView = view.findViewById(R.id.v_closed);
        closedView.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        todayText.setOnClickListener(this);
        lastDayText.setOnClickListener(this);
        lastSevenDayText.setOnClickListener(this);
        lastThirtyDayText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        if (selectedRange == 0) {
            selectToday();
        } else if (selectedRange == 1) {
            selectLastDay();
        } else if (selectedRange == 2) {
            selectLastSevenDays();
        } else if (selectedRange == 3) {
            selectLastThirtyDays();
        } else if (selectedRange == 4) {
            clearHighlights();
        }

    }

    /**
     * pickTarget 1 writes the start field and any other value writes the end field; the title is
     * passed to the picker dialog.
     */
    private void showDatePicker(int pickTarget, String title) {
        datePickerDialog = new TimePickerCustomDialog(0L, System.currentTimeMillis(),Type.YEAR_MONTH_DAY,title);
        datePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isSet, long millseconds) {
                if (pickTarget == 1) {
                    startTimeText.setText(DateTimeUtils.formatMillis(millseconds, DateTimeUtils.dateFormat));
                } else {
                    endTimeText.setText(DateTimeUtils.formatMillis(millseconds, DateTimeUtils.dateFormat));
                }
                // Any pick, even of an unchanged date, switches to custom code 4 and removes all
                // preset highlights.
                clearHighlights();
            }
        });
        if (datePickerDialog == null || datePickerDialog.isAdded()) {
            return;
        }

        if (activity != null) {
            // Shown through the activity's support fragment manager under a fixed tag.
            datePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Reads the current text of both fields, not stored dates, so the listener gets whatever
     * setTimeRange, a preset or the picker wrote last. Without a listener the call does nothing.
     */
    public void notifyTimeSelected(int selectedRange) {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelected(startTimeText.getText().toString(), endTimeText.getText().toString(),selectedRange);
        }

    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }


    /**
     * Overwrites only the two texts; selectedRange and the highlights keep their preset, so
     * confirming afterwards reports the old code with these dates. Returns this for chaining after
     * construction.
     */
    public DistributionPrintTimePopupWindow setTimeRange(String startTime, String endTime) {
        endTimeText.setText(endTime);
        startTimeText.setText(startTime);
        return this;
    }

    @Override
    public void onClick(View view) {
        // Reset acts like the Today button. The backdrop view and the cancel icon both dismiss
        // without notifying the listener.
        switch (view.getId()) {
            case R.id.v_closed:
            case R.id.img_cancel:
                dismiss();
                break;
            case R.id.tv_lastDay:
                selectLastDay();
                break;
            case R.id.tv_startTime:
                showDatePicker(1, "开始时间");
                break;
            case R.id.tv_today:
                selectToday();
                break;
            case R.id.tv_lastSevenDay:
                selectLastSevenDays();
                break;
            case R.id.tv_endTime:
                showDatePicker(2, "结束时间");
                break;
            case R.id.btn_reset:
                selectToday();
                break;
            case R.id.tv_lastThirtyDay:
                selectLastThirtyDays();
                break;
            case R.id.btn_confirm:
                // The start is padded to the first second of its day and the end to the last
                // second of its day before daysBetween compares them, so each date pair spans
                // whole days. A negative result means the start falls after the end, and a toast
                // says the start date cannot be later than the end date.
                if (DateTimeUtils.daysBetween(startTimeText.getText().toString() + " 00:00:00", endTimeText.getText().toString() + " 23:59:59", "yyyy-MM-dd HH:mm:ss") < 0) {
                    ToastUtil.showTextToast(context, "开始日期不能晚于结束日期");
                    return;
                }
                // The same span is computed again, and above 90 a toast says at most 90 days can
                // be searched. The listener sees the range only after both checks pass.
                if (DateTimeUtils.daysBetween(startTimeText.getText().toString() + " 00:00:00", endTimeText.getText().toString() + " 23:59:59", "yyyy-MM-dd HH:mm:ss") > 90) {
                    ToastUtil.showTextToast(context, "最多搜索90天数据");
                    return;
                }
                // Reports the field, not the constructor argument, so a hand-picked date yields 4.
                notifyTimeSelected(selectedRange);
                dismiss();
                break;
        }

    }
}
