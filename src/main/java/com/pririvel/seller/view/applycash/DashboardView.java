/*
 * Draws a half-ring gauge: a grey 210° track starting at 165°, a yellow-to-red progress arc over
 * it, a glowing ball at the arc's end, and the balance text in the centre. onMeasure fixes the
 * size, the centre and mArcRect, and onDraw reads them. onDraw takes the arc length from
 * mSweepValue when idle and from animatedAngle while the animation runs. setCreditValue jumps
 * straight to a value, while setCreditValueWithAnim grows the arc from mMin over two seconds.
 * setmMin and setmMax must be called before any value is set or drawn, because valueToAngle scales
 * by their difference.
 */
package com.pririvel.seller.view.applycash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pririvel.seller.R;

import java.math.BigDecimal;

public class DashboardView extends View {
    /**
     * One paint is shared by every drawing step, so each step in onDraw sets its own style, shader
     * and colour before drawing.
     */
    private Paint mPaint;
    // 仪表盘的外接圆半径
    private int mRadius;
    // 画外层大弧的起始角度
    private int mStartAngle = 165;
    // 画外层大弧的扫过的角度
    private int mSweepAngle = 210;
    // 中圆环与外圆弧之间的间距
    private int mRingMargin = 10;

    // 仪表盘内环的宽度
    private int mStrokeWidth;
    // 仪表盘最大值
    private double mMax;
    // 仪表盘最小值
    private double mMin;
    // 小球直径（px）
    private int mPointerDiameter;
    // 扇形区域范围
    private RectF mArcRect;
    // 填充到此值
    private double mSweepValue = 650d;
    // 当前显示的数值
    private double mCreditValue = 650d;

    /**
     * The largest of the four paddings, applied to all sides by onMeasure.
     */
    private int mPadding;

    /**
     * Both are half the measured width, so the circle's centre sits that far down from the top,
     * not at the middle of the shorter measured height.
     */
    private float centerX, centerY;
    /**
     * True when no animation is running. onDraw uses it to pick its branch, and
     * setCreditValueWithAnim ignores calls while it is false.
     */
    private boolean animationFinished = true;
    /**
     * An absolute canvas angle in degrees, running from mStartAngle to mStartAngle plus the
     * target's angle during the animation.
     */
    private float animatedAngle;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Uses the system display metrics rather than this view's context, and truncates the result to
     * int.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Opaque white out to 40% of the ball radius, fading to alpha 80 at the edge; CLAMP keeps the
     * edge colour past the radius.
     */
    private RadialGradient createPointerShader(float cx, float cy) {
        return new RadialGradient(cx, cy,
                (float) (mPointerDiameter) / 2,
                new int[]{Color.argb(255, 255, 255, 255),
                        Color.argb(80, 255, 255, 255),},
                new float[]{0.4f, 1},
                Shader.TileMode.CLAMP);
    }

    /**
     * The colour stops are fractions of a full turn. With min 0, max 1000 and value 650, the angle
     * is 136.5°, so red is reached at about 0.379. Rotating by mStartAngle - 1 lines stop 0 up
     * with the arc start; SweepGradient would otherwise begin at 3 o'clock.
     */
    private SweepGradient createSweepShader() {
        SweepGradient mSweepGradient = new SweepGradient(centerX, centerY, new int[]{
                getResources().getColor(R.color.color_yellow),
                getResources().getColor(R.color.color_red),
        }, new float[]{
                0,
                (float) valueToAngle(mSweepValue) / 360});
        Matrix matrix = new Matrix();
        matrix.setRotate(mStartAngle - 1, centerX, centerY);
        mSweepGradient.setLocalMatrix(matrix);
        return mSweepGradient;
    }

    /**
     * Linear map from value to sweep. With min 0, max 1000 and value 500 it gives 210 / 1000 × 500
     * = 105°.
     */
    private double valueToAngle(double value) {
        return mSweepAngle / (mMax - mMin) * (value - mMin);
    }

    /**
     * Canvas angles run clockwise from the +x axis with y pointing down. Each quadrant branch
     * works out to centre + cos·r and centre + sin·r. Angles of 270 and above, including values
     * past 360, go to the last branch: 375 gives a radian of −15°, a point just below the right
     * side. For 165, the second branch uses 15°: x = cx − cos15·r and y = cy + sin15·r.
     */
    private float[] calculateArcPoint(float radius, float angle) {
        float[] point = new float[2];
        double pi = Math.PI;
        double radian = Math.toRadians(angle);
        if (angle < 90) {
            point[0] = (float) (centerX + Math.cos(radian) * radius);
            point[1] = (float) (centerY + Math.sin(radian) * radius);
        } else if (angle == 90) {
            point[0] = centerX;
            point[1] = centerY + radius;
        } else if (angle > 90 && angle < 180) {
            radian = pi * (180 - angle) / 180;
            point[0] = (float) (centerX - Math.cos(radian) * radius);
            point[1] = (float) (centerY + Math.sin(radian) * radius);
        } else if (angle == 180) {
            point[0] = centerX - radius;
            point[1] = centerY;
        } else if (angle > 180 && angle < 270) {
            radian = pi * (angle - 180) / 180;
            point[0] = (float) (centerX - Math.cos(radian) * radius);
            point[1] = (float) (centerY - Math.sin(radian) * radius);
        } else if (angle == 270) {
            point[0] = centerX;
            point[1] = centerY - radius;
        } else {
            radian = pi * (360 - angle) / 180;
            point[0] = (float) (centerX + Math.cos(radian) * radius);
            point[1] = (float) (centerY - Math.sin(radian) * radius);
        }

        return point;
    }

