package com.jalrator.textile.common.ui.wheelview;

import com.jalrator.textile.common.ui.wheelview.interfaces.IPickerViewData;

import java.util.List;

/**
 * The items of a WheelView from a list; an IPickerViewData item shows its picker text, any
 * other its toString().
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public String getItemText(int index) {
        T item = items.get(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }
}
