package com.pririvel.seller.activity;

import android.content.Intent;

/**
 * Continuation handed to invokeCheckRefuseUsers. It passes the outer listener's isOpenWhole and
 * vehicleId on with the result intent.
 */
class DepartAddressContinueTask implements Runnable {
    final DepartAddressResultListener this$1;
    final Intent val$intent;

    DepartAddressContinueTask(DepartAddressResultListener this$1, Intent intent) {
        this.this$1 = this$1;
        this.val$intent = intent;
    }

    @Override
    public void run() {
        UnmannedCarDetailesNewActivity.invokeAddressSelected(this.this$1.this$0, this.this$1.val$isOpenWhole, this.this$1.val$vehicleId, this.val$intent);
    }
}
