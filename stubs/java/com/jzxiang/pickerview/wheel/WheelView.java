// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which is not served: a wheel is an
// android NumberPicker that tells every added listener of a change.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
                l.a(this, oldValue, newValue);
            }
        });
    }

    /** Adds a listener. */
    public void g(OnWheelChangedListener listener) {
        listeners.add(listener);
    }
}
