package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AccountBankModel;
import com.pririvel.seller.model.BankCashDetailModel;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.model.MultiBillListModel;
import com.pririvel.seller.model.TransTypeModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 多账号接口
 */
public interface MultiAccountBillMiners extends MinerFactory {
    /**
     * 多账号列表
     *
     * @param observer
     */
    @GET(dataType = MultiSubAccountListEntity.class, uri = "/merchant_admin/account/get_merchant_sub_account_list")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner querySubAccountList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);


    /**
     * 账单列表
     *
     * @param observer
     */
    @GET(dataType = BillListEntity.class, uri = "/merchant_admin/account/get_bill_list")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryBillList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * 对公账户
     *
     * @param observer
     */
    @GET(dataType = AccountBankEntity.class, uri = "/merchant_admin/account/get_account_bank")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryAccountBank(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * 交易类型
     *
     * @param observer
     */
    @GET(dataType = TransTypeEntity.class, uri = "/ap_java/get_tans_typeV2")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryTransTypes(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * 流水明细列表
     *
     * @param observer
     */
    @GET(dataType = BankCashDetailEntity.class, uri = "/account_pan/get_bank_cash_detail_v2")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryBankCashDetail(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * 查询账单批次明细订单商品播码
     *
     * @param observer
     */
    @GET(dataType = BillDetailGoodsUniqueCodeEntity.class, uri = "/merchant_admin/account/query_goods_unique_code")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryBillDetailGoodsUniqueCodes(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * 查询账单批次明细订单商品
     *
     * @param observer
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = BillDetailGoodsListEntity.class, uri = "/merchant_admin/account/query_goods_detail", contentType = "application/json; charset=utf-8")
    DataMiner queryBillDetailGoods(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * 提现申请
     *
     * @param map
     * @param observer
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = WithDrawNewEntity.class, uri = "/account_pan/account_withdrawal")
    DataMiner withdrawAccount(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * 获取多账号列表
     */
    class MultiSubAccountListEntity extends BaseDataEntity<MultiAccountModel> {
    }

    /**
     * 获取交易类型
     */
    class TransTypeEntity extends BaseDataEntity<TransTypeModel> {
    }

    /**
     * 获取账单列表
     */
    class BillListEntity extends BaseDataEntity<MultiBillListModel> {
    }

    /**
     * 获取账单批次明细订单商品
     */
    class BillDetailGoodsListEntity extends BaseDataEntity<BillDetailGoodsListModel> {
    }

    /**
     * 获取账单批次明细订单商品播码
     */
    class BillDetailGoodsUniqueCodeEntity extends BaseDataEntity<ArrayList<String>> {
    }

    /**
     * 获取流水明细
     */
    class BankCashDetailEntity extends BaseDataEntity<BankCashDetailModel> {
    }

    /**
     * 获取对公账户
     */
    class AccountBankEntity extends BaseDataEntity<AccountBankModel> {
    }

    /**
     * 提现申请
     */
    class WithDrawNewEntity extends BaseDataEntity<String> {
    }
}
