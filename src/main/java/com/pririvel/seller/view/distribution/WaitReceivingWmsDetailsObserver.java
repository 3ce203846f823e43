/*
 * Receives the isNewWms order-list response for one goods row. Success posts a
 * WaitReceivingWmsDetailsUpdater to the main thread. An error returns false and leaves the details
 * null, so the next expand tap asks again.
 */
package com.pririvel.seller.view.distribution;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class WaitReceivingWmsDetailsObserver implements DataMiner.DataMinerObserver {
    final WaitReceivingGoodsExpandListener parent;

    WaitReceivingWmsDetailsObserver(WaitReceivingGoodsExpandListener parent) {
        this.parent=parent;
    }
    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.postMain(new WaitReceivingWmsDetailsUpdater(this, dataMiner));
    }
    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
