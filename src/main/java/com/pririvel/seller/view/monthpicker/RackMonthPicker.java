/*
 * Builds and shows a month picker dialog and reports the chosen month. The selected year and month
 * live in fields that the year arrows and month cells change, and updateViews repaints the year
 * label and the highlight from them. The dialog is built on the first show and reused. Each show
 * repaints first, so values set with setSelectedMonth or setSelectedYear between shows take
 * effect. On OK the positive listener gets the month, its first and last day and a label.
 */
package com.pririvel.seller.view.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.view.monthpicker.listener.DateMonthDialogListener;
import com.pririvel.seller.view.monthpicker.listener.OnCancelMonthDialogListener;

import java.util.Calendar;

/**
 * A dialog with a year (stepped with the arrows) over a rack of its twelve months: tapping a
 * month selects it, the OK button reports it.
 */
public class RackMonthPicker {
    private final Context context;
    private DateMonthDialogListener positiveListener;
    private OnCancelMonthDialogListener negativeListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * 0 to 11, as Calendar.MONTH.
     */
    private int selectedMonth;
    /**
     * Unbounded: the arrows can step it to any value.
     */
    private int selectedYear;
    private AlertDialog dialog;
    private TextView yearView;
    /**
     * Filled in build and indexed by month 0 to 11; updateViews needs them, so it only runs after
     * build.
     */
    private final TextView[] monthViews = new TextView[12];

    public RackMonthPicker(Context context) {
        this.context = context;
        // Starts at the current month and year.
        Calendar calendar = Calendar.getInstance();
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);
    }

    public RackMonthPicker setMonthType(MonthType monthType) {
        return this;
    }

    public RackMonthPicker setPositiveListener(DateMonthDialogListener listener) {
        positiveListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeListener(OnCancelMonthDialogListener listener) {
        negativeListener = listener;
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        // Also applied to a dialog already built; otherwise build applies the stored listener.
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    /**
     * @param month 0 to 11, as Calendar.MONTH
     */
    public void setSelectedMonth(int month) {
        selectedMonth = month;
    }

    public void setSelectedYear(int year) {
        selectedYear = year;
    }

    public void show() {
        if (dialog == null) {
            build();
        }
        updateViews();
        dialog.show();
    }

    private void build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rack_month_picker, null);
        yearView = view.findViewById(R.id.tv_year);
        view.findViewById(R.id.tv_previous_year).setOnClickListener(v -> {
            selectedYear--;
            updateViews();
        });
        view.findViewById(R.id.tv_next_year).setOnClickListener(v -> {
            selectedYear++;
            updateViews();
        });
        GridLayout grid = view.findViewById(R.id.grid_months);
        for (int i = 0; i < 12; i++) {
            final int month = i;
            TextView monthView = new TextView(context);
            monthView.setGravity(Gravity.CENTER);
            monthView.setPadding(0, 24, 0, 24);
            monthView.setText((i + 1) + "月");
            monthView.setOnClickListener(v -> {
                selectedMonth = month;
                updateViews();
            });
            // Three rows of four: month index i goes to row i / 4 and column i % 4, so June (5)
            // sits in row 1, column 1. Zero width with weight 1 makes the four columns share the
            // width equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i / 4), GridLayout.spec(i % 4, 1f));
            params.width = 0;
            grid.addView(monthView, params);
            monthViews[i] = monthView;
        }
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton("确定", (d, which) -> {
                    if (positiveListener != null) {
                        Calendar calendar = Calendar.getInstance();
                        // The day is fixed at 1 so that getActualMaximum gives that month's
                        // length: February gives 28 or 29 by year, December 31.
                        calendar.set(selectedYear, selectedMonth, 1);
                        // The month is reported as 1 to 12, so selectedMonth 2 is reported as 3
                        // and the label ends in 3月.
                        positiveListener.onMonthSelected(selectedMonth + 1, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                                selectedYear, selectedYear + "年" + (selectedMonth + 1) + "月");
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (negativeListener != null) {
                        // The dialog itself is passed to the cancel listener.
                        negativeListener.onCancel(dialog);
                    }
                })
                .create();
        dialog.setOnDismissListener(dismissListener);
    }

    private void updateViews() {
        yearView.setText(selectedYear + "年");
        for (int i = 0; i < 12; i++) {
            boolean selected = i == selectedMonth;
            // The selected cell is filled blue with white text and the others are cleared, so only
            // one cell stays highlighted.
            monthViews[i].setBackgroundResource(selected ? R.color.color_4a94fd : android.R.color.transparent);
            monthViews[i].setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.color_333333));
        }
    }
}
