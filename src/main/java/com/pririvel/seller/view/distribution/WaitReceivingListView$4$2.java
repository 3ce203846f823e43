package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsModel;

class WaitReceivingListView$4$2 implements View.OnClickListener {
    final WaitReceivingListView$4 parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingListView$4$2(WaitReceivingListView$4 parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick(View v) {
        // isNewWms picks the unique-code delist call, otherwise the per-goods delist runs. Both
        // get the same flag and goods.
        if(parent.this$0.isNewWms){
            parent.this$0.delistUniqueCodes(false, goods);
        }else{
            parent.this$0.delistGoods(false, goods);
        }
    }
}
