package com.jalrator.textile.common.ui.wheelview.listener;

/**
 * The WheelView settled on the item at index.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
