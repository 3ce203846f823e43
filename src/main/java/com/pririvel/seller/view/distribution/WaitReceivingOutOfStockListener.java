/*
 * Handles the out-of-stock action on a goods row. When the list's isNewWms flag is set it calls
 * markOutOfStockByCode, otherwise markOutOfStock, each with false and the row's goods model.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsModel;

class WaitReceivingOutOfStockListener implements View.OnClickListener {
    final WaitReceivingGoodsRowBinder parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingOutOfStockListener(WaitReceivingGoodsRowBinder parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick(View v) {
        if(parent.listView.isNewWms){
            parent.listView.markOutOfStockByCode(false, goods);
        }else{
            parent.listView.markOutOfStock(false, goods);
        }
    }
}
