package com.jalrator.android.framework.ui.data;

/**
 * Loads again after a failed or empty load.
 */
public interface DataRetryHandler {

    void retry();
}
