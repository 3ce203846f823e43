/*
 * Makes smooth scrolling in a LinearLayoutManager stop with the target item centred in the list,
 * not just brought into view. smoothScrollToPosition hands the target to a private
 * LinearSmoothScroller, which swaps the fit distance for a centre-to-centre offset and sets a
 * speed that depends on screen density.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 为 RecyclerView 提供居中处理的 LayoutManager
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        //返回：滑过去多远
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            //得到要移动的距离
            int dt = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            // Box centre minus view centre, with snapPreference ignored: a box of 0..1000 (centre
            // 500) and a view at 800..1000 (centre 900) give -400, which moves the item 400 px
            // toward the start so its centre lands on 500.
            return dt;
        }

        //返回：滑过1px时经历时间(ms)
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 480 dpi this is about 0.21 ms, so a 1000 px scroll takes
            // roughly 208 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
