/*
 * Dialog body for reprinting part of an earlier print run. setRawData takes the run's serial
 * numbers as strings, fills the start and end fields with the first and last values, and stores
 * those values as the allowed range. Two text watchers recompute the print-count label on every
 * edit, using the edited field and the other field. The label shows 0 whenever the input is not a
 * number or falls outside the range. Callers read the chosen bounds through getStartNo and
 * getEndNo once validateRange passes. setRawData must run before validateRange, which reads the
 * stored list.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class PrintAgainView extends LinearLayout {
    @BindView(R.id.et_start_no)
    EditText etStartNo;
    @BindView(R.id.et_end_no)
    EditText etEndNo;
    @BindView(R.id.tv_print_num)
    TextView tvPrintNum;
    @BindView(R.id.tv_all_no)
    TextView tvAllNo;
    /**
     * Serial numbers of the earlier run, in the order given. The first and last entries are taken
     * as the range bounds.
     */
    private ArrayList<String> rawData;
    /**
     * Lowest allowed serial, parsed from the list's first entry. It stays 0 until setRawData runs.
     */
    private int rangeStart;
    /**
     * Highest allowed serial, parsed from the list's last entry.
     */
    private int rangeEnd;
    private int lastSubscript;

    public PrintAgainView(Context context) {
        this(context, null);
    }

    public PrintAgainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintAgainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_print_again, this);
        ButterKnife.bind(this);
        // The listeners are attached here, before any data arrives, so the setText calls in
        // setRawData also fire them.
        etStartNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The count runs from the typed start to whatever the end field holds. With range
                // 5 to 8 and end 8, typing 6 gives 8 - 6 + 1 = 3, while typing 4 or 9 gives 0.
                if (StringUtil.isNumeric(charSequence.toString())) {
                    int inputStart;
                    // Catches numeric text that parseInt still rejects, such as a value beyond the
                    // int range, and shows 0 for it.
                    try {
                        inputStart = Integer.parseInt(charSequence.toString());
                    } catch (NumberFormatException e) {
                        tvPrintNum.setText("打印数量：0 ");
                        return;
                    }
                    if (inputStart < rangeStart) {
                        tvPrintNum.setText("打印数量：0 ");
                        return;
                    }
                    if (inputStart > rangeEnd) {
                        tvPrintNum.setText("打印数量：0 ");
                        return;
                    }
                    // A start above the current end gives a zero or negative difference, which is
                    // shown as 0.
                    if (getEndNo() - inputStart + 1 > 0) {
                        tvPrintNum.setText("打印数量：" + ((getEndNo() - inputStart + 1)));
                    } else {
                        tvPrintNum.setText("打印数量：0");
                    }
                } else {
                    tvPrintNum.setText("打印数量：0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etEndNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (StringUtil.isNumeric(charSequence.toString())) {
                    int inputEnd;
                    try {
                        inputEnd = Integer.parseInt(charSequence.toString());
                    } catch (NumberFormatException e) {
                        tvPrintNum.setText("打印数量：0 ");
                        return;
                    }
                    if (inputEnd < rangeStart) {
                        tvPrintNum.setText("打印数量：0 ");
                        return;
                    }
                    if (inputEnd > rangeEnd) {
                        tvPrintNum.setText("打印数量：0 ");
                        return;
                    }
                    // This watcher also compares the end against the start before counting. With
                    // start 6, typing 5 shows 0 even though 5 is inside the range 5 to 8.
                    if (inputEnd < getStartNo()) {
                        tvPrintNum.setText("打印数量：0 ");
                        return;
                    }
                    if (inputEnd - getStartNo() + 1 > 0) {
                        tvPrintNum.setText("打印数量：" + (inputEnd - getStartNo() + 1));
                    } else {
                        tvPrintNum.setText("打印数量：0");
                    }
                } else {
                    tvPrintNum.setText("打印数量：0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Runs three checks in order and stops at the first failure with a toast: start below the
     * first serial, end above the last, end below start. A start above the range or an end below
     * it is still rejected, because it forces one of the last two checks to fail. Needs a
     * non-empty list from setRawData.
     */
    public boolean validateRange() {
        int startInt = Integer.parseInt(rawData.get(0));

        if (getStartNo() < startInt) {
            ToastUtil.showTextToast(getContext(), "补打首序号不在当前范围内，请重试");
            return false;
        }
        if (getEndNo() > rangeEnd) {
            ToastUtil.showTextToast(getContext(), "补打尾序号不在当前范围内，请重试");
            return false;
        }
        if (getEndNo() < getStartNo()) {
            ToastUtil.showTextToast(getContext(), "尾序号不能小于首序号");
            return false;
        }
        return true;
    }

    /**
     * Both getters convert the field text through NumberUtil.toInt. validateRange and the reprint
     * request use these values, not the numbers parsed by the watchers.
     */
    public int getEndNo() {
        return NumberUtil.toInt(etEndNo.getText().toString());
    }

    public int getStartNo() {
        return NumberUtil.toInt(etStartNo.getText().toString());
    }

    public void setRawData(ArrayList<String> rawData) {
        this.rawData = rawData;
        // A bound tvAllNo means ButterKnife.bind has already run. A null or empty list is stored
        // but leaves every field unchanged.
        if (tvAllNo != null && rawData != null && rawData.size() > 0) {
            rangeEnd = Integer.parseInt(rawData.get(rawData.size() - 1));
            etStartNo.setText(rawData.get(0));
            rangeStart = Integer.parseInt(rawData.get(0));
            // Moves the cursor to the end of the prefilled start value.
            etStartNo.setSelection(etStartNo.getText().length());
            etEndNo.setText(rawData.get(rawData.size() - 1));
            lastSubscript = Integer.parseInt(rawData.get(rawData.size() - 1));
            // Written after both fields are filled, so it replaces whatever the watchers showed
            // meanwhile. The count is the list size, e.g. 4 for serials 5, 6, 7, 8.
            tvPrintNum.setText("打印数量：" + rawData.size());
            tvAllNo.setText("原数据:  " + rawData.get(0) + "~" + rawData.get(rawData.size() - 1));
        }
    }
}
