package com.pririvel.seller.view.timepickerview.custom;

import com.jzxiang.pickerview.config.PickerConfig;

/**
 * The picker settings that PickerConfigBuilder fills in for the app's time pickers.
 */
public class CustomPickerConfig extends PickerConfig {
}
