package com.pririvel.seller.view.headerFooterutil.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides an interface for StickyListHeadersDecoration to obtain information about
 * a LayoutManager that provides methods to retrieve information about the orientation of the
 * LinearLayout.
 *
 * <p>For you implementation please obtain the following information from your LayoutManager. If the
 * orientation of the LinearLayout is horizontal this method must return
 * {@link androidx.recyclerview.widget.LinearLayoutManager#HORIZONTAL}. If the orientation is vertical
 * it must return {@link androidx.recyclerview.widget.LinearLayoutManager#VERTICAL}.
 */
public interface OrientationProvider {

    /**
     * Retrieve the orientation of the linear layout.
     *
     * @return {@link androidx.recyclerview.widget.LinearLayoutManager#HORIZONTAL} or
     * {@link androidx.recyclerview.widget.LinearLayoutManager#VERTICAL}.
     */
    int getOrientation2(RecyclerView parent);

    /**
     * Retrieve whether the item layout of the linear layout is reversed.
     *
     * @return true if the layout of items is reversed, false otherwise.
     */
    boolean isReverseLayout(RecyclerView parent);
}
