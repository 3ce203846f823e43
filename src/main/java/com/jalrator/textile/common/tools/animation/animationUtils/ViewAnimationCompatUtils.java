/*
 * Builds a circular reveal Animator for a view through the CircularRevealLayout builder, passing
 * the centre point and both radii straight through without checking them.
 */
package com.jalrator.textile.common.tools.animation.animationUtils;

import android.animation.Animator;
import android.view.View;

import com.jalrator.textile.common.tools.animation.view.CircularRevealLayout;

public class ViewAnimationCompatUtils {
    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return CircularRevealLayout.Builder.from(view).centerX(centerX).centerY(centerY).startRadius(startRadius).endRadius(endRadius).create();
    }
}
