/*
 * A bottom-anchored dialog for picking either a year and month or a year alone, within a range
 * from a start time, or ten years back, up to now. newInstance packs the mode, the initial
 * selection and the lower bound into arguments, and onCreate unpacks them. onCreateView binds the
 * views, and onViewCreated then configures the picker through setupPicker. Confirming passes the
 * picker's millis to the listener, and every dismissal then reports whether a confirm happened.
 */
package com.pririvel.seller.view.datacenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.data.Type;
import com.pririvel.seller.R;
import com.pririvel.seller.view.timepickerview.PickerConfigBuilder;
import com.pririvel.seller.view.timepickerview.TimePickerView;
import com.pririvel.seller.view.timepickerview.custom.CustomPickerConfig;
import com.jalrator.android.framework.util.DateTimeUtils;

public class DataCenterTimePickerDialog extends DialogFragment {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.mTimePickerView)
    TimePickerView mTimePickerView;
    private MyOnTimeSelectFinishListener listener;
    /**
     * Ten 365-day years: 10 * 365 * 24 * 60 * 60 = 315,360,000 fits in an int, and the final 1000L
     * widens it to 315,360,000,000 ms.
     */
    private long maxSpanMillis = 10 * 365 * 24 * 60 * 60 * 1000L;
    /**
     * Defaults used when no arguments were supplied.
     */
    boolean isSelectMonth = true;
    /**
     * 0 means no preselection, in which case the current time is shown.
     */
    long selectTime = 0;
    /**
     * 0 means no lower bound was given, so the minimum becomes now minus maxSpanMillis.
     */
    long startTime = 0;

    public interface MyOnTimeSelectFinishListener {
        void onTimeSelect(boolean isSelectMonth, long mills);

        void onDialogDismissed(boolean confirmed);
    }

    private String formatTime(long time) {
        // Month mode uses FORMAT_YEAR_MONTH and year mode "yyyy", so the label matches the
        // picker's columns.
        return DateTimeUtils.formatMillis(time, isSelectMonth ? DateTimeUtils.FORMAT_YEAR_MONTH : "yyyy");
    }

    private void updateTimeText(long time) {
        String formatTime = formatTime(time);
        mTvTime.setText(formatTime);
    }

    public static DataCenterTimePickerDialog newInstance(boolean isSelectMonth, long selectTime, long startTime) {
        DataCenterTimePickerDialog dialog = new DataCenterTimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsSelectMonth", isSelectMonth);
        bundle.putLong("selectTime", selectTime);
        bundle.putLong("startTime", startTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    void setupPicker() {
        // Sets the label before any scrolling, so it shows the initial value.
        mTvTime.setText(formatTime(selectTime > 0 ? selectTime : System.currentTimeMillis()));
        // Keeps the label in step with each value the picker reports.
        mTimePickerView.setOnMyDateSetListener((time) -> {

            updateTimeText(time);
        });
        // Bounds are computed at setup time; because the maximum is now, future times cannot be
        // chosen.
        CustomPickerConfig mConfig = new PickerConfigBuilder()
                .setType(isSelectMonth ? Type.YEAR_MONTH : Type.YEAR)
                .setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                .setMinTime(startTime > 0 ? startTime : System.currentTimeMillis() - maxSpanMillis)
                .setMaxTime(System.currentTimeMillis())
                .setCurrentTime(selectTime == 0 ? System.currentTimeMillis() : selectTime)
                .build();
        mTimePickerView.setPickerConfig(mConfig);
        // Pushes a given preselection into the picker directly, in addition to the builder's
        // current time.
        if(selectTime > 0){
            mTimePickerView.setMCurrentMillSeconds(selectTime);
        }
    }

    public void setOnTimeSelectFinishListener(MyOnTimeSelectFinishListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Set before dismiss so that onDismiss reports true.
                confirmed = true;
                if (listener != null) {
                    // Reports the picker's value at the moment of confirming, together with the
                    // mode.
                    listener.onTimeSelect(isSelectMonth, mTimePickerView.getCurrentMillSeconds());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the soft keyboard in the host activity's window while the dialog is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (getArguments() != null) {
            // Keys and defaults must match those written by newInstance.
            isSelectMonth = getArguments().getBoolean("mIsSelectMonth", true);
            selectTime = getArguments().getLong("selectTime", 0);
            startTime = getArguments().getLong("startTime", 0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a custom style and no title, and can be closed by back or by touching outside.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.data_center_time_picker_dialog, container);
        // Binding must come before setupPicker, which uses mTvTime and mTimePickerView;
        // onViewCreated runs after this method returns.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only the confirm button sets this to true; cancelling, back and an outside touch leave it
     * false.
     */
    boolean confirmed = false;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DialogFragment calls this on every kind of dismissal, so the listener hears about each
        // close exactly once per dismissal.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed(confirmed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Set in onResume, once the dialog window exists: full width, content height, anchored to
        // the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPicker();
    }
}
