package com.pririvel.seller.activity;

import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * Observer for the self-load-user check. It keeps operation, carId, vehicleNo and scanModel for
 * the dispatch step.
 */
class SelfLoadUserCheckObserver implements DataMiner.DataMinerObserver {
    final UnmannedCarDetailesNewActivity this$0;
    final int val$carId;
    final int val$operation;
    final ScanCageAndRelateCurrentUserModel val$scanModel;
    final String val$vehicleNo;

    SelfLoadUserCheckObserver(UnmannedCarDetailesNewActivity this$0, int operation, int carId, String vehicleNo, ScanCageAndRelateCurrentUserModel scanCageAndRelateCurrentUserModel) {
        this.this$0 = this$0;
        this.val$operation = operation;
        this.val$carId = carId;
        this.val$vehicleNo = vehicleNo;
        this.val$scanModel = scanCageAndRelateCurrentUserModel;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        TaskUtil.postMain(new SelfLoadUserCheckResultTask(this, miner));
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError err) {
        // Nothing is posted on error, and it returns false, as StartCarObserver does, unlike
        // DepartCarObserver, CloseCageDepartObserver and VehicleLookupObserver.
        return false;
    }
}
