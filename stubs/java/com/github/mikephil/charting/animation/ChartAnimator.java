// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: the chart is
// drawn whole, without animation.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
