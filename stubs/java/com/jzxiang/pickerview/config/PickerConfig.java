// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which is not served: the picker's
// settings, as the app sets them.
package com.jzxiang.pickerview.config;

import android.graphics.Color;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

public class PickerConfig {
    private static final long HUNDRED_YEARS = 100L * 366 * 24 * 3600 * 1000;

    /** Wheels shown. */
    public Type a = Type.ALL;
    /** Background colour. */
    public int b = Color.WHITE;
    /** Text colour of the selected value. */
    public int g = Color.BLACK;
    /** Text colour of the other values. */
    public int h = Color.GRAY;
    /** Text size, sp. */
    public int i = 14;
    /** Whether the wheels wrap around. */
    public boolean j = true;
    /** Earliest, latest and current moment. */
    public WheelCalendar p = new WheelCalendar(System.currentTimeMillis() - HUNDRED_YEARS);
    public WheelCalendar q = new WheelCalendar(System.currentTimeMillis() + HUNDRED_YEARS);
    public WheelCalendar r = new WheelCalendar(System.currentTimeMillis());
    /** Colour of the lines around the selection. */
    public int s = Color.GRAY;
}
