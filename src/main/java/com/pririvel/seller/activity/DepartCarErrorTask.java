package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * Error path of DepartCarObserver. It only closes the loading dialog, on the main thread.
 */
class DepartCarErrorTask implements Runnable {
    final DepartCarObserver observer;

    DepartCarErrorTask(DepartCarObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
