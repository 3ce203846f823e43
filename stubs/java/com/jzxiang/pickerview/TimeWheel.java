// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which is not served: fills the
// year, month, day, hour and minute wheels of a picker layout within the config's range.
package com.jzxiang.pickerview;

import android.view.View;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

public class TimeWheel {
    private static final String[] IDS = {"year", "month", "day", "hour", "minute"};
    private final WheelView[] wheels = new WheelView[5];
    private final int[] values = new int[5];
    private final PickerConfig config;

    public TimeWheel(View view, PickerConfig config) {
        this.config = config;
        for (int i = 0; i < 5; i++) {
            values[i] = config.r.get(i);
            int id = view.getResources().getIdentifier(IDS[i], "id", view.getContext().getPackageName());
            wheels[i] = id == 0 ? null : (WheelView) view.findViewById(id);
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setVisibility(shown(config.a, i) ? View.VISIBLE : View.GONE);
            wheels[i].setBackgroundColor(config.b);
            // Every value is drawn in the selected colour g, and the unselected colour h is never
            // read in this stub, unlike the library's wheels, which draw values other than the
            // selected one in h.
            wheels[i].setTextColor(config.g);
            wheels[i].setTextSize(config.i * view.getResources().getDisplayMetrics().scaledDensity);
            wheels[i].g((wheel, oldValue, newValue) -> read());
        }
        update();
    }

    /** Takes the wheels' values, then fits the ranges to them. */
    private void read() {
        for (int i = 0; i < 5; i++) {
            if (wheels[i] != null) values[i] = wheels[i].getValue();
        }
        update();
    }

    private static boolean shown(Type type, int field) {
        switch (type) {
            case YEAR_MONTH_DAY: return field <= 2;
            case YEAR_MONTH: return field <= 1;
            case MONTH_DAY_HOUR_MIN: return field >= 1;
            case HOURS_MINS: return field >= 3;
            case YEAR: return field == 0;
            default: return true;
        }
    }

    /** Sets each wheel's range, bounded by min and max where the fields above equal theirs. */
    private void update() {
        for (int i = 0; i < 5; i++) {
            int low = i == 1 || i == 2 ? 1 : 0;
            int high = new int[] {0, 12, 0, 23, 59}[i];
            if (i == 0) {
                low = config.p.get(0);
                high = config.q.get(0);
            } else if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                high = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (i > 0 && sameAbove(config.p, i)) low = Math.max(low, config.p.get(i));
            if (i > 0 && sameAbove(config.q, i)) high = Math.min(high, config.q.get(i));
            high = Math.max(high, low);
            values[i] = Math.min(Math.max(values[i], low), high);
            WheelView w = wheels[i];
            if (w != null) {
                w.setMinValue(low);
                w.setMaxValue(high);
                w.setValue(values[i]);
                w.setWrapSelectorWheel(config.j);
            }
        }
    }

    private boolean sameAbove(WheelCalendar bound, int field) {
        for (int i = 0; i < field; i++) {
            if (values[i] != bound.get(i)) return false;
        }
        return true;
    }

    public int e() {
        read();
        return values[0];
    }

    public int d() {
        read();
        return values[1];
    }

    public int a() {
        read();
        return values[2];
    }

    public int b() {
        read();
        return values[3];
    }

    public int c() {
        read();
        return values[4];
    }
}
