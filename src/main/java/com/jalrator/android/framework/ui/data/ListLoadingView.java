/*
 * LoadingView that can also show an empty state and be told whether pull-to-refresh is allowed
 * while empty.
 */
package com.jalrator.android.framework.ui.data;

public interface ListLoadingView extends LoadingView {

    void showEmpty();

    void setCanPTRWhenEmpty(boolean b);
}
