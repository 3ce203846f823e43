package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * Error path of DepartCarObserver. It only closes the loading dialog, on the main thread.
 */
class DepartCarErrorTask implements Runnable {
    final DepartCarObserver this$1;

    DepartCarErrorTask(DepartCarObserver this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
