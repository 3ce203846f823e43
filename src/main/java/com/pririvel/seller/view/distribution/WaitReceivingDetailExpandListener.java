/*
 * Flips a customer order's open flag and redraws the order list; the detail binder reads that flag
 * to show or hide the nested unique-code list and to switch the arrow.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsDetailModel;

class WaitReceivingDetailExpandListener implements View.OnClickListener {
    final WaitReceivingDetailRowBinder parent;
    final StoreTakeGoodsDetailModel detail ;

    WaitReceivingDetailExpandListener(WaitReceivingDetailRowBinder parent, StoreTakeGoodsDetailModel detail) {
        this.parent=parent;
        this.detail =detail;
    }
    @Override
    public void onClick(View v) {
        detail.setOpen(!detail.isOpen());
        parent.notifyDataSetChanged();
    }
}
