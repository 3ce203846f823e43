package com.pririvel.seller.view.timepickerview.custom;

import com.jzxiang.pickerview.config.PickerConfig;

/** The wheels' settings that PickerConfigBuilder fills in for the app's own time pickers. */
public class CustomPickerConfig extends PickerConfig {
}
