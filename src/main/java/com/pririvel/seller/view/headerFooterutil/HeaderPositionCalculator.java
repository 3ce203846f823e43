/*
 * Computes rectangles for sticky header and footer views over a RecyclerView's children, and
 * decides whether they should be hidden or shifted. getHeaderItemOffsets places the header below a
 * child, capped at the list end, and moves its top down when a child whose footer is that view
 * reaches the band. getFooterItemOffsets places the footer above a child, clamped to the top or
 * left bound, and shifts its top to follow a child found by findFooterView. Group boundaries come
 * from the adapter's header and footer ids through isHeaderPosition and isFooterPosition. Margins
 * are written into two shared scratch rects that are refilled before they are read, so one
 * instance should serve one thread.
 */
package com.pririvel.seller.view.headerFooterutil;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.view.headerFooterutil.caching.FooterProvider;
import com.pririvel.seller.view.headerFooterutil.caching.HeaderProvider;
import com.pririvel.seller.view.headerFooterutil.calculation.DimensionCalculator;
import com.pririvel.seller.view.headerFooterutil.util.OrientationProvider;

/**
 * Helper class responsible for calculating position, bounds and offsets for headers and footers.
 */
public class HeaderPositionCalculator {

    /**
     * Supplies the header and footer ids that define groups, plus the item count used for bounds
     * checks.
     */
    private final StickyRecyclerAdapter adapter;
    /**
     * Both providers are queried by adapter position, and the returned view is compared by
     * identity with the view being placed.
     */
    private final HeaderProvider headerProvider;
    private FooterProvider footerProvider;
    private final OrientationProvider orientationProvider;
    private final DimensionCalculator dimensionCalculator;

    /**
     * itemDecorRect holds the insets of whatever view a method is measuring, and headerDecorRect
     * those of the header or footer being pushed.
     */
    private final Rect itemDecorRect = new Rect();
    private final Rect headerDecorRect = new Rect();

