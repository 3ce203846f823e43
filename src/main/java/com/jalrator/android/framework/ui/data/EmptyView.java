package com.jalrator.android.framework.ui.data;

/**
 * An empty-state view that DefaultLoadingView tells each time it is shown.
 */
public interface EmptyView {

    void onShow();
}
