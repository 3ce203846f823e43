package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

/**
 * An error-state view that shows the error itself, in place of DefaultLoadingView's text.
 */
public interface ErrorView {

    void setError(DataMiner.DataMinerError error);
}
