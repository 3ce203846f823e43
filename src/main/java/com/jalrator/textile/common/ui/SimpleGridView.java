/*
 * Builds a fixed, non-scrolling grid from an Adapter: setAdapter clears the children and starts a
 * new horizontal row every getNumColumns() cells. Each cell gets weight 1 of the row's weight sum,
 * so columns share the width equally. Click listeners are attached to each cell when the adapter
 * is set, but they read onItemClickListener only at click time, so the listener may be set before
 * or after the adapter.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A grid that lays all its cells out at once (no scrolling or recycling), row by row in equal
 * columns; for short menus and picture grids inside scrolling pages.
 */
public class SimpleGridView extends LinearLayout {
    private Adapter adapter;
    private OnItemClickListener onItemClickListener;

    public SimpleGridView(Context context) {
        this(context, null);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Columns below 1 become 1 so the modulo below never divides by zero. For example, 7 items
        // in 3 columns give rows of 3, 3 and 1, and the last lone cell is still a third wide
        // because that row's weight sum stays 3.
        int columns = Math.max(1, adapter.getNumColumns());
        LinearLayout row = null;
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(columns);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            View cell = adapter.getView(getContext(), i);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // A cell's own LinearLayout params keep their height and margins. A MATCH_PARENT width
            // becomes 0 so the weight alone sets the width; a fixed width stays, and weight 1
            // shares out the remaining space.
            if (cell.getLayoutParams() instanceof LayoutParams) {
                LayoutParams own = (LayoutParams) cell.getLayoutParams();
                params = new LayoutParams(own.width == LayoutParams.MATCH_PARENT ? 0 : own.width, own.height, 1);
                params.setMargins(own.leftMargin, own.topMargin, own.rightMargin, own.bottomMargin);
            }
            // This replaces any click listener the cell already had, and each cell's listener
            // captures its own position.
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            row.addView(cell, params);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public abstract static class Adapter {
        public abstract View getView(Context context, int position);

        public abstract int getCount();

        public abstract int getNumColumns();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
