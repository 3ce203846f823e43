/*
 * Draws one vertical dashed line, centred in the view's width and running its full height, with
 * stroke width and dash sizes scaled by screen density.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.textile.common.R;

/**
 * A vertical dashed line down the middle of the view, joining the steps of a record timeline.
 */
public class VerticalDashedLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(getResources().getColor(R.color.line_color));
        // The stroke is 1 dp wide.
        paint.setStrokeWidth(density);
        paint.setStyle(Paint.Style.STROKE);
        // Each dash and each gap is 3 dp, so at density 2 the pattern repeats every 12 px.
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 3 * density}, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }
}
