/*
 * Shows a bottom-anchored dialog with a month-day-hour-minute picker bounded by a start and an end
 * time, and reports the picked time to a listener when the confirm view is tapped. The
 * two-argument constructor puts the bounds into the fragment arguments. onCreate reads them back
 * into fields, and createContentView (called from onCreateDialog) hands them to the picker.
 * onCreate must therefore run before the dialog is built, or both bounds stay 0. The picker is
 * configured to open at the start bound.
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
public class CallCarTimePickerCustomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Package-private and filled from the arguments in onCreate; it stays 0 when the no-argument
     * constructor was used and no arguments were set.
     */
    long startMillis;
    long endMillis;
    private TimePickerView pickerView;
    private OnTimeSelectFinishListener finishListener;

    /**
     * Fragments are re-created through a public no-argument constructor, so after recreation the
     * bounds come only from the saved arguments.
     */
    public CallCarTimePickerCustomDialog() {

    }

    @SuppressLint("ValidFragment")
    public CallCarTimePickerCustomDialog(long startMillis, long endMillis) {
        // The bounds travel in the arguments, so a dialog rebuilt after recreation keeps them.
        Bundle args = new Bundle();
        args.putLong("startMillis", startMillis);
        args.putLong("endMillis", endMillis);
        setArguments(args);
    }

    /**
     * Returns whatever the picker last stored. Because applyPickerConfig recomputes once at setup,
     * this reflects the wheels as first set up even if the user never scrolls.
     */
    private long getSelectedMillis() {
        return pickerView.getCurrentMillSeconds();
    }

    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.time_picker_custom_dialog, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择用车时间");
        pickerView = view.findViewById(R.id.select_day);

        CustomPickerConfig pickerConfig = new PickerConfigBuilder()
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                .setMinTime(startMillis)
                .setMaxTime(endMillis)
                .setCurrentTime(startMillis)
                .build();
        // Unlike setPickerConfig, applyPickerConfig recomputes the stored time at once. Without
        // that, a confirm with no scrolling would return the moment the picker view was
        // constructed.
        pickerView.applyPickerConfig(pickerConfig, false);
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
                    // The first argument is always false here; MyTimePickerDialog passes its
                    // month-mode flag in that slot.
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
        // Sets the soft input state of the host activity's window, not just the dialog's, and
        // nothing here restores it on dismiss.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no arguments, both bounds keep their default of 0.
        if (getArguments() != null) {
            startMillis = getArguments().getLong("startMillis");
            endMillis = getArguments().getLong("endMillis");
        }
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
        // Layout and gravity are applied in onResume, once the dialog window exists, so it spans
        // the full width at content height and sits at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

}
