/*
 * Hosts a two-tab screen whose tabs come from two modules. Each module's view is built only the
 * first time its tab is picked and is swapped into the main content area. Tab clicks go through
 * selectTab, which marks the tab, detaches any other attached page with an onPageHide call, then
 * attaches the chosen page with onPageShow. A shared Calendar holds the date handed to pages that
 * implement OnDateChangeListener; showing this view resets it to now and asks the current page to
 * reload. navViews, pageViews and modules are parallel arrays indexed by tab.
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
import com.pririvel.seller.module.FulfilledModule;
import com.pririvel.seller.module.WmsHaveDistributionModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.module.Module;

import java.util.Calendar;
import java.util.Date;

public class DistributionAndStorageView extends LinearLayout implements Page {

    @BindView(R.id.main_content)
    LinearLayout mainContent;

    @BindView(R.id.flBack)
    FrameLayout flBack;

    /**
     * Tab views, filled in initViews in the same order as modules.
     */
    private View[] navViews = new View[2];
    private Module[] modules = new Module[]{
            new FulfilledModule(),
            new WmsHaveDistributionModule()
    };

    private int selectedIndex = 0;
    /**
     * One page view per module, null until its tab is first selected.
     */
    private View[] pageViews = new View[2];
    /**
     * Date given to date-aware pages; replaced with the current time each time this view is shown.
     */
    private Calendar calendar;

    public DistributionAndStorageView(Context context) {
        this(context, null);
    }

    public DistributionAndStorageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DistributionAndStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private View createTabView(Module moudle) {
        View tab = View.inflate(getContext(), R.layout.take_goods_tab_view, null);
        ((TextView) tab.findViewById(R.id.tab_tv)).setText(moudle.getTitle());
        // Weight 1 gives each tab an equal share of the nav bar.
        tab.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_news_distribution_view, this, true);
        ButterKnife.bind(this);
        calendar = Calendar.getInstance();
        // Modules get the context before any initialize call in selectTab.
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getContext();
        }
        View.OnClickListener tabsListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the clicked tab's index by identity.
                for (int i = 0; i < navViews.length; i++) {
                    if (v == navViews[i]) {
                        selectTab(i);
                    }
                }
            }
        };
        LinearLayout navBar = ViewUtil.findView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            navViews[i] = createTabView(modules[i]);
            navViews[i].setOnClickListener(tabsListener);
            navBar.addView(navViews[i]);
        }
        // Shows the first tab at construction, which creates and attaches the first module's page.
        selectTab(selectedIndex);
    }

    /**
     * Only the selected page gets the new date and reloads; pages on other tabs keep their old
     * date until selectTab syncs them.
     */
    private void notifyDateChanged() {
        calendar = Calendar.getInstance();
        View page = pageViews[selectedIndex];
        if (page instanceof OnDateChangeListener) {
            OnDateChangeListener listener = (OnDateChangeListener) page;
            listener.setDate(calendar.getTime());
            listener.onDateRefresh();
        }
    }

    private void updateTabSelection(int pageIndex) {
        for (int i = 0; i < navViews.length; i++) {
            navViews[i].setSelected(i == pageIndex);
        }
    }

    @Override
    public void onPageShow() {
        // On API 23 and above the status bar turns white with light-mode icons; older versions
        // only get a white color. getContext() must be an Activity, or the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorWithAlpha((Activity) getContext(), getResources().getColor(android.R.color.white), 0);
            StatusBarUtil.setLightMode((Activity) getContext(), true);
        } else {
            StatusBarUtil.setColor((Activity) getContext(), getResources().getColor(android.R.color.white));
        }

        notifyDateChanged();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageInit() {

    }

    /**
     * Selecting the tab whose page is already attached only updates the highlight and returns.
     * Otherwise, other attached pages are removed and hidden. Example: with tab 0 showing,
     * selectTab(1) removes page 0, calls its onPageHide, builds page 1 if needed, adds it and
     * calls its onPageShow.
     */
    public void selectTab(int i) {
        selectedIndex = i;
        updateTabSelection(selectedIndex);
        for (int j = 0; j < modules.length; j++) {
            View page = pageViews[j];
            // the selected page is already shown
            if (j == i && page != null && page.getParent() != null) {
                return;
            }
            if (j != i && (page != null) && (page.getParent() != null)) {
                ((ViewGroup) page.getParent()).removeView(page);
                if (page instanceof Page) {
                    ((Page) page).onPageHide();
                }
            }
        }
        View page = pageViews[i];
        // create the page lazily on first selection
        if (page == null) {
            // initialize and getView run only once per tab, since the page is cached in pageViews
            // afterwards.
            Module module = modules[i];
            module.initialize(getContext());
            page = module.getView();
            page.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews[i] = page;
            // A new page receives the calendar date before onPageInit and onPageShow run.
            if (page instanceof OnDateChangeListener) {
                ((OnDateChangeListener) page).setDate(calendar.getTime());
            }
            if (page instanceof Page) {
                ((Page) page).onPageInit();
            }
        }
        mainContent.addView(page);
        // Dates are compared by millisecond value. A cached page with a different date is updated
        // before onPageShow, and the same check afterwards restores the calendar date if showing
        // changed it.
        if (page instanceof OnDateChangeListener
                && calendar.getTime().getTime() != ((OnDateChangeListener) page).getDate().getTime()) {
            ((OnDateChangeListener) page).setDate(calendar.getTime());
        }
        if (page instanceof Page)
            ((Page) page).onPageShow();

        if (page instanceof OnDateChangeListener
                && calendar.getTime().getTime() != ((OnDateChangeListener) page).getDate().getTime()) {
            ((OnDateChangeListener) page).setDate(calendar.getTime());
        }

    }

    /**
     * Implemented by pages that take their date from this host. getDate must return non-null,
     * because selectTab calls getTime on it.
     */
    public interface OnDateChangeListener {
        void setDate(Date date);

        Date getDate();

        void onDateRefresh();
    }

}
