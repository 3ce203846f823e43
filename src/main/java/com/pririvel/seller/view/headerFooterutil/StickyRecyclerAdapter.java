package com.pririvel.seller.view.headerFooterutil;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows fall into groups, each with a sticky header and footer drawn by
 * StickyRecyclerDecoration. Rows with the same id share one header (footer); a negative id means
 * none.
 */
public interface StickyRecyclerAdapter<VH extends RecyclerView.ViewHolder, FH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    long getFooterId(int position);

    FH onCreateFooterViewHolder(ViewGroup parent);

    void onBindFooterViewHolder(FH holder, int position);

    int getItemCount();
}
