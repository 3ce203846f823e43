package com.pririvel.seller.view.timepickerview.custom;

import com.jzxiang.pickerview.config.PickerConfig;

/**
 * The settings of the app's own time pickers (PickerConfigBuilder fills them).
 */
public class CustomPickerConfig extends PickerConfig {
}
