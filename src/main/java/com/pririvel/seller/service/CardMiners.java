/*
 * Declares the seller's bank-account calls as annotated interface methods, all five marked with
 * the PHP_LARAVEL domain. Each method returns a DataMiner and reports to the observer passed last.
 * The nested entities bind BaseDataEntity to a model so that a concrete class can be named as
 * dataType.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AccountNoModel;
import com.pririvel.seller.model.BankListModel;
import com.pririvel.seller.model.ConfirmPaymentModel;
import com.pririvel.seller.model.SmallAmountTransferModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMiner.DataMinerObserver;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface CardMiners extends MinerFactory{

    public static class AccountNoEntity extends BaseDataEntity<AccountNoModel>{}
    public static class ConfirmPaymentEntity extends BaseDataEntity<ConfirmPaymentModel>{}
    /**
     * member_property is the only argument and is sent as a String, and the account number comes
     * back wrapped in AccountNoEntity.
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(uri = "/account_pan/open_account_pingan",dataType = AccountNoEntity.class)
    DataMiner openPinganAccount(@Param("member_property") String member_property, DataMinerObserver observer);//开户



    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(uri = "/account_pan/confirm_payment",dataType = ConfirmPaymentEntity.class,contentType = "application/json; charset=utf-8")
    DataMiner confirmPayment(@MapParam ArrayMap<String,Object> params, DataMinerObserver observer);//确认开户

    public static class BankListEntity extends BaseDataEntity<BankListModel> {}
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @GET(uri = "/account_pan/bank_list",dataType = BankListEntity.class)
    DataMiner fetchBankList(@Param("bank_name")String bank_name,DataMinerObserver observer);//银行列表


    /**
     * Its dataType is the raw BaseDataEntity, so no model is bound to the response.
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(uri = "/account_pan/check_amount",dataType = BaseDataEntity.class,contentType = "application/json; charset=utf-8")
    DataMiner checkAmount(@MapParam ArrayMap<String ,Object> arrayMap, DataMinerObserver observer);//检验输入的金额及正确性
    public static class SmallAmountTransferEntity extends BaseDataEntity<SmallAmountTransferModel>{}
    /**
     * All three keys are Strings, so account_type is a String here although
     * BillMiners.requestAccountWithdrawal passes it as an Integer.
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @GET(uri = "/account_pan/get_small_amount_transfer",dataType = SmallAmountTransferEntity.class)
    DataMiner fetchSmallAmountTransfer(@Param("oldTranSeqNo")String oldTranSeqNo,
                                       @Param("tranDate")String tranDate,
                                       @Param("account_type")String account_type,
                                       DataMinerObserver observer);//获取小额入账的金额
}
