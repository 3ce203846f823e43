/*
 * onFinishInflate walks the whole child tree once and registers this group on every RadioButton at
 * any depth. A button checked later unchecks every other button in the tree, then the group's
 * listener gets that button's id. Buttons added after inflation are not registered.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

/**
 * A radio group whose buttons may sit in rows of their own (nested layouts): checking one button
 * unchecks the others and tells the listener the checked button's id.
 */
public class MultipleRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(@NonNull MultipleRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * True while uncheckOthers runs, so callbacks fired by its setChecked calls are ignored.
     */
    private boolean updating;

    public MultipleRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listen(this);
    }

    private void listen(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A RadioButton is matched before the ViewGroup test; views of any other kind are
            // skipped.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(this);
            } else if (child instanceof ViewGroup) {
                listen((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, View checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The checked button itself matches neither branch, so it stays checked.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecks and calls made during the group's own update are dropped, so only a newly
        // checked button acts.
        if (!isChecked || updating) {
            return;
        }
        updating = true;
        uncheckOthers(this, button);
        updating = false;
        // Runs after the others are unchecked, so the listener sees only one button checked. The
        // id is View.NO_ID if the button has none.
        if (listener != null) {
            listener.onCheckedChanged(this, button.getId());
        }
    }
}
