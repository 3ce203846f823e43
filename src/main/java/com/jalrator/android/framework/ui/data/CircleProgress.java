/*
 * Draws a stroked circular arc whose sweep grows with progress, from 0 to 270 degrees for progress
 * 0 to 100. The arc is a lighter grey below 100 and darker at exactly 100. startLoading rotates
 * the whole view with an animation resource, and stopLoading clears that animation.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.DensityUtil;

public class CircleProgress extends View {

    Paint paint;

    /**
     * A 2dp stroke, also used as the inset on each side so the stroke is not clipped at the view
     * edge.
     */
    int strokeWidth;

    int progress = 0;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtil.dpToPx(context, 2.0F);
        paint.setStrokeWidth(strokeWidth);
    }

    public void startLoading() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        startAnimation(anim);
    }

    public void stopLoading() {
        clearAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        paint.setColor(getProgressColor(progress));

        // Integer arithmetic: progress 50 gives 270 * 50 / 100 = 135 degrees, and progress 33
        // gives 8910 / 100 = 89.
        canvas.drawArc(new RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth), 0, 270 * progress / 100, false, paint);
    }

    // 0-100
    public void setProgress(int progress) {
        // Only the upper bound is clamped; a negative value is stored as given.
        if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }

    private int getProgressColor(int progress) {
        if (progress == 100) {
            return 0xff565758;
        }
        return 0xff999999;
    }
}
