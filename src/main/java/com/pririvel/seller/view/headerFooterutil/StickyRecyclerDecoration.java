/*
 * Adds sticky group headers and footers to a RecyclerView as an item decoration. getItemOffsets
 * reserves room at the rows that HeaderPositionCalculator picks as group edges. onDrawOver draws
 * the views at those rows and at the first and last visible child, and HeaderRenderer paints them.
 * Both paths take their views from per-id caches filled by getHeader and getFooter. Each pass
 * records what it drew, so StickyRecyclerTouchListener can route taps. When the adapter's group
 * data changes, the caches must be cleared, or the views bound earlier keep being drawn.
 */
package com.pririvel.seller.view.headerFooterutil;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.view.headerFooterutil.caching.FooterProvider;
import com.pririvel.seller.view.headerFooterutil.caching.HeaderProvider;
import com.pririvel.seller.view.headerFooterutil.calculation.DimensionCalculator;
import com.pririvel.seller.view.headerFooterutil.rendering.HeaderRenderer;
import com.pririvel.seller.view.headerFooterutil.util.LinearLayoutOrientationProvider;
import com.pririvel.seller.view.headerFooterutil.util.OrientationProvider;

import java.util.ArrayList;

/**
 * Draws each group's header below its last row and its footer above its first row; the group at
 * the list's bottom (top) edge keeps its header (footer) stuck there. Header and footer views are
 * built and bound once per id and cached until the caches are cleared.
 */
public class StickyRecyclerDecoration extends RecyclerView.ItemDecoration implements HeaderProvider, FooterProvider {

    private final StickyRecyclerAdapter adapter;
    private final OrientationProvider orientationProvider = new LinearLayoutOrientationProvider();
    private final HeaderPositionCalculator positionCalculator;
    private final HeaderRenderer renderer = new HeaderRenderer(orientationProvider);
    /**
     * Keyed by group id; a holder is created, bound and measured on the first request for its id
     * and is then reused for every later row of that group.
     */
    private final LongSparseArray<RecyclerView.ViewHolder> headerViewHolders = new LongSparseArray<>();
    private final LongSparseArray<RecyclerView.ViewHolder> footerViewHolders = new LongSparseArray<>();
    /**
     * The sticky views drawn in the last pass and where, for StickyRecyclerTouchListener.
     */
    private final ArrayList<View> drawnViews = new ArrayList<>();
    private final ArrayList<Rect> drawnRects = new ArrayList<>();

    /**
     * The decoration serves as both header and footer provider for the position calculator, so the
     * calculator and the drawing share the same caches.
     */
    public StickyRecyclerDecoration(StickyRecyclerAdapter adapter) {
        this.adapter = adapter;
        this.positionCalculator = new HeaderPositionCalculator(adapter, this, this, orientationProvider, new DimensionCalculator());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows being removed or not yet bound have no adapter position and get no extra space.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean reverse = orientationProvider.isReverseLayout(parent);
        // The space reserved is the cached view's measured height: the footer's above the row
        // (top) and the header's below it (bottom). Asking for the view here fills the cache
        // before the first draw.
        if (positionCalculator.isFooterPosition(position, reverse)) {
            outRect.top = getFooter(parent, position).getHeight();
        }
        if (positionCalculator.isHeaderPosition(position, reverse)) {
            outRect.bottom = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Cleared before the early return, so with an empty list no stale rectangles are left for
        // taps to hit.
        drawnViews.clear();
        drawnRects.clear();
        int count = parent.getChildCount();
        if (count == 0 || adapter.getItemCount() == 0) {
            return;
        }
        boolean reverse = orientationProvider.isReverseLayout(parent);
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean first = i == 0;
            // The first visible child always gets its group's footer, so the footer stays stuck at
            // the top edge after the group's first row has scrolled away; a negative id means the
            // group has none.
            if ((first || positionCalculator.isFooterPosition(position, reverse)) && adapter.getFooterId(position) >= 0) {
                View footer = getFooter(parent, position);
                Rect rect = new Rect();
                positionCalculator.getFooterItemOffsets(rect, parent, footer, child, first);
                draw(parent, canvas, footer, rect);
            }
            boolean last = i == count - 1;
            // Likewise the last visible child always gets its group's header, pinned at the bottom
            // edge.
            if ((last || positionCalculator.isHeaderPosition(position, reverse)) && adapter.getHeaderId(position) >= 0) {
                View header = getHeader(parent, position);
                Rect rect = new Rect();
                positionCalculator.getHeaderItemOffsets(rect, parent, header, child, last);
                draw(parent, canvas, header, rect);
            }
        }
    }

