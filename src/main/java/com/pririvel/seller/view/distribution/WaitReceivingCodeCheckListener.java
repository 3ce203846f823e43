/*
 * Toggles one unique code's selection, then has WaitReceivingListView recompute the order-level
 * check from this code's detail and the goods-level check from the goods item, and finally redraws
 * the outermost list.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsDetailModel;

class WaitReceivingCodeCheckListener implements View.OnClickListener {
    final WaitReceivingCodeRowBinder parent;
    final StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCode;

    WaitReceivingCodeCheckListener(WaitReceivingCodeRowBinder parent, StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCode) {
        this.parent=parent;
        this.uniqueCode =uniqueCode;
    }
    @Override
    public void onClick(View v) {
        uniqueCode.setSelectCode(!uniqueCode.isSelectCode());
        // parent.parent.parent walks from the code binder through the detail binder to the goods
        // binder, which holds listView.
        WaitReceivingListView.invokeUpdateOrderCheck(parent.parent.parent.listView, parent.detail);
        WaitReceivingListView.invokeUpdateGoodCheck(parent.parent.parent.listView, parent.parent.takeGoods);
        parent.parent.parent.listView.notifyDataSetChanged();
    }
}
