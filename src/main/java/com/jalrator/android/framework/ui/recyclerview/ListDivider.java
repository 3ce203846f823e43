/*
 * Item decoration that reserves a gap of size pixels after each item and fills it with a solid
 * rectangle in the paint colour. getItemOffsets puts the gap below each item in a vertical list
 * and to its right in a horizontal one, and onDraw chooses the matching draw routine with the same
 * orientation test. The four offset fields inset each drawn rectangle inside its gap.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.util.DensityUtil;

public class ListDivider extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int size;
    private float rightOffset;
    private float leftOffset;
    private float topOffset;
    private float bottomOffset;
    private boolean drawFirst = true;
    private boolean drawLast;
    private int orientation;

    public ListDivider(Context context, int orientation, int color) {
        // The default thickness is 0.5 dp, converted to pixels by DensityUtil.dp2px.
        this(context, orientation, DensityUtil.dp2px(context, 0.5f), color);
    }

    public ListDivider(Context context, int orientation, int size, int color) {
        this.size = size;
        this.paint = new Paint();
        this.paint.setColor(color);
        // This goes through setOrientation, so any orientation other than HORIZONTAL or VERTICAL
        // throws during construction.
        setOrientation(orientation);
    }

    /**
     * Used for horizontal lists: draws a bar just right of each child's right margin, spanning the
     * parent's padded height. drawFirst and drawLast are not checked here.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + size;
            canvas.drawRect(left + leftOffset, top + topOffset, right - rightOffset, bottom - bottomOffset, paint);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // When drawFirst is off, adapter position 0 gets no line, though getItemOffsets still
            // reserves its gap.
            if (!drawFirst) {
                int itemPosition = parent.getChildAdapterPosition(child);
                if (itemPosition == 0) {
                    continue;
                }
            }
            // drawLast is false by default, so normally no line is drawn under the last adapter
            // item.
            if (!drawLast) {
                int itemPosition = parent.getChildAdapterPosition(child);
                int itemCount = parent.getAdapter().getItemCount();
                if (itemPosition == itemCount - 1) {
                    continue;
                }
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The line starts below the child's bottom margin and is size pixels tall, which fills
            // the space getItemOffsets added.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + size;
            canvas.drawRect(left + leftOffset, top + topOffset, right - rightOffset, bottom - bottomOffset, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is added only after each item, below it or to its right, which is where the draw
        // routines place the line.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    public ListDivider setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
        return this;
    }

    public ListDivider setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A vertical list stacks its rows, so its dividers are horizontal lines; the method names
        // describe the line, not the list.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(canvas, parent);
        } else {
            drawVertical(canvas, parent);
        }
    }
    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL
                && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
