package com.pririvel.seller.view.distribution;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class WaitReceivingListView$4$6$1 implements DataMiner.DataMinerObserver {
    final WaitReceivingListView$4$6 parent;

    WaitReceivingListView$4$6$1(WaitReceivingListView$4$6 parent) {
        this.parent=parent;
    }
    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The model update and redraw are posted to the main thread, because adapters must only be
        // touched there.
        TaskUtil.postMain(new WaitReceivingListView$4$6$1$1(this, dataMiner));
    }
    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
