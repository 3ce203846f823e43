package com.jalrator.android.framework.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 带样式的文字
 */
public class CharSequenceUtil {

    /**
     * The whole text in color; null text gives "".
     */
    public static CharSequence colorText(String text, int color) {
        return colorTextFrom(text, color, 0);
    }

    public static CharSequence foregroundColor(String text, int color) {
        return colorText(text, color);
    }

    /**
     * The text from index start to its end in color, the part before start unstyled.
     */
    public static CharSequence colorTextFrom(String text, int color, int start) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (start < s.length()) {
            s.setSpan(new ForegroundColorSpan(color), start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
