/*
 * Percent-encodes a range of a string against a caller-given set of characters. Switches cover
 * input that is already encoded, strict checking of existing escapes, '+' as space, and ASCII-only
 * output. percentEncodeRange looks for the first code point that needs work; if there is none, it
 * returns a plain substring. Otherwise it copies the clean prefix and hands the rest to
 * writeEncoded, which writes each code point either as is or as UTF-8 bytes in %XX form.
 */
package com.jalrator.android.framework.data.util;

import okio.Buffer;

public class HttpUrlUtil {
    private static final char[] HEX_DIGITS =
            new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String percentEncodeRange(String encoded, int pos, int limit, String encodeSet,
                                            boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean asciiOnly) {
        for (int i = pos; i < limit;) {
            int codePoint = encoded.codePointAt(i);
            // This test is the inverse of writeEncoded's special cases. Any code point that
            // writeEncoded would drop, rewrite or escape leaves the fast path, e.g. a tab, or a
            // '+' when plusIsSpace is set.
            if (codePoint >= 0x20 && codePoint != 0x7f && (codePoint < 0x80 || !asciiOnly)
                    && encodeSet.indexOf(codePoint) == -1
                    && (codePoint != '%' ||
                    (alreadyEncoded && (!strict || isPercentEncoded(encoded, i, limit))))
                    && (codePoint != '+' || !plusIsSpace)) {
                // Nothing to encode yet: a substring of the input may still be returned.
                i += Character.charCount(codePoint);
            } else {
                // Something must be encoded, so a new String is built.
                Buffer out = new Buffer();
                // Everything before i needed no change, so it is copied verbatim.
                out.writeUtf8(encoded, pos, i);
                writeEncoded(out, encoded, i, limit, encodeSet, alreadyEncoded, strict, plusIsSpace, asciiOnly);
                return out.readUtf8();
            }
        }

        return encoded.substring(pos, limit); // nothing needed encoding
    }

    public static String percentEncode(String encoded, String encodeSet, boolean alreadyEncoded,
                                       boolean strict, boolean plusIsSpace, boolean asciiOnly) {
        return percentEncodeRange(encoded, 0, encoded.length(),
                encodeSet, alreadyEncoded, strict, plusIsSpace, asciiOnly);
    }

    public static void writeEncoded(Buffer out, String input, int pos, int limit,
                                     String encodeSet,
                                    boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean asciiOnly) {
        Buffer utf8Buffer = null;
        int codePoint;
        for (int i = pos; i < limit; i += Character.charCount(codePoint)) {
            codePoint = input.codePointAt(i);
            // With alreadyEncoded set, tab, line feed, form feed and carriage return are dropped
            // from the output.
            if (alreadyEncoded && (codePoint == 9 || codePoint == 10 || codePoint == 12 || codePoint == 13)) {
                // Skip this character.
            } else if (codePoint == '+' && plusIsSpace) {
                // Encode '+' as '%2B' unless the input is already encoded.
                out.writeUtf8(alreadyEncoded ? "+" : "%2B");
            } else if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%' && (!alreadyEncoded || (strict && !isPercentEncoded(input, i, limit))))) {
                // Percent encode this character.
                if (utf8Buffer == null) {
                    utf8Buffer = new Buffer();
                }
                // The code point goes through a scratch buffer as UTF-8, and the loop drains that
                // buffer fully, so it is empty when reused for the next code point. E.g. é
                // (U+00E9) becomes bytes 0xC3 0xA9 and is written as %C3%A9.
                utf8Buffer.writeUtf8CodePoint(codePoint);

                while (!utf8Buffer.exhausted()) {
                    int b = utf8Buffer.readByte() & 0xff;
                    out.writeByte('%');
                    out.writeByte(HEX_DIGITS[(b >> 4) & 0xf]);
                    out.writeByte(HEX_DIGITS[b & 0xf]);
                }
            } else {
                // This character doesn't need encoding. Just copy it over.
                out.writeUtf8CodePoint(codePoint);
            }
        }
    }
    static boolean isPercentEncoded(String encoded, int pos, int limit) {
        // pos + 2 < limit keeps both hex digits inside the range, so a trailing "%4" is not taken
        // as an escape.
        return pos + 2 < limit && encoded.charAt(pos) == '%'
                && hexDigitToInt(encoded.charAt(pos + 1)) != -1
                && hexDigitToInt(encoded.charAt(pos + 2)) != -1;
    }


    private static int hexDigitToInt(char c) {
        // Both letter cases are accepted; e.g. 'b' and 'B' both give 11.
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return 10 + c - 'a';
        if (c >= 'A' && c <= 'F') return 10 + c - 'A';
        return -1;
    }

}
