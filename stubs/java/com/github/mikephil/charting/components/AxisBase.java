// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: an axis with its
// labels and grid lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public ValueFormatter formatter = new ValueFormatter();
    public int labelCount = 6;
    public int textColor = Color.DKGRAY;
    public int lineColor = Color.GRAY;
    public boolean gridLines = true;
    public float granularity;
    /** Dash of the grid lines: line length, space length, phase; null draws them solid. */
    public float[] dash;
    public Float min, max;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    /** Label colour. */
    public void E(int color) {
        textColor = color;
    }

    /** Axis and grid line colour. */
    public void h(int color) {
        lineColor = color;
    }

    /** Whether grid lines are drawn. */
    public void H(boolean draw) {
        gridLines = draw;
    }

    /** Smallest step between labels. */
    public void I(float step) {
        granularity = step;
    }

    /** Most labels shown. */
    public void J(float count) {
        labelCount = (int) count;
    }

    /** Lowest value of the axis. */
    public void G(float value) {
        min = value;
    }

    /** Highest value of the axis. */
    public void F(float value) {
        max = value;
    }

    /** Dashed grid lines. */
    public void j(float lineLength, float spaceLength, float phase) {
        dash = new float[] {lineLength, spaceLength, phase};
    }
}
