package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * Error path of CloseCageDepartObserver. It only closes the loading dialog, on the main thread.
 */
class CloseCageDepartErrorTask implements Runnable {
    final CloseCageDepartObserver observer;

    CloseCageDepartErrorTask(CloseCageDepartObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
