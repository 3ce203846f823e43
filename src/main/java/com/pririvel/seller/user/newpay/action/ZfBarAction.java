/*
 * Polls a payment-status service once a second until the payment is reported complete or polling
 * is cancelled. start and checkPayResult both run queryPayResult at once. That method picks one of
 * four server queries: by the order's business type 4 first, then by the action's own business
 * type (5, 6 or anything else). Each error or not-yet-complete answer schedules message 1 on the
 * handler one second later, and handling that message queries again. On completion it sends a
 * PAY_SUCCEED NewPayResult to the callback, shows a toast and drops any queued message. cancel
 * stops further rounds from being scheduled.
 */
package com.pririvel.seller.user.newpay.action;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.collection.ArrayMap;

import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.pririvel.seller.user.newpay.model.PayInfoNew;
import com.pririvel.seller.user.newpay.model.ZNewPayOrder;
import com.pririvel.seller.user.newpay.service.PayMinersNew;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

public class ZfBarAction extends ZNewPayAction {
    /**
     * Volatile so that a cancel is seen by data callbacks whatever thread they run on, and a
     * callback arriving after cancel does not reschedule.
     */
    private volatile boolean cancelled = false;

    /**
     * Handler() binds to the Looper of the thread that builds this action, so that thread needs a
     * Looper. Message 1 is the only message sent or handled and means "query again".
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == 1) {
                ZfBarAction.this.queryPayResult();
            }
        }
    };

    public ZfBarAction(Context context, int businessType, String payOrderSn, PayEnum.PayType payType, ZNewPayOrder zNewPayOrder, PayInfoNew payInfoNew, NewPayResultCallBack newPayResultCallBack) {
        super(context, businessType, payOrderSn, payType, zNewPayOrder, payInfoNew, newPayResultCallBack);
    }

    /**
     * Runs one query now; every later round comes only from a delayed handler message.
     */
    public void checkPayResult() {
        queryPayResult();
    }

    /**
     * The flag stops callbacks of a request already in flight from scheduling another round.
     * removeMessages drops a round that is already waiting.
     */
    @Override
    public void cancel() {
        this.cancelled = true;
        this.handler.removeMessages(1);
    }

    @Override
    public void start() {
        checkPayResult();
    }

