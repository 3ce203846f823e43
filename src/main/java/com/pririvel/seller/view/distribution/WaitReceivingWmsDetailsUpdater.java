/*
 * Main-thread step after the isNewWms order list loads. It casts the miner's data to the same
 * StoreTakeGoodsDetailEntity the legacy path uses, stores its response list on the goods model,
 * and redraws the goods adapter.
 */
package com.pririvel.seller.view.distribution;

import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.DataMiner;

import java.util.ArrayList;

class WaitReceivingWmsDetailsUpdater implements Runnable {
    final WaitReceivingWmsDetailsObserver parent;
    final DataMiner miner;

    WaitReceivingWmsDetailsUpdater(WaitReceivingWmsDetailsObserver parent, DataMiner dataMiner) {
        this.parent=parent;
        this.miner=dataMiner;
    }
    @Override
    public void run() {
        PHPDistributionMiners.StoreTakeGoodsDetailEntity orderDetailEntity = (PHPDistributionMiners.StoreTakeGoodsDetailEntity) miner.getData();
        ArrayList<StoreTakeGoodsDetailModel> storeTakeGoodsDetailModelArrayList = orderDetailEntity.getResponseData();
        // A null response list leaves the details null, so the next expand tap sends a new
        // request.
        parent.parent.goods.setStoreTakeGoodsDetailModels(storeTakeGoodsDetailModelArrayList);
        parent.parent.parent.notifyDataSetChanged();
    }
}
