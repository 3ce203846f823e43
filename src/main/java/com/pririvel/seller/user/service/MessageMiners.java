/*
 * Declares one NodeJS GET that fetches the message types, read into MessageTypeEntity.
 */
package com.pririvel.seller.user.service;

import com.pririvel.seller.user.model.message.MessageType;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface MessageMiners extends MinerFactory {
    @GET(dataType = MessageTypeEntity.class, uri = "/v1/news/typelist")
    @NodeJS
    DataMiner getMessageTypes(DataMiner.DataMinerObserver observer);

    /**
     * Fixes the payload as ArrayList<MessageType> so dataType can name it.
     */
    class MessageTypeEntity extends BaseDataEntity<ArrayList<MessageType>> {

    }

}