    private void draw(RecyclerView parent, Canvas canvas, View view, Rect rect) {
        renderer.drawHeader(parent, canvas, view, rect);
        // Kept in draw order, which findViewUnder walks backwards.
        drawnViews.add(view);
        drawnRects.add(rect);
    }

    /**
     * The sticky view drawn last at (x, y) in the list's coordinates, with its bounds in rect, or
     * null.
     */
    View findViewUnder(int x, int y, Rect rect) {
        // Walked from the end, so where two drawn views overlap, the one painted on top wins.
        for (int i = drawnViews.size() - 1; i >= 0; i--) {
            if (drawnRects.get(i).contains(x, y)) {
                rect.set(drawnRects.get(i));
                return drawnViews.get(i);
            }
        }
        return null;
    }

    @Override
    public View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerViewHolders.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            // The holder is bound with the position of whichever row first asks for its id; other
            // rows with that id reuse it without rebinding, so all rows of a group must share
            // header content.
            adapter.onBindHeaderViewHolder(holder, position);
            // Measured and laid out once, at creation, so getHeight already holds a value when
            // getItemOffsets reads it.
            measure(parent, holder.itemView);
            headerViewHolders.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public View getFooter(RecyclerView parent, int position) {
        long id = adapter.getFooterId(position);
        RecyclerView.ViewHolder holder = footerViewHolders.get(id);
        if (holder == null) {
            holder = adapter.onCreateFooterViewHolder(parent);
            adapter.onBindFooterViewHolder(holder, position);
            measure(parent, holder.itemView);
            footerViewHolders.put(id, holder);
        }
        return holder.itemView;
    }

    private void measure(RecyclerView parent, View view) {
        // Views inflated without a parent have no layout params; the default is full width and
        // natural height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // With MATCH_PARENT, a list 1080 wide with 16 padding on each side gives an exact width of
        // 1048; with WRAP_CONTENT under an UNSPECIFIED parent spec, the view takes its own height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        // Laid out at the origin so that its size is set; its place on screen comes from the rect
        // given at draw time.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Drops the cached headers, so they are built and bound again from the adapter's data.
     */
    public void clearHeaderCache() {
        headerViewHolders.clear();
    }

    /**
     * Needed as well when footer content changes, because getFooter binds only when no holder for
     * the id is cached.
     */
    public void clearFooterCache() {
        footerViewHolders.clear();
    }

    /**
     * The cached header (footer) holder of the group at position, or null while it has not been
     * drawn since the caches were last cleared.
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(int position) {
        return headerViewHolders.get(adapter.getHeaderId(position));
    }

    public RecyclerView.ViewHolder getFooterViewHolder(int position) {
        return footerViewHolders.get(adapter.getFooterId(position));
    }

    /**
     * All cached header (footer) holders by group id, for callers that update them in place.
     */
    public LongSparseArray<RecyclerView.ViewHolder> getHeaderViewHolders() {
        // The live cache itself, so a caller that rebinds a holder changes what the next pass
        // draws.
        return headerViewHolders;
    }

    public LongSparseArray<RecyclerView.ViewHolder> getFooterViewHolders() {
        return footerViewHolders;
    }
}
