/*
 * Declares one GET request, fetchPayInfo, that sends an order's pay_sn, payment_code and
 * trade_type as @Param values. Its reply is read as a PayInfoEntity whose data is a PayInfo, and
 * the outcome goes to the given observer.
 */
package com.pririvel.seller.user.pay.service;

import com.pririvel.seller.user.pay.model.PayInfo;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 获取订单的支付参数
 */
public interface PayMiners extends MinerFactory {

    @GET(uri = "?act=member_payment&op=pay&getpaymentcode=1", dataType = PayInfoEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_OLD)
    DataMiner fetchPayInfo(@Param("pay_sn") String paySn, @Param("payment_code") String paymentCode,
                           @Param("trade_type") String tradeType, DataMiner.DataMinerObserver observer);

    /**
     * BaseDataEntity's type argument binds the reply's data to PayInfo.
     */
    class PayInfoEntity extends BaseDataEntity<PayInfo> {
    }
}
