/*
 * Base class for one payment attempt: pay() decides whether the server must supply pay info,
 * fetchPayInfo sends the request with the order's pay_sn, payment code and trade type, and
 * PayInfoDataMiner handles the answer on the main thread. A PayInfoEntity answer goes to the
 * subclass through onPayInfo, while any other answer is toasted and reported to the callback as
 * succeeded. Activity, type, order and callback are fixed at construction and shared by both
 * paths.
 */
package com.pririvel.seller.user.pay.action;

import android.app.Activity;

import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.user.pay.model.PayInfo;
import com.pririvel.seller.user.pay.model.PayResult;
import com.pririvel.seller.user.pay.model.ZPayOrder;
import com.pririvel.seller.user.pay.service.PayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

public abstract class ZPayAction {

	protected Activity activity;
	private PayEnum.PayType payType;
	private ZPayOrder order;
	private PayResultCallBack callback;

	public ZPayAction(Activity activity, PayEnum.PayType payType, ZPayOrder order,
			PayResultCallBack callback) {
		this.activity = activity;
		this.payType = payType;
		this.order = order;
		this.callback = callback;
	}

	/**
	 * Only types other than BALANCE_PAY and CARD_PAY reach fetchPayInfo; for those two, this
	 * method returns without any request or callback.
	 */
	public void pay() {
		// balance and card payments fetch no pay info
		if (this.payType!=PayEnum.PayType.BALANCE_PAY
				&&this.payType!=PayEnum.PayType.CARD_PAY) {
			fetchPayInfo();
		} 
	}

	/**
	 * A null callback is allowed, and the result is then dropped.
	 */
	protected void onPayResult(PayResult result) {
		if (callback != null) {
			callback.onPayResult(result);
		}
	}

	private void fetchPayInfo() {
		PayInfoDataMiner miner = new PayInfoDataMiner();
		// Checked before the loading dialog appears, so a missing order or an empty pay_sn shows a
		// toast and returns without leaving a dialog open.
		if (this.order==null
				|| StringUtil.isEmpty(this.order.getPay_sn())
				) {
			ToastUtil.showTextToast(activity, "无法支付：订单信息不完整或已经丢失");
			return;
		}
		LoadingDialog.showMessage(activity, "正在获取支付信息请稍后...");
		ZData.getFactory(PayMiners.class)
				.fetchPayInfo(this.order.getPay_sn(),
						this.order.getPayment_code(),
						this.order.getTrade_type(),
						miner)
				.execute();
	}

	class PayInfoDataMiner implements DataMiner.DataMinerObserver {

		@Override
		public void onDataSuccess(final DataMiner miner) {
			TaskUtil.postMain(new Runnable() {

				@Override
				public void run() {
					LoadingDialog.dismiss();
					// Any other data is treated as a completed payment: its response message is
					// toasted and PAY_SUCCEED is sent with this action's payType.
					if (miner.getData() instanceof PayMiners.PayInfoEntity) {
						PayMiners.PayInfoEntity ev = (PayMiners.PayInfoEntity) miner
								.getData();
						PayInfo responseInfo = ev.getResponseData();
						onPayInfo(responseInfo);
					} else {
						BaseDataEntity entity=(BaseDataEntity) miner.getData();
						ToastUtil.showTextToast(activity,entity.getResponseMsg());
						PayResult payResult = new PayResult();
						payResult.setPayType(payType);
						payResult.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
						onPayResult(payResult);
					}
				}
			});
		}

		@Override
		public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
			TaskUtil.postMain(new Runnable() {

				@Override
				public void run() {
					LoadingDialog.dismiss();
				}
			});
			return false;
		}

	}

	public abstract void onPayInfo(PayInfo info);
}
