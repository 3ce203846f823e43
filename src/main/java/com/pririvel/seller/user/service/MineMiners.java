/*
 * Declares the user-center request and the payload types for favorites, browse history, packets
 * and the user center. getUserCenter is the only request declared here.
 */
package com.pririvel.seller.user.service;

import com.pririvel.seller.user.model.Favorite;
import com.pririvel.seller.user.model.UserCenterModel;
import com.pririvel.seller.user.model.history.BrowseModel;
import com.pririvel.seller.user.model.packet.Packet;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface MineMiners extends MinerFactory {
    @Cache
    @GET(dataType = UserCenterEntity.class, uri = "/v1/member/usercentermenu")
    @NodeJS
    DataMiner getUserCenter(DataMiner.DataMinerObserver dataMinerObserver);


    class FavoriteEntity extends BaseDataEntity<ArrayList<Favorite>> {

    }

    class BrowseEntity extends BaseDataEntity<ArrayList<BrowseModel>> {

    }

    class RedPacketEntity extends BaseDataEntity<ArrayList<Packet>> {

    }

    class UserCenterEntity extends BaseDataEntity<UserCenterModel> {

    }
}
