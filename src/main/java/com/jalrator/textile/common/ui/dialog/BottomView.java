package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.jalrator.textile.common.R;

/**
 * A DialogView that slides up from the bottom of the screen.
 */
public class BottomView extends DialogView {

    public BottomView(Context context, int themeResId, int resId) {
        super(context, themeResId, resId);
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.BottomToTopAnim);
    }
}
