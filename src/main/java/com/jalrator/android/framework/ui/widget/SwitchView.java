package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An on/off switch that a click does not flip: the click only reaches the click listener, which
 * sets the new state itself (for example after the user confirms it).
 */
public class SwitchView extends SwitchButton {

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
    }
}
