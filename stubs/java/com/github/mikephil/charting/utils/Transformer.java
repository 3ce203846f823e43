// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: maps values to
// pixels of the view port.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPort;
    float xMin, xMax, yMin, yMax;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /** The value ranges that span the view port. */
    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax == xMin ? xMin + 1 : xMax;
        this.yMin = yMin;
        this.yMax = yMax == yMin ? yMin + 1 : yMax;
    }

    public MPPointD getPixelForValues(float x, float y) {
        android.graphics.RectF r = viewPort.content;
        return new MPPointD(r.left + (x - xMin) / (xMax - xMin) * r.width(),
                r.bottom - (y - yMin) / (yMax - yMin) * r.height());
    }

    public float getValueForPixelX(float px) {
        android.graphics.RectF r = viewPort.content;
        return xMin + (px - r.left) / r.width() * (xMax - xMin);
    }
}
