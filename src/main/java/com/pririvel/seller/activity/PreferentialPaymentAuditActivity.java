/*
 * Shows a two-tab screen for reviewing preferential payment periods, where each tab's content
 * comes from a Module. Tabs are created in onCreate from the modules, and showTab swaps the
 * selected module's page into the content container. A page is built on its first selection and
 * cached in pageViews afterwards. The selected index can come from saved state or the "INDEX"
 * intent extra, and it is saved again on state save. Pause and resume are forwarded only to
 * modules that have already been initialized. The back button finishes the activity, and the
 * search button opens the search screen for the current tab.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.module.preferentialpayment.PreferentialPaymentPassAuditModule;
import com.pririvel.seller.module.preferentialpayment.PreferentialPaymentToAuditModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.android.framework.util.DensityUtil;

public class PreferentialPaymentAuditActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search)
    ImageView search;
    /**
     * Array order is tab order, so tabViews, pageViews and selectedIndex all index this array; the
     * two View arrays are sized 2 and must grow with it.
     */
    private Module[] modules = new Module[]{
            new PreferentialPaymentToAuditModule(),
            new PreferentialPaymentPassAuditModule()

    };
    private ViewGroup contentContainer;
    private int selectedIndex = 0;
    /**
     * Filled once in onCreate; updateTabSelection dereferences every slot, so showTab must not run
     * before that.
     */
    private View[] tabViews = new View[2];

    /**
     * A null slot means that tab's module has not been initialized yet.
     */
    private View[] pageViews = new View[2];

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the tab under key "tab"; getInt yields 0 when the key is missing.
            selectedIndex = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", selectedIndex);
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        // INDEX is read as a string extra, and whatever index results must be 0 or 1, because
        // showTab indexes both two-element arrays with it.
        selectedIndex = NumberUtil.parseInt(intent.getStringExtra("INDEX"), selectedIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_payment_audit);
        ButterKnife.bind(this, this);
        tvTitle.setText("优惠账期审核");

        // Pages are added to this container, while tabs go into main_nav_bar.
        contentContainer = (ViewGroup) ViewUtil.findActivityView(this, R.id.main_content);

        for (int i = 0; i < modules.length; ++i) {
            // Each module gets the application context before any initialize call, since pages are
            // created later in showTab.
            modules[i].context = getApplicationContext();
        }

        View.OnClickListener tabClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Finds the tapped tab by identity against tabViews, so the tab's position is its
                // module index.
                for (int i = 0; i < tabViews.length; ++i) {
                    if (v == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };
        LinearLayout navBar = (LinearLayout) ViewUtil.findActivityView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; ++i) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            navBar.addView(tabViews[i]);
        }

        // Runs after the loop because updateTabSelection needs every tab view to exist.
        showTab(selectedIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads INDEX and switches tab while keeping every cached page.
        parseIntent(intent);
        showTab(selectedIndex);
    }

    @Override
    protected void onPause() {
        for (int i = 0; i < modules.length; ++i) {
            // Modules whose tab was never opened are skipped, because they were never initialized.
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < modules.length; ++i) {
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }
    }

    /**
     * Example with tab 0 showing and tab 1 tapped: i=0 removes page 0 and calls onPageHide, and
     * i=1 is still null. Module 1 is then initialized, its view is cached and gets onPageInit, and
     * it is added and shown. Tapping tab 1 again returns at i=1, because page 0 is already
     * detached.
     */
    private void showTab(int index) {
        selectedIndex = index;
        updateTabSelection(selectedIndex);
        // Detach the pages of other tabs; nothing to do if the selected page is already shown
        for (int i = 0; i < modules.length; ++i) {
            View page = pageViews[i];
            // Returning early avoids adding a view that already has a parent, which addView would
            // reject with an exception, and avoids a repeated onPageShow.
            if (i == selectedIndex && page != null && page.getParent() != null) {
                return;
            }
            if (i != selectedIndex && page != null && page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
                if (page instanceof Page) {
                    ((Page) page).onPageHide();
                }
            }
        }

        View page = pageViews[selectedIndex];
        // Lazy creation means initialize runs at most once per module for the life of the
        // activity.
        if (page == null) {
            Module module = modules[selectedIndex];
            module.initialize(this);
            page = module.getView();
            pageViews[selectedIndex] = page;
            if (page instanceof Page) {
                ((Page) page).onPageInit();
            }
        }
        // The page is added without explicit layout params, so the container's defaults apply.
        contentContainer.addView(page);
        if (page instanceof Page) {
            ((Page) page).onPageShow();
        }

    }

    private View createTabView(Module module) {
        View view = View.inflate(this, R.layout.prefrential_payment_audit_tab_view, null);
        TextView tabTextView = view.findViewById(R.id.tab_tv);
        tabTextView.setText(module.getTitle());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tabs wrap their text and are spaced by a 10dp right margin.
        lp.setMargins(0, 0, DensityUtil.dpToPx(this, 10.0f), 0);
        view.setLayoutParams(lp);

        return view;
    }

    private void updateTabSelection(int selectedIndex) {
        for (int index = 0; index < tabViews.length; ++index) {
            View v = tabViews[index];
            // Marks the selected tab as selected and its text as bold, and resets every other tab
            // to normal.
            v.setSelected(index == selectedIndex);
            TextView tv = v.findViewById(R.id.tab_tv);
            if (tv != null) {
                if (index == selectedIndex) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Tab 0 searches with status 0 and any other tab with status 1.
                startActivity(PreferentialPaymentSearchActivity.createIntent(this,selectedIndex==0?0:1));
                break;
        }
    }
}
