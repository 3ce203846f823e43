/*
 * Shows two modules behind a tab bar: each module gives a tab title, and its page view is built
 * the first time its tab is selected, then placed in mainContent. selectTab detaches any other
 * attached page (calling onPageHide on it), creates the chosen page if needed, attaches it and
 * calls its Page hooks. Every page that implements OnDateChangeListener is kept at the instant
 * held in the shared calendar field. onPageShow sets the status bar, moves the calendar to now,
 * and pushes that date into the current page before refreshing it.
 */
package com.pririvel.seller.view.distribution;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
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
import com.pririvel.seller.module.UnfulfilledModule;
import com.pririvel.seller.module.WmsStorageModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.module.Module;

import java.util.Calendar;
import java.util.Date;

/**
 * 提货与入库页面，按标签切换各模块视图
 */

public class TakeGoodAndStorageView extends LinearLayout implements Page {
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.flBack)
    FrameLayout flBack;

    /**
     * Indexed in step with modules; filled by initView, so both arrays must stay the same length
     * as modules.
     */
    private View[] tabViews = new View[2];

    /**
     * Index in this array is the tab index used by selectTab, tabViews and pageViews.
     */
    private Module[] modules = {new UnfulfilledModule(), new WmsStorageModule()};
    /**
     * Holds one fixed instant, taken in initView and again in resetDate, so every getTime() call
     * between those points returns the same date.
     */
    private Calendar calendar;
    private int currentIndex = 0;
    /**
     * Caches each module's page view once created, so switching back reuses the same view instead
     * of initializing the module again.
     */
    private View[] pageViews = new View[2];

    public TakeGoodAndStorageView(Context context) {
        this(context, null);
    }

    public TakeGoodAndStorageView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr rather than 0, so the single initialization path always runs
        // through the three-argument constructor.
        this(context, attrs, -1);
    }

    public TakeGoodAndStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private View createTabView(Module module) {
        View tabView = inflate(getContext(), R.layout.take_goods_tab_view, null);
        TextView tabTv = tabView.findViewById(R.id.tab_tv);
        tabTv.setText(module.getTitle());
        tabView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        return tabView;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_news_takegoods_view,
                this, true);
        ButterKnife.bind(this);

        calendar = Calendar.getInstance();

        // The context must be set before selectTab below, because selectTab initializes the first
        // module at once.
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getContext();
        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the clicked tab by identity and selects its index.
                for (int i = 0; i < tabViews.length; i++) {
                    if (view == tabViews[i]) {
                        selectTab(i);
                    }
                }
            }
        };

        LinearLayout mainTabBar = ViewUtil.findView(this, R.id.main_nav_bar);

        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(onClickListener);
            mainTabBar.addView(tabViews[i]);
        }

        // Selects tab 0 at startup, which builds and attaches the first page.
        selectTab(currentIndex);
    }

    /**
     * Only the visible page gets the new date and a refresh; a cached hidden page keeps its older
     * date until selectTab brings it into line.
     */
    private void resetDate() {
        calendar = Calendar.getInstance();

        View pageView = pageViews[currentIndex];

        if (pageView instanceof OnDateChangeListener) {
            OnDateChangeListener l = (OnDateChangeListener) pageView;
            l.setDate(calendar.getTime());
            l.refresh();
        }
    }

    private void updateTabSelection(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageHide() {

    }


    public interface OnDateChangeListener {
        Date getDate();

        void setDate(Date date);

        void refresh();
    }

    public void selectTab(int index) {
        currentIndex = index;

        updateTabSelection(index);

        for (int i = 0; i < modules.length; i++) {
            View pageView = pageViews[i];

            // If the chosen page is already attached, nothing else runs; without this, addView
            // below would throw because the view already has a parent.
            if (i == index && pageView != null && pageView.getParent() != null) {
                return;
            }

            if (i != index && pageView != null && pageView.getParent() != null) {
                ((ViewGroup) pageView.getParent()).removeView(pageView);

                if (pageView instanceof Page) {
                    ((Page) pageView).onPageHide();
                }
            }
        }

        View pageView = pageViews[index];

        // A page is built on first selection: the date is set before onPageInit, so the page
        // starts with the current date.
        if (pageView == null) {
            Module module = modules[index];
            module.initialize(getContext());
            pageView = module.getView();
            pageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            pageViews[index] = pageView;


            if (pageView instanceof OnDateChangeListener) {
                ((OnDateChangeListener) pageView).setDate(calendar.getTime());
            }

            if (pageView instanceof Page) {
                ((Page) pageView).onPageInit();
            }
        }

        mainContent.addView(pageView);

        // 显示前后各同步一次日期
        if (pageView instanceof OnDateChangeListener) {

            // Compares epoch milliseconds, so setDate is called only when the page's date differs
            // from the calendar.
            if (calendar.getTime().getTime() != ((OnDateChangeListener) pageView).getDate().getTime()) {
                ((OnDateChangeListener) pageView).setDate(calendar.getTime());
            }
        }
        if (pageView instanceof Page) {
            ((Page) pageView).onPageShow();
        }

        // A second check after onPageShow puts the calendar date back if showing the page changed
        // it.
        if (pageView instanceof OnDateChangeListener) {

            if (calendar.getTime().getTime() != ((OnDateChangeListener) pageView).getDate().getTime()) {
                ((OnDateChangeListener) pageView).setDate(calendar.getTime());
            }
        }
    }

    /**
     * Casts the context to Activity, so this view must be created with an Activity context.
     */
    @Override
    public void onPageShow() {
        // From API 23 (M), the status bar becomes white with alpha 0 and uses light mode; earlier
        // versions only get a plain white bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            StatusBarUtil.setColorWithAlpha((Activity) getContext(),getResources().getColor(android.R.color.white),0);
            StatusBarUtil.setLightMode((Activity) getContext(),true);
        }else{
            StatusBarUtil.setColor((Activity) getContext(),
                    getResources().getColor(android.R.color.white));
        }

        resetDate();
    }

}
