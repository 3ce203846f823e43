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
 * Builds a text of parts, each with its own look: from(text) starts the first part, append(text) each next one, and
 * the setters apply to the part last started; into(view) shows the whole.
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
        private int partStart;

        Builder(CharSequence first) {
            append(first);
        }

        public Builder append(CharSequence part) {
            partStart = text.length();
            text.append(part == null ? "" : part);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /** Shows the picture in place of the part's text (the picture needs its bounds set). */
        public Builder setDrawable(Drawable drawable) {
            return span(new ImageSpan(drawable));
        }

        private Builder span(Object span) {
            if (partStart < text.length()) {
                text.setSpan(span, partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return text;
        }

        public void into(TextView view) {
            view.setText(text);
        }
    }
}
