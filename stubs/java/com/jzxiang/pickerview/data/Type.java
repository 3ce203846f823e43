// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which is not served: which wheels
// a picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY_HOUR_MIN, HOURS_MINS, YEAR
}
