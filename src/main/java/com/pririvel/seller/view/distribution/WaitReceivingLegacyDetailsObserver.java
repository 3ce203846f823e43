/*
 * Receives the legacy order-detail response for one goods row. Success posts a
 * WaitReceivingLegacyDetailsUpdater to the main thread, so model and adapter change there. An
 * error returns false and leaves the row's details unset.
 */
package com.pririvel.seller.view.distribution;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class WaitReceivingLegacyDetailsObserver implements DataMiner.DataMinerObserver {
    final WaitReceivingGoodsExpandListener parent;

    WaitReceivingLegacyDetailsObserver(WaitReceivingGoodsExpandListener parent) {
        this.parent=parent;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.postMain(new WaitReceivingLegacyDetailsUpdater(this, dataMiner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
