/*
 * Receives a payment flow's outcome: either a cancellation or a NewPayResult carrying type and
 * status.
 */
package com.pririvel.seller.user.newpay.action;

import com.pririvel.seller.user.newpay.model.NewPayResult;

public interface NewPayResultCallBack {
    void onPayCancel();

    void onPayResult(NewPayResult newPayResult);
}
