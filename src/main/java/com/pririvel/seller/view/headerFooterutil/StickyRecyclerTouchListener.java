/*
 * Routes taps on the sticky views that the decoration draws to those views. A down inside one of
 * them captures the gesture, and each event of that gesture is then forwarded, shifted into the
 * view's coordinates, until up or cancel.
 */
package com.pririvel.seller.view.headerFooterutil;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes taps on the sticky headers and footers that the decoration draws (and that are no real
 * children of the list) on to those views, so their own click listeners fire.
 */
public class StickyRecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final StickyRecyclerDecoration decoration;
    private final Rect rect = new Rect();
    private View touchedView;

    public StickyRecyclerTouchListener(RecyclerView recyclerView, StickyRecyclerDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only a down can start a capture; returning true keeps the rest of the gesture away from
        // the list's rows.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchedView = decoration.findViewUnder((int) e.getX(), (int) e.getY(), rect);
            if (touchedView != null) {
                dispatch(e);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (touchedView != null) {
            dispatch(e);
            if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                touchedView = null;
                // Redrawn after release, so a change in the sticky view's pressed look shows on
                // screen.
                recyclerView.invalidate();
            }
        }
    }

    private void dispatch(MotionEvent e) {
        MotionEvent event = MotionEvent.obtain(e);
        // Shifted into the view's own coordinates: a tap at (100, 500) on a view drawn at (0, 480)
        // arrives as (100, 20).
        event.offsetLocation(-rect.left, -rect.top);
        touchedView.dispatchTouchEvent(event);
        event.recycle();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
