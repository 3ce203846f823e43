/*
 * Wires the six TextView fields of a BillOfDocumentSuccessView to views found by id, and clears
 * them again on unbind.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class BillOfDocumentSuccessView_ViewBinding implements Unbinder {
    private BillOfDocumentSuccessView target;

    /**
     * Each lookup is required: findRequiredViewAsType fails if the id is missing or the view is
     * not a TextView, and its message uses the quoted field name. Fields are assigned directly on
     * the target, so those fields cannot be private there.
     */
    public BillOfDocumentSuccessView_ViewBinding(BillOfDocumentSuccessView billOfDocumentSuccessView, View view) {
        this.target = billOfDocumentSuccessView;
        billOfDocumentSuccessView.tvRealAmount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_real_amount, "field 'tvRealAmount'", TextView.class);
        billOfDocumentSuccessView.tvSellNum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_sell_num, "field 'tvSellNum'", TextView.class);
        billOfDocumentSuccessView.tvCustom = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        billOfDocumentSuccessView.tvPayAway = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_pay_away, "field 'tvPayAway'", TextView.class);
        billOfDocumentSuccessView.tvShipmentStatus = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_shipment_status, "field 'tvShipmentStatus'", TextView.class);
        billOfDocumentSuccessView.tvOrderSn = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BillOfDocumentSuccessView billOfDocumentSuccessView = this.target;
        // target is set to null by the first unbind, so a second call throws IllegalStateException
        // instead of clearing fields twice.
        if (billOfDocumentSuccessView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        billOfDocumentSuccessView.tvRealAmount = null;
        billOfDocumentSuccessView.tvSellNum = null;
        billOfDocumentSuccessView.tvCustom = null;
        billOfDocumentSuccessView.tvPayAway = null;
        billOfDocumentSuccessView.tvShipmentStatus = null;
        billOfDocumentSuccessView.tvOrderSn = null;
    }
}
