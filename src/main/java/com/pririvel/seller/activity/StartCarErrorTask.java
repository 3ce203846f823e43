package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * Error path of $38. It only closes the loading dialog, on the main thread.
 */
class UnmannedCarDetailesNewActivity$38$1 implements Runnable {
    final UnmannedCarDetailesNewActivity$38 this$1;

    UnmannedCarDetailesNewActivity$38$1(UnmannedCarDetailesNewActivity$38 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
