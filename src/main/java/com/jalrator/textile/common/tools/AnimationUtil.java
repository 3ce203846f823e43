/*
 * Lazily created shared instance that runs two view animations: a circular reveal from the view's
 * center and a short horizontal shake. Each method attaches the listener if one is given and
 * starts the animation right away. circularRevealDefault is circularReveal with a fixed 1000 ms
 * duration.
 */
package com.jalrator.textile.common.tools;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

import com.jalrator.textile.common.tools.animation.animationUtils.ViewAnimationCompatUtils;

public class AnimationUtil {
    private static AnimationUtil instance;
    private final BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

    public static AnimationUtil getInstance(){
        if (instance == null){
            instance = new AnimationUtil();
        }
        return instance;
    }

    /**
     * 水波纹展开效果
     */
    public void circularReveal(View view, long duration, Animator.AnimatorListener listener) {
        // The start radius is 0 and the end radius is the larger side; for a 200 x 100 view the
        // circle grows to 200. The center is the midpoint of left/right and top/bottom, e.g. left
        // 100 and right 300 give 200.
        Animator animator = ViewAnimationCompatUtils.createCircularReveal(
                view, (view.getLeft() + view.getRight()) / 2,
                (view.getTop() + view.getBottom()) / 2, 0.0f,
                Math.max(view.getWidth(), view.getHeight()));
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            animator.addListener(listener);
        }
        // The view is made visible before start so the reveal is drawn from its first frame.
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * 水波纹展开效果（默认时间：1000）
     */
    public void circularRevealDefault(View view, Animator.AnimatorListener listener) {
        circularReveal(view,1000,listener);
    }

    /**
     * 左右抖动效果（提示输入有误）
     */
    public void shake(View view, Animator.AnimatorListener listener) {
        float d = view.getResources().getDisplayMetrics().density;
        // Offsets are in dp scaled to pixels: at density 2 the path is 0, 16, -16, 10, -10, 0 px
        // over 400 ms, ending at 0 so the view returns to its place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 8 * d, -8 * d, 5 * d, -5 * d, 0);
        animator.setDuration(400);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
