/*
 * Hosts two modules, an after-sales refund module and a purchase refund module, as tabs that share
 * one content area. onCreate builds the modules with the store ID and creates one tab view per
 * module from its title and icon, then shows the first tab. selectTab detaches any other page and
 * attaches the chosen one, creating and initializing its module view only on first use and calling
 * the Page hooks along the way. The search icon opens the search screen with the current tab
 * index. onDestroy releases only the modules that were initialized.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.module.AfterSalesRefundModule;
import com.pririvel.seller.module.PurchaseRefundModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.module.Module;

public class AfterSalesAuditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index of the tab being shown. It is passed to the search screen when the search icon is
     * tapped.
     */
    private int selectedIndex = 0;
    /**
     * Parallel arrays indexed like modules: tabViews holds the nav buttons, and pageViews holds
     * the module views, which are created on first selection.
     */
    private View[] tabViews = new View[2];
    private View[] pageViews = new View[2];

    private String storeId;

    private Module[] modules = new Module[2];

    /**
     * Marks the tab, detaches any other attached page and calls onPageHide on it if it is a Page,
     * then attaches the chosen page. If the chosen page is already attached, the method returns
     * early, so tapping the current tab does not add it twice.
     */
    private void selectTab(int index) {
        selectedIndex = index;
        updateTabSelection(index);
        Module module;
        View contentView;
        for (int i = 0; i < modules.length; i++) {
            contentView = pageViews[i];
            if (i == index && contentView != null && contentView.getParent() != null) {
                return;
            }
            if (i != index && contentView != null && contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
                if (contentView instanceof Page) {
                    ((Page) contentView).onPageHide();
                }
            }
        }
        contentView = pageViews[index];
        // On the first visit, the module is initialized with this activity and its view is cached.
        // Later visits reuse that view without initializing again.
        if (contentView == null) {
            module = modules[index];
            module.initialize(this);
            contentView = module.getView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The page fills the content area but stays above the nav divider.
            params.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            contentView.setLayoutParams(params);
            pageViews[index] = contentView;
            if (contentView instanceof Page) {
                ((Page) contentView).onPageInit();
            }
        }
        // onPageShow runs on every attach; on the first attach it follows onPageInit.
        mainContent.addView(contentView);
        if (contentView instanceof Page) {
            ((Page) contentView).onPageShow();
        }
    }

    /**
     * The module's getType value is used as the icon's image resource. A weight of 1.0 on each tab
     * splits the nav bar evenly.
     */
    private View createTabView(Module module) {
        View view = View.inflate(this, R.layout.take_goods_image_tab_view, null);
        ImageView iconView = view.findViewById(R.id.tab_iv);
        TextView titleView = view.findViewById(R.id.tab_tv);
        titleView.setText(module.getTitle());
        iconView.setImageResource(module.getType());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * tabViews must already be filled; onCreate builds the tabs before its first selectTab call.
     */
    private void updateTabSelection(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected((i == index));
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void parseIntent(Intent intent) {
        // This screen reads the store ID under the key "store_id".
        storeId = intent.getStringExtra("store_id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_search:
                startActivity(AfterSalesAuditSearchActivity.createIntent(this, selectedIndex, storeId));
                break;
        }

    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.main_content)
    ViewGroup mainContent;
    @BindView(R.id.main_nav_bar)
    LinearLayout mainNavBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_audit);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // Modules take storeId when constructed, so parseIntent must have run before this line.
        modules[0] = new AfterSalesRefundModule(storeId);
        modules[1] = new PurchaseRefundModule(storeId);

        for (int i = 0; i < modules.length; i++) {
            // Each module gets the application context before any initialize call.
            modules[i].context = getApplicationContext();
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tab views are compared by reference to find the index of the tapped tab.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        selectTab(i);
                    }
                }
            }
        };
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(onClickListener);
            mainNavBar.addView(tabViews[i]);
        }
        // Shows the first tab (selectedIndex starts at 0), once all tab views exist.
        selectTab(selectedIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < modules.length; i++) {
            // Only modules that were shown, and so initialized, are released.
            if (modules[i].isInitialized()) {
                modules[i].onRelease();
            }
        }
    }
}
