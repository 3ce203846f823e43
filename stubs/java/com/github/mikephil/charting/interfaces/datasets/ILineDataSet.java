// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    boolean isHighlightEnabled();

    /** The entry whose x is nearest to xValue. */
    Entry getEntryForXValue(float xValue, float closestToY);

    YAxis.AxisDependency getAxisDependency();
}
