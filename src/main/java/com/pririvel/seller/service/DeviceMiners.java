/*
 * Declares device registration and sign-out requests for the NodeJS-annotated backend, each
 * returning a DataMiner and reporting to the observer passed last.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.DeviceRegister;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface DeviceMiners extends MinerFactory {

    /**
     * Takes a String-to-String androidx ArrayMap, narrower than the Object-valued maps elsewhere.
     */
    @NodeJS
    @POST(dataType = DeviceRegisterEntity.class, uri = "/v1/device/register")
    DataMiner registerDevice(@MapParam ArrayMap<String, String> map, DataMiner.DataMinerObserver observer);

    /**
     * Sends UDID and appType as two named string parameters; the plain BaseDataEntity dataType
     * declares no payload.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/login/signout")
    DataMiner signOut(@Param(value = "UDID") String udid, @Param(value = "appType") String appType, DataMiner.DataMinerObserver observer);


    class DeviceRegisterEntity extends BaseDataEntity<DeviceRegister> {
    }


}
