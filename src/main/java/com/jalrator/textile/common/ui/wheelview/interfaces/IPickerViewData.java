package com.jalrator.textile.common.ui.wheelview.interfaces;

/**
 * An item of a WheelView that names its own label.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
