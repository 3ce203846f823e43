/*
 * Main-thread success step of VehicleLookupObserver that reads the car detail model from the
 * miner's entity. When that model is null nothing happens, and the scan dialog is not closed
 * either. Otherwise it closes the scan dialog if the activity holds one and hands over to
 * invokeHandleCarRefund.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;

class VehicleLookupResultTask implements Runnable {
    final DataMiner miner;
    final VehicleLookupObserver observer;

    VehicleLookupResultTask(VehicleLookupObserver observer, DataMiner dataMiner) {
        this.observer = observer;
        this.miner = dataMiner;
    }

    @Override
    public void run() {
        UnmannedCarDetailesNewModel model = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) this.miner.getData()).getResponseData();
        if (model != null) {
            if (UnmannedCarDetailesNewActivity.getScanDialog(this.observer.activity) != null) {
                UnmannedCarDetailesNewActivity.getScanDialog(this.observer.activity).dismiss();
            }
            // Passes the id from the response, not the scanned vehicle number, along with the
            // operation and scan model kept by VehicleLookupObserver.
            UnmannedCarDetailesNewActivity.invokeHandleCarRefund(this.observer.activity, this.observer.operation, model.getId(), this.observer.vehicleNo, this.observer.scanModel);
        }
    }
}
