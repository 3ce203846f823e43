package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * Error path of StartCarObserver. It only closes the loading dialog, on the main thread.
 */
class StartCarErrorTask implements Runnable {
    final StartCarObserver this$1;

    StartCarErrorTask(StartCarObserver this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
