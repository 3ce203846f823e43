package com.pririvel.seller.view.headerFooterutil.caching;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the footer view of a row, built once per footer id.
 */
public interface FooterProvider {

    View getFooter(RecyclerView parent, int position);
}
