/*
 * Lists unbilled accounting periods and lets the user narrow the list by a date range or a user
 * name. Filter values are pushed into the NotBillListView through its setters, and each change is
 * followed by refresh() so the list reloads with the new filters. A month or day chosen in the
 * time picker becomes a start-to-end time span. Reset clears only the time span and the date
 * title; the user name filter stays as it was.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.NotBillListView;
import com.pririvel.seller.view.timepickerview.MyTimePickerDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Description： 未出帐期
 */
public class NotBillActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Shows the selected month or day, or "日期" after a reset.
     */
    @BindView(R.id.tv_time_title)
    TextView                 tvTimeTitle;

    @BindView(R.id.ll_filtrate_time)
    LinearLayout             llFiltrateTime;

    @BindView(R.id.et_search)
    EditText                 etSearch;
    @BindView(R.id.iv_search)
    ImageView                ivSearch;

    @BindView(R.id.tv_reset)
    TextView                 tvReset;

    @BindView(R.id.not_bill_list)
    NotBillListView          notBillList;

    /**
     * Created on first use in showTimePicker and reused, so its listener is registered only once.
     */
    private MyTimePickerDialog timePickerDialog;

    /**
     * Shows the picker, creating it lazily. The isAdded check keeps a second tap from adding the
     * same dialog fragment again while it is still shown.
     */
    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean isMonth, long time) {
                    // A month pick sets the span from the month's first moment to its last; a day
                    // pick does the same for that day. Both ends use the "yyyy-MM-dd HH:mm:ss"
                    // pattern, and the title uses the shorter year-month or date format.
                    if (isMonth) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.yearMonthFormat));
                        notBillList.setStartTime(DateTimeUtils.formatStartOfMonth(time, "yyyy-MM-dd HH:mm:ss"));
                        notBillList.setEndTime(DateTimeUtils.formatEndOfMonth(time, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.dateFormat));
                        notBillList.setStartTime(DateTimeUtils.formatStartOfDay(time, "yyyy-MM-dd HH:mm:ss"));
                        notBillList.setEndTime(DateTimeUtils.formatEndOfDay(time, "yyyy-MM-dd HH:mm:ss"));
                    }
                    // The setters only store the filter values; refresh() applies them to the
                    // list.
                    notBillList.refresh();
                }
            });
        }
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filtrate_time:
                showTimePicker();
                break;
            case R.id.iv_search:
                // The search button reads the trimmed text, so input made only of spaces gives an
                // empty user name.
                String userName = StringUtil.trim(etSearch.getText().toString());
                notBillList.setUserName(userName);
                notBillList.refresh();
                break;
            case R.id.tv_reset:
                // Reset clears the start and end times but keeps any user name filter set earlier.
                tvTimeTitle.setText("日期");
                notBillList.setStartTime(null);
                notBillList.setEndTime(null);
                notBillList.refresh();
                break;
        }
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_bill);
        ButterKnife.bind(this);
        setTitle("未出账期");
        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        // The bill state and time type are set before the first refresh, so the initial load
        // already uses them.
        notBillList.setBillState(0);
        notBillList.setTimeType(1);
        notBillList.refresh();
        // The keyboard's search action does the same thing as the search button and also hides the
        // keyboard. Returning true consumes only that action; every other action is passed on.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String userName = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    notBillList.setUserName(userName);
                    notBillList.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
