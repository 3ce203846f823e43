/*
 * Uses the menu_more picture, centred and unscaled, when the layout gave no image. Each showPopup
 * builds a fresh MorePopupView and passes it the stored action.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrator.textile.common.R;

/**
 * The "more" icon of a title bar; showPopup drops down the menu that its OnMorePopupAction fills.
 */
public class MoreMenuView extends AppCompatImageView {
    private MorePopupView.OnMorePopupAction onMorePopupAction;

    public MoreMenuView(Context context) {
        this(context, null);
    }

    public MoreMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.CENTER);
        // An image from the layout is kept; only an empty view gets the default.
        if (getDrawable() == null) {
            setImageResource(R.mipmap.menu_more);
        }
    }

    public void setIconImageResource(int resId) {
        setImageResource(resId);
    }

    public void setOnMorePopupAction(MorePopupView.OnMorePopupAction action) {
        this.onMorePopupAction = action;
    }

    public void showPopup() {
        // A new popup each time, so the action rebuilds the menu views on every showing; with no
        // action set, no views are added and nothing drops down.
        new MorePopupView(getContext()).show(this, onMorePopupAction);
    }
}
