/*
 * ViewPager that records whether a child has blocked interception. For events with two or more
 * pointers, it lifts that block for one dispatch so the pager itself sees the gesture.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @ClassName: MultiTouchViewPager
 * @Description: 记录 requestDisallowInterceptTouchEvent 的状态，
 * 多指触摸时临时取消禁止拦截再分发事件
 */

public class MultiTouchViewPager extends ViewPager {

    private boolean disallowIntercept = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            // Both calls go through the override below, so the field is false during dispatch and
            // true again afterwards, which leaves the child's request in force.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
