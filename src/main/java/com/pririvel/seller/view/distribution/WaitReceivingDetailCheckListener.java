/*
 * Toggles a customer order's check flag, copies the new value to every non-null unique code under
 * it, has WaitReceivingListView recompute the goods-level check, then redraws the order list and
 * the goods list.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsDetailModel;

class WaitReceivingDetailCheckListener implements View.OnClickListener {
    final WaitReceivingDetailRowBinder parent;
    final StoreTakeGoodsDetailModel detail ;

    WaitReceivingDetailCheckListener(WaitReceivingDetailRowBinder parent, StoreTakeGoodsDetailModel detail) {
        this.parent=parent;
        this.detail =detail;
    }
    @Override
    public void onClick(View v) {
        detail.setOrderCheck(!detail.isOrderCheck());
        // With no code list only the order flag flips; null entries in the list are skipped.
        if (detail.getUniqueCodeList() != null) {
            for (StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCodeListModel : detail.getUniqueCodeList()) {
                if (uniqueCodeListModel == null) {
                    continue;
                }
                uniqueCodeListModel.setSelectCode(detail.isOrderCheck());
            }
        }
        WaitReceivingListView.invokeUpdateGoodCheck(parent.parent.listView, parent.takeGoods);
        // Redraws this order list so the new icons and code rows appear, then the outer goods list
        // as well.
        parent.notifyDataSetChanged();
        parent.parent.notifyDataSetChanged();
    }
}
