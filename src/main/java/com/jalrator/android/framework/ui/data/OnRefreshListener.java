package com.jalrator.android.framework.ui.data;

/**
 * Told by the pull-to-refresh views when the user pulls to refresh and when the next page starts
 * loading; the argument is the view's inner data view.
 */
public interface OnRefreshListener {

    void onRefresh(SimpleDataView dataView);

    void onLoadMore(SimpleDataView dataView);
}
