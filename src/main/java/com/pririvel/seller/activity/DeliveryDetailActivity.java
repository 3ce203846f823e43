/*
 * Shows a delivery-detail list filtered by a group type from "1" to "6", which the user picks with
 * a radio group. Types 1–4 take effect when their button is checked. Types 5 and 6 open a month or
 * year picker when clicked, and take effect only once a time is chosen. The intent seeds the
 * member id, type and times. restoreSelection checks the matching button, wires the listeners and
 * does the first load. groupType, dateText, checkedButton and autoQuery are shared state. Every
 * change is pushed to the list view through loadData.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.datacenter.DataCenterDeliverListView;
import com.pririvel.seller.view.datacenter.DataCenterTimePickerDialog;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class DeliveryDetailActivity extends TitleBarActivity {

    /**
     * Read from the "member_id" extra and passed unchanged to the list on each load.
     */
    String memberId;
    /**
     * onCreate overwrites this default with the "group_type" extra. The intent must carry one,
     * since switching on a null String throws NullPointerException.
     */
    String groupType = "1";

    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.mRadioButton3)
    RadioButton mRadioButton3;
    @BindView(R.id.mRadioButton4)
    RadioButton mRadioButton4;
    @BindView(R.id.mRadioButton5)
    RadioButton mRadioButton5;
    @BindView(R.id.mRadioButton6)
    RadioButton mRadioButton6;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRecycler)
    DataCenterDeliverListView mRecycler;
    /**
     * When false, a checked-change does not reload. A dismissed picker clears it while it
     * re-checks the earlier button.
     */
    boolean autoQuery = true;
    /**
     * From the "startTime" extra, default 0. It is passed as the third argument to both pickers.
     */
    long startTime = 0;
    /**
     * Selected month and year as millis. They start from the "month" and "year" extras and are
     * replaced on each pick.
     */
    long monthTime;
    long yearTime;
    /**
     * Date label sent to the list. Only types 5 and 6 set it, and choosing types 1–4 does not
     * clear it.
     */
    String dateText;
    /**
     * Last confirmed selection, which a cancelled picker re-checks to undo the radio group's
     * switch to button 5 or 6.
     */
    RadioButton checkedButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_detail);
        ButterKnife.bind(this);
        setTitle("发货明细");
        setTitleBarEnabled(false);
        memberId = getIntent().getStringExtra("member_id");
        groupType = getIntent().getStringExtra("group_type");
        startTime = getIntent().getLongExtra("startTime", 0);
        monthTime = getIntent().getLongExtra("month", 0);
        yearTime = getIntent().getLongExtra("year", 0);

        // Must run after ButterKnife.bind, because it uses the bound buttons.
        restoreSelection();
    }

    /**
     * The listeners are attached after the initial setChecked, so that programmatic check does not
     * reach onTypeChecked, and the first query comes only from the loadData at the end. For type
     * "5" with month 0, the label is the month of the epoch, formatted by yearMonthFormat.
     */
    private void restoreSelection() {
        switch (groupType) {
            case "1":
                mRadioButton1.setChecked(true);
                checkedButton = mRadioButton1;
                break;
            case "2":
                mRadioButton2.setChecked(true);
                checkedButton = mRadioButton2;
                break;
            case "3":
                mRadioButton3.setChecked(true);
                checkedButton = mRadioButton3;
                break;
            case "4":
                mRadioButton4.setChecked(true);
                checkedButton = mRadioButton4;
                break;
            case "5":
                mRadioButton5.setChecked(true);
                checkedButton = mRadioButton5;
                dateText = DateTimeUtils.formatMillis(monthTime, DateTimeUtils.yearMonthFormat);
                mRadioButton5.setText(dateText);
                break;
            case "6":
                mRadioButton6.setChecked(true);
                checkedButton = mRadioButton6;
                dateText = DateTimeUtils.formatMillis(yearTime, "yyyy");
                mRadioButton6.setText(dateText);
                break;
        }
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onTypeChecked(group, checkedId);
        });
        // These are click listeners, not checked-change ones, so tapping an already checked month
        // or year button still opens its picker.
        mRadioButton5.setOnClickListener(view -> {
            pickMonth(view);
        });
        mRadioButton6.setOnClickListener(view -> {
            pickYear(view);
        });
        loadData();
    }

    /**
     * Handles only buttons 1–4. Checking button 5 or 6 matches no case, and the click listeners
     * own those. Each case also resets the month and year labels to their generic text.
     */
    private void onTypeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mRadioButton1:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                groupType = "1";
                checkedButton = mRadioButton1;
                if (autoQuery) {
                    loadData();
                }
                break;
            case R.id.mRadioButton2:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                groupType = "2";
                checkedButton = mRadioButton2;
                if (autoQuery) {
                    loadData();
                }
                break;
            case R.id.mRadioButton3:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                groupType = "3";
                checkedButton = mRadioButton3;
                if (autoQuery) {
                    loadData();
                }
                break;
            case R.id.mRadioButton4:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                groupType = "4";
                checkedButton = mRadioButton4;
                if (autoQuery) {
                    loadData();
                }
                break;
        }
    }

    /**
     * Opens the month picker, which starts at monthTime with startTime as the other bound value.
     */
    private void pickMonth(View view) {
        final DataCenterTimePickerDialog dialog = DataCenterTimePickerDialog.newInstance(true, monthTime, startTime);
        dialog.setOnTimeSelectFinishListener(new DataCenterTimePickerDialog.MyOnTimeSelectFinishListener() {
            @Override
            public void onTimeSelect(boolean ismonth, long month) {
                // Only a month result is accepted. It selects type 5, records the month, relabels
                // button 5, resets button 6 and reloads.
                if (ismonth) {
                    groupType = "5";
                    checkedButton = mRadioButton5;
                    monthTime = month;
                    dateText = DateTimeUtils.formatMillis(month, DateTimeUtils.yearMonthFormat);
                    mRadioButton5.setText(dateText);
                    mRadioButton6.setText("自然年");
                    loadData();
                }
            }

            @Override
            public void onDialogDismissed(boolean ismonth) {
                // Example: type "2" is checked, the user taps button 5, and the dialog is
                // dismissed with false. autoQuery becomes false, re-checking button 2 runs
                // onTypeChecked case 2 without a reload, then autoQuery returns to true.
                autoQuery = ismonth;
                if (!ismonth) {//还原之前的选择
                    checkedButton.setChecked(true);
                    autoQuery = true;
                }
            }
        });

        // Removes any picker left under the same tag before showing the new one, so the two
        // pickers never stack.
        FragmentManager mgr = getSupportFragmentManager();
        Fragment fragment = mgr.findFragmentByTag("zjf_seller");
        if (fragment != null) {
            mgr.beginTransaction().remove(fragment).commit();
        }
        dialog.show(mgr, "zjf_seller");
    }

    /**
     * Same flow as pickMonth, for a year: result type 6 with a "yyyy" label. Its dismissal
     * handling is identical.
     */
    private void pickYear(View view) {
        final DataCenterTimePickerDialog dialog = DataCenterTimePickerDialog.newInstance(false, yearTime, startTime);
        dialog.setOnTimeSelectFinishListener(new DataCenterTimePickerDialog.MyOnTimeSelectFinishListener() {
            @Override
            public void onTimeSelect(boolean ismonth, long month) {
                if (!ismonth) {
                    groupType = "6";
                    checkedButton = mRadioButton6;
                    yearTime = month;
                    dateText = DateTimeUtils.formatMillis(month, "yyyy");
                    mRadioButton5.setText("自然月");
                    mRadioButton6.setText(dateText);
                    loadData();
                }
            }

            @Override
            public void onDialogDismissed(boolean ismonth) {
                autoQuery = ismonth;
                if (!ismonth) {//还原之前的选择
                    checkedButton.setChecked(true);
                    autoQuery = true;
                }
            }
        });

        FragmentManager mgr = getSupportFragmentManager();
        Fragment fragment = mgr.findFragmentByTag("zjf_seller");
        if (fragment != null) {
            mgr.beginTransaction().remove(fragment).commit();
        }
        dialog.show(mgr, "zjf_seller");
    }

    /**
     * Pushes the current date label, group type and member id to the list, then asks it to
     * refresh. For types 1–4 the date is null unless a month or year was picked earlier.
     */
    private void loadData() {
        mRecycler.setDate(dateText)
                .setGroupType(groupType)
                .setMemberId(memberId)
                .refresh();
    }

    @Override
    protected void parseIntent(Intent extras) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    @Override
    protected void initData(Bundle extras) {

    }
}
