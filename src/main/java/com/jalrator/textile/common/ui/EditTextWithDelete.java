/*
 * The clear icon is the end compound drawable, which updateDeleteIcon recomputes after every text
 * change and every focus change. onTouchEvent counts a release within the icon's width inside the
 * end padding as a tap on it.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jalrator.textile.common.R;

/**
 * An input with a clear button at its end, shown while it has focus and text. A tap on the button
 * clears the text, or, when a DeleteListener is set, leaves that to the listener.
 */
public class EditTextWithDelete extends AppCompatEditText {
    /**
     * Loaded once and reused across showings.
     */
    private final Drawable deleteDrawable;
    private DeleteListener deleteListener;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_delete);
        // setCompoundDrawablesRelative uses the bounds a drawable already has, so they must be set
        // here or the icon draws with no size.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        // Sets the starting state, since the watcher fires only on later changes; with no focus
        // yet the icon starts hidden.
        updateDeleteIcon();
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private void updateDeleteIcon() {
        // Shown only with focus and at least one character; empty or unfocused hides it.
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables the layout set and replaces only the end slot
        // (index 2).
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        // Calls super first, so isFocused() already reports the new focus when the icon is
        // updated.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon shows. Example: width 600, end padding 20
        // and an icon 48 wide accept x of 532 and more.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - deleteDrawable.getIntrinsicWidth()) {
            // With a listener set, the text is left alone and onDelete then afterDelete run, in
            // that order.
            if (deleteListener != null) {
                deleteListener.onDelete();
                deleteListener.afterDelete();
            } else {
                setText("");
            }
            // Returning true keeps the release from reaching the EditText's own touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface DeleteListener {
        /**
         * The clear button was tapped; the listener decides what is cleared.
         */
        void onDelete();

        /**
         * Runs right after onDelete, for work that follows the clearing.
         */
        void afterDelete();
    }
}
