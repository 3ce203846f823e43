/*
 * Adds a gap to the right of every column except the last and below every row except the last.
 * Items are assumed to take one span each, since row and column come straight from the position.
 * For example, with spanCount 3 and 7 items, rowCount is ceil(7/3) - 1 = 2, the index of the last
 * row. Position 6 is column 0, row 2, so it gets right spacing and no bottom spacing; position 2
 * is the last column, so it gets no right spacing.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AIGenerateOptionTabSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public AIGenerateOptionTabSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        int row = position / spanCount;
        // Despite its name this holds the index of the last row, not the number of rows.
        int rowCount = (int) Math.ceil(itemCount * 1f / spanCount) - 1;

        outRect.right = column == spanCount - 1 ? 0 : spacing;
        outRect.bottom = row == rowCount ? 0 : spacing;
    }
}
