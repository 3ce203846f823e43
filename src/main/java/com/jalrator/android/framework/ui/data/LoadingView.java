/*
 * Contract for the placeholder shown around a data load: show loading, show a DataMiner error, and
 * take the handler to call for a retry.
 */
package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

public interface LoadingView {

    void showLoading();

    void setErrorState(DataMiner.DataMinerError dataMinerError);

    void setRetryHandler(DataRetryHandler dataRetryHandler);
}
