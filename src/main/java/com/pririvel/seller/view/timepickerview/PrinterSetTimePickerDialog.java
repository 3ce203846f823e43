/*
 * Shows a dialog with an hour-and-minute picker and one confirm view, which closes the dialog and
 * hands the picked time to a listener as a string. createContentView is called from
 * onCreateDialog. It builds the picker config with colors, text size 16 and the current time, then
 * attaches the config to a PrinterSetTimePickerView. The string comes from that view, which keeps
 * it formatted from its own wheels.
 */
package com.pririvel.seller.view.timepickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.pririvel.seller.R;
import com.pririvel.seller.view.timepickerview.custom.CustomPickerConfig;

public class PrinterSetTimePickerDialog extends DialogFragment implements View.OnClickListener {

    private PrinterSetTimePickerView timePickerView;
    private TextView confirmView;

    private OnPrinterSetTimeChangeListener changeListener;

    private void initState() {
    }

    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.printer_set_picker_dialog, null);
        confirmView = view.findViewById(R.id.tv_conform);
        confirmView.setOnClickListener(this);
        timePickerView = view.findViewById(R.id.tmv_select_time);

        // No min or max times are set, so the bounds are whatever CustomPickerConfig holds by
        // default.
        CustomPickerConfig pickerConfig = new PickerConfigBuilder()
                .setType(Type.HOURS_MINS)
                .setBackgroundColor(getResources().getColor(R.color.color_00ffffff))
                .setCenterColor(getResources().getColor(R.color.color_00ffffff))
                .setUnselectedColor(getResources().getColor(R.color.color_f07a85))
                .setSelectedColor(getResources().getColor(R.color.common_4))
                .setCurrentTime(System.currentTimeMillis())
                .setTextSize(16)
                .build();

        // setPickerConfig builds the wheels but does not refresh the stored string. Until a wheel
        // change reaches the view, getCurTimeStr returns the time formatted when the view was
        // constructed.
        timePickerView.setPickerConfig(pickerConfig);
        return view;
    }

    public void setOnChangeListener(OnPrinterSetTimeChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_conform:
                // The dialog is dismissed first; the string is still readable afterwards because
                // the view is held in a field and getCurTimeStr only returns a stored value.
                dismiss();
                if (null != this.changeListener) {
                    // The time is read only on confirm; cancelling by back or an outside tap does
                    // not call the listener.
                    String setTime = timePickerView.getCurTimeStr();
                    this.changeListener.onTimeChange(setTime);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        initState();
        dialog.setContentView(createContentView());
        return dialog;
    }
}
