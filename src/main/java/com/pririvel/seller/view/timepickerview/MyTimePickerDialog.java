/*
 * Puts a year-month picker and a year-month-day picker in one full-screen dialog, with two tabs
 * that switch which picker is visible and a text line that mirrors the visible picker's value.
 * createContentView builds both pickers during onCreateDialog, after onCreate has computed the
 * range. Each picker is bounded to about ten years either side of the moment the view is built.
 * The showingMonth flag is shared by the tab handlers, the confirm handler and
 * getCurrentSelectedMillis. It decides which picker's value is read, and it is reported to the
 * listener along with the time. The flag returns to month mode on each dialog build and after
 * cancel or confirm.
 */
package com.pririvel.seller.view.timepickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.pririvel.seller.R;
import com.pririvel.seller.view.timepickerview.custom.CustomPickerConfig;
import com.jalrator.android.framework.util.DateTimeUtils;

public class MyTimePickerDialog extends DialogFragment implements View.OnClickListener {
    private long range;
    /**
     * True while the month picker is the visible one; it starts true to match the month tab being
     * marked selected in createContentView.
     */
    private boolean showingMonth = true;
    private TextView monthTab, dayTab, timeText;
    private TimePickerView monthPicker, dayPicker;
    private OnTimeSelectFinishListener finishListener;

    /**
     * Falls back to the current time before the content view exists; otherwise it reads from the
     * picker that matches the mode. Example: after the day tab is tapped, the day picker's stored
     * millis are returned.
     */
    private long getCurrentSelectedMillis() {
        long currentMillis = System.currentTimeMillis();
        if (monthPicker == null) return currentMillis;
        return showingMonth ? monthPicker.getCurrentMillSeconds() : dayPicker.getCurrentMillSeconds();
    }

    private String formatDayText(long millis) {
        return DateTimeUtils.formatMillis(millis, DateTimeUtils.dateFormat);
    }

    private String formatMonthText(long millis) {
        return DateTimeUtils.formatMillis(millis, DateTimeUtils.yearMonthFormat);
    }

    /**
     * Only the flag changes here; the tab selection is set again when createContentView builds a
     * fresh view.
     */
    private void resetShowMonth() {
        showingMonth = true;
    }

    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_time_picker_dialog, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);

        monthTab = view.findViewById(R.id.tv_show_month);
        monthTab.setSelected(true);
        monthTab.setOnClickListener(this);
        dayTab = view.findViewById(R.id.tv_show_day);
        dayTab.setOnClickListener(this);
        dayTab.setSelected(false);
        timeText = view.findViewById(R.id.tv_time);
        // The initial text uses the current time in month format, matching the month tab that
        // starts selected.
        timeText.setText(formatMonthText(System.currentTimeMillis()));
        monthPicker = view.findViewById(R.id.select_month);
        // Whenever the month picker reports a new time through its listener, the text line is
        // redrawn in month format.
        monthPicker.setOnMyDateSetListener(new OnMyDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                String text = formatMonthText(millseconds);
                timeText.setText(text);
            }
        });
        CustomPickerConfig pickerConfig = new PickerConfigBuilder()
                .setType(Type.YEAR_MONTH)
                .setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                .setMinTime(System.currentTimeMillis() - range)
                .setMaxTime(System.currentTimeMillis() + range)
                .setCurrentTime(System.currentTimeMillis())
                .build();
        // setPickerConfig does not recompute, so the picker's stored time stays at the moment the
        // picker was constructed until its listener path runs.
        monthPicker.setPickerConfig(pickerConfig);

        dayPicker = view.findViewById(R.id.select_day);
        dayPicker.setOnMyDateSetListener(new OnMyDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                String text = formatDayText(millseconds);
                timeText.setText(text);
            }
        });
        // The day picker gets the same ten-year window plus a day wheel. The two pickers are
        // independent, so switching tabs does not carry a chosen value from one to the other.
        pickerConfig = new PickerConfigBuilder()
                .setType(Type.YEAR_MONTH_DAY)
                .setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                .setMinTime(System.currentTimeMillis() - range)
                .setMaxTime(System.currentTimeMillis() + range)
                .setCurrentTime(System.currentTimeMillis())
                .build();
        dayPicker.setPickerConfig(pickerConfig);
        return view;
    }

    public void setOnTimeSelectFinishListener(OnTimeSelectFinishListener listener) {
        this.finishListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                // Resetting after dismiss means the next build of this same fragment starts in
                // month mode.
                resetShowMonth();
                break;
            case R.id.tv_sure:
                if (finishListener != null) {
                    // The flag tells the listener whether the time came from the month picker
                    // (true) or the day picker (false).
                    finishListener.onTimeSelectFinish(showingMonth, getCurrentSelectedMillis());
                }
                dismiss();
                resetShowMonth();
                break;
            case R.id.tv_show_month:
                showingMonth = true;
                monthPicker.setVisibility(View.VISIBLE);
                dayPicker.setVisibility(View.GONE);
                // showingMonth is set before this call, so the month picker's value is the one
                // read and shown in month format.
                String text = formatMonthText(getCurrentSelectedMillis());
                timeText.setText(text);
                monthTab.setSelected(true);
                dayTab.setSelected(false);
                break;
            case R.id.tv_show_day:
                showingMonth = false;
                monthPicker.setVisibility(View.GONE);
                dayPicker.setVisibility(View.VISIBLE);
                text = formatDayText(getCurrentSelectedMillis());
                timeText.setText(text);
                monthTab.setSelected(false);
                dayTab.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // ten years of 365 days, in milliseconds
        range = 10 * 365 * 24 * 3600_000L;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // onCreateDialog runs again whenever the dialog is rebuilt, so the mode is reset here as
        // well before the view is built.
        resetShowMonth();
        dialog.setContentView(createContentView());
        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Unlike the other dialogs here, this one fills the whole window and is pinned to the top.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.TOP);
    }

}
