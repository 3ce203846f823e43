/*
 * A Builder holds one growing SpannableStringBuilder and the offset where the latest piece begins.
 * append moves that offset to the old end. Each style call spans from that offset to the current
 * end. from and getBuilder both start a Builder with the given first piece, and create or into
 * hands the text out.
 */
package com.pririvel.seller.tools;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 */
public class RxTextTool {

    public static Builder from(CharSequence text) {
        return new Builder(text);
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Start offset of the piece appended last. For example, from("¥").append("12.50") leaves
         * start at 1, so setBold covers offsets 1 to 6.
         */
        private int start;

        Builder(CharSequence first) {
            append(first);
        }

        public Builder append(CharSequence piece) {
            start = text.length();
            // A null piece is appended as nothing, so start then equals the length.
            text.append(piece == null ? "" : piece);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /** Shows the drawable in place of the last piece. */
        public Builder setDrawable(Drawable drawable) {
            // Sets the bounds to the drawable's intrinsic size so the ImageSpan has a size to draw
            // at.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return span(new ImageSpan(drawable));
        }

        private Builder span(Object span) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later outside this span.
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Returns the builder's own text, so later appends still change it.
         */
        public SpannableStringBuilder create() {
            return text;
        }

        public void into(TextView view) {
            view.setText(text);
        }
    }
}