    public HeaderPositionCalculator(StickyRecyclerAdapter adapter, HeaderProvider headerProvider ,
                                    FooterProvider footerProvider,
                                    OrientationProvider orientationProvider,
                                    DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.footerProvider = footerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    /**
     * Determines if a header view reaches past the bottom edge of the list.
     */
    public boolean isHeaderOutOfView(RecyclerView parent, View headerView, int orientation,
                                     int position) {
        dimensionCalculator.initMargins(itemDecorRect, headerView);

        int itemBounds = 0;
        int decorBottom = 0;
        // Only vertical lists measure anything; in other orientations both values stay 0, so the
        // check below returns false for any list with positive height.
        if (orientation == RecyclerView.VERTICAL) {
            itemBounds = headerView.getBottom();
            decorBottom = itemDecorRect.bottom;
        }
        // True only when the header's bottom has reached the list height minus its bottom inset
        // and the item has a footer id of 0 or more; height 1000, inset 10 and bottom 995 give 990
        // > 995 false, so true.
        if (parent.getHeight() - decorBottom > itemBounds || adapter.getFooterId(position) < 0) {
            return false;
        }

        return true;
    }

    /**
     * Determines if a sticky header view should be hidden.
     */
    public boolean isStickyViewHidden(View rowView, int orientation, int itemPosition) {
        dimensionCalculator.initMargins(itemDecorRect, rowView);

        int translation = 0;
        int itemBounds = 0;
        // The row's leading edge is compared with its own leading inset: top in vertical lists,
        // left otherwise.
        if (orientation == RecyclerView.VERTICAL) {
            translation = rowView.getTop();
            itemBounds = itemDecorRect.top;
        } else {
            translation = rowView.getLeft();
            itemBounds = itemDecorRect.left;
        }

        // Hidden means the edge is at or before the inset (top 4 with inset 8, say) and the item
        // has a footer id of 0 or more; the header id is not consulted.
        if (translation > itemBounds || adapter.getFooterId(itemPosition) < 0) {
            return false;
        }

        return true;
    }

    /**
     * Returns the first child, in layout order, that belongs to the given view and reaches
     * the bottom edge of the list.
     */
    private View findHeaderView(RecyclerView parent, View footerView) {

        // Layout order runs down from the last child in reverse layouts and up from index 0
        // otherwise; the loop bounds stop it at either end, and null is returned when no child
        // matches.
        boolean reverseLayout = orientationProvider.isReverseLayout(parent);
        int increment = reverseLayout ? -1 : 1;
        int startChild = reverseLayout ? parent.getChildCount() - 1 : 0;

        for (int i = startChild; i >= 0 && i <= parent.getChildCount() - 1; i += increment) {
            View child = parent.getChildAt(i);

            if (isHeaderAtEdge(parent, child, footerView, orientationProvider.getOrientation2(parent))) {
                return child;
            }

        }

        return null;
    }

    /**
     * Returns the child just before the first one that is not pushed past the given view.
     */
    private View findFooterView(RecyclerView parent, View footerView) {

        boolean reverseLayout = orientationProvider.isReverseLayout(parent);
        int increment = reverseLayout ? -1 : 1;
        int startChild = reverseLayout ? parent.getChildCount() - 1 : 0;

        for (int i = startChild; i >= 0 && i <= parent.getChildCount() - 1; i += increment) {
            View child = parent.getChildAt(i);

            if (!isChildPastHeader(parent, child, footerView, orientationProvider.getOrientation2(parent))) {

                // The result is the child one index below the first child that is not past the
                // view, which in reverse layouts is the next child the loop would visit.
                int childPosition = i - 1;

                // If that first child is at index 0 there is nothing before it, and null is
                // returned, as it is when every child is past.
                if (childPosition >= 0) {
                    return parent.getChildAt(childPosition);
                }
                return null;
            }

        }

        return null;
    }

    /**
     * @return the left edge of the list, taking into account padding and clipping.
     */
    private int getLeftBound(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ?
                parent.getPaddingLeft() :
                0;
    }

    /**
     * @return the top edge of the list, taking into account padding and clipping.
     */
    private int getTopBound(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ?
                parent.getPaddingTop() :
                0;
    }

    /**
     * @return the bottom edge of the list, taking into account padding and clipping.
     */
    private int getListEnd(RecyclerView parent) {
        // With clipping, a height of 1000 and bottom padding of 20 give 980; without clipping the
        // padding area counts as part of the list.
        return parent.getLayoutManager().getClipToPadding() ?
                parent.getHeight() - parent.getPaddingBottom() :
                parent.getHeight();
    }

    /**
     * Places the header below the given view, but no lower than the bottom edge of the list.
     */
    private void calculateHeaderRect(Rect headerMargin, RecyclerView parent,
                                     View headerView, View firstView, int orientation) {
        dimensionCalculator.initMargins(itemDecorRect, headerView);

        ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        int leftMargin = 0;
        int bottomMargin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginParams.leftMargin;
            bottomMargin = marginParams.bottomMargin;
        }

        // Only vertical lists are positioned; in other orientations left and bottom stay -1, so
        // the rect runs from -1 minus the height to -1.
        int left = -1;
        int bottom = -1;
        if (orientation == RecyclerView.VERTICAL) {
            left = firstView.getLeft() - leftMargin + itemDecorRect.left;
            // The header sits directly under firstView, its bottom margin and the top inset,
            // capped at the list end minus the bottom inset: firstView bottom 400, height 100, no
            // margins and list end 1000 give 500, while a bottom of 950 caps it at 1000.
            bottom = Math.min(firstView.getBottom() + bottomMargin + itemDecorRect.top + headerView.getHeight(),
                    getListEnd(parent) - itemDecorRect.bottom);
        }
        // Top is derived from the capped bottom, so a capped header keeps its full height.
        headerMargin.set(left, bottom - headerView.getHeight(), headerView.getWidth() + left, bottom);
    }

