/*
 * Shows one of three bill module pages at a time inside mainContent and drives the shown page with
 * a selected month or day. initViews inflates the layout, binds the fields, loads the tab titles
 * and opens the page whose title matches the title text. The title row opens a bottom popup that
 * switches pages through onDetailSelected and selectTab. The calendar row opens a day picker for
 * page 1 and a month picker for the others; both feed onDateSelected, which rejects dates after
 * todayCalendar, updates selectedCalendar and pushes it to the current page through
 * OnDateChangeListener. selectedCalendar is the shared state, and onPageShow resets it to now.
 */
package com.pririvel.seller.view.bill;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.module.bill.MoneyDetailModule;
import com.pririvel.seller.module.bill.TakeGoodsDetailModule;
import com.pririvel.seller.module.bill.WithDrawDetailModule;
import com.pririvel.seller.view.bottompopupdialog.BottomPopUpDialog;
import com.pririvel.seller.view.monthpicker.MonthType;
import com.pririvel.seller.view.monthpicker.RackMonthPicker;
import com.pririvel.seller.view.monthpicker.listener.DateMonthDialogListener;
import com.pririvel.seller.view.monthpicker.listener.OnCancelMonthDialogListener;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.module.Module;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 账单
 *
 */
public class BillView extends LinearLayout implements Page {
    /**
     * Its text is looked up in tabTitles to find the page index, so it must always hold one of
     * those titles exactly.
     */
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    /**
     * Displays selectedCalendar as year-month; only updateCalendarText writes it.
     */
    @BindView(R.id.tv_canlender)
    TextView tvCanlender;
    /**
     * 账单界面集合
     */
    private Module[] modules = {
            new MoneyDetailModule(),
            new WithDrawDetailModule(),
            new TakeGoodsDetailModule()
    };

    /**
     * Index into modules and pageViews of the page on screen; showPicker uses it to pick the day
     * or month picker, and date changes are sent only to pageViews[currentIndex].
     */
    private int currentIndex = 0;

    /**
     * One cached page per module, in the same order as modules; a slot stays null until selectTab
     * first builds that page, and is then reused.
     */
    private View[] pageViews = new View[3];
    @BindView(R.id.main_content)
    RelativeLayout mainContent;

    /**
     * The date the pages are driven by; onDateSelected moves it, refreshDate replaces it with the
     * current time.
     */
    private Calendar selectedCalendar;
    /**
     * Assigned only in initViews, so the upper bound that onDateSelected enforces is the moment
     * this view was built.
     */
    private Calendar todayCalendar;


    /**
     * Built on the first month-picker request and reused afterwards, so its listeners are attached
     * once.
     */
    private RackMonthPicker monthPicker;
    private DatePickerDialog datePickerDialog;
    /**
     * Filled from R.array.main_bill_pop; a title's position in this array is used as the page
     * index, so its order must match modules.
     */
    private String[] tabTitles;
    /**
     * Arrow beside the title row, turned 180 degrees while the page popup is open.
     */
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    /**
     * Arrow beside the calendar row, turned while either date picker is open.
     */
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;

    public BillView(Context context) {
        this(context, null);
    }

    public BillView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, so the layout and first page are built on construction.
     */
    public BillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化页面数据
     */
    private void initViews() {
        // Attaches the inflated children to this view; ButterKnife.bind needs them in place to
        // find the ids.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_bill_view, this, true);
        ButterKnife.bind(this);
        tabTitles=getResources().getStringArray(R.array.main_bill_pop);
        selectedCalendar = Calendar.getInstance();
        todayCalendar=Calendar.getInstance();
        // Shows the current month before any page is built.
        updateCalendarText();
        for (int i = 0; i < modules.length; i++) {
            // Each module gets the context before selectTab calls initialize on it.
            modules[i].context = getContext();
        }
        // The title text set in the layout decides which page opens first.
        selectTab(Arrays.asList(tabTitles).indexOf(tvDetailTitle.getText().toString()));
    }

    /**
     * 更新日历数据
     */
    public void updateCalendarText(){
        // Calendar months start at 0, so month field 2 is printed as "-03".
        tvCanlender.setText(DateTimeUtils.format(selectedCalendar.getTime(),"yyyy-MM"));
    }


