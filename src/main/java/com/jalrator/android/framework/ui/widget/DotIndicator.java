/*
 * The caller sets count and position. Measuring asks for four radii of width per dot, and drawing
 * centres that row in whatever width the view gets.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots for the pages of a pager; the dot of the current page has the selected colour.
 */
public class DotIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp per dot, in a cell of four radii: one diameter for the dot and one for the gap.
     */
    private final float radius;
    private int count;
    private int position;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.WHITE;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        // The wanted width depends on the count, so layout is requested, not only a redraw.
        requestLayout();
        invalidate();
    }

    public void setPosition(int position) {
        // The position is not checked; an index outside 0..count-1 colours no dot.
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 dots with a radius of 3px ask for 60 x 12px.
        int width = (int) (count * radius * 4);
        int height = (int) (radius * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first centre is half the free width plus two radii. Example: width 100 with the dots
        // above gives 20 + 6 = 26, then 38, 50, 62, 74.
        float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? selectedColor : normalColor);
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
