/*
 * Draws the battery icon in onDraw from one clamped power value. setPower stores the value and
 * invalidates, so the next draw repaints. The outline, cap and fill are sized from the view's
 * current width and height, with a stroke one density unit wide.
 */
package net.mivabex.opmsdk.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled to the power level: green above 50%, yellow above 20%, red below.
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int power;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(Integer power) {
        // Clamps to 0..100 and maps null to 0, so 150 draws full, while -5 or null draws an empty
        // shell.
        this.power = power == null ? 0 : Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One dp in pixels, for example 3.0 on a density-3 screen.
        float stroke = getResources().getDisplayMetrics().density;
        float cap = getWidth() / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        canvas.drawRect(stroke, stroke, getWidth() - cap, getHeight() - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        // The cap is filled while the paint is still white, before the level color is set, and
        // spans the middle third of the height.
        canvas.drawRect(getWidth() - cap, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        // The thresholds are strict, so 50 is yellow and 20 is red.
        paint.setColor(power > 50 ? Color.parseColor("#2FC41E") : power > 20 ? Color.parseColor("#FFB800") : Color.parseColor("#ED3651"));
        // The fill is inset by two strokes and its width scales with power. For example, with
        // width 100 and density 1, the cap is 10 and the inner width is 100 - 10 - 4 = 86, so
        // power 50 fills from x=2 to 2 + 43 = 45.
        canvas.drawRect(2 * stroke, 2 * stroke, 2 * stroke + (getWidth() - cap - 4 * stroke) * power / 100f, getHeight() - 2 * stroke, paint);
    }
}
