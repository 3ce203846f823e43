package com.pririvel.seller.view.monthpicker;

/**
 * How RackMonthPicker labels the months: NUMBER shows 1月 to 12月.
 */
public enum MonthType {
    NUMBER
}
