/*
 * Without a listener it acts as a plain image view. With one, it consumes every touch, sets the
 * pressed state on down and clears it on up or cancel. It calls onDown and onUp in step with that
 * state.
 */
package com.mivabex.md.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A drive button that is held: it reports when the finger goes down on it and when it comes up (or the touch is
 * taken away).
 */
public class JoyImageView extends AppCompatImageView {

    public interface MyJoyListener {
        void onDown(android.view.View view);

        void onUp(android.view.View view);
    }

    /**
     * Null until setJoyListener, which switches the view to the hold-button behaviour.
     */
    private MyJoyListener joyListener;

    public JoyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJoyListener(MyJoyListener joyListener) {
        this.joyListener = joyListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (joyListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                joyListener.onDown(this);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                joyListener.onUp(this);
                return true;
            // Moves and other actions are consumed without a callback, so the gesture stays with
            // this view until it ends.
            default:
                return true;
        }
    }
}
