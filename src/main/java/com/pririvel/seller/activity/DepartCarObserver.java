package com.pririvel.seller.activity;

import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * Observer for the request made for carId. Both callbacks move their UI work to the main
 * thread through TaskUtil.postMain.
 */
class DepartCarObserver implements DataMiner.DataMinerObserver {
    final UnmannedCarDetailesNewActivity activity;
    final int carId;

    DepartCarObserver(UnmannedCarDetailesNewActivity activity, int carId) {
        this.activity = activity;
        this.carId = carId;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The response data is unwrapped on the callback thread, and only the handling is posted.
        TaskUtil.postMain(new DepartCarResultTask(this, ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData()));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.postMain(new DepartCarErrorTask(this));
        // Returns true after the error has been handled by closing the loading dialog.
        return true;
    }
}
