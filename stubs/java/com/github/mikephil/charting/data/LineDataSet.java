// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: the entries of one
// line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public final List<Entry> entries;
    public final String label;
    public boolean drawCircles = true;
    public int color = Color.rgb(0x8c, 0xea, 0xff);
    public float lineWidth = 1f;
    public boolean drawValues = true;
    public boolean drawFilled;
    public boolean drawHorizontalHighlight = true;
    public int highlightColor = Color.rgb(0xff, 0xbb, 0x73);

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void b1(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    /** Line colour. */
    public void S0(int color) {
        this.color = color;
    }

    /** Line width, dp. */
    public void c1(float width) {
        lineWidth = width;
    }

    /** Whether each value is written at its point. */
    public void d1(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Whether the area under the line is filled. */
    public void e1(boolean filled) {
        drawFilled = filled;
    }

    /** Whether the selection also gets a horizontal line. */
    public void T0(boolean draw) {
        drawHorizontalHighlight = draw;
    }

    /** Colour of the selection lines. */
    public void a1(int color) {
        highlightColor = color;
    }

    @Override
    public boolean isHighlightEnabled() {
        return true;
    }

    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        Entry best = null;
        for (Entry e : entries) {
            if (best == null || Math.abs(e.getX() - xValue) < Math.abs(best.getX() - xValue)) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }
}
