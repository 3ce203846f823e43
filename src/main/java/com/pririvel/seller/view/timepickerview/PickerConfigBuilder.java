/*
 * Fills a single CustomPickerConfig through chained setters, each writing one field and returning
 * the builder, so they can be called in any order. build returns that same config object rather
 * than a copy, which means later setter calls on the builder still change it. The dialogs here
 * create a new builder for each config. Fields that are never set keep whatever CustomPickerConfig
 * starts with.
 */
package com.pririvel.seller.view.timepickerview;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.pririvel.seller.view.timepickerview.custom.CustomPickerConfig;

public class PickerConfigBuilder {
    CustomPickerConfig config;

    public PickerConfigBuilder() {
        config = new CustomPickerConfig();
    }

    public CustomPickerConfig build() {
        return config;
    }


    /**
     * Each time value is wrapped in a new WheelCalendar built from epoch milliseconds.
     */
    public PickerConfigBuilder setCurrentTime(long currentMills) {
        config.r = new WheelCalendar(currentMills);
        return this;
    }

    public PickerConfigBuilder setMaxTime(long maxMills) {
        config.q = new WheelCalendar(maxMills);
        return this;
    }

    public PickerConfigBuilder setMinTime(long minMills) {
        config.p = new WheelCalendar(minMills);
        return this;
    }

    public PickerConfigBuilder setCenterColor(int centerLineColor) {
        config.s = centerLineColor;
        return this;
    }

    public PickerConfigBuilder setBackgroundColor(int backgroundColor) {
        config.b = backgroundColor;
        return this;
    }

    public PickerConfigBuilder setType(Type type) {
        config.a = type;
        return this;
    }

    public PickerConfigBuilder setSelectedColor(int selectedColor) {
        config.g = selectedColor;
        return this;
    }

    public PickerConfigBuilder setUnselectedColor(int unselectedColor) {
        config.h = unselectedColor;
        return this;
    }

    public PickerConfigBuilder setTextSize(int textSize) {
        config.i = textSize;
        return this;
    }
}
