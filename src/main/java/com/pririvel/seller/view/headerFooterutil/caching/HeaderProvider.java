package com.pririvel.seller.view.headerFooterutil.caching;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the header view of a row, built once per header id.
 */
public interface HeaderProvider {

    View getHeader(RecyclerView parent, int position);
}
