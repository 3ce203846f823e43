/*
 * Declares app-level endpoints for sign-out, behavior registration, update info and notices. Each
 * endpoint's annotation picks its backend: the NodeJS default domain, PHP_LARAVEL, or the Java
 * API. Responses are bound either to the nested entity classes or to BaseDataEntity.
 */
package com.pririvel.seller.service;

import com.pririvel.seller.model.UpdateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.AppFragmentConfig;
import com.jalrator.textile.common.model.NoticeModel;

/**
 * <p>
 * app基础miners工厂接口
 */
public interface AppMiners extends MinerFactory {

    @NodeJS
    @POST(uri = "/v1/login/signout", dataType = BaseDataEntity.class)
    DataMiner signOut(@Param("UDID") String udid, @Param("appType") String userType, DataMiner.DataMinerObserver observer);

    /**
     * Both values are sent as strings, under the keys macAddress and signChannel.
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(uri = "/account_pan/register_behavior_record_info", dataType = BaseDataEntity.class)
    DataMiner registerBehaviorRecord(@Param("macAddress")String androidId,@Param("signChannel")String signChannel,DataMiner.DataMinerObserver observer);

    /**
     * The URI ends in a slash, and appId is passed as a separate parameter.
     */
    @JavaApi
    @GET(uri = "/blade-system/apprelease/detail/", dataType = UpdateInfoEntity.class)
    DataMiner fetchAppUpdateInfo(@Param("appId") String appId, DataMiner.DataMinerObserver observer);

    //最新APP公告内容
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @GET(uri = "/article/detail", dataType = AppNoticeEntity.class)
    DataMiner fetchNotice(@Param("account_type") int accountType, DataMiner.DataMinerObserver observer);

    /**
     * These entities bind the payload model for update info, fragment configuration and notices.
     */
    class UpdateInfoEntity extends BaseDataEntity<UpdateModel> {
    }

    class AppConfigEntity extends BaseDataEntity<AppFragmentConfig> {
    }

    class AppNoticeEntity extends BaseDataEntity<NoticeModel> {
    }
}
