package com.jalrator.textile.common.tools;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp to pixels for the screen's density.
 */
public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
