/*
 * Declares four POST endpoints: opening an account via openPinganAccount, pre-signing a recharge,
 * fetching a merchant order number and querying payment status. Unlike the @JavaApi miners, each
 * method is marked @NodeJS(NodeJsDomain.PHP_LARAVEL) and sets no contentType. The three pay calls
 * post to paths under /erp/sendJava/ that embed the target zjf-pays service path, and they take
 * their values from a map. openPinganAccount alone passes one named @Param, member_property.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.PayOrderSnModel;
import com.pririvel.seller.model.PinganModel;
import com.pririvel.seller.model.PrePayModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 联动支付
 */
public interface UnionPayMiners extends MinerFactory {

    /*开通平安账户uid*/
    @POST(uri = "/account_pan/open_account_pingan", dataType = PinganEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner openPinganAccount(@Param("member_property") String memberProperty, DataMiner.DataMinerObserver observer);


    /*联动支付 预签约*/
    @POST(uri = "/erp/sendJava/post/zjf-pays/client-pay-unionPay-recharge", dataType = PrePayEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner prepayRecharge(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /*查询联动 付款状态*/
    @POST(uri = "/erp/sendJava/get/zjf-pays/client-pay-getPaymentStatus", dataType = PaymentStatusEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryPaymentStatus(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /*获取联动-实时商户订单号*/
    @POST(uri = "/erp/sendJava/post/zjf-pays/client-pay-unionPay-payOrderSn", dataType = PayOrderSnEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryPayOrderSn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Payload for openPinganAccount, read as PinganModel.
     */
    class PinganEntity extends BaseDataEntity<PinganModel> {
    }


    /**
     * Payload for prepayRecharge, read as PrePayModel.
     */
    class PrePayEntity extends BaseDataEntity<PrePayModel> {
    }


    /**
     * Payload for queryPaymentStatus, a bare Integer rather than a model class.
     */
    class PaymentStatusEntity extends BaseDataEntity<Integer> {
    }


    /**
     * Payload for queryPayOrderSn, read as PayOrderSnModel.
     */
    class PayOrderSnEntity extends BaseDataEntity<PayOrderSnModel> {
    }


}
