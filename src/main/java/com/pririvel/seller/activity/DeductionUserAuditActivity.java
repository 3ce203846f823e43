/*
 * Shows two modules as switchable pages under a row of tabs built from each module's title and
 * image. A tab click finds the tab's index and calls showModule. showModule detaches the other
 * page and creates the chosen module's view the first time it is shown, then caches it. It
 * attaches the view to mainContent and passes the page init, show and hide events on to views that
 * are a Page. The arrays modules, tabViews and pageViews share indexes. onCreate must fill
 * mainContent and tabViews before the first showModule call, because updateTabSelection touches
 * every tab.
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
import com.pririvel.seller.module.HadAuditDeductionUseModule;
import com.pririvel.seller.module.ToAuditDeductionUseModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class DeductionUserAuditActivity extends TitleBarActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, DeductionUserAuditActivity.class);
    }

    /**
     * Index i here matches tab i and cached page i, so the fixed size 2 of the two arrays below
     * must equal this array's length.
     */
    private Module[] modules = new Module[]{new ToAuditDeductionUseModule(), new HadAuditDeductionUseModule()};
    private View[] tabViews = new View[2];
    private View[] pageViews = new View[2];
    private ViewGroup mainContent;
    /**
     * Index of the page being shown. It starts at 0, so onCreate opens the first module.
     */
    private int selectedIndex = 0;

    @Override
    protected void parseIntent(Intent extras) {

    }

    /**
     * Switches the content area to the page at index. Reselecting the visible page only refreshes
     * tab states. A page is built once and then reused, so its state survives tab switches.
     */
    private void showModule(int index) {
        this.selectedIndex = index;
        // Runs before the early return below, so even a repeated click keeps the clicked tab
        // marked as selected.
        this.updateTabSelection(index);

        int myViewGroup;
        for (myViewGroup = 0; myViewGroup < this.modules.length; ++myViewGroup) {
            View view = this.pageViews[myViewGroup];
            // The requested page is already attached. Adding it again would throw, because addView
            // rejects a child that already has a parent.
            if (myViewGroup == index && view != null && view.getParent() != null) {
                return;
            }

            // Only one page is ever attached, so at most one removal happens here, and its view
            // gets onPageHide.
            if (myViewGroup != index && view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (view instanceof Page) {
                    ((Page) view).onPageHide();
                }
            }
        }

        View pageView = this.pageViews[index];
        // First visit: initialize is called before getView, the view is sized to fill the
        // container, cached, and given onPageInit once.
        if (pageView == null) {
            Module module = this.modules[index];
            module.initialize(this);
            pageView = module.getView();
            pageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.pageViews[index] = pageView;
            if (pageView instanceof Page) {
                Page page = (Page) pageView;
                page.onPageInit();
            }
        }

        this.mainContent.addView(pageView);
        if (pageView instanceof Page) {
            ((Page) pageView).onPageShow();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_deduction_user_audit);
        this.setTitle("用户待审核");

        ButterKnife.bind(this);

        this.mainContent = (ViewGroup) ViewUtil.findActivityView(this, R.id.main_content);


        for (int i = 0; i < this.modules.length; ++i) {
            // Each module gets the application context here, before any initialize call that
            // showModule can make.
            this.modules[i].context = this.getApplicationContext();
        }

        View.OnClickListener tabClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                for (int i = 0; i < DeductionUserAuditActivity.this.tabViews.length; ++i) {
                    // The tab is found by comparing view identity against the stored tab views, so
                    // the index passed on equals the module's index.
                    if (view == DeductionUserAuditActivity.this.tabViews[i]) {
                        DeductionUserAuditActivity.this.showModule(i);
                    }
                }

            }
        };
        LinearLayout navBar = (LinearLayout) ViewUtil.findActivityView(this, R.id.main_nav_bar);


        // Tabs are added in module order, which keeps tab i tied to module i.
        for (int i = 0; i < this.modules.length; ++i) {
            this.tabViews[i] = this.createTabView(this.modules[i]);
            this.tabViews[i].setOnClickListener(tabClickListener);
            navBar.addView(this.tabViews[i]);
        }

        // Must come after the tab loop, because updateTabSelection calls setSelected on every
        // entry of tabViews.
        this.showModule(this.selectedIndex);
        this.setTitleBarEnabled(false);
    }

    /**
     * Every module that reports itself initialized gets onHide, not just the visible one. onResume
     * below mirrors this with onShow.
     */
    protected void onPause() {
        for (int i = 0; i < this.modules.length; ++i) {
            if (this.modules[i].isInitialized()) {
                this.modules[i].onHide();
            }
        }

        super.onPause();
    }

    protected void onResume() {
        super.onResume();

        for (int i = 0; i < this.modules.length; ++i) {
            if (this.modules[i].isInitialized()) {
                this.modules[i].onShow();
            }
        }

    }

    private void updateTabSelection(int index) {
        for (int i = 0; i < this.tabViews.length; ++i) {
            this.tabViews[i].setSelected(i == index);
        }

    }

    /**
     * Builds one tab. getTitle supplies the label, and getType is passed to setImageResource as a
     * drawable resource id.
     */
    private View createTabView(Module module) {
        View mView = View.inflate(this, R.layout.deduction_user_audit_tab_view, null);
        ImageView mIv = mView.findViewById(R.id.tab_iv);
        TextView mTv = mView.findViewById(R.id.tab_tv);
        mTv.setText(module.getTitle());
        mIv.setImageResource(module.getType());
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(mParams);
        return mView;
    }

    @Override
    protected void saveExtraState(Bundle extras) {

    }

    @Override
    protected void initData(Bundle extras) {

    }
}
