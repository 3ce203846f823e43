package com.pririvel.seller.activity;

import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;

/**
 * Main-thread handling of the self-load-user check.
 */
class SelfLoadUserCheckResultTask implements Runnable {
    final DataMiner val$miner;
    final SelfLoadUserCheckObserver this$1;

    SelfLoadUserCheckResultTask(SelfLoadUserCheckObserver this$1, DataMiner dataMiner) {
        this.this$1 = this$1;
        this.val$miner = dataMiner;
    }

    @Override
    public void run() {
        // A true response moves on to loading the detail and dispatching. A false response shows
        // car error dialog type 2 with an empty vehicle number.
        if (((TakeGoodsCarNewMiners.SingleVerifyVehicleIsSelfLoadUserEntity) this.val$miner.getData()).getResponseData().booleanValue()) {
            // Without a scan model, the cage frame number is passed as "".
            UnmannedCarDetailesNewActivity.invokeLoadCarDetailAndDispatch(this.this$1.this$0, this.this$1.val$operation, this.this$1.val$carId, this.this$1.val$vehicleNo, this.this$1.val$scanModel != null ? this.this$1.val$scanModel.getCageFrameNo() : "");
            return;
        }
        this.this$1.this$0.showCarErrorDialog(2, "");
    }
}
