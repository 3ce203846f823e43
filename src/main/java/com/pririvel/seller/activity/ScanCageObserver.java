/*
 * Bridges the result of a cage scan request to the UI. On success it unwraps the response model
 * and posts a ScanCageResultTask to the main thread. The task reads the activity, scan type and
 * car id back through this observer.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class ScanCageObserver implements DataMiner.DataMinerObserver {
    final UnmannedCarDetailesNewActivity activity;
    final int type;
    final String carUuid;

    ScanCageObserver(UnmannedCarDetailesNewActivity activity, int type, String carUuid) {
        this.activity = activity;
        this.type = type;
        this.carUuid = carUuid;
    }

    @Override
    public void onDataSuccess(DataMiner sender) {
        // The cast assumes this miner's data is a ScanCageAndRelateCurrentUserEntity. The
        // extracted response may be null, which the task checks before acting.
        TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity scanCageAndRelateCurrentUserEntity =
                (TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity) sender.getData();
        ScanCageAndRelateCurrentUserModel scanResult = scanCageAndRelateCurrentUserEntity.getResponseData();
        TaskUtil.postMain(new ScanCageResultTask(this, scanResult));
    }

    @Override
    public boolean onDataError(DataMiner sender,
                     DataMiner.DataMinerError error) {
        return false;

    }
}
