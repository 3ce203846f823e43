/*
 * Expands or collapses a goods row and requests the row's orders from the server when none are
 * stored yet. The isNewWms flag picks one of two PHPDistributionMiners requests, each with its own
 * observer. That observer later posts an updater to the main thread, which stores the returned
 * orders on goods and redraws the goods list. The open flag flips and the list redraws at once,
 * before any response arrives.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.seller.model.StoreTakeGoodsModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;

class WaitReceivingGoodsExpandListener implements View.OnClickListener {
    final WaitReceivingGoodsRowBinder parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingGoodsExpandListener(WaitReceivingGoodsRowBinder parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick(View v) {
        goods.setOpen(!goods.isOpen());
        // The fetch runs whenever the list is still null, whether this tap opens or closes the
        // row, so an empty or failed load is requested again on the next tap.
        if (goods.getStoreTakeGoodsDetailModels() == null) {
            if (parent.listView.isNewWms) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("codeList", goods.getCodeList());
                // storeId is sent only when the list has a store; wmsUuid is sent on every request
                // in this branch.
                if(WaitReceivingListView.getStore(parent.listView) != null){
                    params.put("storeId",WaitReceivingListView.getStore(parent.listView).getStore_id());
                }
                params.put("wmsUuid",WaitReceivingListView.getWmsUuid(parent.listView));
                if(parent.listView.distributionState != null){
                    params.put("distributionStatus",parent.listView.distributionState);
                }
                ZData.getFactory(PHPDistributionMiners.class).getDistributionOrderList(params, new WaitReceivingWmsDetailsObserver(this))
                        .setShowLoading(false)
                        .execute();
            } else {
                // Legacy path: parameters go into request, which is turned into JSON and sent as
                // the single form field data.
                SimpleArrayMap<String, Object> request = new ArrayMap<>();
                ArrayMap<String, Object> formData = new ArrayMap<>();
                request.put("orderType", WaitReceivingListView.getOrderType(parent.listView));
                request.put("takeGoodsDetailIds", goods.getTakeGoodsDetailsIds());
                request.put("printState", WaitReceivingListView.getPrintState(parent.listView));
                // The list's select value is sent as uniqueCodeStr only when its select type
                // equals 4.
                if (WaitReceivingListView.getSelectType(parent.listView) == 4) {
                    request.put("uniqueCodeStr", WaitReceivingListView.getSelectValue(parent.listView));
                }
                if(parent.listView.distributionState != null){
                    request.put("storePrepareGoodsState",parent.listView.distributionState);
                }
                formData.put("data", ZJson.toJson(request));
                ZData.getFactory(PHPDistributionMiners.class).getStoreAppTakeGoodsDetail(formData, new WaitReceivingLegacyDetailsObserver(this))
                        .setShowLoading(false)
                        .execute();
            }
        }
        // Redraws right away so the arrow state changes; the orders appear on the later redraw
        // from the updater.
        parent.notifyDataSetChanged();
    }
}
