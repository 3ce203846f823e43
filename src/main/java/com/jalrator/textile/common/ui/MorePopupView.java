package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalrator.textile.common.R;

/**
 * The drop-down of a {@link MoreMenuView}: its owner fills the menu views on each showing.
 */
public class MorePopupView extends PopupWindow {
    private final LinearLayout menuViews;

    public MorePopupView(Context context) {
        super(context);
        menuViews = new LinearLayout(context);
        menuViews.setOrientation(LinearLayout.VERTICAL);
        setContentView(menuViews);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.common_white)));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Asks the action for the menu views and drops them down under the anchor; nothing shows
     * when the action adds none.
     */
    public void show(View anchor, OnMorePopupAction action) {
        menuViews.removeAllViews();
        if (action != null) {
            action.onAction(this, menuViews);
        }
        if (menuViews.getChildCount() > 0) {
            showAsDropDown(anchor);
        }
    }

    public interface OnMorePopupAction {
        void onAction(MorePopupView view, ViewGroup menuViews);
    }
}
