package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsModel;

class WaitReceivingListView$4$4 implements View.OnClickListener {
    final WaitReceivingListView$4 parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingListView$4$4(WaitReceivingListView$4 parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick (View v){
        // isNewWms opens the batch price dialog for this goods row. Otherwise the order price is
        // changed through invokeAlterOrderPrice.
        if (parent.this$0.isNewWms) {
            WaitReceivingListView.invokeBatchPriceDialog(parent.this$0, goods);
        } else {
            WaitReceivingListView.invokeAlterOrderPrice(parent.this$0, goods);
        }
    }
}
