// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: draws the lines of
// the chart's data and the lines through the selected point.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Takes the density for line, circle and text sizes and ignores the animator's x phase, unlike
     * MPAndroidChart's drawData(Canvas).
     */
    public void drawData(Canvas canvas, float density) {
        LineData data = mChart.getLineData();
        for (ILineDataSet set : data.getDataSets()) {
            LineDataSet ds = (LineDataSet) set;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            Path line = new Path();
            float firstX = 0;
            float lastX = 0;
            for (int i = 0; i < ds.entries.size(); i++) {
                Entry e = ds.entries.get(i);
                MPPointD p = trans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                if (i == 0) {
                    line.moveTo((float) p.x, (float) p.y);
                    firstX = (float) p.x;
                } else {
                    line.lineTo((float) p.x, (float) p.y);
                }
                lastX = (float) p.x;
            }
            int save = canvas.save();
            canvas.clipRect(mViewPortHandler.content);
            if (ds.drawFilled && !ds.entries.isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, mViewPortHandler.content.bottom);
                fill.lineTo(firstX, mViewPortHandler.content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ds.color);
                paint.setAlpha(0x55);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ds.color);
            paint.setStrokeWidth(ds.lineWidth * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(9 * density);
            for (Entry e : ds.entries) {
                MPPointD p = trans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                if (ds.drawCircles) {
                    canvas.drawCircle((float) p.x, (float) p.y, 4 * density, paint);
                }
                if (ds.drawValues) {
                    // Writes String.valueOf(y), so 5 shows as 5.0, not through a value formatter
                    // as in MPAndroidChart.
                    canvas.drawText(String.valueOf(e.getY()), (float) p.x, (float) p.y - 6 * density, paint);
                }
            }
            canvas.restoreToCount(save);
        }
    }

    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        LineData data = mChart.getLineData();
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            MPPointD p = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(),
                    e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) p.x, (float) p.y);
            drawHighlightLines(canvas, (float) p.x, (float) p.y, set);
        }
    }

    /** Whether the entry lies within the part of the x axis that is shown. */
    protected boolean isInBoundsX(Entry e, ILineDataSet set) {
        if (e == null) return false;
        // Tests the entry's pixel against the content, with one pixel of slack; MPAndroidChart
        // tests the entry's index against the animator's x phase.
        double x = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), 0).x;
        return x >= mViewPortHandler.content.left - 1 && x <= mViewPortHandler.content.right + 1;
    }

    protected void drawHighlightLines(Canvas canvas, float x, float y, ILineDataSet set) {
        LineDataSet ds = (LineDataSet) set;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(ds.highlightColor);
        // Always drawn, one pixel wide and solid; MPAndroidChart lets the set turn it off and set
        // its width and dash.
        canvas.drawLine(x, mViewPortHandler.content.top, x, mViewPortHandler.content.bottom, paint);
        if (ds.drawHorizontalHighlight) {
            canvas.drawLine(mViewPortHandler.content.left, y, mViewPortHandler.content.right, y, paint);
        }
    }
}
