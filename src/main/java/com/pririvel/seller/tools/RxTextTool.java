package com.pririvel.seller.tools;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds a text from parts, each with its own colour or weight: from("已选：").append("3")
 * .setForegroundColor(blue).append("款").into(textView). A style applies to the part added last.
 */
public class RxTextTool {

    public static Builder from(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int partStart;

        public Builder append(CharSequence part) {
            partStart = text.length();
            text.append(part);
            return this;
        }

        public Builder setForegroundColor(int color) {
            text.setSpan(new ForegroundColorSpan(color), partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setBold() {
            text.setSpan(new StyleSpan(Typeface.BOLD), partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView view) {
            view.setText(text);
        }
    }
}
