/*
 * Main-thread step for SelfLoadUserCheckObserver that unboxes the boolean reply from the miner's
 * entity. True loads the car detail and dispatches with the observer's operation, carId and
 * vehicle number. False shows car error dialog type 2 with empty text.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;

class SelfLoadUserCheckResultTask implements Runnable {
    final DataMiner miner;
    final SelfLoadUserCheckObserver observer;

    SelfLoadUserCheckResultTask(SelfLoadUserCheckObserver observer, DataMiner dataMiner) {
        this.observer = observer;
        this.miner = dataMiner;
    }

    @Override
    public void run() {
        if (((TakeGoodsCarNewMiners.SingleVerifyVehicleIsSelfLoadUserEntity) this.miner.getData()).getResponseData().booleanValue()) {
            // Without a scan model the cage frame number passed on is an empty string.
            UnmannedCarDetailesNewActivity.invokeLoadCarDetailAndDispatch(this.observer.activity, this.observer.operation, this.observer.carId, this.observer.vehicleNo, this.observer.scanModel != null ? this.observer.scanModel.getCageFrameNo() : "");
            return;
        }
        this.observer.activity.showCarErrorDialog(2, "");
    }
}
