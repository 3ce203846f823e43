/*
 * A LinearLayoutManager that caps the RecyclerView's size at maxLineCount items. While the adapter
 * holds no more than that many items, it measures normally. Beyond the cap, it turns off
 * auto-measure and sizes itself to maxLineCount times the size of the first item, so the remaining
 * items scroll. The cap assumes every item has the same size.
 */
package com.pririvel.seller.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxLineLinearLayoutManager extends LinearLayoutManager {

    /**
     * Number of items the list shows before it stops growing; set once in the constructor.
     */
    private int maxLineCount;

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false past the cap makes RecyclerView rely on the onMeasure override below
        // instead of laying out every child to find its size.
        if (getItemCount() <= maxLineCount) {
            return super.isAutoMeasureEnabled();
        } else {
            return false;
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        if (getItemCount() <= maxLineCount || getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

// 测量得到子元素宽高（前提条件：所有item的宽高均相等）
        View view = recycler.getViewForPosition(0);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        // The probe view goes back to the recycler so that it does not stay attached as a real
        // child.
        removeAndRecycleView(view, recycler);

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int specHeight;
        int specWidth;

// 根据布局方式，确定父窗口的宽高
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Example: horizontal, maxLineCount 3, items 120 px wide gives a width of 360; the
            // height is the parent's exact size if one is given, otherwise one item's height.
            specHeight = heightMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightSpec) : height;
            specWidth = width * maxLineCount;
        } else {
            specWidth = widthMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(widthSpec) : width;
            // Example: vertical, maxLineCount 4, items 80 px high gives a height of 320; the width
            // follows the same exact-or-item rule.
            specHeight = height * maxLineCount;
        }

// 设置宽高
        setMeasuredDimension(specWidth, specHeight);
    }

    protected MaxLineLinearLayoutManager(int maxLineCount) {
        // The LinearLayoutManager(Context) constructor uses vertical orientation; call
        // setOrientation to lay items out horizontally.
        super(null);
        this.maxLineCount = maxLineCount;
    }

}
