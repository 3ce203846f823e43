/*
 * Toggles a goods item's check flag and pushes the new value down. Each non-null order gets the
 * flag, and each non-null unique code under that order gets the order's flag.
 * WaitReceivingListView then recomputes the list-wide selection and the goods list is redrawn.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.pririvel.seller.model.StoreTakeGoodsModel;

class WaitReceivingGoodsCheckListener implements View.OnClickListener {
    final WaitReceivingGoodsRowBinder parent;
    final StoreTakeGoodsModel goods ;

    WaitReceivingGoodsCheckListener(WaitReceivingGoodsRowBinder parent, StoreTakeGoodsModel goods) {
        this.parent=parent;
        this.goods =goods;
    }
    @Override
    public void onClick(View v) {
        goods.setGoodCheck(!goods.isGoodCheck());
        // With no details loaded yet only the goods flag changes; if it is checked, orders bound
        // later are forced checked by the detail binder.
        if (goods.getStoreTakeGoodsDetailModels() != null) {
            for (StoreTakeGoodsDetailModel storeTakeGoodsDetailModel : goods.getStoreTakeGoodsDetailModels()) {
                if (storeTakeGoodsDetailModel == null) {
                    continue;
                }
                storeTakeGoodsDetailModel.setOrderCheck(goods.isGoodCheck());
                if (storeTakeGoodsDetailModel.getUniqueCodeList() != null) {
                    for (StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCodeListModel : storeTakeGoodsDetailModel.getUniqueCodeList()) {
                        if (uniqueCodeListModel == null) {
                            continue;
                        }
                        // Reads the order flag that was just set, so it always equals the goods
                        // flag here.
                        uniqueCodeListModel.setSelectCode(storeTakeGoodsDetailModel.isOrderCheck());
                    }
                }
            }
        }
        WaitReceivingListView.invokeUpdateAllChecked(parent.listView);
        parent.notifyDataSetChanged();
    }
}
