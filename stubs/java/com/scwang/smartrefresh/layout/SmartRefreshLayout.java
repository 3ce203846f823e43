// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served: pull to
// refresh is androidx SwipeRefreshLayout's; load more starts when the content is dragged on past its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // The listener types are named in full: SwipeRefreshLayout.OnRefreshListener shadows the import.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
    }

    public void a(OnRefreshLoadMoreListener listener) {
        setOnRefreshLoadMoreListener(listener);
    }

    /** Ends the refresh. */
    public void b() {
        setRefreshing(false);
    }

    public void u() {
        b();
    }

    /** Ends the load of more. */
    public void c() {
        loadingMore = false;
    }

    public void p() {
        c();
    }

    /** Whether dragging past the end loads more. */
    @Override
    public void b(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void E(boolean enabled) {
        b(enabled);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type, int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (dyUnconsumed > 0 && loadMoreEnabled && !loadingMore && !isRefreshing()
                && refreshListener instanceof OnRefreshLoadMoreListener) {
            loadingMore = true;
            ((OnRefreshLoadMoreListener) refreshListener).onLoadMore(this);
        }
    }
}
