// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: the part of the
// chart's view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF content = new RectF();
}
