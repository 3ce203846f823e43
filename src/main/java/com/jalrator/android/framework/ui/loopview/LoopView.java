/*
 * LoopView keeps the selected index and a pixel offset for the drag in progress. onDraw places
 * item i at the centre plus (i - selectedItem) rows plus the offset. On release, the offset is
 * turned into a whole number of rows, the new index is clamped to the list, and the offset goes
 * back to zero. setArrayList and setInitPosition also zero the offset, so a drag in progress is
 * dropped.
 */
package com.jalrator.android.framework.ui.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A wheel of names: the selected item sits in the middle between two lines, the others above and
 * below it; dragging turns the wheel, and letting go settles it on the nearest item and tells the
 * listener.
 */
public class LoopView extends View {
    /**
     * The wanted height is this many rows; resolveSize lets an exact or smaller height from the
     * parent win.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private ArrayList<? extends LoopData> items = new ArrayList<>();
    private LoopListener listener;
    private int selectedItem;
    /**
     * Pixels dragged since the wheel last settled. A positive value (finger moving down) pulls
     * earlier items toward the centre.
     */
    private float offset;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    public void setArrayList(ArrayList<? extends LoopData> items) {
        // A null list becomes an empty one, so drawing and clamping never see null. The index goes
        // back to 0 because the old one may be past the new end.
        this.items = items == null ? new ArrayList<LoopData>() : items;
        selectedItem = 0;
        offset = 0;
        invalidate();
    }

    public void setInitPosition(int position) {
        // For an empty list, min gives -1 and max lifts it to 0.
        selectedItem = Math.max(0, Math.min(position, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    private float itemHeight() {
        // With 16dp text a row is 40dp, so five rows make 200dp.
        return textPaint.getTextSize() * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, linePaint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, linePaint);
        for (int i = 0; i < items.size(); i++) {
            // Example: selectedItem 3 and offset 0 put item 3 on the centre and item 4 one row
            // below it.
            float y = center + (i - selectedItem) * h + offset;
            // Only items more than a row outside the view are skipped, so half-visible rows at the
            // edges still draw.
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            // Whichever item is within half a row of the centre gets the dark colour, so the
            // highlight follows the drag.
            textPaint.setColor(Math.abs(y - center) < h / 2 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            String name = items.get(i).getName();
            // drawText takes a baseline, so subtracting half of ascent plus descent centres the
            // text on y.
            canvas.drawText(name == null ? "" : name, getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: selectedItem 2 and a drag up by 1.6 rows (offset -1.6h) give round(3.6)
                // = 4, then clamp to 0..size-1.
                int target = Math.round(selectedItem - offset / itemHeight());
                target = Math.max(0, Math.min(target, items.size() - 1));
                offset = 0;
                boolean changed = target != selectedItem;
                selectedItem = target;
                invalidate();
                // The listener hears only a real change; settling back on the same item is silent.
                if (changed && listener != null) {
                    listener.onItemSelected(selectedItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
