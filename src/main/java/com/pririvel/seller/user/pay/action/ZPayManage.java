/*
 * Static entry point that maps a payment type string to a ZPayAction subclass by comparing it with
 * each PayEnum.PayType's getType value, then starts that action.
 */
package com.pririvel.seller.user.pay.action;

import android.app.Activity;

import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.util.StringUtil;

public class ZPayManage {

	public static void pay(Activity activity, String type, ZPayOrder order, 
			PayResultCallBack callback) {
		ZPayAction action = null;
		if (StringUtil.isEqual(type, PayEnum.PayType.ALI_PAY.getType())) {
			action = new AliPayAction(activity, PayEnum.PayType.ALI_PAY, order,
					callback);
		} else if (StringUtil.isEqual(type, PayEnum.PayType.WX_PAY.getType())) {
			action = null;
		}  else if (StringUtil.isEqual(type, PayEnum.PayType.CARD_PAY.getType())) {
			action = new BalancePayAction(activity, PayEnum.PayType.CARD_PAY, order,
					callback);
		}   else if (StringUtil.isEqual(type, PayEnum.PayType.BALANCE_PAY.getType())) {
			action = new BalancePayAction(activity, PayEnum.PayType.BALANCE_PAY, order,
					callback);
		}
		// When no action was built, as for WX_PAY or an unrecognized type, nothing runs and the
		// callback is never called.
		if (action != null) {
			action.pay();
		}
	}

}
