/*
 * Holds one order number, set at construction, as an event payload.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

public class BillOfDocumentSettleGoDistributionEvent {

    public String orderNo;

    public BillOfDocumentSettleGoDistributionEvent(String orderNo) {
        this.orderNo = orderNo;
    }
}
