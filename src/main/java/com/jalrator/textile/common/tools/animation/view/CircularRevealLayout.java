/*
 * Builder.from takes the view, the setters record the centre in the view's own coordinates and the
 * two radii, and create passes them to ViewAnimationUtils. Any value not set stays 0.
 */
package com.jalrator.textile.common.tools.animation.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal of a view; the Builder collects the centre and radii and creates the platform
 * reveal animator.
 */
public class CircularRevealLayout {

    public static class Builder {
        private final View view;
        private int centerX;
        private int centerY;
        private float startRadius;
        private float endRadius;

        /**
         * Private, so a builder comes only from from(view).
         */
        private Builder(View view) {
            this.view = view;
        }

        public static Builder from(View view) {
            return new Builder(view);
        }

        public Builder centerX(int centerX) {
            this.centerX = centerX;
            return this;
        }

        public Builder centerY(int centerY) {
            this.centerY = centerY;
            return this;
        }

        public Builder startRadius(float startRadius) {
            this.startRadius = startRadius;
            return this;
        }

        public Builder endRadius(float endRadius) {
            this.endRadius = endRadius;
            return this;
        }

        public Animator create() {
            // Returns the animator unstarted, so the caller can set duration and listeners before
            // start(). Example: centre (0,0), start radius 0 and end radius equal to the view's
            // diagonal uncover the whole view from its top-left corner.
            return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        }
    }
}