    /**
     * 选中页面
     * @param index 页面下标
     */
    public void selectTab(int index) {
        // Set before the loop, so it is updated even when the loop returns early.
        currentIndex = index;
        // Detaches every other attached page and calls its onPageHide; if the requested page is
        // already attached, nothing more is needed and the method returns.
        for (int i = 0; i < modules.length; i++) {
            View view = pageViews[i];
            if (i == index && view != null && view.getParent() != null) {
                // 之前有被添加到主界面上，不需要改变
                return;
            } else if (i != index && view != null && view.getParent() != null) {
                // 之前有被添加到主界面，需要移除
                ((ViewGroup) view.getParent()).removeView(view);
                if (view instanceof Page) {
                    ((Page) view).onPageHide();
                }
            }
        }
        View view = pageViews[index];
        // First visit: the module is initialized, its view is cached, seeded with selectedCalendar
        // and given onPageInit.
        if (view == null) {
            Module module = modules[index];
            module.initialize(getContext());
            view = module.getView();
            // Fills mainContent, which is a RelativeLayout.
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews[index] = view;
            if (view instanceof OnDateChangeListener) {
                ((OnDateChangeListener) view).setDate(selectedCalendar.getTime());
            }
            if (view instanceof Page) {
                ((Page) view).onPageInit();
            }
        }
        // Reached for new pages and for cached pages that were detached earlier.
        mainContent.addView(view);
        {
            // A cached page may hold the date from an earlier visit; comparing milliseconds avoids
            // a redundant setDate when it already matches.
            if (view instanceof OnDateChangeListener) {
                if (selectedCalendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime()) {
                    ((OnDateChangeListener) view).setDate(selectedCalendar.getTime());
                }
            }
            if (view instanceof Page) {
                ((Page) view).onPageShow();
            }
            {
                // Runs again after onPageShow, so if the page changed its own date while showing,
                // it is set back to selectedCalendar.
                if (view instanceof OnDateChangeListener) {
                    if (selectedCalendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime()) {
                        ((OnDateChangeListener) view).setDate(selectedCalendar.getTime());
                    }
                }
            }
        }
    }


