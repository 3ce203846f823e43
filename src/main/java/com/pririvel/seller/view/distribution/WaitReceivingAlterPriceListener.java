/*
 * Routes a tap on a goods row's price control to a static WaitReceivingListView price action,
 * passing the list and the row's goods model; the list's isNewWms flag picks the batch price
 * dialog or the order price change.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsModel;

class WaitReceivingAlterPriceListener implements View.OnClickListener {
    final WaitReceivingGoodsRowBinder parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingAlterPriceListener(WaitReceivingGoodsRowBinder parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick (View v){
        // The flag is read when the tap happens, not when the row was bound.
        if (parent.listView.isNewWms) {
            WaitReceivingListView.invokeBatchPriceDialog(parent.listView, goods);
        } else {
            WaitReceivingListView.invokeAlterOrderPrice(parent.listView, goods);
        }
    }
}
