package com.pririvel.seller.activity;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * Main-thread error handling for the vehicle lookup in VehicleLookupObserver.
 */
class VehicleLookupErrorTask implements Runnable {
    final DataMiner.DataMinerError val$error;
    final VehicleLookupObserver this$1;

    VehicleLookupErrorTask(VehicleLookupObserver this$1, DataMiner.DataMinerError dataMinerError) {
        this.this$1 = this$1;
        this.val$error = dataMinerError;
    }

    @Override
    public void run() {
        // Only an error message containing this text closes the scan dialog and shows car error
        // dialog type 1 with the vehicle number. Every other error is shown as a toast.
        if (this.val$error.getErrorMessage().contains("车辆不存在")) {
            if (UnmannedCarDetailesNewActivity.getScanDialog(this.this$1.this$0) != null) {
                UnmannedCarDetailesNewActivity.getScanDialog(this.this$1.this$0).dismiss();
            }
            this.this$1.this$0.showCarErrorDialog(1, this.this$1.val$vehicleNo);
            return;
        }
        ToastUtil.showTextToastAsync(this.this$1.this$0, this.val$error.getErrorMessage());
    }
}
