package com.pririvel.seller.user.pay.action;

import com.pririvel.seller.user.pay.model.PayResult;

/**
 * How a payment started by ZPayManage ended.
 */
public interface PayResultCallBack {
    void onPayResult(PayResult result);
}
