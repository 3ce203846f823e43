package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * Error path of CloseCageDepartObserver. It only closes the loading dialog, on the main thread.
 */
class CloseCageDepartErrorTask implements Runnable {
    final CloseCageDepartObserver this$1;

    CloseCageDepartErrorTask(CloseCageDepartObserver this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
