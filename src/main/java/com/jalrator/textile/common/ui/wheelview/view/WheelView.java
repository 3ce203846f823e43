/*
 * Draws a window of items around currentItem, shifted by offset, which is the number of pixels a
 * drag has moved. onTouchEvent adds each finger move to offset; on release, settle() rounds offset
 * to whole items, moves currentItem, clears offset and reports the index. Item height is textSize
 * times lineSpacingMultiplier, and the view asks for that height times itemsVisibleCount, with the
 * centre row placed midway between two divider lines. A fling is only passed on to
 * OnFlingListener, which is called just before settle on the same release.
 */
package com.jalrator.textile.common.ui.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnFlingListener;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel: the items scroll under a fixed centre row, and on release the wheel
 * settles on the nearest item and reports it.
 */
public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnFlingListener onFlingListener;
    private final GestureDetector flingDetector;
    private DividerType dividerType = DividerType.FILL;
    private int currentItem;
    private boolean cyclic;
    private int itemsVisibleCount = 5;
    private float lineSpacingMultiplier = 2f;
    private float textSize;
    private int textColorCenter = 0xFF333333;
    private int textColorOut = 0xFFAAAAAA;
    private int dividerColor = 0xFFE5E5E5;
    /**
     * A value of 0 means no centre band is painted.
     */
    private int selectBgColor;
    /**
     * Pixels the wheel is dragged away from currentItem; positive shows later items.
     */
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (onFlingListener != null) {
                    onFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnFlingListener(OnFlingListener listener) {
        this.onFlingListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setItemsVisibleCount(int itemsVisibleCount) {
        // An even count is raised by one so that a single row sits in the centre; for example, 4
        // becomes 5 and 5 stays 5.
        this.itemsVisibleCount = itemsVisibleCount % 2 == 0 ? itemsVisibleCount + 1 : itemsVisibleCount;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setSelectBgColor(int selectBgColor) {
        this.selectBgColor = selectBgColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    /**
     * @param size in sp
     */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
    }

    private float itemHeight() {
        // For example, 16 sp with a scaled density of 2 is 32 px, which times the default 2 gives
        // 64 px per item.
        return textSize * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the defaults, 5 rows of 64 px ask for 320 px, which resolveSize may cut down to the
        // parent's limit.
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerTop = (getHeight() - itemHeight) / 2;
        if (selectBgColor != 0) {
            paint.setColor(selectBgColor);
            canvas.drawRect(0, centerTop, getWidth(), centerTop + itemHeight, paint);
        }
        int count = count();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The drag is split into whole items (shift) and a sub-item remainder (rest). For example,
        // offset 100 with 64 px items gives shift 2 and rest -28, so the item two places on is
        // drawn 28 px below centre.
        int shift = Math.round(offset / itemHeight);
        float rest = offset - shift * itemHeight;
        // Draws one extra row on each side beyond the visible half so that items partly scrolled
        // into view still appear; 5 visible rows give i from -3 to 3.
        int half = itemsVisibleCount / 2 + 1;
        float centerTextWidth = 0;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            // In cyclic mode, indices wrap into 0..count-1 even when negative, so -1 with 10 items
            // becomes 9; otherwise rows outside the list are left blank.
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItemText(index);
            // The centre colour goes to the row nearest the centre (i == 0), not to the exact
            // pixel position.
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            float top = centerTop + i * itemHeight - rest;
            // Because ascent is negative, this baseline centres the text vertically within its
            // row.
            float baseline = top + (itemHeight - paint.descent() - paint.ascent()) / 2;
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, baseline, paint);
            if (i == 0) {
                centerTextWidth = paint.measureText(text == null ? "" : text);
            }
        }
        paint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            // WRAP limits the dividers to the centre text's width plus one text size on each side;
            // with no centre item that width is 0.
            left = (getWidth() - centerTextWidth) / 2 - textSize;
            right = (getWidth() + centerTextWidth) / 2 + textSize;
        }
        canvas.drawLine(left, centerTop, right, centerTop, paint);
        canvas.drawLine(left, centerTop + itemHeight, right, centerTop + itemHeight, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as a scrolling container from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes offset positive, which brings later items to the
                // centre.
                offset += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    float itemHeight = itemHeight();
                    // When not cyclic, offset is clamped so the centre stops at the first or last
                    // item. For example, currentItem 2 of 10 with 64 px items allows offsets from
                    // -128 to 448.
                    offset = Math.max(-currentItem * itemHeight, Math.min((count() - 1 - currentItem) * itemHeight, offset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int count = count();
        // With no items, nothing is selected or reported.
        if (count == 0) {
            offset = 0;
            return;
        }
        // Rounds to the nearest item; for example, offset 100 with 64 px items moves two items on.
        int index = currentItem + Math.round(offset / itemHeight());
        // Wraps the index when cyclic, otherwise clamps it to the list.
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        offset = 0;
        invalidate();
        // The listener fires on every release, even when the index has not changed.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
