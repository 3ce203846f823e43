/*
 * Shows a searchable list of past bills. On creation it binds its views, sets fixed filter values
 * on the HistoryBillView and loads it once. Three actions then change the filters and reload that
 * same view: the keyboard's search key, the search icon, and a date chosen in a time picker that
 * is built on first use. The first two set a trimmed user-name keyword, and the picker sets a
 * start and end time. Every change is followed by refresh, so a setter alone never changes what is
 * shown.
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
import com.pririvel.seller.view.paymentdaysmanagement.HistoryBillView;
import com.pririvel.seller.view.timepickerview.MyTimePickerDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class HistoryBillActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.history_bill)
    HistoryBillView historyBill;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Created on the first tap and then reused, so its listener is attached only once.
     */
    private MyTimePickerDialog timePickerDialog;

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bill);
        ButterKnife.bind(this);
        setTitle("历史账期");
        // The header starts on the current year and month, but this activity sets no time range on
        // the list until the picker is used.
        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));
        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // These filter values are fixed before the first refresh; later actions only add a keyword
        // or a time range on top of them.
        historyBill.setBillState(1);
        historyBill.setBillingStatus("3");
        historyBill.setTimeType(2);
        historyBill.refresh();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = StringUtil.trim(v.getText().toString());
                // Only the search action is consumed; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    historyBill.setUserName(keyword);
                    historyBill.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filtrate_time://时间筛选
                showTimePicker();
                break;
            case R.id.iv_search://搜索
                // Follows the same path as the keyboard search, but does not hide the keyboard.
                String keyword = StringUtil.trim(etSearch.getText().toString());
                historyBill.setUserName(keyword);
                historyBill.refresh();
                break;
        }
    }

    //时间选择器
    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean yearMonth, long timeStamp) {
                    // A year-month pick widens the range to the whole month, and a day pick limits
                    // it to that single day; both ends are formatted as "yyyy-MM-dd HH:mm:ss"
                    // strings.
                    if (yearMonth) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeStamp, DateTimeUtils.yearMonthFormat));
                        historyBill.setStartTime(DateTimeUtils.formatStartOfMonth(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                        historyBill.setEndTime(DateTimeUtils.formatEndOfMonth(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeStamp, DateTimeUtils.dateFormat));
                        historyBill.setStartTime(DateTimeUtils.formatStartOfDay(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                        historyBill.setEndTime(DateTimeUtils.formatEndOfDay(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                    }
                    historyBill.refresh();
                }
            });
        }
        // isAdded is checked so a second tap while the picker is still attached does not show it
        // again.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }
}
