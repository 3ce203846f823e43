/*
 * Declares point-of-sale home-screen endpoints: two JSON POST statistics calls under /erp-pos
 * marked JavaApi, and an advertisement list fetched by GET from the PHP_LARAVEL NodeJS domain.
 * Each method returns a DataMiner, takes a DataMinerObserver last, and reads its response into one
 * of the nested entity classes.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AdvModel;
import com.pririvel.seller.model.PosHomeStatsModel;
import com.pririvel.seller.model.PosUserStatsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PosHomeMiners extends MinerFactory {


    class UserStatsDataEntity extends BaseDataEntity<PosUserStatsModel> {

    }

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = UserStatsDataEntity.class, uri = "/erp-pos/app/afterSale/customer/data/statistic")
    DataMiner getAfterSaleCustomerStats(@MapParam ArrayMap<String, Object> params,
                                        DataMiner.DataMinerObserver observer);

    class AdvEntity extends BaseDataEntity<AdvModel> {

    }

    /**
     * Annotation order has no effect in Java, so placing GET before NodeJS here differs from the
     * other files in style only.
     */
    @GET(dataType = AdvEntity.class, uri = "/adv/power_adv_list")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner getPowerAdvList(@MapParam ArrayMap<String, Object> params,
                              DataMiner.DataMinerObserver observer);


    /**
     * Nested in this interface, so it is a distinct type from PayMentMiners.StatsDataEntity
     * despite the same simple name.
     */
    class StatsDataEntity extends BaseDataEntity<PosHomeStatsModel> {

    }

    /**
     * Takes no parameters, yet is still declared as a JSON POST.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StatsDataEntity.class, uri = "/erp-pos/app/afterSale/data/statistic")
    DataMiner getAfterSaleStats(DataMiner.DataMinerObserver observer);

}
