package com.pririvel.seller.user.newpay.action;

import android.content.Context;

import com.pririvel.seller.user.newpay.model.PayInfoNew;
import com.pririvel.seller.user.newpay.model.ZNewPayOrder;
import com.pririvel.seller.user.pay.model.PayEnum;

/**
 * One way of settling an order of the scan-to-pay dialog: start() begins it, stop() ends it
 * (cancel() is the subclass's own ending), and the result goes to the callback.
 */
public abstract class ZNewPayAction {
    protected final Context context;
    /** The order's business type (1–6, see ZNewPayManage). */
    protected final int businessType;
    protected final String payOrderSn;
    protected final PayEnum.PayType payType;
    protected final ZNewPayOrder order;
    protected final PayInfoNew payInfo;
    protected final NewPayResultCallBack callBack;

    public ZNewPayAction(Context context, int businessType, String payOrderSn, PayEnum.PayType payType, ZNewPayOrder order,
                         PayInfoNew payInfo, NewPayResultCallBack callBack) {
        this.context = context;
        this.businessType = businessType;
        this.payOrderSn = payOrderSn;
        this.payType = payType;
        this.order = order;
        this.payInfo = payInfo;
        this.callBack = callBack;
    }

    public abstract void start();

    public abstract void cancel();

    public void stop() {
        cancel();
    }
}
