/*
 * A TextView that centres its left compound drawable and text together as one block. Before normal
 * drawing, it measures the text, the drawable and the padding between them, then shifts the canvas
 * so the block sits in the middle of the view.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenteredDrawableTextView  extends AppCompatTextView {
	
	public CenteredDrawableTextView(Context context) {
		super(context);
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
        // get amount of used space
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Only the left drawable is measured. Example: a view 200 wide, with text 80, drawable 24
        // and padding 8, gives a body of 112, so the canvas moves (200 - 112) / 2 = 44 to the
        // right.
        if (compoundDrawables[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int compoundDrawablePadding = getCompoundDrawablePadding();
            int drawableWidth = compoundDrawables[0].getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + compoundDrawablePadding;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
		super.onDraw(canvas);
	}


	public CenteredDrawableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenteredDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
