package com.pririvel.seller.view.headerFooterutil.rendering;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.view.headerFooterutil.calculation.DimensionCalculator;
import com.pririvel.seller.view.headerFooterutil.util.OrientationProvider;

/**
 * Draws a sticky header view onto a RecyclerView canvas, clipped to the padded area when the
 * layout manager clips to padding.
 */
public class HeaderRenderer {

    private final DimensionCalculator dimensionCalculator;
    private final OrientationProvider orientationProvider;
    /**
     * Reused for every draw call so drawing does not allocate. Because of this, one instance must
     * not compute two clip rects at the same time.
     */
    private final Rect tempRect = new Rect();

    public HeaderRenderer(OrientationProvider orientationProvider) {
        this(orientationProvider, new DimensionCalculator());
    }

    private HeaderRenderer(OrientationProvider orientationProvider,
                   DimensionCalculator dimensionCalculator) {
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    /**
     * Draw the given header for the given bounds. If translation is required it will be
     * given by the headerMarginRect.
     *
     * @param parent     the recycler view to draw this header on.
     * @param canvas     the canvas to draw on.
     * @param header     the header to draw.
     * @param headerMarginRect the offset of the header in the recycler view.
     */
    public void drawHeader(RecyclerView parent, Canvas canvas, View header,
                           Rect headerMarginRect) {
        // save/restore wraps both the clip and the translate so neither carries over into later
        // drawing on the same canvas.
        canvas.save();

        if (parent.getLayoutManager().getClipToPadding()) {
            // if clipToPadding has been set we should not draw over the padded area
            computeClipBounds(tempRect, parent, header);
            canvas.clipRect(tempRect);
        }

        // Translation happens after clipping, so the clip rect stays in RecyclerView coordinates
        // and is not shifted by the header margin.
        canvas.translate(headerMarginRect.left, headerMarginRect.top);
        header.draw(canvas);
        canvas.restore();
    }

    private void computeClipBounds(Rect outRect, RecyclerView recyclerView, View header) {

        final int orientation = orientationProvider.getOrientation2(recyclerView);
        // outRect is first filled with the header's margins. Only its right value (vertical) or
        // bottom value (horizontal) is read before it is overwritten.
        dimensionCalculator.initMargins(outRect, header);

        if (orientation == LinearLayoutManager.VERTICAL) {

            // Vertical: the right edge also excludes the header's right margin. For example, width
            // 1080, paddingRight 24 and margin 16 give a right edge of 1040.
            outRect.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getWidth() - recyclerView.getPaddingRight() - outRect.right,
                    recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            outRect.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getWidth() - recyclerView.getPaddingRight(),
                    recyclerView.getHeight() - recyclerView.getPaddingBottom() - outRect.bottom);
        }
    }
}