    @Override
    public void onPageShow() {
        // On API 23 and later the status bar is set white and switched to light mode; earlier
        // versions only get the white color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor((Activity) getContext(), getResources().getColor(android.R.color.white), 0);
            StatusBarUtil.setLightMode((Activity) getContext(), true);
        } else {
            StatusBarUtil.setColor((Activity) getContext(), getResources().getColor(android.R.color.white));
        }
        // Each time this page is shown, the selected date goes back to now.
        refreshDate();
    }

    /**
     * 刷新日历数据
     */
    private void refreshDate() {
        // A new instance replaces any month the user picked before.
        selectedCalendar = Calendar.getInstance();
        updateCalendarText();
        // Only the visible page is told; cached pages pick up the new date from the comparison in
        // selectTab when shown again.
        View view = pageViews[currentIndex];
        if (view instanceof OnDateChangeListener) {
            ((OnDateChangeListener) view).setDate(selectedCalendar.getTime());
            ((OnDateChangeListener) view).refresh();
        }
    }


    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageHide() {

    }

    /**
     * Implemented by a page view to take part in date selection: selectTab reads getDate to decide
     * whether to call setDate, and refresh is called after every date change.
     */
    public interface OnDateChangeListener {
        void setDate(Date date);

        Date getDate();

        void refresh();
    }


    /**
     * Wired to both rows by BillView_ViewBinding.
     */
    @OnClick({R.id.ll_details, R.id.ll_canlender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_details:
                // Passes the current page's index so the popup can highlight it.
                showDetailPopup(Arrays.asList(tabTitles).indexOf(tvDetailTitle.getText().toString()));
                break;
            case R.id.ll_canlender:
                showPicker();
                break;
        }
    }

    /**
     * 选择器
     */
    private void showPicker() {
        // Page 1, the second entry in modules, lets the user pick a single day; every other page
        // picks only a month.
        if (currentIndex == 1) {
            showDatePicker();
        } else {
            showMonthPicker();
        }
    }

    /**
     * 选择器点击显示三角旋转函数
     */
    private void rotateArrow(float from, float to, ImageView ivArrow) {
        // Rotates around the arrow's center for 100 ms; setFillAfter keeps the final angle, so the
        // arrow stays flipped until the reverse rotation runs.
        RotateAnimation ra = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(100);
        ra.setFillAfter(true);
        ivArrow.startAnimation(ra);
    }

    /**
     * 详情点击显示
     */
    private void showDetailPopup(int checkedItem) {
        // Turned up while the popup is open; the dismiss listener turns it back, whether an item
        // was chosen or not.
        rotateArrow(0, 180,ivArrow1);
        // The checked item is colored orange, and a click on any item closes the popup.
        new BottomPopUpDialog.Builder(getContext())
                .items(tabTitles)
                .setItemTextColor(checkedItem, R.color.common_orange)
                .setDismissOnClick(true)
                .setLineColor(R.color.line_color)
                .listener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                    @Override
                    public void onItemClick(String itemName, int position) {
                        // Position in tabTitles is the page index.
                        onDetailSelected(itemName, position);
                    }
                })
                .build()
                .show()
                .getDialog()
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        rotateArrow(180, 0,ivArrow1);
                    }
                });
    }

    /**
     *日历点击显示
     */
    private void showMonthPicker() {
        rotateArrow(0, 180,ivArrow2);
        if (monthPicker == null) {
            monthPicker = new RackMonthPicker(getContext())
                    .setMonthType(MonthType.NUMBER)
                    .setPositiveListener(new DateMonthDialogListener() {
                        @Override
                        public void onMonthSelected(int month, int startDay, int endDay, int year, String monthLabel) {
                            // The picker's month is converted to Calendar's 0-based month by
                            // subtracting 1; -1 as the day tells onDateSelected that only a month
                            // was chosen.
                            onDateSelected(year, month - 1, -1);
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
                    // Turns the arrow back on any dismissal, whether by the positive or the
                    // negative button.
                    rotateArrow(180, 0,ivArrow2);
                }
            });
        }
        // The current selection is written into the picker before every show, since the instance
        // is reused.
        monthPicker.setSelectedMonth(selectedCalendar.get(Calendar.MONTH));
        monthPicker.setSelectedYear(selectedCalendar.get(Calendar.YEAR));
        monthPicker.show();
    }

    /**
     * 日期选择器点击显示
     */
    private void showDatePicker() {
        rotateArrow(0, 180,ivArrow2);
        // A new dialog is created on each request, opening on selectedCalendar's day; DatePicker
        // months are 0-based like Calendar, so they pass through unchanged.
        datePickerDialog = new DatePickerDialog(getContext(),
                R.style.DatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The month is passed through without adjustment.
                        onDateSelected(year, month, dayOfMonth);
                    }
                },
                selectedCalendar.get(Calendar.YEAR),
                selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rotateArrow(180, 0,ivArrow2);
            }
        });
        datePickerDialog.show();
    }

    /**
     * 日期选中
     */
    public void onDateSelected(int year, int month, int dayOfMonth) {
        // Rejects dates after todayCalendar, in three steps: a later year, a later month in the
        // same year, or a later day in the same month when a day was given. Example: if today is
        // the 15th, picking the 20th of this month shows the toast and changes nothing.
        if(todayCalendar.get(Calendar.YEAR)<year){ //选择日期不能大于当年
            ToastUtil.showTextToast(getContext(),"当前选择日期不能大于当前日期");
            return;
        }
        if(todayCalendar.get(Calendar.YEAR)==year && todayCalendar.get(Calendar.MONTH)<month){ //年为当年时月份不能大于当前月份
            ToastUtil.showTextToast(getContext(),"当前选择日期不能大于当前日期");
            return;
        }
        if(dayOfMonth!=-1 && todayCalendar.get(Calendar.YEAR)==year && todayCalendar.get(Calendar.MONTH) ==month && todayCalendar.get(Calendar.DAY_OF_MONTH) <dayOfMonth){ //月为当月时天不能大于当前天
            ToastUtil.showTextToast(getContext(),"当前选择日期不能大于当前日期");
            return;
        }
        // 先置为1号，避免月份天数不足时日期滚到下个月
        int previousDay = selectedCalendar.get(Calendar.DATE);
        // Example: previous day 31, then a month-only choice of February; the date stays at 1
        // while the year and month are set, then becomes min(31, February's last day), so the
        // month does not roll over into March.
        selectedCalendar.set(Calendar.DATE, 1);
        selectedCalendar.set(Calendar.YEAR, year);
        selectedCalendar.set(Calendar.MONTH, month);
        // A picked day replaces the kept day; a month-only choice keeps the old day, limited to
        // the new month's length.
        if(dayOfMonth!=-1){
            selectedCalendar.set(Calendar.DATE,dayOfMonth);
        } else {
            selectedCalendar.set(Calendar.DATE, Math.min(previousDay, selectedCalendar.getActualMaximum(Calendar.DATE)));
        }
        // The label is updated first, then the visible page gets the new date and reloads.
        updateCalendarText();
        View view = pageViews[currentIndex];
        if (view instanceof OnDateChangeListener) {
            ((OnDateChangeListener) view).setDate(selectedCalendar.getTime());
            ((OnDateChangeListener) view).refresh();
        }
    }

    /**
     * 详情选中页面
     * @param title 页面名称
     * @param position 页面坐标
     */
    private void onDetailSelected(String title,int position){
        // The title is set first, because later popups and the initial page lookup read the page
        // index back from this text.
        tvDetailTitle.setText(title);
       selectTab(position);
    }
}
