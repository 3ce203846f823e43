/*
 * Rounded horizontal progress bar whose filled part is painted with moving diagonal stripes.
 * Colors, corner radius and stripe sizes come from XML attributes or defaults. init builds one
 * repeating stripe tile as a BitmapShader on the progress paint. onSizeChanged fixes the drawing
 * area, and onDraw fills the track and then the progress share of its width. startAnimation shifts
 * the shader each frame so the stripes appear to slide.
 */
package com.pririvel.seller.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.pririvel.seller.R;

public class SpiralProgressBar extends View {
    private Paint bgPaint, progressPaint;
    /**
     * Tiles in both directions, and its local matrix is reset on each draw to apply shaderOffset.
     */
    private BitmapShader stripeShader;

    private float progress = 0f;// 当前进度
    private float max = 100f; //最大值
    private float radius = 10f; //圆角半径
    private Matrix matrix = new Matrix();
    /**
     * Horizontal stripe shift in pixels; while animating it runs from 0 up to one tile width.
     */
    private float shaderOffset = 0f;

    private int stripeWidth = 30; // 条纹颜色宽度
    private int stripeGap = 15; //条纹颜色间隙
    private ValueAnimator animator = null;
    /**
     * Makes startAnimation a no-op while an animator is already running.
     */
    private boolean animating = false;

    /**
     * Set in onSizeChanged, so it stays empty and nothing shows until the view is first sized.
     */
    private RectF bounds = new RectF();// 背景区域
    private RectF progressBounds = new RectF();// 前景区域

    private int trackColor = Color.parseColor("#E0E0E0"); //背景色
    private int stripeBackgroundColor = Color.parseColor("#FF0000"); // 条纹颜色背景
    private int stripeColor = Color.WHITE;//条纹颜色

    public SpiralProgressBar(Context context) {
        super(context);
        init(null);
    }

    public SpiralProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SpiralProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void buildStripeShader() {
        // The tile side is stripeWidth + stripeGap, so with the defaults 30 and 15 the tile is 45
        // px square.
        int size = (stripeWidth + stripeGap);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //初始化条纹画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawColor(stripeBackgroundColor);// 绘制底色
        paint.setColor(stripeColor);

        Path path = new Path();
        // A slanted band from the top edge's first stripeWidth pixels down to the bottom edge's
        // last stripeWidth pixels. With the defaults its corners are (0,0), (30,0), (45,45) and
        // (15,45).
        path.moveTo(0, 0);
        path.lineTo(stripeWidth, 0);
        path.lineTo(size, size);
        path.lineTo(stripeGap, size);
        path.close();

        canvas.drawPath(path, paint);

        stripeShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Needs progressPaint to exist, which is why init creates it before calling this.
        progressPaint.setShader(stripeShader);
    }

    private void init(AttributeSet attributeSet) {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//开启抗锯齿，提升绘制效果更平滑
        bgPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//开启抗锯齿，提升绘制效果更平滑
        progressPaint.setStyle(Paint.Style.FILL);

        // 配置解析
        if (attributeSet != null) {
            // Attributes are read by index in R.styleable.SpiralProgressBar order. Each default
            // equals the field's initial value, so a missing attribute changes nothing.
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.SpiralProgressBar);
            trackColor = array.getColor(0, Color.parseColor("#E0E0E0"));
            stripeBackgroundColor = array.getColor(2, Color.parseColor("#FF0000"));
            stripeColor = array.getColor(3, Color.WHITE);
            radius = array.getDimension(1, 10);
            stripeWidth = array.getDimensionPixelSize(5, 30);
            stripeGap = array.getDimensionPixelSize(4, 15);
            array.recycle();
        }
        // The paint color and the stripe tile are set only after the attributes are read, so they
        // use the configured colors and sizes.
        bgPaint.setColor(trackColor);//背景色
        //构建条纹着色器
        buildStripeShader();
    }

    // 启动动画
    public void startAnimation(long duration) {
        // A second call while running is ignored, even with a new duration; stopAnimation clears
        // the flag.
        if (animating) return;
        animating = true;
        // Runs over exactly one tile width. Wrapping from the end value back to 0 shifts the
        // repeating pattern by a whole tile, so the loop shows no jump.
        animator = ValueAnimator.ofFloat(0, stripeWidth + stripeGap);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A null interpolator makes ValueAnimator move linearly, keeping the stripe speed
        // constant.
        animator.setInterpolator(null);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shaderOffset = (float) animation.getAnimatedValue();
                SpiralProgressBar.this.invalidate();
            }
        });
        animator.start();
    }

    // 停止动画
    public void stopAnimation() {
        // Only cancels: shaderOffset keeps its last value, so the stripes stay where they stopped.
        animating = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }


    /**
     * 获取当前最大值
     *
     * @return 获取当前最大进度
     */
    public float getMax() {
        return max;
    }

    /**
     * 获取当前进度
     *
     * @return 获取当前进度
     */
    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animator so it no longer invalidates a detached view.
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        float width = bounds.width();
        float height = bounds.height();
        canvas.drawRoundRect(bounds, radius, radius, bgPaint);
        // 绘制进度
        float progressWidth = max > 0 ? (progress / max) * width : 0f;
        if (progressWidth > 0) {
            // 平移条纹
            matrix.reset();
            // A negative translation moves the stripes left as shaderOffset grows.
            matrix.setTranslate(-shaderOffset, 0f);
            stripeShader.setLocalMatrix(matrix);
            progressBounds.set(bounds.left, bounds.top, bounds.left + progressWidth, bounds.bottom);
            canvas.drawRoundRect(progressBounds, radius, radius, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawing area is the view minus its padding.
        bounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        // Caps the radius at half the track height, so 10 becomes 6 on a 12 px track. A later,
        // taller size does not restore it.
        radius = Math.min(radius, bounds.height() / 2f);
    }

    /**
     * 设置最大值
     *
     * @param max 最大值
     */
    public void setMax(float max) {
        // Progress is not re-clamped here; setProgress clamps against whatever max is current when
        // it is called.
        this.max = max;
        invalidate();
    }

    /**
     * 设置当前值
     *
     * @param progress 当前值
     */
    public void setProgress(float progress) {
        // Clamped to the range 0 to max: with max 100, 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }
}
