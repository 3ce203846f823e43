package com.jalrator.textile.common.ui.wheelview.listener;

import android.view.MotionEvent;

/**
 * The WheelView was flung: it settles and reports the item it settles on right after.
 */
public interface OnFlingListener {
    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
