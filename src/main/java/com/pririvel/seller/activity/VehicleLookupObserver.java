/*
 * Observer for looking up a scanned vehicle number. It keeps the vehicle number, operation and
 * scan model for the two main-thread tasks it posts: VehicleLookupResultTask with the miner on
 * success, and VehicleLookupErrorTask with the error on failure. After posting the error task it
 * returns true.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class VehicleLookupObserver implements DataMiner.DataMinerObserver {
    final UnmannedCarDetailesNewActivity activity;
    final int operation;
    final ScanCageAndRelateCurrentUserModel scanModel;
    final String vehicleNo;

    VehicleLookupObserver(UnmannedCarDetailesNewActivity activity, String vehicleNo, int operation, ScanCageAndRelateCurrentUserModel scanCageAndRelateCurrentUserModel) {
        this.activity = activity;
        this.vehicleNo = vehicleNo;
        this.operation = operation;
        this.scanModel = scanCageAndRelateCurrentUserModel;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        TaskUtil.postMain(new VehicleLookupResultTask(this, miner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.postMain(new VehicleLookupErrorTask(this, error));
        return true;
    }
}