    /**
     * mArcRect is only allocated here; onMeasure fills in its bounds.
     */
    private void initPaint() {
        mPointerDiameter = dpToPx(15);
        // 内环宽5dp
        mStrokeWidth = dpToPx(5);

        mPaint = new Paint();
        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 设置画笔笔帽的样式
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // 绘制外弧的背景
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(getResources().getColor(R.color.colorGrayBg));
        // Rounded caps reach beyond the arc ends, so the track starts 1° late and sweeps 2° less
        // than the full range.
        canvas.drawArc(mArcRect, mStartAngle + 1, mSweepAngle - 2, false, mPaint);

        if (animationFinished) {
            // 绘制外弧（表示进度）
            mPaint.setShader(createSweepShader());
            // 小球在起始处，矫正角度
            canvas.drawArc(mArcRect, mStartAngle + 1, (float) valueToAngle(mSweepValue) - 2, false, mPaint);

            // mArcRect is inset by half the ball diameter, so this radius puts the ball centre on
            // the arc's stroke line.
            float[] pointerPosition = calculateArcPoint(mRadius - (float) mPointerDiameter / 2, mStartAngle + (float) valueToAngle(mSweepValue));

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(createPointerShader(pointerPosition[0], pointerPosition[1]));
            canvas.drawCircle(pointerPosition[0], pointerPosition[1], (float) mPointerDiameter / 2, mPaint);

        } else {
            // mSweepValue is updated in parallel by the value animator, so the gradient stops move
            // along with the arc.
            mPaint.setShader(createSweepShader());
            // 小球在起始处，矫正角度
            canvas.drawArc(mArcRect, mStartAngle + 1, animatedAngle - mStartAngle - 2, false, mPaint);

            float[] pointerPosition = calculateArcPoint(mRadius - (float) mPointerDiameter / 2, animatedAngle);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(createPointerShader(pointerPosition[0], pointerPosition[1]));
            canvas.drawCircle(pointerPosition[0], pointerPosition[1], (float) mPointerDiameter / 2, mPaint);
        }

        // Cleared so the text is not painted with the ball's radial gradient.
        mPaint.setShader(null);
        mPaint.setTextAlign(Paint.Align.CENTER);
        //绘制文字
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(spToPx(18));
        mPaint.setTypeface(Typeface.DEFAULT);
        // The label's baseline sits 30dp plus half the 36sp value text size above the centre line,
        // where the value is drawn.
        canvas.drawText("账户余额(元)", centerX, centerY - dpToPx(30) - spToPx(36) / 2, mPaint);

        mPaint.setTextSize(spToPx(36));
        mPaint.setTypeface(Typeface.DEFAULT);
        //账户余额
        BigDecimal balance = new BigDecimal(String.valueOf(mCreditValue));
        canvas.drawText(balance.toString(), centerX, centerY, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // Padding is made equal on all four sides, using the largest side given, so the ring stays
        // centred.
        int maxPadding = Math.max(Math.max(paddingLeft, paddingTop), Math.max(paddingRight, paddingBottom));
        mPadding = maxPadding;
        setPadding(mPadding, mPadding, mPadding, mPadding);

        // Under wrap_content the width comes from the 280dp default, limited by any AT_MOST bound.
        int measureWidth = resolveSize(dpToPx(280), widthMeasureSpec);
        mRadius = (measureWidth - mPadding * 2) / 2;

        // Height is half the width plus room for the text, the bottom padding and a fixed 30px.
        setMeasuredDimension(measureWidth, measureWidth / 2 + spToPx(15) + dpToPx(20) + getPaddingBottom() +
                30);

        centerX = centerY = getMeasuredWidth() / 2f;
        mArcRect.set(mPadding + (float) mPointerDiameter / 2,
                mPadding + (float) mPointerDiameter / 2,
                getMeasuredWidth() - mPadding - (float) mPointerDiameter / 2,
                getMeasuredWidth() - mPadding - (float) mPointerDiameter / 2);
    }


    /**
     * Ignores a value equal to the current one or outside [mMin, mMax]. Otherwise it moves both
     * the text and the arc at once, without animation.
     */
    public void setCreditValue(int mCreditValue) {
        if (this.mCreditValue == mCreditValue || mCreditValue < mMin || mCreditValue > mMax) {
            return;
        } else {
            this.mCreditValue = mCreditValue;
            this.mSweepValue = mCreditValue;
            postInvalidate();
        }
    }

    /**
     * The text switches to the target at once while the arc and ball grow from mMin. Calls made
     * while an animation is running, or with out-of-range values, are dropped.
     */
    public void setCreditValueWithAnim(double mCreditValue) {
        if (mCreditValue < mMin || mCreditValue > mMax) {
            return;
        } else {
            if (!animationFinished) {
                return;
            } else {
                this.mCreditValue = mCreditValue;
                ValueAnimator animator = ValueAnimator.ofFloat((float) mMin, (float) mCreditValue);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value is a boxed Float, so the cast unboxes it before it
                        // widens to double.
                        mSweepValue = (float) animation.getAnimatedValue();
                        postInvalidate();
                    }
                });

                // This animator only stores the angle; the redraw comes from the value animator's
                // postInvalidate, and both share the 2000ms duration.
                ValueAnimator pointerAnimator = ValueAnimator.ofFloat((float) mStartAngle, (float) (mStartAngle + valueToAngle(this.mCreditValue)));
                pointerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        animatedAngle = (float) animator.getAnimatedValue();
                    }
                });

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(2000).playTogether(animator, pointerAnimator);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        animationFinished = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animationFinished = true;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        animationFinished = false;
                    }
                });
                animatorSet.start();
            }
        }
    }

    /**
     * Neither setter redraws; the new bound takes effect on the next value change or draw.
     */
    public void setmMax(double mMax) {
        this.mMax = mMax;
    }

    public void setmMin(double mMin) {
        this.mMin = mMin;
    }
}
