/*
 * Handles the delist action on a goods row. When the list's isNewWms flag is set it calls
 * delistUniqueCodes, otherwise delistGoods, each with false and the row's goods model.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsModel;

class WaitReceivingDelistListener implements View.OnClickListener {
    final WaitReceivingGoodsRowBinder parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingDelistListener(WaitReceivingGoodsRowBinder parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick(View v) {
        if(parent.listView.isNewWms){
            parent.listView.delistUniqueCodes(false, goods);
        }else{
            parent.listView.delistGoods(false, goods);
        }
    }
}
