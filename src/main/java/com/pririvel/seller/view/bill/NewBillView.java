/*
 * A bill tab page showing monthly income and expense totals, a month selector, a filter popup and
 * an optional capital tip, while the list itself lives in NewBillViewList2. The constructor
 * inflates and binds the layout, then registers an observer that copies the expense and income of
 * each successful list load onto the header. The month picker and the filter popup write the
 * month, capitalType and capitalClass into the list and then refresh it. The page host drives the
 * rest: onPageInit fetches the tip, and onPageShow tints the status bar and resets the list to the
 * current month.
 */
package com.pririvel.seller.view.bill;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CapitalTipModel;
import com.pririvel.seller.model.NewBillModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.tools.URLConfig;
import com.pririvel.seller.view.monthpicker.MonthType;
import com.pririvel.seller.view.monthpicker.RackMonthPicker;
import com.pririvel.seller.view.monthpicker.listener.DateMonthDialogListener;
import com.pririvel.seller.view.monthpicker.listener.OnCancelMonthDialogListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.h5.H5Activity;

import java.util.Calendar;

public class NewBillView extends LinearLayout implements Page {
    /**
     * Month the list is filtered by; only its year and month reach the list, formatted as yyyy-MM.
     */
    private Calendar selectedDate;
    /**
     * Taken once when the view is built and used as the upper limit in setSelectedDate.
     */
    private Calendar today;
    /**
     * Created on the first filter click and reused afterwards, so the checkbox states inside it
     * survive between openings.
     */
    private PopupWindow filterPopup;

    @BindView(R.id.tv_expend_new)
    TextView tvExpendNew;
    @BindView(R.id.tv_income_new)
    TextView tvIncomeNew;
    @BindView(R.id.newBillViewList)
    NewBillViewList2 newBillViewList;
    @BindView(R.id.select_time)
    CheckBox selectTime;
    @BindView(R.id.screen)
    CheckBox screen;

    @BindView(R.id.tv_capital_tip)
    TextView tvCapitalTip;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;
    private RackMonthPicker monthPicker;

    public NewBillView(Context context) {
        this(context, null);
    }

