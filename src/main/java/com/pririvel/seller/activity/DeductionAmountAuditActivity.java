/*
 * Hosts a two-tab screen in which each tab is a Module whose view is built lazily and swapped into
 * the main_content container. onCreate gives every module the application context, adds one tab
 * view per module to the nav bar and shows the first tab. switchTab detaches the other pages,
 * builds and caches the chosen page on its first visit, and attaches it. Pause, resume and destroy
 * are forwarded only to modules already initialized by a first display.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.module.HadAuditDeductionAmountModule;
import com.pririvel.seller.module.ToAuditDeductionAmountModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class DeductionAmountAuditActivity extends TitleBarActivity {

    private ViewGroup contentView2;

    /**
     * Tab order follows this array: index 0 is shown first, and tabViews and pageViews use the
     * same indices.
     */
    private Module[] modules = {new ToAuditDeductionAmountModule(), new HadAuditDeductionAmountModule()};

    private int currentIndex = 0;

    private View[] tabViews = new View[modules.length];

    /**
     * 缓存每个功能页面的view
     */
    private View[] pageViews = new View[modules.length];

    /**
     * Returning early when the requested page is already attached keeps a repeated tap on the
     * current tab from adding its view twice.
     */
    private void switchTab(int index) {

        currentIndex = index;

        updateTabSelection(index);

        for (int i = 0; i < modules.length; i++) {

            View pageView = pageViews[i];

            if (i == index && pageView != null && pageView.getParent() != null) {
                return;
            }

            // Other attached pages are removed and, if they implement Page, told they are hidden.
            // Pages never built are null and are skipped.
            if (i != index && pageView != null && pageView.getParent() != null) {
                // 从父view中移除
                ViewGroup parent = (ViewGroup) pageView.getParent();
                parent.removeView(pageView);

                if (pageView instanceof Page) {
                    ((Page) pageView).onPageHide();
                }
            }
        }

        View newPageView = pageViews[index];

        // This runs on the first visit only. The module is initialized here, not in onCreate, so
        // an unopened tab never builds its view.
        if (newPageView == null) {

            Module module = modules[index];

            module.initialize(this);

            // 缓存view
            newPageView = module.getView();
            newPageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            pageViews[index] = newPageView;

            if (newPageView instanceof Page) {
                ((Page) newPageView).onPageInit();
            }
        }

        // 将module的界面添进去
        contentView2.addView(newPageView);

        // onPageShow runs on every display, after onPageInit on the first one.
        if (newPageView instanceof Page) {
            ((Page) newPageView).onPageShow();
        }
    }

    /**
     * Inflates one nav-bar tab labelled with the module title; getType is passed in as the icon
     * resource id.
     */
    private View createTabView(Module module) {

        View tabView = View.inflate(this, R.layout.deduction_user_audit_tab_view, null);

        ImageView iconView = tabView.findViewById(R.id.tab_iv);
        TextView textView = tabView.findViewById(R.id.tab_tv);

        textView.setText(module.getTitle());
        iconView.setImageResource(module.getType());
        tabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return tabView;
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DeductionAmountAuditActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deduction_user_audit);

        setTitle("金额待审核");

        ButterKnife.bind(this);

        contentView2 = (ViewGroup) ViewUtil.findActivityView(this,
                R.id.main_content);

        for (int i = 0; i < modules.length; i++) {
            // The application context, not the activity, is handed to each module before any
            // module is initialized.
            modules[i].context = getApplicationContext();
        }

        View.OnClickListener onTabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the tapped tab by identity; its array index is also the page index.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        switchTab(i);
                    }
                }
            }
        };

        LinearLayout mainNavBar = (LinearLayout) ViewUtil.findActivityView(
                this, R.id.main_nav_bar);

        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(onTabClickListener);
            mainNavBar.addView(tabViews[i]);
        }

        // Shows the first tab. tabViews must already be filled, because updateTabSelection touches
        // every entry.
        switchTab(currentIndex);
        setTitleBarEnabled(false);
    }

    @Override
    protected void onPause() {
        for (int i = 0; i < modules.length; i++) {
            // Only modules that switchTab has initialized get onHide; the others have not been
            // built.
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < modules.length; i++) {
            // onShow reaches every initialized module, including ones whose page is currently
            // detached.
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }

        }
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < modules.length; i++) {
            // Releases the initialized modules before the base teardown runs.
            if (modules[i].isInitialized()) {
                modules[i].onRelease();
            }
        }
        super.onDestroy();
    }

    private void updateTabSelection(int selectedIndex) {
        for (int i = 0; i < tabViews.length; i++) {
            // When selectedIndex is in range, exactly one tab ends up selected.
            tabViews[i].setSelected(i == selectedIndex);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
