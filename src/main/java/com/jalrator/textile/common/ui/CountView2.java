/*
 * Turns the count text into a typed field: each edit is checked against min and max and reported
 * to the listener. setCountSilently changes the value from code without that handling. The two
 * share the textWatching flag, which the next text change resets to true.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;

/**
 * 直接转输入数量的CountView
 */
public class CountView2 extends CountView {
    // false while the text is set from code, so that change is not handled as input
    private boolean textWatching = true;

    public CountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((EditText) countText).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!textWatching) {
                    textWatching = true;
                    return;
                }
                int currentCount = NumberUtil.parseInt(s.toString(), 1);

                if (currentCount > max) {
                    if (maxHint != null)
                        ToastUtil.showTextToast(getContext(), maxHint);
                    // Replacing the text re-enters this watcher with textWatching true. The
                    // clamped value then takes the in-range branch below and updates count and the
                    // listener, so typing 150 with max 99 ends with count 99.
                    countText.setText(String.valueOf(max));
                } else if (currentCount < min) {
                    if (minHint != null)
                        ToastUtil.showTextToast(getContext(), minHint);
                    countText.setText(String.valueOf(min));
                } else {
                    ((EditText) countText).setSelection(s.length());
                    count = currentCount;
                    if (countChangedListener != null) {
                        countChangedListener.onCountChanged(count);
                    }
                }

            }
        });
    }

    public void setCountSilently(String count) {
        textWatching = false;
        // Integer.valueOf throws NumberFormatException for text that is not a whole number, before
        // anything is shown.
        this.count = Integer.valueOf(count);
        countText.setText(count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.count_view2;
    }
}
