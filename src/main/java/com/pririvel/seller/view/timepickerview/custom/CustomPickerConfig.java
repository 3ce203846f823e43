package com.pririvel.seller.view.timepickerview.custom;

import com.jzxiang.pickerview.config.PickerConfig;

/**
 * The settings PickerConfigBuilder fills for the app's TimePickerView.
 */
public class CustomPickerConfig extends PickerConfig {
}
