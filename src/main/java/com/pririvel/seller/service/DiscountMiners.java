/*
 * Declares the member-discount review requests, all under the NEW_Default NodeJS domain: a paged
 * goods list, status counts, marking goods invalid and submitting a review. The list and count
 * calls are GETs with typed results. The two write calls are POSTs whose dataType is the bare
 * BaseDataEntity, so they declare no payload beyond the base wrapper.
 */
package com.pririvel.seller.service;

import android.util.ArrayMap;

import com.pririvel.seller.model.DisCountModel;
import com.pririvel.seller.model.MemberDiscountListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * Parameter names follow the server's names, so per_page is bound from the perPage argument. page,
 * perPage and verifyStatus are primitive ints and cannot be left null.
 */
public interface DiscountMiners extends MinerFactory {

    //获取会员折扣审核列表
    @GET(dataType = MemberDiscountListEntity.class, uri = "/api/seller/audit/vipPrice/goods/pageList")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner queryVipPriceGoodsPage(@Param(value = "keyword") String keyword, @Param(value = "verifyStatus") int verifyStatus, @Param(value = "page") int page, @Param(value = "per_page") int perPage, DataMiner.DataMinerObserver observer);

    //查询会员折扣数量
    @GET(dataType = DisCountEntity.class, uri = "/api/seller/audit/vipPrice/counts")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner queryVipPriceCounts(DataMiner.DataMinerObserver observer);


    /**
     * 商品设为失效
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(dataType = BaseDataEntity.class, uri = "/api/seller/audit/vipPrice/goods/invalid")
    DataMiner invalidVipPriceGoods(@Param(value = "invalidIds") String invalidIds, DataMiner.DataMinerObserver observer);

    //审核商品的会员折扣信息
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(dataType = BaseDataEntity.class, uri = "/api/seller/audit/vipPrice/goods/audit")
    DataMiner auditVipPriceGoods(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);


    /**
     * Payload of queryVipPriceCounts.
     */
    class DisCountEntity extends BaseDataEntity<DisCountModel> {

    }


    /**
     * Payload of queryVipPriceGoodsPage, one MemberDiscountListModel rather than a list.
     */
    class MemberDiscountListEntity extends BaseDataEntity<MemberDiscountListModel> {

    }

}
