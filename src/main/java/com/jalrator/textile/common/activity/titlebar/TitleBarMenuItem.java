package com.jalrator.textile.common.activity.titlebar;

import android.view.View;

/**
 * One entry of a {@link TitleBarMenu}: the view shown in the title bar and the id that
 * TitleBarActivity.onMenuItemSelected tells apart.
 */
public class TitleBarMenuItem {
    private final View actionView;
    private int itemId;

    TitleBarMenuItem(View actionView) {
        this.actionView = actionView;
    }

    public View getActionView() {
        return actionView;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
