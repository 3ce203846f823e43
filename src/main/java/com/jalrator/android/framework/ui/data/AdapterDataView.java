/*
 * Turns a SimpleDataView that holds an ArrayList into a RecyclerView-backed list. The constructor
 * reads the layout type and span count from XML attributes, then creates the adapter.
 * onCreateContentView asks the subclass for a view and its RecyclerView, applies the stored layout
 * and then calls onRecyclerViewCreated. Loaded data goes into the adapter through onBindData and
 * is read back through getData. The layout setters update the stored fields and re-apply the
 * layout at once only if the content view already exists; otherwise the layout is applied when the
 * view is created. An empty result with no header views swaps the list for the loading view's
 * empty state.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

abstract class AdapterDataView<Data> extends SimpleDataView<ArrayList<Data>> {

    /**
     * These values are compared with the ListDataView_layoutType integer attribute, so they are
     * not in declaration order: VERTICAL_STAGGERED_GRID is 2, between GRID and HORIZONTAL_LIST.
     */
    private static final int LIST = 0;

    private static final int GRID = 1;

    private static final int HORIZONTAL_LIST = 3;

    private static final int HORIZONTAL_GRID = 4;

    private static final int VERTICAL_STAGGERED_GRID = 2;

    private static final int HORIZONTAL_STAGGERED_GRID = 5;

    /**
     * rebuild() replaces this field, so a reference taken earlier from getAdapter() keeps pointing
     * at the old instance.
     */
    protected RecyclerViewBaseAdapter<Data, ?> adapter;

    private int layoutType = LIST;

    /**
     * Read from XML only for the grid and staggered types; otherwise it stays 0 unless
     * setGridLayout sets it.
     */
    private int spanCount;

    /**
     * Used only by the linear layouts when no item decoration is set; resetColor restores this
     * same default.
     */
    private int backgroundColor = 0xffe5e5e5;

    private RecyclerView.ItemDecoration itemDecoration;

    public AdapterDataView(Context context) {
        this(context, null);
    }

    public AdapterDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Example: layoutType GRID with spanCount 1, or with the attribute missing (default
            // 0), fails the check below and throws while the view inflates.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListDataView);
            layoutType = a.getInt(R.styleable.ListDataView_layoutType, LIST);
            if (layoutType == GRID || layoutType == HORIZONTAL_GRID || layoutType == VERTICAL_STAGGERED_GRID || layoutType == HORIZONTAL_STAGGERED_GRID) {
                spanCount = a.getInt(R.styleable.ListDataView_spanCount, 0);
                if (spanCount <= 1) {
                    throw new RuntimeException("grid/stagger's spanCount must > 1");
                }
            }
            a.recycle();
        }

        // Runs inside the subclass constructor's super call, so fields that the subclass
        // initializes itself are not yet set when createAdapter executes.
        adapter = createAdapter();
    }

    /**
     * Passing a null decoration sends LIST and HORIZONTAL_LIST to the color-based setup.
     */
    private void applyLayout(RecyclerView recyclerView, int layoutType, int spanCount, int backgroundColor) {
        applyLayoutWithDecoration(recyclerView, layoutType, spanCount, backgroundColor, null);
    }

    private void applyLayoutWithDecoration(RecyclerView recyclerView, int layoutType, int spanCount, int backgroundColor, RecyclerView.ItemDecoration itemDecoration) {
        Context context = recyclerView.getContext();
        // The linear cases use the color when the decoration is null and the decoration otherwise;
        // the grid cases build their manager from the adapter; HORIZONTAL_STAGGERED_GRID ignores
        // both color and decoration; an unknown type sets up nothing.
        switch (layoutType) {
            case VERTICAL_STAGGERED_GRID:
                RecyclerViewUtil.setupVerticalStaggeredGrid(recyclerView, spanCount, itemDecoration);
                break;
            case HORIZONTAL_LIST:
                if (itemDecoration == null) {
                    RecyclerViewUtil.setupHorizontalList(recyclerView, backgroundColor);
                } else {
                    RecyclerViewUtil.setupLinearList(recyclerView, LinearLayoutManager.HORIZONTAL, itemDecoration);
                }
                break;
            case LIST:
                if (itemDecoration == null) {
                    RecyclerViewUtil.setupVerticalList(recyclerView, backgroundColor);
                } else {
                    RecyclerViewUtil.setupLinearList(recyclerView, LinearLayoutManager.VERTICAL, itemDecoration);
                }
                break;
            case GRID:
                // The grid manager comes from the adapter, so the adapter must exist before this
                // runs.
                RecyclerViewUtil.setupVerticalGridWithDecoration(recyclerView, adapter.createGridLayoutManager(context, spanCount), spanCount, itemDecoration);
                break;
            case HORIZONTAL_GRID:
                RecyclerViewUtil.setupHorizontalGridWithDecoration(recyclerView, adapter.createGridLayoutManager(context, spanCount), spanCount, itemDecoration);
                break;
            case HORIZONTAL_STAGGERED_GRID:
                RecyclerViewUtil.setupHorizontalStaggeredGrid(recyclerView, spanCount);
                break;
        }
    }

    protected abstract RecyclerViewBaseAdapter<Data, ?> createAdapter();

    protected abstract RecyclerView toRecyclerView(View view);

    @Override
    public void rebuild() {
        // The new adapter is created before super.rebuild(), so any content view built during the
        // rebuild through onCreateContentView receives the new adapter.
        adapter = createAdapter();
        super.rebuild();
    }

    public RecyclerViewBaseAdapter<Data, ?> getAdapter() {
        return adapter;
    }

    @Override
    protected final View onCreateContentView(Context context) {
        // The order matters: the view is built around the adapter, its RecyclerView gets the
        // layout, and only then does the subclass hook see it.
        View view = createView(adapter);
        RecyclerView recyclerView = toRecyclerView(view);

        applyLayoutWithDecoration(recyclerView, layoutType, spanCount, backgroundColor, itemDecoration);

        onRecyclerViewCreated(recyclerView);

        return view;
    }

    /**
     * Empty by default; subclasses can override it to set up the RecyclerView, which already has
     * its layout at this point.
     */
    protected void onRecyclerViewCreated(RecyclerView recyclerView) {

    }

    protected abstract View createView(RecyclerViewBaseAdapter<Data, ?> adapter);

    public void setGridLayout(int spanCount) {
        setGridLayout(spanCount, null);
    }

    /**
     * Forces GRID; unlike the XML path, the span count is not checked here.
     */
    public void setGridLayout(int spanCount, RecyclerView.ItemDecoration itemDecoration) {
        layoutType = GRID;
        this.spanCount = spanCount;
        this.itemDecoration = itemDecoration;

        if (contentView != null) {
            // The color argument 0 is ignored by the GRID branch.
            applyLayoutWithDecoration(toRecyclerView(contentView), layoutType, this.spanCount, 0, this.itemDecoration);
        }
    }

    public void resetColor() {
        setListColor(0xffe5e5e5);
    }

    /**
     * Switches to LIST with this color. The stored itemDecoration is not cleared, so a later
     * onCreateContentView applies that decoration instead of the color.
     */
    public void setListColor(int color) {
        layoutType = LIST;
        backgroundColor = color;

        if (contentView != null) {
            applyLayout(toRecyclerView(contentView), layoutType, spanCount, this.backgroundColor);
        }
    }

    /**
     * Switches to LIST. A null decoration makes the LIST branch call setupVerticalList with color
     * 0, not the stored backgroundColor.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        layoutType = LIST;
        this.itemDecoration = itemDecoration;

        if (contentView != null) {
            applyLayoutWithDecoration(toRecyclerView(contentView), layoutType, spanCount, 0, this.itemDecoration);
        }
    }

    @Override
    public ArrayList<Data> getData() {
        return adapter.getData2();
    }

    @Override
    protected final void onBindData(View view, ArrayList<Data> data) {
        // The view parameter is not used; the adapter holds the list and notifies the
        // RecyclerView.
        adapter.setDataAndNotify(data);
    }

    @Override
    protected void onDataLoaded(ArrayList<Data> data) {
        // no header views and nothing to show: replace the list by the empty state
        if (adapter.getHeaderViewCount() == 0 && (data == null || data.isEmpty())) {
            // Posted to the main thread. It removes the content view and nulls the field, shows
            // the empty state when the loading view supports one, and makes the loading view
            // visible; the cast to View requires the loading view to be a View.
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    if (contentView != null) {
                        removeView(contentView);
                        contentView = null;
                    }
                    if (loadingView instanceof ListLoadingView) {
                        ((ListLoadingView) loadingView).showEmpty();
                    }
                    ((View) loadingView).setVisibility(VISIBLE);
                }
            });
        } else {
            // Any non-empty result, or a list with header views, takes the normal bind path.
            super.onDataLoaded(data);
        }
    }
}
