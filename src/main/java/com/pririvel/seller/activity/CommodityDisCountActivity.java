/*
 * Shows the product-discount screen: a bottom bar with one tab per module (to audit, in use, audit
 * failed) and a content area showing one module page at a time. Module pages are built lazily on
 * the first visit, then cached and reattached when their tab is chosen again. The search box sends
 * its keyword to every module that supports keyword search. Lifecycle callbacks are passed on only
 * to modules that have been initialized, and onResume schedules a delayed login check that can
 * prompt for login and then redisplay the current page.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.module.MemberDiscountModule.CommodityAuditFailModule;
import com.pririvel.seller.module.MemberDiscountModule.CommodityInUseModule;
import com.pririvel.seller.module.MemberDiscountModule.CommodityToAuditModule;
import com.pririvel.seller.user.activities.LoginActivity;
import com.pririvel.seller.view.MemberDiscountView.MemberDiscountKeyWord;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

public class CommodityDisCountActivity extends TitleBarActivity {
    /**
     * The order here fixes the tab index: 0 to audit, 1 in use, 2 audit failed. navTabViews and
     * pageViews are sized 3 to match.
     */
    private Module[] modules = new Module[]{
            new CommodityToAuditModule(),
            new CommodityInUseModule(),
            new CommodityAuditFailModule()
    };
    private ViewGroup contentContainer;
    private int currentTab = 0;
    private View[] navTabViews = new View[3];
    /**
     * Cached page view per module, filled on the first visit to its tab.
     */
    private View[] pageViews = new View[3];
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.icon_delete)
    ImageView iconDelete;

    /**
     * Restores the selected tab saved under "tab" by saveExtraState.
     */
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.currentTab = savedInstanceState.getInt("tab");
        }

    }

    /**
     * Marks tab as selected and shows its page. tab must be 0 to 2, since it indexes the module
     * and view arrays directly.
     */
    private void switchTab(int tab) {
        this.currentTab = tab;
        this.updateTabSelection(tab);

        int i;
        View view;
        for(i = 0; i < this.modules.length; ++i) {
            view = this.pageViews[i];
            // If the requested page is already attached, the method returns here and nothing is
            // added again.
            if (i == tab && view != null && view.getParent() != null) {
                return;
            }

            // A page that is attached but not requested is detached and, if it is a Page, told it
            // is hidden.
            if (i != tab && view != null && view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
                if (view instanceof Page) {
                    ((Page)view).onPageHide();
                }
            }
        }

        view = this.pageViews[tab];
        // First visit: the module is initialized with this activity, and its view gets layout
        // params, is cached and receives onPageInit exactly once.
        if (view == null) {
            Module module = this.modules[tab];
            module.initialize(this);
            view = module.getView();
            // Full width and height, kept above nav_divider.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            view.setLayoutParams(layoutParams);
            this.pageViews[tab] = view;
            if (view instanceof Page) {
                ((Page)view).onPageInit();
            }
        }

        // The page is attached again on each switch, and onPageShow then runs each time it becomes
        // visible.
        this.contentContainer.addView(view);
        if (view instanceof Page) {
            ((Page)view).onPageShow();
        }

    }

    protected void saveExtraState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", this.currentTab);
        }

    }

    protected void parseIntent(Intent intent) {
        // Reads the tab from the "INDEX" string extra and passes the current tab as NumberUtil's
        // second argument.
        this.currentTab = NumberUtil.parseInt(intent.getStringExtra("INDEX"), this.currentTab);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_commodity_dis_count);
        ButterKnife.bind(this);
        this.setTitle("商品优惠");
        this.contentContainer = (ViewGroup) ViewUtil.findActivityView(this, R.id.main_content);

        for(int i = 0; i < this.modules.length; ++i) {
            // Each module gets the application context before any of them is initialized in
            // switchTab.
            this.modules[i].context = this.getApplicationContext();
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // The clicked view is matched to its index by identity, so the tab views must be
                // the ones stored in navTabViews.
                for(int i = 0; i < CommodityDisCountActivity.this.navTabViews.length; ++i) {
                    if (v == CommodityDisCountActivity.this.navTabViews[i]) {
                        CommodityDisCountActivity.this.switchTab(i);
                    }
                }

            }
        };
        LinearLayout tabBar = (LinearLayout)ViewUtil.findActivityView(this, R.id.main_nav_bar);

        for(int i = 0; i < this.modules.length; ++i) {
            this.navTabViews[i] = this.createTabView(this.modules[i]);
            this.navTabViews[i].setOnClickListener(clickListener);
            tabBar.addView(this.navTabViews[i]);
        }

        // This must run after the tab bar is filled, because updateTabSelection dereferences every
        // entry of navTabViews.
        this.switchTab(this.currentTab);
        setTitleBarEnabled(false);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = StringUtil.trim(v.getText().toString());
                // Only the keyboard's search action triggers filtering and consumes the event;
                // other actions return false and fall through.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    filterModulesByKeyword(keyword);
                    KeyboardUtil.hideSoftInput(etSearch);
                    return true;
                }
                return false;
            }
        });

        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sends an empty keyword to the searchable modules, so they search again
                // without a filter.
                etSearch.setText("");
                filterModulesByKeyword("");
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a new intent switch tabs on the running activity through the same "INDEX" extra.
        this.parseIntent(intent);
        this.switchTab(this.currentTab);
    }

    protected void onPause() {
        int i;
        for(i = 0; i < this.modules.length; ++i) {
            // Modules whose tab was never opened are not initialized, so they are skipped here and
            // in onDestroy and onResume.
            if (this.modules[i].isInitialized()) {
                this.modules[i].onHide();
            }
        }

        super.onPause();
    }

    protected void onDestroy() {
        for(int i = 0; i < this.modules.length; ++i) {
            if (this.modules[i].isInitialized()) {
                this.modules[i].onRelease();
            }
        }

        super.onDestroy();
    }

    /**
     * True while a login check is pending, so that repeated resumes post only one delayed check.
     */
    boolean loginCheckScheduled = false;
    protected void onResume() {
        super.onResume();

        for(int i = 0; i < this.modules.length; ++i) {
            if (this.modules[i].isInitialized()) {
                this.modules[i].onShow();
            }
        }

        if (!this.loginCheckScheduled) {
            this.loginCheckScheduled = true;
            TaskUtil.postMainDelayed(new Runnable() {
                public void run() {
                    // The posted task does nothing if the flag was cleared before the 1000 ms
                    // delay ended.
                    if (!CommodityDisCountActivity.this.loginCheckScheduled) {
                        return;
                    }
                    CommodityDisCountActivity.this.checkLoginAndRefresh();
                }
            }, 1000L);
        }

    }

    /**
     * Skips the check while LoginActivity is running. Otherwise, when the app store is supported
     * and the user is logged out, it requests login, and the callback re-shows the current page so
     * it can reload. The flag is cleared on every path, so the next resume can schedule another
     * check.
     */
    private void checkLoginAndRefresh() {
        if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
            this.loginCheckScheduled = false;
            return;
        }

        if (AppStoreManager.getInstance().isSupported() && LoginManager.isLoggedOut()) {
            LoginManager.requireLogin(this, new Runnable() {
                public void run() {
                    View currPage = CommodityDisCountActivity.this.pageViews[CommodityDisCountActivity.this.currentTab];
                    if (currPage instanceof Page) {
                        ((Page)currPage).onPageShow();
                    }

                }
            });
        }

        this.loginCheckScheduled = false;
    }

    private View createTabView(Module module) {
        View view = View.inflate(this, R.layout.member_discount_tab_view, null);
        ImageView imageView = view.findViewById(R.id.tab_iv);
        TextView textView = view.findViewById(R.id.tab_tv);
        // getType() is used directly as the drawable resource id for the tab icon.
        imageView.setImageResource(module.getType());
        textView.setText(module.getTitle());
        // Weight 1.0 on each tab makes the three tabs share the bar width equally.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        return view;
    }

    /**
     * Only modules that implement MemberDiscountKeyWord receive the keyword and run search(); the
     * rest are left unchanged.
     */
    private void filterModulesByKeyword(String keyword) {
        for(int i = 0; i < this.modules.length; ++i) {
            if (this.modules[i] instanceof MemberDiscountKeyWord) {
                MemberDiscountKeyWord module = (MemberDiscountKeyWord)this.modules[i];
                module.setKeyWord(keyword);
                module.search();
            }
        }

    }

    private void updateTabSelection(int tab) {
        for(int i = 0; i < this.navTabViews.length; ++i) {
            // Exactly one tab view ends up selected: the one whose index equals tab.
            this.navTabViews[i].setSelected(i == tab);
        }

    }
}
