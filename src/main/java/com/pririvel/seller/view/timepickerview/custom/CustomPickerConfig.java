package com.pririvel.seller.view.timepickerview.custom;

import com.jzxiang.pickerview.config.PickerConfig;

/**
 * The settings of the app's own time pickers, built by PickerConfigBuilder.
 */
public class CustomPickerConfig extends PickerConfig {
}
