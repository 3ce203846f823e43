/*
 * Turns a color string into an Android color int, using the fallback when the input is null or
 * empty; the black default applies only through parseColor.
 */
package com.jalrator.textile.common.tools;

import android.graphics.Color;

import com.jalrator.android.framework.util.StringUtil;

import java.util.regex.Pattern;

public class ColorUtil {

    public static int parseColor(String color) {
        return parseColorWithFallback(color, "#000000");
    }

    public static int parseColorWithFallback(String color, String fallback) {
        String resolvedColor = StringUtil.isEmpty(color) ? fallback : color;
        if (!Pattern.matches("#[a-f0-9A-F]{8}", resolvedColor) && Pattern.matches("#[a-f0-9A-F]{8}", resolvedColor)) {
            resolvedColor = fallback;
        }
        // Malformed input reaches Color.parseColor, which throws IllegalArgumentException.
        return Color.parseColor(resolvedColor);
    }
}
