/*
 * Adds a title bar to BaseActivity's root layout and sends title and menu calls to it. Menus are
 * built by handing fresh TitleBarMenu objects to onCreateMoreMenu and onCreateMenu, installing
 * them on the bar, and passing selections on to onMenuItemSelected. invalidateMenu repeats that
 * whole build. titleBar is only set once super.onCreate has returned, so the bar methods must not
 * be called from parseIntent or initData.
 */
package com.jalrator.textile.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBar;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

public abstract class TitleBarActivity
    extends BaseActivity {

    private TitleBar titleBar;

    protected ViewGroup.LayoutParams createTitleBarLayoutParams(int width, int height) {
        return TitleBar.createLayoutParams(width, height);
    }

    protected int getTitleBarHeight() {
        return TitleBar.getBarHeight(this);
    }

    public void setTitleBarEnabled(boolean enabled) {
        titleBar.setBarEnabled(enabled);
    }

    public void invalidateMenu() {
        setupTitleBarMenus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, with the height taken from the title_bar_height dimension.
        titleBar = new TitleBar(this, null);
        titleBar.setBackgroundColor(getResources().getColor(R.color.common_bg));
        titleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
        getRootLayout().addView(titleBar);
        setupTitleBarMenus();
    }

    public void setCustomTitle(View view) {
        titleBar.setCustomTitle(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleBar.setTitle(titleId);
    }

    /**
     * Both menus are rebuilt from scratch on every call, and the selection listener is replaced
     * each time.
     */
    private void setupTitleBarMenus() {
        TitleBarMenu moreMenu = new TitleBarMenu(this);
        onCreateMoreMenu(moreMenu);
        titleBar.setMoreMenu(moreMenu);
        TitleBarMenu menu = new TitleBarMenu(this);
        onCreateMenu(menu);
        titleBar.setMenu(menu);
        titleBar.setOnMenuSelectedListener(new TitleBar.OnMenuSelectedListener() {
            @Override
            public void onMenuSelected(TitleBarMenuItem item) {
                onMenuItemSelected(item);
            }
        });
        // Called last, once both menus and the listener are in place.
        titleBar.updateMenu();
    }

    public void onCreateMenu(TitleBarMenu menu) {
    }

    public void onCreateMoreMenu(TitleBarMenu moreMenu) {
    }

    public void onMenuItemSelected(TitleBarMenuItem item) {
    }

}
