/*
 * Receives the outcome of a barcode-scan request for the distribution scan view and moves it to
 * the main thread: success goes to ScanResultRunnable with the miner, failure goes to
 * ScanErrorRunnable with the error.
 */
package com.pririvel.seller.view.posdistribution;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class ScanMinerObserver implements DataMiner.DataMinerObserver {
    final DistributionGoodsPurchaseScanView view;
    /**
     * Optional follow-up action that ScanResultRunnable runs after a scanned item is added; when
     * it is null, focus goes back to the search field instead.
     */
    final Runnable runnable;

    ScanMinerObserver(DistributionGoodsPurchaseScanView view, Runnable runnable1) {
        this.view = view;
        this.runnable = runnable1;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The callback thread is not assumed to be the UI thread, so all view work is deferred via
        // TaskUtil.postMain.
        TaskUtil.postMain(new ScanResultRunnable(this, dataMiner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        TaskUtil.postMain(new ScanErrorRunnable(this, dataMinerError));
        return false;
    }
}
