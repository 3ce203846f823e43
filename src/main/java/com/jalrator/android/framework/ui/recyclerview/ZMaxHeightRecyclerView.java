/*
 * Shares vertical drags with a scrolling parent. On touch down it stops the parent from
 * intercepting. While a drag moves the content along a direction it can still scroll, it keeps the
 * parent out. It lets the parent in once the content is at its top or bottom edge, or when the
 * gesture ends. Item decorations added or removed are also mirrored in a local list.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ZMaxHeightRecyclerView extends RecyclerView {

    /**
     * Kept in step only through the two overrides below.
     */
    private ArrayList<ItemDecoration> itemDecorations = new ArrayList<>();

    public ZMaxHeightRecyclerView(Context context) {
        super(context);
    }

    public ZMaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * RecyclerView's one-argument addItemDecoration delegates to this overload, so both forms are
     * recorded.
     */
    @Override public void addItemDecoration(ItemDecoration decor, int index) {
        super.addItemDecoration(decor, index);
        itemDecorations.add(decor);
    }

    @Override public void removeItemDecoration(ItemDecoration decor) {
        super.removeItemDecoration(decor);
        itemDecorations.remove(decor);
    }


    /*
    移动超过阈值后：
    1、竖直移动：内容还能继续滑动时，不允许父控件拦截；
    内容已到顶部仍往下滑，或已到底部仍往上滑时，允许父控件拦截；
    2、水平移动：不允许父控件拦截。
    */

    private float downX, downY, lastX, lastY;
    /**
     * Becomes true once the finger is more than 10 px from the down point on either axis. It is
     * reset on down, up and cancel.
     */
    private boolean moved;

    /**
     * Records the down point and blocks the parent even when a child item consumes the down event.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down state is reset here too, because onTouchEvent may not see the down when a child
        // item consumes it. Interception itself is left to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            lastX = downX;
            lastY = downY;
            moved = false;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = curX;
                downY = curY;
                lastX = curX;
                lastY = curY;
                moved = false;
                // 不可拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                // dx and dy are deltas since the previous event and decide the direction. The
                // threshold instead uses the distance from the down point.
                float dx = curX - lastX;
                float dy = curY - lastY;
                lastX = curX;
                lastY = curY;
                //没有移动过，才进行判断
                if (!moved) {
                    float absMoveX = Math.abs(curX - downX);
                    float absMoveY = Math.abs(curY - downY);
                    // For example, down at y=100: a move to y=108 is not yet moved; a move to
                    // y=111 is.
                    if (absMoveY > 10 || absMoveX > 10) {
                        moved = true;
                    }
                }
                if (moved) { // 移动过
                    if (Math.abs(dy) > Math.abs(dx)) { // 竖直移动
                        // dy > 0 means the finger moves down. If canScrollVertically(-1) is false,
                        // the content is at its top, so the parent may take over; the upward case
                        // checks the bottom.
                        if (dy > 0 && !canScrollVertically(-1) || dy < 0 && !canScrollVertically(1)) {
                            // 往下滑，内容到顶部无法继续滑动，或者往上滑，内容到底部无法继续滑动
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else { // 内容可以继续滑动
                            // 不允许拦截
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (Math.abs(dx) > Math.abs(dy)) { // 水平移动
                        // 不允许拦截
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 允许拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                moved = false;
                break;
        }

        // Always delegates, so the recycler still scrolls on its own.
        return super.onTouchEvent(ev);
    }
}
