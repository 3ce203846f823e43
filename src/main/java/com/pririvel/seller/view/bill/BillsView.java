/*
 * Shows one of two bill module pages below a tab bar built from the modules' titles. initViews
 * inflates the layout, binds the fields, creates one weighted tab per module and opens page 0. A
 * tab click finds its index by identity and calls selectPage, which highlights the tab and then
 * attaches the page the same way BillView does: it builds the page on first use, caches it, and
 * keeps its date matched to calendar. calendar is the only date state; it is set to now at
 * construction and again in onPageShow.
 */
package com.pririvel.seller.view.bill;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.module.newsBill.NewestBillModule;
import com.pririvel.seller.module.newsBill.OldBillModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.module.Module;

import java.util.Calendar;
import java.util.Date;

/**
 * 最新账单列表界面
 *
 */
public class BillsView extends LinearLayout implements Page {

    /**
     * 模块
     */
    private Module[] modules = {
            new OldBillModule(), //老账单
            new NewestBillModule() //最新账单
    };
    /**
     * Index of the page on screen; it starts at 0, so OldBillModule opens first.
     */
    private int currentIndex = 0;

    /**
     * Cached pages, one per module in module order; null until first selected.
     */
    private View[] pageViews = new View[2];

    /**
     * Tab views in module order; a tab's slot index is its page index.
     */
    private View[] tabViews = new View[2];
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    /**
     * Set only to the current time, here and in refreshDate; this screen has no date picker.
     */
    private Calendar calendar;
    /**
     * Hidden unless showBackButton is called.
     */
    @BindView(R.id.flBack)
    FrameLayout flBack;

    /**
     * Closes the screen by finishing the hosting Activity, so the context must be an Activity.
     */
    public void showBackButton(){
        flBack.setVisibility(VISIBLE);
        flBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
    }

    /**
     * Only modules that have been initialized get onShow, so tabs never opened are not built by a
     * refresh.
     */
    public void refreshModules(){
        for (int i=0;i<modules.length;i++){
            if(modules[i].isInitialized()){
                modules[i].onShow();
            }
        }
    }

    public BillsView(Context context) {
        this(context, null);
    }

    public BillsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public BillsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 创建导航模块
     */
    private View createTabView(Module module) {
        // Tab layout with the module's title; weight 1 gives every tab an equal share of the bar's
        // spare width.
        View view = View.inflate(getContext(), R.layout.take_goods_tab_view, null);
        TextView tabTv = view.findViewById(R.id.tab_tv);
        tabTv.setText(module.getTitle());
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_news_bill_view, this, true);
        // Must follow inflation, because the bound ids live in the inflated layout.
        ButterKnife.bind(this);
        calendar = Calendar.getInstance();
        for (int i = 0; i < modules.length; i++) {
            // The context is set before a module is initialized in selectPage.
            modules[i].context = getContext();
        }
        View.OnClickListener tabClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is compared by identity with each tab to find its index.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        selectPage(i);
                    }
                }
            }
        };
        LinearLayout navBar = (LinearLayout) ViewUtil.findView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            // Tabs are added in module order, so a tab's position in the bar matches its page
            // index.
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            navBar.addView(tabViews[i]);
        }
        // Runs after the tabs exist, because selectPage updates their selection state.
        selectPage(currentIndex);
    }

    /**
     * 选中导航
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            // Exactly one tab, the one at position, ends up selected.
            tabViews[i].setSelected(i == position);
        }
    }

    /**
     * 选中页面
     */
    public void selectPage(int index) {
        currentIndex = index;
        // The tab highlight changes even when the page is already attached and the loop below
        // returns early.
        updateTabSelection(index);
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
        // First visit: the module is initialized, its view is cached, seeded with calendar and
        // given onPageInit.
        if (view == null) {
            Module module = modules[index];
            module.initialize(getContext());
            view = module.getView();
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews[index] = view;
            if (view instanceof OnDateChangeListener) {
                ((OnDateChangeListener) view).setDate(calendar.getTime());
            }
            if (view instanceof Page) {
                ((Page) view).onPageInit();
            }
        }
        // Cached pages detached earlier are added back here.
        mainContent.addView(view);
        {
            // Resets the page's date only when its milliseconds differ from calendar.
            if (view instanceof OnDateChangeListener) {
                if (calendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime()) {
                    ((OnDateChangeListener) view).setDate(calendar.getTime());
                }
            }
            if (view instanceof Page) {
                ((Page) view).onPageShow();
            }
            {
                // Checked again after onPageShow, so any date the page set while showing is
                // replaced by calendar.
                if (view instanceof OnDateChangeListener) {
                    if (calendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime()) {
                        ((OnDateChangeListener) view).setDate(calendar.getTime());
                    }
                }
            }
        }
    }


    @Override
    public void onPageShow() {
        // Same status bar handling as BillView: white and light mode on API 23 and later, white
        // only before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor((Activity) getContext(), getResources().getColor(android.R.color.white), 0);
            StatusBarUtil.setLightMode((Activity) getContext(), true);
        } else {
            StatusBarUtil.setColor((Activity) getContext(), getResources().getColor(android.R.color.white));
        }
        refreshDate();
    }

    /**
     * 刷新日期
     */
    private void refreshDate() {
        // Reset on every show, then the visible page is given the new time and asked to reload.
        calendar = Calendar.getInstance();
        View view = pageViews[currentIndex];
        if (view instanceof OnDateChangeListener) {
            ((OnDateChangeListener) view).setDate(calendar.getTime());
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
     * A separate interface from BillView.OnDateChangeListener; a page must implement this one for
     * BillsView to send it dates.
     */
    public interface OnDateChangeListener {
        void setDate(Date date);

        Date getDate();

        void refresh();
    }
}
