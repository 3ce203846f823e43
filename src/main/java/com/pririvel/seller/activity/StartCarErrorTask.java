package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * Error path of StartCarObserver. It only closes the loading dialog, on the main thread.
 */
class StartCarErrorTask implements Runnable {
    final StartCarObserver observer;

    StartCarErrorTask(StartCarObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
