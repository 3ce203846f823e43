/*
 * Lists bills awaiting repayment in a TobepaidPaymentView and lets the user filter them by a month
 * or day range, an overdue toggle and a name search. onCreate sets the view's fixed filters and
 * refreshes once. After that, each control changes one filter on the view and refreshes it again.
 * The overdue state is tracked in overdueToggle, and the time picker is created once and reused.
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
import com.pririvel.seller.view.paymentdaysmanagement.TobepaidPaymentView;
import com.pririvel.seller.view.timepickerview.MyTimePickerDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * desc   : 账单模块-待还账期
 */

public class TobepaidPaymentActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.to_be_paid_payment)
    TobepaidPaymentView toBePaidPayment;

    private MyTimePickerDialog timePickerDialog;
    /**
     * True while the overdue filter is off. Each tap on the overdue label flips it together with
     * the label's color and the view's overdue state.
     */
    boolean overdueToggle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tobepaid_payment);

        ButterKnife.bind(this);

        setTitle("待还账期");

        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));

        llFiltrateTime.setOnClickListener(this);
        tvOverdue.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // These fixed values are set before the first refresh so the initial load already uses
        // them; nothing else in this activity changes them.
        toBePaidPayment.setBillState(1);
        toBePaidPayment.setBillingStatus("1,2");
        toBePaidPayment.setTimeType(1);
        toBePaidPayment.refresh();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is trimmed before the action check, so leading or trailing spaces never
                // reach the view's user name.
                String searchName = StringUtil.trim(v.getText().toString());
                // Only the keyboard's search action runs the query and returns true to consume it;
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toBePaidPayment.setUserName(searchName);
                    toBePaidPayment.refresh();
                    // The keyboard is hidden only after a keyboard search; the search icon path
                    // leaves it as it is.
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * The dialog and its listener are built on the first call and reused. isAdded stops a second
     * show while the dialog is attached.
     */
    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean month, long time) {

                    // A month pick sets the range from the start to the end of that month, and a
                    // day pick sets it to that single day, both formatted as "yyyy-MM-dd
                    // HH:mm:ss". The title switches between year-month and full date to match.
                    if (month) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.yearMonthFormat));
                        toBePaidPayment.setStartTime(DateTimeUtils.formatStartOfMonth(time, "yyyy-MM-dd HH:mm:ss"));
                        toBePaidPayment.setEndTime(DateTimeUtils.formatEndOfMonth(time, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.dateFormat));
                        toBePaidPayment.setStartTime(DateTimeUtils.formatStartOfDay(time, "yyyy-MM-dd HH:mm:ss"));
                        toBePaidPayment.setEndTime(DateTimeUtils.formatEndOfDay(time, "yyyy-MM-dd HH:mm:ss"));
                    }
                    toBePaidPayment.refresh();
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
            // 筛选时间
            case R.id.ll_filtrate_time:
                showTimePicker();
                break;

            // 逾期
            case R.id.tv_overdue:
                // The first tap highlights the label and filters with overdue state "1". The
                // second tap restores the color and passes null in place of "1".
                if (overdueToggle) {
                    tvOverdue.setBackgroundResource(R.color.common_ee7781);
                    overdueToggle = false;
                    toBePaidPayment.setOverdueState("1");
                    toBePaidPayment.refresh();
                } else{
                    tvOverdue.setBackgroundResource(R.color.common_15);
                    overdueToggle = true;
                    toBePaidPayment.setOverdueState(null);
                    toBePaidPayment.refresh();
                }
                break;

            // 搜索
            case R.id.iv_search:
                // Runs the same trim and query as the keyboard search, triggered by the icon
                // instead.
                String searchName = StringUtil.trim(etSearch.getText().toString());
                toBePaidPayment.setUserName(searchName);
                toBePaidPayment.refresh();
                break;

            default:
                break;
        }
    }
}
