/*
 * Alipay variant of ZPayAction: once the base class has fetched pay info, onPayInfo keeps it in
 * payInfo and, only when it is non-null, starts a new background thread.
 */
package com.pririvel.seller.user.pay.action;

import android.app.Activity;

import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.user.pay.model.PayInfo;
import com.pririvel.seller.user.pay.model.ZPayOrder;

public class AliPayAction extends ZPayAction {

	private PayInfo payInfo;

	public AliPayAction(Activity activity, PayEnum.PayType payType, ZPayOrder order,
			PayResultCallBack callback) {
		super(activity, payType, order, callback);
	}

	@Override
	public void onPayInfo(PayInfo info) {
		payInfo = info;
		if (payInfo != null) {
			Thread PayThread = new Thread() {
				@Override
				public void run() {
				}
			};
			PayThread.start();
		}
	}

}
