package com.pririvel.seller.view.distribution;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class WaitReceivingListView$4$6$2 implements DataMiner.DataMinerObserver {
    final WaitReceivingListView$4$6 parent;

    WaitReceivingListView$4$6$2(WaitReceivingListView$4$6 parent) {
        this.parent=parent;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // Posts to the main thread, because the goods model and the adapter are only changed
        // there.
        TaskUtil.postMain(new WaitReceivingListView$4$6$2$1(this, dataMiner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
