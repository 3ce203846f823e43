/*
 * Payment action used by ZPayManage for both CARD_PAY and BALANCE_PAY; because ZPayAction.pay
 * skips fetching pay info for those two types, calling pay() on this class does nothing.
 */
package com.pririvel.seller.user.pay.action;

import android.app.Activity;

import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.user.pay.model.PayInfo;
import com.pririvel.seller.user.pay.model.ZPayOrder;

public class BalancePayAction extends ZPayAction {

    public BalancePayAction(Activity activity, PayEnum.PayType payType, ZPayOrder order,
                            PayResultCallBack callback) {
        super(activity, payType, order, callback);
    }

    @Override
    public void onPayInfo(PayInfo info) {

    }


}
