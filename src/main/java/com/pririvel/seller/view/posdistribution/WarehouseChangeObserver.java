/*
 * Observes the request that changes a scanned item's warehouse. It holds the target model, the
 * chosen warehouse name and id, and the label to update. On success it posts
 * WarehouseChangeRunnable to the main thread to apply them. On error it only logs, so the model
 * and label keep their old values.
 */
package com.pririvel.seller.view.posdistribution;

import android.util.Log;
import android.widget.TextView;

import com.pririvel.seller.model.PosPurchaseScanModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * 修改仓库请求
 * <p>
 * 请求成功时在主线程执行 {@link WarehouseChangeRunnable} 更新仓库信息；失败时记录错误日志。
 */
class WarehouseChangeObserver implements DataMiner.DataMinerObserver {
    final DistributionGoodsPurchaseScanView view;
    /**
     * The model and the three values below are applied only after a successful response; until
     * then they are just carried.
     */
    final PosPurchaseScanModel model;
    final String warehouseName;
    final int warehouseId;
    final TextView warehouseTextView;

    WarehouseChangeObserver(DistributionGoodsPurchaseScanView distributionGoodsPurchaseScanView, PosPurchaseScanModel model, String warehouseName, int warehouseId, TextView warehouseTextView) {
        this.view = distributionGoodsPurchaseScanView;
        this.model = model;
        this.warehouseName = warehouseName;
        this.warehouseId = warehouseId;
        this.warehouseTextView = warehouseTextView;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // Deferred to the main thread because the runnable writes to a TextView.
        TaskUtil.postMain(new WarehouseChangeRunnable(this, dataMiner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // Logs the error code and message joined by a comma; nothing is shown to the user.
        Log.e("修改仓库出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
        return false;
    }
}
