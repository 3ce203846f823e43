/*
 * Observer for the start-car request. It holds the operation, vehicle number and cage frame number
 * so that StartCarResultTask can pass them to invokeShowStartCarError. On success it unwraps the
 * response model from the miner's entity and posts the result task to the main thread; on error it
 * posts StartCarErrorTask instead.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class StartCarObserver implements DataMiner.DataMinerObserver {
    final UnmannedCarDetailesNewActivity activity;
    final String cageFrameNo;
    final int operation;
    final String vehicleNo;

    StartCarObserver(UnmannedCarDetailesNewActivity activity, int operation, String vehicleNo, String cageFrameNo) {
        this.activity = activity;
        this.operation = operation;
        this.vehicleNo = vehicleNo;
        this.cageFrameNo = cageFrameNo;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        TaskUtil.postMain(new StartCarResultTask(this, ((TakeGoodsCarNewMiners.UnmannedCarEntity) miner.getData()).getResponseData()));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        TaskUtil.postMain(new StartCarErrorTask(this));
        // Closes the loading dialog on error yet returns false, as SelfLoadUserCheckObserver does.
        return false;
    }
}
