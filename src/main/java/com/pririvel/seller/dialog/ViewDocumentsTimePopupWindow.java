/*
 * Lets the user pick a start and end time, either from four presets (today, yesterday, last 7
 * days, last 30 days) or by choosing each end in a time picker, which counts as custom (index 4).
 * The selectedIndex field and the two time labels are the shared state. Each highlight method sets
 * the index, restyles the four preset labels and, except for custom, fills both labels. A picker
 * choice writes one label and switches to custom. Confirm rejects a start later than the end, then
 * reports both label texts and the index to the OnTimeSelectListener and dismisses. setTimeRange
 * must be called after construction, because the constructor's preset overwrites the labels.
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

public class ViewDocumentsTimePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ImageView cancelImage;
    private TextView todayText;
    private TextView lastDayText;
    private TextView lastSevenDaysText;
    private TextView lastThirtyDaysText;
    private TextView startTimeText;
    private TextView endTimeText;
    private Button resetButton;
    private Button confirmButton;
    /**
     * A new picker dialog is created and stored here each time a time label is tapped.
     */
    private TimePickerCustomDialog timePickerDialog;
    /**
     * Set only by the highlight methods. It is what confirm reports, so it always matches the last
     * preset applied, or 4 after any picker choice.
     */
    private int selectedIndex = 0;//0:今日，1:昨日，2:最近7天，3：最近30天，4：自定义

    private AppCompatActivity activity;
    private View closedView;
    private TextView titleText;
    /**
     * Read by initViews, so it has to be assigned before initViews runs in the constructor.
     */
    String title;

    public ViewDocumentsTimePopupWindow(Context context, String title, int selectedIndex) {
        super(context);
        this.context = context;
        this.title = title;
        View view = LayoutInflater.from(context).inflate(R.layout.view_documents_time_popwindow, null);
        setContentView(view);
        // The context must be an AppCompatActivity; its support fragment manager is used to show
        // the time picker.
        activity = ((AppCompatActivity) context);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.showAsDropDown(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Passes the requested index, which shadows the field inside initViews.
        initViews(view, selectedIndex);
    }

    private void initViews(View view, int selectedIndex) {
        cancelImage = view.findViewById(R.id.img_cancel);
        titleText = view.findViewById(R.id.tv_title);
        titleText.setText(title);
        todayText = view.findViewById(R.id.tv_today);
        lastDayText = view.findViewById(R.id.tv_lastDay);
        lastSevenDaysText = view.findViewById(R.id.tv_lastSevenDay);
        lastThirtyDaysText = view.findViewById(R.id.tv_lastThirtyDay);
        startTimeText = view.findViewById(R.id.tv_startTime);
        endTimeText = view.findViewById(R.id.tv_endTime);
        resetButton = view.findViewById(R.id.btn_reset);
        confirmButton = view.findViewById(R.id.btn_confirm);
        closedView = view.findViewById(R.id.v_closed);
        closedView.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        todayText.setOnClickListener(this);
        lastDayText.setOnClickListener(this);
        lastSevenDaysText.setOnClickListener(this);
        lastThirtyDaysText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // An index outside 0–4 matches no branch. The field then stays 0, no preset is highlighted
        // and the labels keep their inflated text.
        if (selectedIndex == 0) {
            highlightToday();
        } else if (selectedIndex == 1) {
            highlightLastDay();
        } else if (selectedIndex == 2) {
            highlightLastSevenDays();
        } else if (selectedIndex == 3) {
            highlightLastThirtyDays();
        } else if (selectedIndex == 4) {
            highlightCustomRange();
        }
    }

    /**
     * 高亮自定义
     */
    private void highlightCustomRange() {
        // Only the index and the preset styling change here; the labels are left untouched, so the
        // range already shown becomes the custom range.
        selectedIndex = 4;
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }

    /**
     * 高亮昨日
     */
    private void highlightLastDay() {
        selectedIndex = 1;
        // The chosen preset gets the highlighted drawable and color, and the other three are reset
        // to the plain ones; every preset method follows this pattern.
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        // Start and end both use offset -1, so the range runs from 00:00:00 to 23:59:59 of that
        // one date.
        startTimeText.setText(ToolUtils.getDateOffset(-1) + " 00:00:00");
        endTimeText.setText(ToolUtils.getDateOffset(-1) + " 23:59:59");
    }

    /**
     * 高亮最近30天
     */
    private void highlightLastThirtyDays() {
        selectedIndex = 3;
        lastThirtyDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastThirtyDaysText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        // Offsets -29 through 0 inclusive give 30 dates, counting today as one of them.
        startTimeText.setText(ToolUtils.getDateOffset(-29) + " 00:00:00");
        endTimeText.setText(ToolUtils.getDateOffset(0) + " 23:59:59");
    }

    /**
     * 高亮最近7天
     */
    private void highlightLastSevenDays() {
        selectedIndex = 2;
        lastSevenDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        lastSevenDaysText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        // Offsets -6 through 0 inclusive give 7 dates, counting today as one of them.
        startTimeText.setText(ToolUtils.getDateOffset(-6) + " 00:00:00");
        endTimeText.setText(ToolUtils.getDateOffset(0) + " 23:59:59");
    }

    /**
     * 高亮今日
     */
    private void highlightToday() {
        selectedIndex = 0;
        todayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
        todayText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        lastDayText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastDayText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastSevenDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastSevenDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        lastThirtyDaysText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
        lastThirtyDaysText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        // Both ends use offset 0: the whole of the current date, from 00:00:00 to 23:59:59.
        startTimeText.setText(ToolUtils.getDateOffset(0) + " 00:00:00");
        endTimeText.setText(ToolUtils.getDateOffset(0) + " 23:59:59");
    }

    /**
     * 显示时间选择器
     *
     * @param type 开始时间或结束时间
     */
    private void showTimePicker(final int type, String title) {
        // The bounds passed are epoch 0 and the current time in milliseconds, with all date and
        // time fields enabled.
        timePickerDialog = new TimePickerCustomDialog(0L, System.currentTimeMillis(), Type.ALL, title);
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isLeft, long millseconds) {
                // Type 1 writes the start label; any other type writes the end label. The picker's
                // isLeft flag is not used.
                if (type == 1) {
                    startTimeText.setText(DateTimeUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    String time = DateTimeUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm:ss");
                    // The last two characters (the seconds) are replaced with "59", so the end
                    // covers its whole minute. For example "10:30:00" becomes "10:30:59".
                    endTimeText.setText(time.substring(0, time.length() - 2) + "59");
                }
                // Any picker choice switches to custom, which clears the preset highlight but
                // keeps both labels, including the one just written.
                ViewDocumentsTimePopupWindow.this.highlightCustomRange();
            }
        });
        // The tag is the name under which the fragment manager registers the picker.
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity != null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * 通知时间选择
     */
    public void notifyTimeSelected(int selectedIndex) {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelected(startTimeText.getText().toString(), endTimeText.getText().toString(), selectedIndex);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String startTime, String endTime, int selectedIndex);
    }

    /**
     * Read only when confirm is tapped; if it is null, confirm just closes the popup.
     */
    private OnTimeSelectListener timeSelectListener;

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Overwrites both labels but neither the index nor the highlight, so a preset index can be
     * reported with a different restored range. Returns this for chaining after the constructor.
     */
    public ViewDocumentsTimePopupWindow setTimeRange(String startTimeStr, String endTimeStr) {
        endTimeText.setText(endTimeStr);
        startTimeText.setText(startTimeStr);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;
            // The closing area dismisses just like the cancel image; neither notifies the
            // listener.
            case R.id.v_closed:
                dismiss();
                break;
            case R.id.tv_today:
                highlightToday();
                break;
            case R.id.tv_lastDay:
                highlightLastDay();
                break;
            case R.id.tv_lastSevenDay:
                highlightLastSevenDays();
                break;
            case R.id.tv_lastThirtyDay:
                highlightLastThirtyDays();
                break;
            case R.id.tv_startTime:
                showTimePicker(1, "开始时间");
                break;
            case R.id.tv_endTime:
                showTimePicker(2, "结束时间");
                break;
            // Reset goes back to the today preset but keeps the popup open and does not notify.
            case R.id.btn_reset:
                highlightToday();
                break;
            case R.id.btn_confirm:
                // Both labels are parsed with the same pattern they are written in. A result below
                // zero means the start is later than the end. The popup then stays open with a
                // toast and nothing is reported.
                long days = DateTimeUtils.daysBetween(startTimeText.getText().toString(), endTimeText.getText().toString(), "yyyy-MM-dd HH:mm:ss");
                if (days < 0) {
                    ToastUtil.showTextToast(context, "开始日期不能晚于结束日期");
                    return;
                }
                notifyTimeSelected(selectedIndex);
                dismiss();
                break;
        }
    }

}
