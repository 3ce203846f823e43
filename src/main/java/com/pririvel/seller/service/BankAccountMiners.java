/*
 * Declares the bank-account endpoints. The account balance detail is read from the PHP_LARAVEL
 * backend, while the real-name attestation read and the shop account opening go to the Java API.
 * Each method returns a DataMiner that reports to the observer passed last, with the response
 * bound to one of the nested entity classes.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.BalanceDetailModel;
import com.pririvel.seller.model.RealNameAuthenticationModel;
import com.pririvel.seller.model.SubmitCardModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * <p>
 * 银行账户miners工厂接口
 */
public interface BankAccountMiners extends MinerFactory {

    /**
     * Annotation order does not matter in Java; together the GET and domain annotations pick the
     * backend and path. memberId is a String, while accountType is an int.
     */
    @GET(uri = "/account_pan/get_account_pingan_info", dataType = BalanceDetailEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner fetchPinganAccountInfo(@Param("member_id") String memberId, @Param("account_type") int accountType, DataMiner.DataMinerObserver servicesObserver);

    /**
     * No request parameters are sent beyond the observer.
     */
    @GET(uri = "/zjf-pays/openAccount/getAttestationByBusiness", dataType = RealNameAuthenticationEntity.class)
    @JavaApi
    DataMiner fetchAttestationByBusiness(DataMiner.DataMinerObserver servicesObserver);

    @POST(uri = "/zjf-pays/panAddData/shopOpenAccount", dataType = SubmitCardEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner openShopAccount(@MapParam ArrayMap<String, Object> statusMap, DataMiner.DataMinerObserver minerObserver);

    /**
     * Each entity wraps one model object.
     */
    class BalanceDetailEntity extends BaseDataEntity<BalanceDetailModel> {
    }

    class RealNameAuthenticationEntity extends BaseDataEntity<RealNameAuthenticationModel> {
    }

    class SubmitCardEntity extends BaseDataEntity<SubmitCardModel> {
    }
}
