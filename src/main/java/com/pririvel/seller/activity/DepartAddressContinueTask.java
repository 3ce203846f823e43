/*
 * Continuation that DepartAddressResultListener passes to invokeCheckRefuseUsers. When run, it
 * hands the stored result Intent, along with that listener's isOpenWhole and vehicleId, to
 * invokeAddressSelected on the detail activity.
 */
package com.pririvel.seller.activity;

import android.content.Intent;

class DepartAddressContinueTask implements Runnable {
    final DepartAddressResultListener resultListener;
    final Intent intent;

    DepartAddressContinueTask(DepartAddressResultListener resultListener, Intent intent) {
        this.resultListener = resultListener;
        this.intent = intent;
    }

    @Override
    public void run() {
        UnmannedCarDetailesNewActivity.invokeAddressSelected(this.resultListener.detailActivity, this.resultListener.isOpenWhole, this.resultListener.vehicleId, this.intent);
    }
}
