/*
 * Declares three parameterless @NodeJS GET requests under /seller/seller, each naming a
 * BaseDataEntity subclass whose type argument fixes the response payload.
 */
package com.pririvel.seller.service;

import com.pririvel.seller.model.AmountInfoModel;
import com.pririvel.seller.model.HomeModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface ShopMallMiners extends MinerFactory {
    //店铺结算信息
    @NodeJS
    @GET(dataType = AmountInfoEntity.class, uri = "/seller/seller/amountInfo")
    DataMiner getAmountInfo(DataMiner.DataMinerObserver minerObserver);

    //首页数据信息
    @NodeJS
    @GET(dataType = HomeEntity.class, uri = "/seller/seller/home")
    DataMiner getHomeInfo(DataMiner.DataMinerObserver minerObserver);

    //获取未读消息数量
    @NodeJS
    @GET(dataType = UnReadMsgEntity.class, uri = "/seller/seller/message/unread/count")
    DataMiner getUnreadMessageCount(DataMiner.DataMinerObserver minerObserver);

    /**
     * The unread message count arrives as a String payload, not a number.
     */
    class UnReadMsgEntity extends BaseDataEntity<String>{}

    class NotifyVoiceEntity extends BaseDataEntity<String>{}

    /**
     * Types getAmountInfo's response; the fixed type argument stays readable from the generic
     * superclass.
     */
    class AmountInfoEntity extends BaseDataEntity<AmountInfoModel>{}

    class HomeEntity extends BaseDataEntity<HomeModel>{}
}
