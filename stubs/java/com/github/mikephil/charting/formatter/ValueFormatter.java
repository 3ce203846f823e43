// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: turns an axis
// value into its label.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
