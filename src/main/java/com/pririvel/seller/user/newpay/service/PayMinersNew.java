/*
 * Declares the HTTP calls for refund and return payments as annotated methods of a MinerFactory
 * interface. Each annotation gives the method, the path, a JSON content type for POSTs, and the
 * entity class that the response is read into. Every method also takes a
 * DataMiner.DataMinerObserver and returns a DataMiner. The calls fall into groups by path: store
 * refund goods (getPreRefund, getPayState), union pay (getUnionQrCode, queryUnionQrCodePayStatus,
 * closeUnionQrCodeV2), fmcg return (getFmcgReturnPayQrCodeV3, getFmcgReturnPayStatus) and
 * after-sale (getAfterSalePayQrCode, getAfterSalePayStatus). Code-producing calls return
 * ZfBarModel data, while status and close calls return an Integer.
 */
package com.pririvel.seller.user.newpay.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.user.newpay.model.ZfBarModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * getPayState is the only GET, and it sends a single taskNo parameter. Every other call is a POST
 * whose ArrayMap is sent as the JSON body. ZfBarModel's fromGetPayQrCode flag is documented as
 * marking data from getPayQrCode, which is the path used by getAfterSalePayQrCode. Only when that
 * flag is set do ZfBarModel's getters read the nested cashDeskGetRefundQrcodeVO.
 */
public interface PayMinersNew extends MinerFactory {
    /**
     * Response type whose data is a single Integer. It is used by getPayState,
     * getAfterSalePayStatus, queryUnionQrCodePayStatus, closeUnionQrCodeV2 and
     * getFmcgReturnPayStatus, so closing a code also returns an Integer, not a code model.
     */
    class PayStateEntity extends BaseDataEntity<Integer> {
    }

    /**
     * 查询商品售后退货支付状态
     *
     * @param taskNo
     * @param observer
     */
    @GET(dataType = PayStateEntity.class,
            uri = "/zjf-wms/storeapprefundgoods/getPayState")
    @JavaApi
    DataMiner getPayState(@Param("taskNo") String taskNo,
                          final DataMiner.DataMinerObserver observer);


    /**
     * Response type whose data is a ZfBarModel. It is used by getPreRefund,
     * getPurchaseRefundQrCode, getUnionQrCode, getFmcgReturnPayQrCodeV3, getAfterSalePayQrCode and
     * getCancelStorePreRefund, so each of these fills the same code, amount and task-number
     * fields.
     */
    class ZfBarEntity extends BaseDataEntity<ZfBarModel> {
    }

    /**
     * 商品售后退货预退款
     *
     * @param params
     * @param observer
     */
    @POST(dataType = ZfBarEntity.class,
            uri = "/zjf-wms/storeapprefundgoods/preRefund",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getPreRefund(@MapParam ArrayMap<String, Object> params,
                           final DataMiner.DataMinerObserver observer);
    /**
     * 退货订单生成二维码
     *
     * @param params
     * @param observer
     */
    @POST(dataType = ZfBarEntity.class,
            uri = "/zjf-wms/purchaseRefundStoreApp/qrCode",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getPurchaseRefundQrCode(@MapParam ArrayMap<String, Object> params,
                                      final DataMiner.DataMinerObserver observer);
    /**
     * 生成聚合二维码
     *
     * @param params
     * @param observer
     */
    @POST(dataType = ZfBarEntity.class,
            uri = "/zjf-pays/unionPay/generateUnionQrCode",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getUnionQrCode(@MapParam ArrayMap<String, Object> params,
                          final DataMiner.DataMinerObserver observer);

    /**
     * 线上售后支付状态
     */
    @POST(dataType = PayStateEntity.class,
            uri = "/erp-pos/app/afterSale/getPayStatus",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getAfterSalePayStatus(@MapParam ArrayMap<String, Object> params,
                                                         final DataMiner.DataMinerObserver observer);


    /**
     * 退货支付二维码
     */
    @POST(dataType = ZfBarEntity.class,
            uri = "/new-wms/fmcgreturn/app/get/pay/qrcodeV3",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getFmcgReturnPayQrCodeV3(@MapParam ArrayMap<String, Object> params,
                                                            final DataMiner.DataMinerObserver observer);

    /**
     * 线上售后退款生成二维码
     *
     * @param params
     * @param observer
     */
    @POST(dataType = ZfBarEntity.class,
            uri = "/erp-pos/app/afterSale/getPayQrCode",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getAfterSalePayQrCode(@MapParam ArrayMap<String, Object> params,
                                     final DataMiner.DataMinerObserver observer);
    /**
     * 取消商品预退款
     *
     * @param params
     * @param observer
     */
    @POST(dataType = ZfBarEntity.class,
            uri = "/zjf-wms/storeappcancelstore/preRefund",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getCancelStorePreRefund(@MapParam ArrayMap<String, Object> params,
                                                            final DataMiner.DataMinerObserver observer);

    /**
     * 查询聚合二维码支付状态
     *
     * @param params
     * @param observer
     */
    @POST(dataType = PayStateEntity.class,
            uri = "/zjf-pays/unionPay/qryUnionQrCodePayStatus",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner queryUnionQrCodePayStatus(@MapParam ArrayMap<String, Object> params,
                                   final DataMiner.DataMinerObserver observer);
    /**
     * 关闭二维码
     *
     * @param params
     * @param observer
     */
    @POST(dataType = PayStateEntity.class,
            uri = "/zjf-pays/unionPay/closeQrCodeV2",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner closeUnionQrCodeV2(@MapParam ArrayMap<String, Object> params,
                            final DataMiner.DataMinerObserver observer);
    /**
     * 退货支付状态查询
     */
    @POST(dataType = PayStateEntity.class,
            uri = "/new-wms/fmcgreturn/app/get/pay/status",
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getFmcgReturnPayStatus(@MapParam ArrayMap<String, Object> params,
                                         final DataMiner.DataMinerObserver observer);
}
