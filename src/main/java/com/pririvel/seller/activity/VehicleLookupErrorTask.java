/*
 * VehicleLookupObserver posts this with the request error. When the error message contains the
 * fixed marker text, it closes the activity's scan dialog if one is held, shows car error dialog
 * type 1 for the scanned vehicle number and stops there. Any other message is shown to the user as
 * a toast instead.
 */
package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * Main-thread error handling for the vehicle lookup in VehicleLookupObserver.
 */
class VehicleLookupErrorTask implements Runnable {
    final DataMiner.DataMinerError error;
    final VehicleLookupObserver observer;

    VehicleLookupErrorTask(VehicleLookupObserver observer, DataMiner.DataMinerError dataMinerError) {
        this.observer = observer;
        this.error = dataMinerError;
    }

    @Override
    public void run() {
        if (this.error.getErrorMessage().contains("车辆不存在")) {
            if (UnmannedCarDetailesNewActivity.getScanDialog(this.observer.activity) != null) {
                UnmannedCarDetailesNewActivity.getScanDialog(this.observer.activity).dismiss();
            }
            this.observer.activity.showCarErrorDialog(1, this.observer.vehicleNo);
            return;
        }
        ToastUtil.showTextToastAsync(this.observer.activity, this.error.getErrorMessage());
    }
}
