/*
 * Applies a deposit-balance fetch result to a settle view. On success it switches to the main
 * thread, stores the response model in the view's depositInfo field, then asks the view's static
 * fillDepositInfoFor to redraw, passing the refresh flag captured at construction. Errors get no
 * handling here.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;

import com.pririvel.seller.model.DepositBalanceModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

class BillOfDocumentDepositBalanceObserver implements DataMiner.DataMinerObserver {
    final BillOfDocumentSettleView settleView;
    final boolean refresh;

    BillOfDocumentDepositBalanceObserver(BillOfDocumentSettleView billOfDocumentSettleView, boolean refresh) {
        this.settleView = billOfDocumentSettleView;
        this.refresh = refresh;
    }

    @Override 
    public void onDataSuccess(DataMiner dataMiner) {
        // Posted to the main thread because the result changes view state; depositInfo is set
        // before fillDepositInfoFor runs so that call sees the new value.
        TaskUtil.postMain(new Runnable() {
            @SuppressLint({"SetTextI18n"})
            @Override 
            public void run() {
                BaseDataEntity<DepositBalanceModel> baseDataEntity = (WholesaleOrderPlacementMiners.DepositBalanceEntity) dataMiner.getData();
                BillOfDocumentDepositBalanceObserver.this.settleView.depositInfo = baseDataEntity.getResponseData();
                BillOfDocumentSettleView.fillDepositInfoFor(BillOfDocumentDepositBalanceObserver.this.settleView, BillOfDocumentDepositBalanceObserver.this.refresh);
            }
        });
    }

    @Override 
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
