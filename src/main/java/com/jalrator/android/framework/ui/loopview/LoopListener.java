package com.jalrator.android.framework.ui.loopview;

/**
 * Told when the user settles a {@link LoopView} on an item.
 */
public interface LoopListener {
    void onItemSelected(int position);
}
