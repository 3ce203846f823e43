/*
 * Observer for a request whose boolean reply decides how a vehicle action goes on. It keeps the
 * operation, carId, vehicle number and scan model, and on success posts
 * SelfLoadUserCheckResultTask to the main thread with the miner, so those values reach the next
 * step unchanged.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class SelfLoadUserCheckObserver implements DataMiner.DataMinerObserver {
    final UnmannedCarDetailesNewActivity activity;
    final int carId;
    /**
     * The operation code is not read here; it is only passed through to
     * invokeLoadCarDetailAndDispatch by the result task.
     */
    final int operation;
    final ScanCageAndRelateCurrentUserModel scanModel;
    final String vehicleNo;

    SelfLoadUserCheckObserver(UnmannedCarDetailesNewActivity activity, int operation, int carId, String vehicleNo, ScanCageAndRelateCurrentUserModel scanCageAndRelateCurrentUserModel) {
        this.activity = activity;
        this.operation = operation;
        this.carId = carId;
        this.vehicleNo = vehicleNo;
        this.scanModel = scanCageAndRelateCurrentUserModel;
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
