/*
 * A FrameLayout that, while clipOutLines is true, draws itself and its children only inside the
 * circle at clipCenterX and clipCenterY with radius clipRadius. When clipOutLines is false it
 * draws normally. setClipRadius invalidates the view, so changing the radius redraws the circle.
 * setClipOutLines takes effect on the next draw.
 */
package com.jalrator.textile.common.takephoto.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClipRevealFrame extends FrameLayout {
    private Path clipPath;
    private float clipCenterX;
    private float clipCenterY;
    private float clipRadius;
    private boolean clipOutLines;
    private OnAnimationEnd animationShowEnd;
    private OnAnimationEnd animationHideEnd;

    public ClipRevealFrame(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The path is allocated once and then reset on every draw, so drawing creates no new
        // objects.
        clipPath = new Path();
        clipOutLines = false;
    }


    @Override
    public void draw(Canvas canvas) {

        if (clipOutLines) {
            // The clip is made between save and restoreToCount, so it only affects this view's
            // drawing and not what the canvas draws afterwards.
            int state = canvas.save();
            clipPath.reset();
            // The circle is rebuilt from the current fields on every draw, so each new radius is
            // applied on the next frame.
            clipPath.addCircle(this.clipCenterX, clipCenterY, clipRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(state);
        } else {
            super.draw(canvas);
        }
    }

    public interface OnAnimationEnd {
    }

    public void setAnimationHideEnd(OnAnimationEnd animationHideEnd) {
        this.animationHideEnd = animationHideEnd;
    }

    public void setAnimationShowEnd(OnAnimationEnd animationShowEnd) {
        this.animationShowEnd = animationShowEnd;
    }

    public void setClipOutLines(boolean clipOutLines) {
        this.clipOutLines = clipOutLines;
    }

    public void setClipRadius(float clipRadius) {
        this.clipRadius = clipRadius;
        invalidate();
    }

    public ClipRevealFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClipRevealFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
