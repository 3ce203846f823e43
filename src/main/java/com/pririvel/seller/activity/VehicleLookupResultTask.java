package com.pririvel.seller.activity;

import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;

/**
 * Main-thread handling of a successful vehicle lookup.
 */
class VehicleLookupResultTask implements Runnable {
    final DataMiner val$miner;
    final VehicleLookupObserver this$1;

    VehicleLookupResultTask(VehicleLookupObserver this$1, DataMiner dataMiner) {
        this.this$1 = this$1;
        this.val$miner = dataMiner;
    }

    @Override
    public void run() {
        UnmannedCarDetailesNewModel model = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) this.val$miner.getData()).getResponseData();
        // A null model does nothing, so the scan dialog stays open and no refund handling runs.
        if (model != null) {
            if (UnmannedCarDetailesNewActivity.getScanDialog(this.this$1.this$0) != null) {
                UnmannedCarDetailesNewActivity.getScanDialog(this.this$1.this$0).dismiss();
            }
            // Passes the id from the response, not the scanned vehicle number, along with the
            // operation and scan model kept by VehicleLookupObserver.
            UnmannedCarDetailesNewActivity.invokeHandleCarRefund(this.this$1.this$0, this.this$1.val$operation, model.getId(), this.this$1.val$vehicleNo, this.this$1.val$scanModel);
        }
    }
}
