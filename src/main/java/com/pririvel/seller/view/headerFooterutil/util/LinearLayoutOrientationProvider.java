/*
 * Reads the orientation and reverse-layout flag from a RecyclerView's LinearLayoutManager. Both
 * methods run the type check before casting, so any other layout manager fails early with a clear
 * message instead of a ClassCastException.
 */
package com.pririvel.seller.view.headerFooterutil.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides an implementation for StickyListHeadersDecoration to obtain information about
 * a LinearLayoutManager.
 */
public class LinearLayoutOrientationProvider implements OrientationProvider {

    @Override
    public int getOrientation2(RecyclerView parent) {
        checkLayoutManager(parent.getLayoutManager());
        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView parent) {
        checkLayoutManager(parent.getLayoutManager());
        return ((LinearLayoutManager)parent.getLayoutManager()).getReverseLayout();
    }

    /**
     * A null layout manager also fails here, because instanceof is false for null, so both methods
     * throw IllegalStateException for it too.
     */
    private void checkLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                    "StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

}
