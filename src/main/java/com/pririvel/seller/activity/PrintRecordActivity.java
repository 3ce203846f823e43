/*
 * Shows stock and purchase print records for one uuid in two tabs, each backed by a Module. The
 * modules are built in parseIntent from the uuid and isNewWms extras, so a new intent replaces
 * them. The tab machinery follows a lazy pattern: tabs are created in onCreate, and showTab builds
 * a module's page on its first selection and caches it in pageViews. onNewIntent releases the old
 * modules, discards their pages, and shows the requested tab again. Pause and resume are forwarded
 * only to initialized modules.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.module.PurchasePrintRecordModule;
import com.pririvel.seller.module.StockPrintRecordModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class PrintRecordActivity extends TitleBarActivity {

    String uuid;
    @BindView(R.id.main_nav_bar)
    LinearLayout navBar;
    @BindView(R.id.main_content)
    ViewGroup mainContent;

    /**
     * Null until parseIntent runs; onCreate and onNewIntent loop over it, so it must be set before
     * either uses it.
     */
    private Module[] modules;
    private int selectedIndex = 0;
    /**
     * Sized 2 to match the two modules; tab position equals module index.
     */
    private View[] tabViews = new View[2];

    private View[] pageViews = new View[2];
    private TextView tabTextView;
    /**
     * Passed to both modules and sent by createIntent.
     */
    private boolean isNewWms;

    /**
     * tabIndex becomes selectedIndex in parseIntent and must be 0 or 1.
     */
    public static Intent createIntent(Context context, String uuid, boolean isNewWms, int tabIndex) {
        Intent i = new Intent(context, PrintRecordActivity.class);
        i.putExtra("uuid", uuid);
        i.putExtra("isNewWms", isNewWms);
        i.putExtra("tab", tabIndex);
        return i;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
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
        uuid = intent.getStringExtra("uuid");
        isNewWms = intent.getBooleanExtra("isNewWms", false);
        // A fresh pair is built on every call, so the previous modules are dropped unless the
        // caller has kept them.
        modules = new Module[]{
                new StockPrintRecordModule(uuid, isNewWms),
                new PurchasePrintRecordModule(uuid, isNewWms)

        };
        // Defaults to tab 0 when the extra is missing.
        selectedIndex = intent.getIntExtra("tab",0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_record);
        // Binds navBar and mainContent, which the tab loop and showTab use.
        ButterKnife.bind(this);
        setTitle("打印记录");


        for (int i = 0; i < modules.length; ++i) {
            modules[i].context = getApplicationContext();
        }

        View.OnClickListener tabClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                for (int i = 0; i < tabViews.length; ++i) {
                    if (v == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };

        for (int i = 0; i < modules.length; ++i) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            navBar.addView(tabViews[i]);
        }

        showTab(selectedIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept so the replaced modules can be released after parseIntent swaps in new ones.
        Module[] oldModules = modules;
        parseIntent(intent);
        // Assumes the old and new arrays have the same length, since oldModules[i] is read with
        // the new loop bound.
        for (int i = 0; i < modules.length; ++i) {
            modules[i].context = getApplicationContext();
            if (oldModules[i].isInitialized()) {
                oldModules[i].onRelease();
            }
            View page = pageViews[i];
            // Old pages are detached without onPageHide and are then forgotten.
            if (page != null && page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            // Clearing the cache makes showTab initialize the new module and build a new page,
            // instead of reusing a page of a released module.
            pageViews[i] = null;
        }
        showTab(selectedIndex);
    }

    @Override
    protected void onPause() {
        for (int i = 0; i < modules.length; ++i) {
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
     * Example with tab 0 shown and tab 1 tapped: page 0 is removed and hidden, and module 1 is
     * initialized. Its page gets params and is cached, then it is added and shown. Tapping tab 1
     * again returns early, so the view is not added twice.
     */
    private void showTab(int index) {
        selectedIndex = index;
        updateTabSelection(selectedIndex);
        // Detach the pages of other tabs; nothing to do if the selected page is already shown
        for (int i = 0; i < modules.length; ++i) {
            View page = pageViews[i];
            // A page that is already attached must not be added again, because addView throws for
            // a view that has a parent.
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
        if (page == null) {
            Module module = modules[selectedIndex];
            module.initialize(this);
            page = module.getView();
            // Params are set only when the page is first built, so a cached page keeps them when
            // it is re-added; they ask it to fill the space above nav_divider.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rlp.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            page.setLayoutParams(rlp);
            pageViews[selectedIndex] = page;
            if (page instanceof Page) {
                ((Page) page).onPageInit();
            }
        }
        mainContent.addView(page);
        if (page instanceof Page) {
            ((Page) page).onPageShow();
        }

    }

    private View createTabView(Module module) {
        // Each tab shows the module's title, and getType() is used as a drawable resource id for
        // the icon.
        View view = View.inflate(this, R.layout.take_goods_image_tab_view, null);
        ImageView tabImageView = view.findViewById(R.id.tab_iv);
        // Overwritten for each tab, so after onCreate it refers to the last tab's text view.
        tabTextView = view.findViewById(R.id.tab_tv);
        tabTextView.setText(module.getTitle());

        tabImageView.setImageResource(module.getType());
        // Weight 1.0 with full size makes the tabs share the nav bar's width equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        view.setLayoutParams(lp);

        return view;
    }

    private void updateTabSelection(int selectedIndex) {
        for (int index = 0; index < tabViews.length; ++index) {
            View v = tabViews[index];
            // Only the selected state changes here; the text style is left as it is.
            v.setSelected(index == selectedIndex);
        }
    }
}
