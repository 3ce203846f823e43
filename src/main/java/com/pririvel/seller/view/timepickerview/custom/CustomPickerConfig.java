package com.pririvel.seller.view.timepickerview.custom;

import com.jzxiang.pickerview.config.PickerConfig;

/**
 * The app's picker settings, filled by PickerConfigBuilder.
 */
public class CustomPickerConfig extends PickerConfig {
}
