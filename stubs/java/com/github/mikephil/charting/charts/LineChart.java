// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a view that draws
// its line data on a Canvas, with axes, labels, and a marker at the point the user touches; it
// shows part of the x axis when a visible range is set, and can be dragged along it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {
    private final float density = getResources().getDisplayMetrics().density;
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPort);
    /**
     * The description and legend keep only their settings here; onDraw never draws either, while
     * the library's chart draws both.
     */
    private final ComponentBase description = new ComponentBase();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineChartRenderer renderer = new LineChartRenderer(this, animator, viewPort);
    private LineData data;
    private Highlight highlight;
    private MarkerView marker;
    /**
     * The library's chart starts with its own no-data message; this one shows nothing until
     * setNoDataText is called.
     */
    private String noDataText = "";
    private int noDataTextColor = Color.DKGRAY;
    private boolean gridBackground = true;
    private boolean dragEnabled = true;
    private float extraLeftOffset;
    /** Width of the shown part of the x axis (0: all) and where it starts. */
    private float visibleRange;
    private float visibleStart;
    private float downX;
    private float downStart;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setDrawGridBackground(boolean draw) {
        gridBackground = draw;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPort;
    }

    public void setExtraLeftOffset(float dp) {
        extraLeftOffset = dp;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // One transformer serves both axis dependencies, scaled by the left axis, whereas the
        // library keeps a separate transformer for each axis.
        return transformer;
    }

    /** Clears the data. */
    public void h() {
        setData(null);
    }

    /** Shows at most max units of the x axis at a time. */
    public void T(float min, float max) {
        visibleRange = max;
        invalidate();
    }

    /** Moves the shown part of the x axis to start at x. */
    public void Q(float x) {
        visibleStart = x;
        invalidate();
    }

    private boolean hasData() {
        if (data == null) return false;
        for (ILineDataSet set : data.getDataSets()) {
            if (!((LineDataSet) set).entries.isEmpty()) return true;
        }
        return false;
    }

    /** Lowest (0) or highest (1) x or y of the data, or the axis' own bound when it has one. */
    private float bound(AxisBase axis, boolean y, boolean high) {
        Float own = high ? axis.max : axis.min;
        if (own != null) return own;
        float v = high ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : ((LineDataSet) set).entries) {
                float d = y ? e.getY() : e.getX();
                v = high ? Math.max(v, d) : Math.min(v, d);
            }
        }
        return v;
    }

    private void prepare() {
        float xMin = bound(xAxis, false, false);
        float xMax = bound(xAxis, false, true);
        if (visibleRange > 0 && xMax - xMin > visibleRange) {
            visibleStart = Math.max(xMin, Math.min(visibleStart, xMax - visibleRange));
            xMin = visibleStart;
            xMax = visibleStart + visibleRange;
        }
        // Margins are fixed multiples of the text size, not measured from the label widths as the
        // library does.
        float text = 10 * density;
        float left = extraLeftOffset * density + (axisLeft.isEnabled() ? 4 * text : text);
        // Room is kept for an enabled right axis, but its labels are never drawn, unlike in the
        // library.
        float right = axisRight.isEnabled() ? 4 * text : text;
        float bottom = xAxis.isEnabled() ? 2 * text : text;
        viewPort.content.set(left, text, getWidth() - right, getHeight() - bottom);
        // The y range is the data's exact lowest and highest values; the library adds space above
        // and below, ten percent by default.
        transformer.setRanges(xMin, xMax, bound(axisLeft, true, false), bound(axisLeft, true, true));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(10 * density);
        paint.setPathEffect(null);
        if (!hasData()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        RectF r = viewPort.content;
        if (gridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, paint);
        }
        if (axisLeft.isEnabled()) {
            float yMin = bound(axisLeft, true, false);
            float yMax = bound(axisLeft, true, true);
            // Labels are spread evenly from the lowest to the highest value, instead of being
            // rounded to even steps as the library does.
            int count = Math.max(2, axisLeft.labelCount);
            for (int i = 0; i < count; i++) {
                float v = yMin + (yMax - yMin) * i / (count - 1);
                float py = (float) transformer.getPixelForValues(0, v).y;
                drawGridLine(canvas, axisLeft, r.left, py, r.right, py);
                paint.setColor(axisLeft.textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.formatter.getFormattedValue(v), r.left - 4 * density, py + 4 * density, paint);
            }
        }
        if (xAxis.isEnabled()) {
            float step = Math.max(xAxis.granularity, 1e-6f);
            float xMin = transformer.getValueForPixelX(r.left);
            float xMax = transformer.getValueForPixelX(r.right);
            float first = (float) Math.ceil(xMin / step) * step;
            int labels = (int) ((xMax - first) / step) + 1;
            int every = Math.max(1, (int) Math.ceil(labels / (float) Math.max(1, xAxis.labelCount)));
            for (int i = 0; i < labels; i += every) {
                float v = first + i * step;
                float px = (float) transformer.getPixelForValues(v, 0).x;
                drawGridLine(canvas, xAxis, px, r.top, px, r.bottom);
                paint.setColor(xAxis.textColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.formatter.getFormattedValue(v), px, r.bottom + 14 * density, paint);
            }
            paint.setColor(xAxis.lineColor);
            paint.setPathEffect(null);
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        }
        renderer.drawData(canvas, density);
        if (highlight != null) {
            renderer.drawHighlighted(canvas, new Highlight[] {highlight});
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            if (marker != null && set != null) {
                marker.refreshContent(set.getEntryForXValue(highlight.getX(), highlight.getY()), highlight);
                marker.draw(canvas, highlight.getDrawX(), highlight.getDrawY());
            }
        }
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.gridLines) return;
        paint.setColor(axis.lineColor);
        paint.setPathEffect(axis.dash == null ? null
                : new DashPathEffect(new float[] {axis.dash[0], axis.dash[1]}, axis.dash[2]));
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    /** A tap selects the nearest point; a drag moves the shown part of the x axis. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) return false;
        prepare();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downStart = visibleStart;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && visibleRange > 0) {
                    RectF r = viewPort.content;
                    visibleStart = downStart - (event.getX() - downX) / r.width() * visibleRange;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 8 * density) {
                    // Only the first data set is searched, with y given as 0, whereas the
                    // library's highlighter looks at every data set; pinch and double-tap zoom are
                    // also absent here.
                    ILineDataSet set = data.getDataSetByIndex(0);
                    Entry e = set.getEntryForXValue(transformer.getValueForPixelX(event.getX()), 0);
                    highlight = e == null ? null : new Highlight(e.getX(), e.getY(), 0);
                    invalidate();
                }
                return true;
            default:
                return false;
        }
    }
}
