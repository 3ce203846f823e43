/*
 * Static helpers that get a RecyclerView ready in one call: a linear, grid or staggered-grid
 * layout manager with the requested orientation, the scrollbar for that axis switched on, a new
 * DefaultItemAnimator, and an optional item decoration. The public methods fix the orientation, or
 * build a ListDivider from a colour, and then call a shared routine for each kind of manager. When
 * the view is a ZRecyclerView, its removeAllItemDecorations is called before anything else.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtil {

    public static void setupVerticalGrid(RecyclerView view, int spanCount) {
        setupGrid(view, null, LinearLayoutManager.VERTICAL, spanCount);
    }

    /**
     * spanCount has no effect when glm is given, because the supplied manager keeps its own span
     * count.
     */
    public static void setupGridWithManager(RecyclerView view, GridLayoutManager glm, int spanCount) {
        setupGrid(view, glm, LinearLayoutManager.VERTICAL, spanCount);
    }

    private static void setupGrid(RecyclerView view, GridLayoutManager manager, int orientation, int spanCount) {
        setupGridWithOrientation(view, manager, orientation, spanCount, null);
    }
    private static void setupGridWithOrientation(RecyclerView view, GridLayoutManager manager, int orientation, int spanCount, RecyclerView.ItemDecoration decoration) {
        if (view instanceof ZRecyclerView) {
            ((ZRecyclerView)view).removeAllItemDecorations();
        }
        GridLayoutManager glm = null;
        // A new manager gets spanCount; a supplied one keeps its own, and only its orientation is
        // changed.
        if (manager == null) {
            glm = new GridLayoutManager(view.getContext(), spanCount);
        } else {
            glm = manager;
        }
        glm.setOrientation(orientation);
        view.setLayoutManager(glm);
        // Only the scrolling axis is switched on; the scrollbar setting for the other axis is left
        // as it was.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            view.setHorizontalScrollBarEnabled(true);
        } else {
            view.setVerticalScrollBarEnabled(true);
        }
        view.setItemAnimator(new DefaultItemAnimator());
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
    }

    public static void setupVerticalGridWithDecoration(RecyclerView view, GridLayoutManager glm, int spanCount, RecyclerView.ItemDecoration divider) {
        setupGridWithOrientation(view, glm, LinearLayoutManager.VERTICAL, spanCount, divider);
    }

    public static void setupHorizontalGridWithDecoration(RecyclerView view, GridLayoutManager glm, int spanCount, RecyclerView.ItemDecoration divider) {
        setupGridWithOrientation(view, glm, LinearLayoutManager.HORIZONTAL, spanCount, divider);
    }

    public static void setupHorizontalList(RecyclerView view, int dividerColor) {
        setupListWithDivider(view, dividerColor, LinearLayoutManager.HORIZONTAL);
    }

    public static void setupHorizontalStaggeredGrid(RecyclerView view, int spanCount) {
        // No decoration is added for horizontal staggered grids.
        setupStaggeredGrid(view, LinearLayoutManager.HORIZONTAL, spanCount,null);
    }

    public static void setupVerticalList(RecyclerView view, int dividerColor) {
        setupListWithDivider(view, dividerColor, LinearLayoutManager.VERTICAL);
    }

    /**
     * A divider colour of 0 means no divider. Any other value builds a ListDivider of the default
     * 0.5 dp thickness in that colour, with the same orientation.
     */
    private static void setupListWithDivider(RecyclerView view, int dividerColor, int orientation) {
        ListDivider divider = null;
        if (dividerColor != 0) {
            Context context = view.getContext();
            divider = new ListDivider(context, orientation, dividerColor);
        }
        RecyclerViewUtil.setupLinearList(view, orientation, divider);
    }

    public static void setupLinearList(RecyclerView view, int orientation, RecyclerView.ItemDecoration divider) {
        if (view instanceof ZRecyclerView) {
            ((ZRecyclerView)view).removeAllItemDecorations();
        }
        Context context = view.getContext();
        // The manager is created vertical and then set to the requested orientation.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(orientation);
        view.setLayoutManager(llm);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            view.setHorizontalScrollBarEnabled(true);
        } else {
            view.setVerticalScrollBarEnabled(true);
        }
        view.setItemAnimator(new DefaultItemAnimator());
        if (divider != null) {
            view.addItemDecoration(divider);
        }
    }

    public static void setupLinearLayoutManager(RecyclerView view, LinearLayoutManager llm, RecyclerView.ItemDecoration divider) {
        if (view instanceof ZRecyclerView) {
            ((ZRecyclerView)view).removeAllItemDecorations();
        }
        // With a null llm the view keeps its current layout manager, but the animator and divider
        // are still applied.
        if (llm != null) {
            view.setLayoutManager(llm);
            if (llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                view.setHorizontalScrollBarEnabled(true);
            } else {
                view.setVerticalScrollBarEnabled(true);
            }
        }
        view.setItemAnimator(new DefaultItemAnimator());
        if (divider != null) {
            view.addItemDecoration(divider);
        }
    }

    private static void setupStaggeredGrid(RecyclerView view, int orientation, int spanCount, RecyclerView.ItemDecoration divider) {
        if (view instanceof ZRecyclerView) {
            ((ZRecyclerView)view).removeAllItemDecorations();
        }
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(spanCount, orientation);
        // GAP_HANDLING_NONE stops the manager from moving items to fill gaps between uneven
        // columns.
        sglm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        view.setLayoutManager(sglm);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            view.setHorizontalScrollBarEnabled(true);
        } else {
            view.setVerticalScrollBarEnabled(true);
        }
        view.setItemAnimator(new DefaultItemAnimator());
        if (divider != null) {
            view.addItemDecoration(divider);
        }
    }

    public static void setupVerticalStaggeredGrid(RecyclerView view, int spanCount, RecyclerView.ItemDecoration divider) {
        setupStaggeredGrid(view, LinearLayoutManager.VERTICAL, spanCount, divider);
    }
}