    /**
     * Because the order's type is checked first, a type-4 order takes the first branch whatever
     * businessType the action was built with. Otherwise this.businessType chooses among 5, 6 and
     * the default query.
     */
    private void queryPayResult() {
        if (this.order.getBusinessType() == 4) {
            String uuid = "";
            // A null map or a non-String uuid throws here and is swallowed. uuid then stays empty
            // and no uuid is sent.
            try {
                uuid = (String) this.order.getMap().get("uuid");
            } catch (Exception ignored) {
            }
            ArrayMap<String, Object> params = new ArrayMap<>();
            // The task number from the pay info identifies the trade for this status query.
            params.put("tradeNo", this.payInfo.getTaskNo());
            if (StringUtil.isNotEmpty(uuid)) {
                params.put("uuid", uuid);
            }
            ZData.getFactory(PayMinersNew.class).getFmcgReturnPayStatus(params, new DataMiner.DataMinerObserver() {
                public void onDataSuccess(DataMiner dataMiner) {
                    final PayMinersNew.PayStateEntity payState = (PayMinersNew.PayStateEntity) dataMiner.getData();
                    TaskUtil.postMain(new Runnable() {
                        public void run() {
                            // A response value of 3 is the only one treated as paid. Any other
                            // value, for example 1, schedules another query in 1000 ms unless the
                            // action was cancelled.
                            if (payState.getResponseData().intValue() == 3) {
                                NewPayResult result = new NewPayResult();
                                result.setPayType(ZfBarAction.this.payType);
                                result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                                ZfBarAction.this.callBack.onPayResult(result);
                                ToastUtil.showTextToast(ZfBarAction.this.context, "支付成功");
                                // The success path schedules nothing, and this drops any retry
                                // already queued, so polling ends here.
                                ZfBarAction.this.handler.removeMessages(1);
                            } else if (!ZfBarAction.this.cancelled) {
                                ZfBarAction.this.handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    });
                }

                // An error retries on the same 1000 ms delay as an unpaid answer, so polling
                // continues through failed requests until cancel.
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    if (!ZfBarAction.this.cancelled) {
                        ZfBarAction.this.handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    return false;
                }
            }).setShowLoading(false).execute();
            return;
        }
        int businessType = this.businessType;
        // Type 5 polls by payOrderSn, and any successful response counts as paid without checking
        // a status value. Only errors lead to another round.
        if (businessType == 5) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("payOrderSn", this.payOrderSn);
            ZData.getFactory(PayMinersNew.class).queryUnionQrCodePayStatus(params, new DataMiner.DataMinerObserver() {
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        public void run() {
                            NewPayResult result = new NewPayResult();
                            result.setPayType(ZfBarAction.this.payType);
                            result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                            ZfBarAction.this.callBack.onPayResult(result);
                            ToastUtil.showTextToast(ZfBarAction.this.context, "支付成功");
                            ZfBarAction.this.handler.removeMessages(1);
                        }
                    });
                }

                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    if (!ZfBarAction.this.cancelled) {
                        ZfBarAction.this.handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    return false;
                }
            }).setShowLoading(false).setShowErrorToast(false).execute();
        } else if (businessType == 6) {
            // Type 6 builds the after-sale query from tradeNo plus "dataSource" and "storeId"
            // copied from the order map when those keys are present.
            final ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("tradeNo", this.payInfo.getTaskNo());
            String dataSourceText = null;
            if (this.order.getMap() != null) {
                if (this.order.getMap().containsKey("dataSource")) {
                    Object dataSource = this.order.getMap().get("dataSource");
                    // dataSourceText is the string form of dataSource, so an Integer 1 and a String "1" both
                    // match "1" below.
                    dataSourceText = String.valueOf(dataSource);
                    params.put("dataSource", dataSource);
                }
                if (this.order.getMap().containsKey("storeId")) {
                    params.put("storeId", this.order.getMap().get("storeId"));
                }
            }
            // dataSource "1" adds wmsUuid when it is non-empty, and "2" adds afterSaleType when it
            // is not null; any other value or a missing key adds neither. Example: an Integer 2
            // becomes "2", so with an afterSaleType set, the params hold tradeNo, dataSource, any
            // storeId and afterSaleType.
            if (dataSourceText != null && "1".equals(dataSourceText)) {
                if (StringUtil.isNotEmpty(this.payInfo.getWmsUuid())) {
                    params.put("wmsUuid", this.payInfo.getWmsUuid());
                }
            }
            if (dataSourceText != null && "2".equals(dataSourceText)) {
                if (this.payInfo.getAfterSaleType() != null) {
                    params.put("afterSaleType", this.payInfo.getAfterSaleType());
                }
            }
            ZData.getFactory(PayMinersNew.class).getAfterSalePayStatus(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final PayMinersNew.PayStateEntity payState = (PayMinersNew.PayStateEntity) dataMiner.getData();
                    TaskUtil.postMain(new Runnable() {

                        @Override
                        public void run() {
                            if (payState.getResponseData().intValue() == 3) {
                                NewPayResult result = new NewPayResult();
                                result.setPayType(payType);
                                result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                                callBack.onPayResult(result);
                                // This branch shows a refund-success toast instead of the payment
                                // one, but still reports PAY_SUCCEED to the callback.
                                ToastUtil.showTextToast(context, "退款成功");
                                handler.removeMessages(1);
                            } else {
                                if (!cancelled)
                                    handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    if (!cancelled)
                        handler.sendEmptyMessageDelayed(1, 1000);
                    return false;
                }
            }).setShowLoading(false).execute();
        } else {
            // Every other business type polls getPayState by the task number alone and applies the
            // same value-3 rule and one-second retry as type 4.
            ZData.getFactory(PayMinersNew.class).getPayState(this.payInfo.getTaskNo(), new DataMiner.DataMinerObserver() {
                public void onDataSuccess(DataMiner dataMiner) {
                    final PayMinersNew.PayStateEntity payState = (PayMinersNew.PayStateEntity) dataMiner.getData();
                    TaskUtil.postMain(new Runnable() {
                        public void run() {
                            if (payState.getResponseData().intValue() == 3) {
                                NewPayResult result = new NewPayResult();
                                result.setPayType(ZfBarAction.this.payType);
                                result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                                ZfBarAction.this.callBack.onPayResult(result);
                                ToastUtil.showTextToast(ZfBarAction.this.context, "支付成功");
                                ZfBarAction.this.handler.removeMessages(1);
                            } else if (!ZfBarAction.this.cancelled) {
                                ZfBarAction.this.handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    });
                }

                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    if (!ZfBarAction.this.cancelled) {
                        ZfBarAction.this.handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    return false;
                }
            }).setShowLoading(false).execute();
        }
    }
}
