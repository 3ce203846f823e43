/*
 * Shows a bottom-anchored dialog with a single picker and reports the confirmed time to a
 * listener. The picker type and title can be chosen; they default to year-month-day and a preset
 * title. Constructor bounds are held only in fields, not in arguments, so a dialog the framework
 * recreates through the no-argument constructor falls back to the ten-year window.
 * createContentView replaces a start of 0, or an end at or below 0, with now minus or plus that
 * range. The range comes from rangeMillis, which onCreate computes, so onCreate must run first.
 */
package com.pririvel.seller.view.timepickerview;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class TimePickerCustomDialog extends DialogFragment implements View.OnClickListener {

    private long startMillis;
    private long endMillis;
    private TimePickerView pickerView;
    private OnTimeSelectFinishListener finishListener;
    /**
     * Set in onCreate and 0 before that, in which case the fallback window would shrink to the
     * current instant.
     */
    private long rangeMillis;
    private TextView titleView;
    /**
     * The default title, replaced only by the four-argument constructor.
     */
    private String title = "选择时间";
    private Type pickerType = Type.YEAR_MONTH_DAY;

    public TimePickerCustomDialog() {

    }

    @SuppressLint("ValidFragment")
    public TimePickerCustomDialog(long startMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @SuppressLint("ValidFragment")
    public TimePickerCustomDialog(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }


    @SuppressLint("ValidFragment")
    public TimePickerCustomDialog(long startMillis, long endMillis, Type pickerType, String title) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.pickerType = pickerType;
        this.title = title;
    }

    private long getSelectedMillis() {
        return pickerView.getCurrentMillSeconds();
    }

    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.time_picker_custom_dialog, null);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        pickerView = view.findViewById(R.id.select_day);
        CustomPickerConfig pickerConfig = new PickerConfigBuilder()
                .setType(pickerType)
                .setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                .setMinTime(startMillis == 0 ? System.currentTimeMillis() - rangeMillis : startMillis)
                .setMaxTime(endMillis <= 0 ? System.currentTimeMillis() + rangeMillis : endMillis)
                .setCurrentTime(System.currentTimeMillis())
                .build();
        pickerView.setPickerConfig(pickerConfig);
        // This changes only the stored result, not the wheel configuration. With a nonzero start,
        // confirming without a wheel change returns startMillis. With a start of 0, the same
        // confirm returns the picker's construction time, since setPickerConfig does not
        // recompute.
        if (startMillis != 0) {
            pickerView.setMCurrentMillSeconds(startMillis);
        }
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
                break;
            case R.id.tv_sure:
                if (finishListener != null) {
                    // The first argument is always false, unlike MyTimePickerDialog, which passes
                    // its month-mode flag.
                    finishListener.onTimeSelectFinish(false, getSelectedMillis());
                }
                dismiss();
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
        rangeMillis = 10 * 365 * 24 * 3600_000L;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());
        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

}
