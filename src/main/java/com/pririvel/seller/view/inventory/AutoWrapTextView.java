/*
 * Draws its own text string by breaking it into lines at any character where the measured width
 * would pass the available width, not at word boundaries. wrapText fills a shared list of lines.
 * onMeasure uses that list to size the height as line count times line height, and onDraw uses it
 * to place each line. Font metrics and line height are cached by updateMetrics and are recomputed
 * by the setters that change size or spacing. Text given through setText(String) is kept in a
 * private field apart from the TextView's own text, which super.onDraw still draws.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class AutoWrapTextView extends AppCompatTextView {
    /**
     * Set to the TextView's own paint from getPaint, so changes made here also apply to the
     * inherited text drawing.
     */
    private Paint paint = null;
    private final Context context;
    /**
     * Never null, because setText(String) stores "" for null or blank input.
     */
    private String text = "";
    private Paint.FontMetrics fontMetrics;
    private float lineHeight;
    /**
     * Extra line gap in pixels, read from a dimension resource; 0 means the default 1dp leading is
     * used.
     */
    private float lineSpacingExtra = 0f;
    /**
     * Reused by every wrapText call, which clears it first, so a caller must read the returned
     * list before the next wrap call.
     */
    private final ArrayList<String> lines = new ArrayList<>(0);

    public AutoWrapTextView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public AutoWrapTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
        initPaint();
    }

    public AutoWrapTextView(Context context, AttributeSet attributeSet, int _defStyleAttr) {
        super(context, attributeSet, _defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * Greedy character break: end grows one character at a time until the segment start..end is
     * wider than maxWidth. The segment without its last character then becomes a line, and the
     * next line starts at that character. For example, if 4 characters fit, a 10-character text
     * gives lines of 4, 4 and 2.
     */
    private ArrayList<String> wrapText(String text, int maxWidth) {
        lines.clear();
        int length = text.length();

        // Text that fits whole is returned as one line; empty text gives a single empty line.
        float textWidth = paint.measureText(text);
        if (textWidth <= maxWidth) {
            lines.add(text);
            return lines;
        }

        int start = 0, end = 1;
        while (start < length) {
            if (paint.measureText(text, start, end) > maxWidth) { //文本宽度超出控件宽度时
                // end - 1 is the last position that still fit, so the overflowing character starts
                // the next line.
                String line = text.substring(start, end - 1);
                lines.add(line);
                start = end - 1;
            } else if (end < length) {
                end++;
                // The grown segment is measured on the next pass before it can end the text.
                continue;
            }
            // Reached once end has hit the text length; what is left from start becomes the final,
            // shorter line.
            if (end == length) { //不足一行的文本
                String line = text.subSequence(start, end).toString();
                lines.add(line);
                break;
            }
        }
        return lines;
    }

    /**
     * The colour is copied from the current text colour once, at construction; later changes go
     * through setTextColor(int).
     */
    private void initPaint() {
        paint = getPaint();
        paint.setAntiAlias(true);
        paint.setColor(this.getCurrentTextColor());
        updateMetrics();
    }

    private void updateMetrics() {
        fontMetrics = paint.getFontMetrics();
        if (lineSpacingExtra > 0f) {
            fontMetrics.leading = lineSpacingExtra;
        } else {
            // Without an explicit extra gap, lines are separated by a 1dp leading rounded to
            // pixels.
            fontMetrics.leading = dpToPx(1);
        }

        // For example, ascent -20, descent 5 and leading 3 give lineHeight 28.
        lineHeight = fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading;
    }

    public int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 1dp at density
        // 2.75 gives 3.25, which becomes 3.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft();
        // First baseline: fontMetrics.top is negative, so negating it moves the baseline low
        // enough for the tallest glyphs to fit below the top padding.
        float y = -fontMetrics.top + getPaddingTop();

        // The wrap width is the view width minus horizontal padding, and each following baseline
        // sits lineHeight lower.
        for (String line : wrapText(text, getWidth() - getPaddingLeft() - getPaddingRight())) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // When the width is not fixed, it is the single-line text width plus padding, capped at
        // the offered size under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST)
                widthSize = Math.min((int) paint.measureText(text) + getPaddingLeft() + getPaddingRight(), widthSize);
            else
            {
                widthSize = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
            }
        }

        // Height is line count times the truncated lineHeight, plus vertical padding, plus
        // fontMetrics.bottom for the last line's descent. For example, 3 lines at 28px, 8px
        // padding on each side and bottom 6 give 106; under AT_MOST the result is capped at the
        // offered size.
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST)
                heightSize = Math.min(wrapText(text,
                        widthSize - getPaddingLeft() - getPaddingRight()).size()
                        * (int) lineHeight + getPaddingTop() + getPaddingBottom() + (int) fontMetrics.bottom, heightSize);
            else
            {
                heightSize = wrapText(text,
                        widthSize - getPaddingLeft() - getPaddingRight()).size()
                        * (int) lineHeight + getPaddingTop() + getPaddingBottom() + (int) fontMetrics.bottom;
            }
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Takes a dimension resource id, not a pixel value, and refreshes the metrics so the next draw
     * uses the new line height.
     */
    public void setLineSpacingExtra(int id) {
        lineSpacingExtra = this.getResources().getDimension(id);
        updateMetrics();
        invalidate();
    }

    /**
     * Null or whitespace-only input is stored as ""; other input is stored unchanged, surrounding
     * spaces included.
     */
    public void setText(String src) {
        if (src == null || src.trim().isEmpty())
            this.text = "";
        else
            this.text = src;
        invalidate();
    }

    /**
     * Takes a colour resource id rather than a colour value, although it overrides TextView's
     * setter; the lint suppression covers that use.
     */
    @SuppressLint("ResourceType")
    @Override
    public void setTextColor(int id) {
        paint.setColor(this.getResources().getColor(id));
        invalidate();
    }

    /**
     * Takes a dimension resource id; the size is set on this view's paint and the cached metrics
     * are refreshed.
     */
    public void setTextSize(int id) {
        paint.setTextSize(this.getResources().getDimension(id));
        updateMetrics();
        invalidate();
    }
}
