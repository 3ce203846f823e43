/*
 * Restricts an EditText to non-negative decimal text with at most decimalPlaces digits after the
 * point. filter rejects a second dot, a leading dot, and any non-dot character typed after a lone
 * "0"; deletions pass unchanged. addAccuracyFilter appends a new instance after the field's
 * existing filters, so the earlier filters keep running first.
 */
package com.jalrator.textile.common.tools;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 精度过滤器。
 */
public class AccuracyInputFilter implements InputFilter
{
    /**
     * Fixed at 2, with no setter, so every instance allows two decimal places.
     */
    private int decimalPlaces = 2;
    /**
     * Keeps order: all of first, then all of second.
     */
    private static InputFilter[] concatFilters(InputFilter[] first, InputFilter[] second)
    {
        InputFilter[] newFilters = new InputFilter[first.length + second.length];
        System.arraycopy(first, 0, newFilters, 0, first.length);
        System.arraycopy(second, 0, newFilters, first.length, second.length);
        return newFilters;
    }
    public static void addAccuracyFilter(EditText editText)
    {
        InputFilter[] previousFilters = editText.getFilters();

        if (previousFilters == null)
        {
            editText.setFilters(new InputFilter[]{ new AccuracyInputFilter() });
        }
        else
        {
            editText.setFilters(concatFilters(previousFilters,
                    new InputFilter[]{ new AccuracyInputFilter() }));
        }
    }
    /**
     * @param source    新输入的字符串
     * @param start     新输入的字符串起始下标，一般为0
     * @param end       新输入的字符串终点下标，一般为source长度
     * @param dest      输入之前文本框内容
     * @param dstart    被替换内容在原内容中的起始下标
     * @param dend      被替换内容在原内容中的终点下标
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // An empty source is a deletion; returning "" lets it go through as is.
        if (TextUtils.isEmpty(sourceText)) return "";
        if (destText.contains(".")){
            if(".".equals(source.toString())){
                return "";
            }
            int index = destText.indexOf(".");
            // Example: dest "1.23" with the cursor at the end gives dstart = dend = 4, index 1 and
            // length 3 > 2, so the empty range dest[4,4] is returned and the keystroke is dropped;
            // at dend 3 the length is 2 and input is accepted.
            int length = dend - index;
            if (length > decimalPlaces) {
                return dest.subSequence(dstart, dend);
            }
        } else{
            // Blocks a dot as the first character and anything but a dot after a single "0", so
            // "05" cannot form while "0." can.
            if(".".equals(source.toString()) && TextUtils.isEmpty(destText)){
                return "";
            }else if(!".".equals(source.toString()) && "0".equals(destText)){
                return "";
            }
        }
        return source.subSequence(start, end);
    }
}
