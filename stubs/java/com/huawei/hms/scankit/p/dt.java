// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: the base of the
// parsers that turn a code's text into an HmsScan (dy: calendar event, dz: Wi-Fi).
package com.huawei.hms.scankit.p;

import android.graphics.Point;

import com.huawei.hms.ml.scan.HmsScan;

public abstract class dt {
    /** The scan, or null when the text is not of this parser's kind. */
    public abstract HmsScan c(z_2 raw);

    static String h(z_2 raw) {
        return raw.b() == null ? "" : raw.b();
    }

    static int b(f_2 format) {
        return format == null ? 0 : format.scanType;
    }

    /**
     * The value after prefix up to the next unescaped end, with backslash escapes removed; null
     * when prefix is not in text.
     */
    static String j(String prefix, String text, char end, boolean trim) {
        int start = text.indexOf(prefix);
        if (start < 0) return null;
        StringBuilder value = new StringBuilder();
        for (int i = start + prefix.length(); i < text.length() && text.charAt(i) != end; i++) {
            char ch = text.charAt(i);
            if (ch == '\\' && i + 1 < text.length()) ch = text.charAt(++i);
            value.append(ch);
        }
        return trim ? value.toString().trim() : value.toString();
    }

    static Point[] e(aa[] points) {
        if (points == null) return new Point[0];
        Point[] result = new Point[points.length];
        for (int i = 0; i < points.length; i++) result[i] = new Point((int) points[i].x, (int) points[i].y);
        return result;
    }
}
