/*
 * Keeps its own list of the item decorations added and removed, so that all of them can be removed
 * in one call.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ZRecyclerView extends RecyclerView {

    private ArrayList<ItemDecoration> itemDecorations = new ArrayList<>();

    public ZRecyclerView(Context context) {
        super(context);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void removeAllItemDecorations() {
        // Iterates a copy, because each removeItemDecoration call also removes the entry from
        // itemDecorations.
        ArrayList<ItemDecoration> tmp = new ArrayList<>(itemDecorations);
        for (int i = 0, s = tmp.size(); i < s; i ++) removeItemDecoration(tmp.get(i));
    }

    @Override public void addItemDecoration(ItemDecoration decor, int index) {
        // Every decoration added is also appended to the local list, through the overload that
        // RecyclerView's one-argument form delegates to.
        super.addItemDecoration(decor, index);
        itemDecorations.add(decor);
    }

    @Override public void removeItemDecoration(ItemDecoration decor) {
        super.removeItemDecoration(decor);
        itemDecorations.remove(decor);
    }
}
