/*
 * Plays a 300 ms pulse on a view, scaling it from 1 to 1.5 and back to 1 on both axes about its
 * centre. It uses NineOldAndroids animators with an overshoot interpolator. getInstance creates
 * one shared helper on its first call, although the constructor is also public.
 */
package com.jalrator.textile.common.takephoto.tools;

import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.view.ViewHelper;

public class AnimationHelper {

    private final OvershootInterpolator overshootInterpolator;
    private final BounceInterpolator bounceInterpolator;

    private static AnimationHelper instance;

    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    public AnimationHelper() {
        bounceInterpolator = new BounceInterpolator();
        overshootInterpolator = new OvershootInterpolator();
    }

    public void playScaleAnimation(View target) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f, 1f);
        // The shift by one halves each size, so a view 120 px wide pivots at 60. Because the pivot
        // is set on every call, it follows the current size. A view with no layout yet has size 0
        // and pivots at its corner.
        ViewHelper.setPivotX(target, target.getWidth() >> 1);
        ViewHelper.setPivotY(target, target.getHeight() >> 1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY).setDuration(300);
        // The overshoot interpolator is created once in the constructor and reused for every
        // animation.
        objectAnimator.setInterpolator(overshootInterpolator);
        objectAnimator.start();
    }
}