    public NewBillView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public NewBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_newbill_view, this, true);
        ButterKnife.bind(this);
        // Must run after binding, because it needs newBillViewList and sets up the Calendars that
        // every later date step reads.
        initDataObserver();
    }

    private void showFilterPopup(View v) {
        View popupView= LayoutInflater.from(getContext()).inflate(R.layout.newnbill_item_popup,null,false);

        // Later clicks reshow the existing popup; the view inflated above is only used the first
        // time.
        if(filterPopup!=null){
            filterPopup.showAsDropDown(v,50,10);
            Log.e("123",filterPopup!=null?"true":"false");
            return;
        }
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // it is open.
        filterPopup=new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true
        );
        initFilterPopupViews(popupView);

        filterPopup.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        filterPopup.showAsDropDown(v,50,10);
        // Unchecking the screen checkbox on dismiss keeps its checked state matching whether the
        // popup is shown.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screen.setChecked(false);
                filterPopup.dismiss();
            }
        });
    }
    private void initFilterPopupViews(View v){
        Button btn_reset=v.findViewById(R.id.btn_reset);
        Button btn_confirm=v.findViewById(R.id.btn_confirm);
        CheckBox cb_get_goods=v.findViewById(R.id.select_get_goods);
        CheckBox cb_sales_return=v.findViewById(R.id.select_sales_return);
        CheckBox cb_order_service=v.findViewById(R.id.cb_order_service);
        CheckBox cb_withdraw_deposit=v.findViewById(R.id.cb_withdraw_deposit);
        CheckBox cb_top_up=v.findViewById(R.id.cb_top_up);
        RadioGroup radio_check=v.findViewById(R.id.radio_check);
        RadioButton cb_zjf_market=v.findViewById(R.id.cb_zjf_market);
        RadioButton cb_official_market=v.findViewById(R.id.cb_official_market);
        RadioButton cb_withdrawal_top_up=v.findViewById(R.id.cb_withdrawal_top_up);
        // Builds capitalType as a comma-joined list of codes in checkbox order: with get goods and
        // top-up checked it is 1,5, and with none checked it is empty. capitalClass comes from the
        // radio group and is a single space when no button is checked. Both values go to the list,
        // which then reloads.
        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String capitalType="";
                String capitalClass="1";
                if(cb_get_goods.isChecked()) {
                    capitalType+=StringUtil.isNotEmpty(capitalType)?",1":"1";
                }
                if(cb_sales_return.isChecked()) {
                    capitalType+=StringUtil.isNotEmpty(capitalType)?",2":"2";
                }
                if(cb_order_service.isChecked()) {
                    capitalType+=StringUtil.isNotEmpty(capitalType)?",3":"3";
                }
                if(cb_withdraw_deposit.isChecked()) {
                    capitalType+=StringUtil.isNotEmpty(capitalType)?",4":"4";
                }
                if(cb_top_up.isChecked()) {
                    capitalType+=StringUtil.isNotEmpty(capitalType)?",5":"5";
                }
                if(cb_zjf_market.isChecked()){
                    capitalClass="3";
                }
                else if(cb_official_market.isChecked()){
                    capitalClass="1";
                }else if(cb_withdrawal_top_up.isChecked()){
                    capitalClass="2";
                }
                else{
                    capitalClass=" ";
                }
                newBillViewList.setCapitalClass(capitalClass);
                newBillViewList.setCapitalType(capitalType);
                filterPopup.dismiss();
                newBillViewList.refresh();
            }
        });
        // Only clears the controls; the list keeps its old filter until confirm is pressed.
        btn_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_get_goods.setChecked(false);
                cb_sales_return.setChecked(false);
                cb_order_service.setChecked(false);
                cb_withdraw_deposit.setChecked(false);
                cb_top_up.setChecked(false);
                radio_check.clearCheck();
            }
        });
    }
    private void initDataObserver() {
        selectedDate = Calendar.getInstance();
        today = Calendar.getInstance();

        // Runs on every successful list load; the model is read here, and the TextViews are set
        // inside a main-thread post.
        newBillViewList.setObserver(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                BillMiners.NewBillEntity billEntity = (BillMiners.NewBillEntity) dataMiner.getData();
                final NewBillModel model = billEntity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        tvExpendNew.setText(String.format(getResources().getString(R.string.newBill_money), model.getExpend()));
                        tvIncomeNew.setText(String.format(getResources().getString(R.string.newBill_money), model.getIncome()));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
    }

    /**
     * Drops any month chosen earlier and reloads the list for the month the device clock shows
     * now.
     */
    private void resetToCurrentMonth() {
        selectedDate = Calendar.getInstance();
        newBillViewList.setCreateTime(DateTimeUtils.formatDate(selectedDate.getTime(), "yyyy-MM"));
        newBillViewList.refresh();
    }

    @Override
    public void onPageInit() {
       loadCapitalTip();
    }

    /**
     * The picker is created once. It reports a 1-based month, which is turned into Calendar's
     * 0-based month, so 3 becomes 2. Day -1 takes the first of the month.
     */
    private void showMonthPicker() {
        // Built once; its dismiss listener unchecks selectTime whether the dialog closed by a
        // selection or by cancel.
        if (monthPicker == null) {
            monthPicker = new RackMonthPicker(getContext())
                    .setMonthType(MonthType.NUMBER)
                    .setPositiveListener(new DateMonthDialogListener() {
                        @Override
                        public void onMonthSelected(int month, int startDate, int endDate, int year, String monthLabel) {
                            setSelectedDate(year, month - 1, -1);
                        }
                    })
                    .setNegativeListener(new OnCancelMonthDialogListener() {
                        @Override
                        public void onCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
            monthPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    selectTime.setChecked(false);
                }
            });
        }
        // Before each show, the picker is preset to the year and month currently applied.
        monthPicker.setSelectedMonth(selectedDate.get(Calendar.MONTH));
        monthPicker.setSelectedYear(selectedDate.get(Calendar.YEAR));
        monthPicker.show();
    }

    //加载记录入口
    private void loadCapitalTip() {
        // The fetch runs through the miner, and the response is read and applied on the main
        // thread.
        ZData.getFactory(BillMiners.class).fetchCapitalTip(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BillMiners.CapitalTipEntity capitalTipEntity = (BillMiners.CapitalTipEntity) dataMiner.getData();
                        CapitalTipModel capitalTipModel = capitalTipEntity.getResponseData();
                        // A show value of 1 reveals the tip and the history link together; any
                        // other value hides both.
                        if (capitalTipModel.getShow() == 1) {
                            tvCapitalTip.setText(capitalTipModel.getTip());
                            tvCapitalTip.setVisibility(View.VISIBLE);
                            tvHistoryOrder.setVisibility(View.VISIBLE);
                        } else {
                            tvCapitalTip.setVisibility(View.GONE);
                            tvHistoryOrder.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    @Override
    public void onPageShow() {
        newBillViewList.refresh();
        // From Android M the status bar can use dark icons, so it is set white with
        // light-status-bar mode; older versions only get the white colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor((Activity) getContext(), getResources().getColor(android.R.color.white), 0);
            StatusBarUtil.setLightStatusBar((Activity) getContext(), true);
        } else {
            StatusBarUtil.setStatusBarColorCompat((Activity) getContext(), getResources().getColor(android.R.color.white));
        }
        // Each time the page is shown, the month returns to the current one and the selector text
        // is updated to match.
        resetToCurrentMonth();
        updateSelectedTimeText();
    }

    @Override
    public void onPageHide() {

    }

    public void updateSelectedTimeText() {
        selectTime.setText(DateTimeUtils.formatDate(selectedDate.getTime(), "yyyy-MM"));
    }


    /**
     * Rejects any month after today's with a toast and changes nothing; month is 0-based, and day
     * -1 keeps the first of the month. If today is in month 5 and month 7 of the same year
     * arrives, the toast shows. An earlier year skips the month check entirely.
     */
    public void setSelectedDate(int year, int month, int day) {
        if (today.get(Calendar.YEAR)<year){
            ToastUtil.showTextToastAsync(getContext(), "当前选择日期不能大于当前日期");
        }else {
            if (today.get(Calendar.YEAR)==year){
                if (today.get(Calendar.MONTH)<month){
                    ToastUtil.showTextToastAsync(getContext(), "当前选择日期不能大于当前日期");
                }else {
                    // Only reached with today's year and a month no later than today's, so the day
                    // matters only when the months match too.
                    if (day!=-1&&today.get(Calendar.YEAR)==year&&today.get(Calendar.MONTH)==month&&today.get(Calendar.DAY_OF_MONTH)<day){
                          ToastUtil.showTextToastAsync(getContext(), "当前选择日期不能大于当前日期");
                    }else {
                        // The day is set to 1 before the month so a stored 31st cannot roll over.
                        // Otherwise, moving a 31st into a 30-day month would land on the first of
                        // the next month when the lenient Calendar recomputes.
                        selectedDate.set(Calendar.DAY_OF_MONTH, 1);
                        selectedDate.set(Calendar.YEAR, year);
                        selectedDate.set(Calendar.MONTH, month);
                        if (day != -1) {
                            selectedDate.set(Calendar.DAY_OF_MONTH, day);
                        }
                        updateSelectedTimeText();
                        newBillViewList.setCreateTime(DateTimeUtils.formatDate(selectedDate.getTime(), "yyyy-MM"));
                        newBillViewList.refresh();
                    }
                }
            }else {
                // Same steps as the same-year branch, applied to any earlier year.
                selectedDate.set(Calendar.DAY_OF_MONTH, 1);
                selectedDate.set(Calendar.YEAR, year);
                selectedDate.set(Calendar.MONTH, month);
                if (day != -1) {
                    selectedDate.set(Calendar.DAY_OF_MONTH, day);
                }
                updateSelectedTimeText();
                newBillViewList.setCreateTime(DateTimeUtils.formatDate(selectedDate.getTime(), "yyyy-MM"));
                newBillViewList.refresh();
            }
        }
    }

    /**
     * One handler for three views; the history link opens the bill web page in H5Activity.
     */
    @OnClick({R.id.screen, R.id.select_time, R.id.tv_history_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_time:
                showMonthPicker();
                break;
            case R.id.screen:
                showFilterPopup(view);
                break;
            case R.id.tv_history_order:
                getContext().startActivity(H5Activity.createIntentWithRight(getContext(), URLConfig.getBillUrl(), "历史账单", true));
                break;
        }
    }
}
