// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which is not served.
package com.jzxiang.pickerview.wheel;

public interface OnWheelChangedListener {
    void a(WheelView wheel, int oldValue, int newValue);
}