    /**
     * Places the footer above the given view, but no higher than the top (or left) edge of the list.
     */
    private void calculateFooterRect(Rect headerMargin, RecyclerView parent,
                                     View headerView, View firstView, int orientation) {
        dimensionCalculator.initMargins(itemDecorRect, headerView);

        ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        int leftMargin = 0;
        int topMargin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginParams.leftMargin;
            topMargin = marginParams.topMargin;
        }

        int left;
        int top;
        if (orientation == RecyclerView.VERTICAL) {
            left = firstView.getLeft() - leftMargin + itemDecorRect.left;
            // The footer sits its own height plus insets above firstView, but no higher than the
            // top bound plus inset: firstView top 300, height 80 and no margins or padding give
            // 220, while a top of 50 clamps to 0.
            top = Math.max(firstView.getTop() - topMargin - headerView.getHeight() - itemDecorRect.bottom,
                    getTopBound(parent) + itemDecorRect.top);
        } else {
            top = firstView.getTop() - topMargin + itemDecorRect.top;
            // Horizontal lists apply the same rule along x, clamping against the left bound.
            left = Math.max(firstView.getLeft() - leftMargin - headerView.getWidth() - itemDecorRect.right,
                    getLeftBound(parent) + itemDecorRect.left);
        }
        headerMargin.set(left, top, headerView.getWidth() + left, headerView.getHeight() + top);
    }

    /**
     * Determines if a view is pushed up to be directly under the sticky header.
     */
    private boolean isChildPastHeader(RecyclerView parent, View child, View header,
                                      int orientation) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        dimensionCalculator.initMargins(itemDecorRect, header);

        int childPosition = parent.getChildAdapterPosition(child);
        // A child with no adapter position never counts as past.
        if (childPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        View headerView = headerProvider.getHeader(parent, childPosition);
        // Identity check: only children whose own header is this exact view can count as past it.
        if (headerView != header) {
            return false;
        }

        // check if it out of bounds, padded bounds, and overlapping the header view
        if (orientation == RecyclerView.VERTICAL) {
            int top = child.getTop() - lp.topMargin;
            // The boundary is the header's bottom plus both vertical insets, offset by the top
            // bound; a child whose margin-adjusted top is above it has slid under the header.
            int headerTop = getTopBound(parent) + header.getBottom()
                    + itemDecorRect.bottom + itemDecorRect.top;
            if (top < headerTop) {
                return true;
            }
        } else {
            int left = child.getLeft() - lp.leftMargin;
            int headerLeft = getLeftBound(parent) + header.getRight()
                    + itemDecorRect.right + itemDecorRect.left;
            if (left < headerLeft) {
                return true;
            }

        }
        return false;
    }

    /**
     * Determines if a child whose footer is the given view reaches down to that footer at the
     * bottom edge of the list.
     */
    private boolean isHeaderAtEdge(RecyclerView parent, View child, View footer, int orientation) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        dimensionCalculator.initMargins(itemDecorRect, footer);

        int childPosition = parent.getChildAdapterPosition(child);
        if (childPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        // The footer provider is used here, so a match needs the child's footer to be this exact
        // view.
        View headerView = footerProvider.getFooter(parent, childPosition);
        if (headerView != footer) {
            return false;
        }

        // Non-vertical lists never match.
        if (orientation == RecyclerView.VERTICAL) {
            int top = child.getBottom() + lp.bottomMargin;
            // A child matches when its bottom plus margin reaches the band the footer takes at the
            // list end: list end 1000, footer height 100 and no insets give 900, so a child bottom
            // of 920 matches.
            int headerBottom = getListEnd(parent) - footer.getHeight() -
                    itemDecorRect.bottom - itemDecorRect.top;
            if (top >= headerBottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines if the attached child overlaps the area of the bottom-sticking header.
     */
    private boolean isHeaderPushedUp(RecyclerView parent, View header) {
        View topAttachedHeader = findHeaderView(parent, header);
        int type = parent.getChildAdapterPosition(topAttachedHeader);
        if (type == RecyclerView.NO_POSITION) {
            return false;
        }
        boolean nextHeader = isFooterPosition(type, orientationProvider.isReverseLayout(parent));
        // Position 0, and any position that does not start a footer group according to
        // isFooterPosition, never counts as pushing.
        if (type <= 0 || !nextHeader) {
            return false;
        }
        View nextView = headerProvider.getHeader(parent, type);
        dimensionCalculator.initMargins(itemDecorRect, nextView);
        dimensionCalculator.initMargins(headerDecorRect, header);

        ViewGroup.LayoutParams layoutParams = topAttachedHeader.getLayoutParams();
        int topMargin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) layoutParams;
            topMargin = marginLayoutParams.topMargin;
        }

        if (orientationProvider.getOrientation2(parent) == RecyclerView.VERTICAL) {
            int topHeaderBottom = topAttachedHeader.getTop() - topMargin;
            int nextHeaderBottom = getListEnd(parent) - header.getHeight()
                    - headerDecorRect.bottom - headerDecorRect.top;

            // True when the child's top, less its top margin, lies below the top of the header
            // band at the list end, such as a band top of 900 with a child top of 950.
            if (nextHeaderBottom < topHeaderBottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors isHeaderPushedUp for footers: the child comes from findFooterView and must be above
     * position 0 and end a header group according to isHeaderPosition.
     */
    private boolean isFooterPushedDown(RecyclerView parent, View header) {
        View topAttachedHeader = findFooterView(parent, header);
        int type = parent.getChildAdapterPosition(topAttachedHeader);
        if (type == RecyclerView.NO_POSITION) {
            return false;
        }
        boolean nextHeader = isHeaderPosition(type, orientationProvider.isReverseLayout(parent));
        if (type <= 0 || !nextHeader) {
            return false;
        }
        View nextView = footerProvider.getFooter(parent, type);
        dimensionCalculator.initMargins(itemDecorRect, nextView);
        dimensionCalculator.initMargins(headerDecorRect, header);

        if (orientationProvider.getOrientation2(parent) == RecyclerView.VERTICAL) {
            int topHeaderBottom = topAttachedHeader.getBottom() + itemDecorRect.top;
            // This uses the raw top padding rather than getTopBound, so clipToPadding does not
            // affect the test.
            int nextHeaderBottom = parent.getPaddingTop() +
                    header.getBottom() + headerDecorRect.top + headerDecorRect.bottom;

            // If the top of the next header is less than height of the current header,
            // then push it down.
            if (topHeaderBottom < nextHeaderBottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the header down by the amount the attached child overlaps its area.
     */
    private void adjustHeaderRectForPush(RecyclerView parent, int orientation, Rect headerRect,
                                         View header, View topAttachedHeader) {
        dimensionCalculator.initMargins(headerDecorRect, header);

        if (orientation == RecyclerView.VERTICAL) {
            ViewGroup.LayoutParams layoutParams = topAttachedHeader.getLayoutParams();

            int topMargin = 0;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) layoutParams;
                topMargin = marginLayoutParams.topMargin;
            }
            int headerBottom = topAttachedHeader.getTop() - topMargin;
            int headerTop = getListEnd(parent) - header.getHeight()
                    - headerDecorRect.bottom - headerDecorRect.top;

            // Only top moves, so the rect shrinks from above while its bottom stays: a band top of
            // 900 and a child top of 950 move top down by 50, and an overlap of zero or less
            // leaves it unchanged.
            int top = headerBottom - headerTop;
            if (top > 0) {
                headerRect.top += top;
            }
        }
    }

    /**
     * Shifts the footer so that it follows the bottom of the attached child.
     */
    private void adjustFooterRectForPush(RecyclerView parent, int orientation, Rect footerRect,
                                         View footer, View topAttachedFooter) {
        dimensionCalculator.initMargins(headerDecorRect, footer);

        if (orientation == RecyclerView.VERTICAL) {
            int headerBottom = topAttachedFooter.getBottom()
                    + headerDecorRect.bottom - footer.getHeight();
            int headerTop = getTopBound(parent) + headerDecorRect.top + headerDecorRect.bottom;

            // The shift is signed and applied without a check, and only top changes: a child
            // bottom of 60, footer height of 100 and no insets or bound give -40.
            int top = headerBottom - headerTop;
            footerRect.top += top;
        }
    }

    /**
     * Marks the last item of a header group in layout order. The header id must be 0 or more and
     * differ from the following item's, which is position+1, or position-1 in reverse layouts; a
     * neighbour outside the adapter counts as -1. For example, ids 3,3,4 give false, true, true.
     */
    public boolean isHeaderPosition(int position, boolean isReverseLayout) {
        if (isOutOfBounds(position)) {
            return false;
        }
        long type = adapter.getHeaderId(position);
        if (type < 0) {
            return false;
        }
        long previousItemType = -1;

        int previousItemPosition = position + (isReverseLayout ? -1 : 1);
        if (!isOutOfBounds(previousItemPosition)) {
            previousItemType = adapter.getHeaderId(previousItemPosition);
        }
        return type != previousItemType;
    }

    /**
     * Marks the first item of a footer group in layout order. The footer id must be 0 or more and
     * differ from the preceding item's, which is position-1, or position+1 in reverse layouts. For
     * example, ids 5,5,7 give true, false, true.
     */
    public boolean isFooterPosition(int position, boolean isReverseLayout) {
        if (isOutOfBounds(position)) {
            return false;
        }
        long type = adapter.getFooterId(position);
        if (type < 0) {
            return false;
        }

        long nextItemType = -1;

        int nextItemPosition = position + (isReverseLayout ? 1 : -1);
        if (!isOutOfBounds(nextItemPosition)) {
            nextItemType = adapter.getFooterId(nextItemPosition);
        }
        return type != nextItemType;
    }

    /**
     * Valid positions run from 0 to getItemCount()-1, so an empty adapter makes every position out
     * of bounds.
     */
    private boolean isOutOfBounds(int nextItemPosition) {
        return nextItemPosition < 0 || nextItemPosition >= adapter.getItemCount();
    }

    /**
     * Places firstView, the header being drawn, below child; with hideHeaderOnPush set, a child
     * whose footer is firstView and that reaches its band moves the rect's top down by the
     * overlap.
     */
    public void getHeaderItemOffsets(Rect outRect, RecyclerView parent, View firstView, View child,
                                     boolean hideHeaderOnPush) {
        calculateHeaderRect(outRect, parent, firstView, child,
                orientationProvider.getOrientation2(parent));

        if (hideHeaderOnPush && (isHeaderPushedUp(parent, firstView))) {
            View topAttachedHeader = findHeaderView(parent, firstView);
            adjustHeaderRectForPush(parent, orientationProvider.getOrientation2(parent),
                    outRect, firstView, topAttachedHeader);
        }
    }

    /**
     * Places firstView, the footer being drawn, above child; with hideHeaderOnPush set, the child
     * found by findFooterView then shifts the rect's top.
     */
    public void getFooterItemOffsets(Rect outRect, RecyclerView parent, View firstView, View child,
                                     boolean hideHeaderOnPush) {
        calculateFooterRect(outRect, parent, firstView, child,
                orientationProvider.getOrientation2(parent));

        if (hideHeaderOnPush && (isFooterPushedDown(parent, firstView))) {
            View topAttachedHeader = findFooterView(parent, firstView);
            adjustFooterRectForPush(parent, orientationProvider.getOrientation2(parent),
                    outRect, firstView, topAttachedHeader);
        }
    }
}
