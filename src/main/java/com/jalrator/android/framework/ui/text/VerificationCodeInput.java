/*
 * The input type and a length filter limit what can be entered. A text watcher checks the length
 * after each edit and calls the listener once it reaches LENGTH.
 */
package com.jalrator.android.framework.ui.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for a code sent by text message: digits only, at most {@link #LENGTH} of them. Once all
 * of them are typed the listener gets the code.
 */
public class VerificationCodeInput extends AppCompatEditText {
    private static final int LENGTH = 6;

    public interface Listener {
        void onComplete(String code);
    }

    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Characters past six are dropped, so longer pasted text is cut to its first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit that leaves six characters, so deleting a digit and
                // typing another reports the code again. Without a listener, nothing happens.
                if (s.length() == LENGTH && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }
}
