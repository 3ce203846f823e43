/*
 * A ViewPager whose swipe paging is off by default. Both touch hooks return false unless
 * setPagingEnabled(true) has been called, so pages change only through code such as
 * setCurrentItem.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonScrollableViewPager extends ViewPager {
    private boolean pagingEnabled = false;// 设置默认不能滑动

    public NonScrollableViewPager(Context context) {
        super(context);
    }

    public NonScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while paging is disabled, ViewPager's interception never runs
        // and child views keep their touches.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also leaves the unhandled event to the parent view.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
