package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsModel;

class WaitReceivingListView$4$3 implements View.OnClickListener {
    final WaitReceivingListView$4 parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingListView$4$3(WaitReceivingListView$4 parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick(View v) {
        // With isNewWms the out-of-stock mark goes by code, otherwise by goods. Both receive the
        // same flag and goods.
        if(parent.this$0.isNewWms){
            parent.this$0.markOutOfStockByCode(false, goods);
        }else{
            parent.this$0.markOutOfStock(false, goods);
        }
    }
}
