// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which is not served: a moment,
// split into the wheels' fields (month 1-12).
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {
    final int[] fields;

    public WheelCalendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        fields = new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    /** Field i: 0 year, 1 month, 2 day, 3 hour, 4 minute. */
    public int get(int i) {
        return fields[i];
    }
}
