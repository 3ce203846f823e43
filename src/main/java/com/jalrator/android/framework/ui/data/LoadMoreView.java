package com.jalrator.android.framework.ui.data;

/**
 * Footer of a paged list: loading the next page, failed (a tap retries through the handler), or
 * at the end.
 */
public interface LoadMoreView {

    void showLoading();

    void showError();

    void showEnd();

    void setOnLoadMoreRetryHandler(DataRetryHandler handler);
}
