/*
 * Applies a completed warehouse-change request on the main thread. When the miner reports success,
 * it copies the pending warehouse name and id into the model and shows the name in the label.
 */
package com.pririvel.seller.view.posdistribution;

import com.jalrator.android.framework.data.DataMiner;

/**
 * 修改仓库请求结果
 * <p>
 * 请求成功时更新商品的仓库名称、仓库ID以及仓库名称文本。
 */
class WarehouseChangeRunnable implements Runnable {
    final WarehouseChangeObserver outer;

    final DataMiner miner;

    WarehouseChangeRunnable(WarehouseChangeObserver warehouseChangeObserver, DataMiner minerResult) {
        this.outer = warehouseChangeObserver;
        this.miner = minerResult;
    }

    @Override
    public void run() {
        // Success is re-checked on the miner itself; when it is false, neither the model nor the
        // label changes.
        if (miner.isSuccess()) {
            outer.model.setWarehouseName(outer.warehouseName);
            // The model stores the id as text, for example 12 becomes "12".
            outer.model.setWarehouseId(outer.warehouseId + "");
            outer.warehouseTextView.setText(outer.warehouseName);
        }
    }
}
