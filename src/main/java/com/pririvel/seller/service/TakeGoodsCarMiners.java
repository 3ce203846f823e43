/*
 * Declares the requests for pick-up cars and stations, all marked @JavaApi under /zjf-fsd. Most
 * lookups are GETs with named parameters or a map, while the cask count, task records and every
 * car command are POSTed as JSON maps. Departing, door open, close and pause, car open and close,
 * and destination updates all parse into the shared UnmannedCarEntity, so one UnmannedCarModel
 * shape must fit every command result. The @Param values, not the Java parameter names, are what
 * go into the request: setVolumeControl sends carCode as pickUpCode.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.DestinationListModel;
import com.pririvel.seller.model.TakeGoodsCarInfoModel;
import com.pririvel.seller.model.UnmannedCarCaskCountModel;
import com.pririvel.seller.model.UnmannedCarDetailesModel;
import com.pririvel.seller.model.UnmannedCarModel;
import com.pririvel.seller.model.UnmannedCarPickUpStationListModel;
import com.pririvel.seller.model.UnmannedCarTaskRecordsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * <p>
 * 小车接口
 */
public interface TakeGoodsCarMiners extends MinerFactory {

    /**
     * 模糊查询地址
     * @param addressName          地址名称
     * @param minerObserver
     * @return
     */
    @JavaApi
    @GET(dataType = DestinationListEntity.class, uri = "/zjf-fsd/app/pickUpStation/destinationList")
    DataMiner queryDestinationList(@Param("addressName") String addressName,
                                                          DataMiner.DataMinerObserver minerObserver);

    @JavaApi
    @GET(dataType = TakeGoodsCarEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/carList")
    DataMiner queryCarList(@MapParam ArrayMap<String,Object> map,
                                                     DataMiner.DataMinerObserver dataMinerObserver);
    /**
     * 获取取货站点列表
     *
     * @param bindUuid          车辆绑定id
     * @param minerObserver
     * @return
     */
    @JavaApi
    @GET(dataType = UnmannedCarPickUpStationListEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/list")
    DataMiner queryPickUpStationList(@Param("bindUuid") int bindUuid,
                                                          DataMiner.DataMinerObserver minerObserver);

    @JavaApi
    @GET(dataType = UnmannedCarDetailesEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/carInfo")
    DataMiner getCarInfo(@Param("id") int carId,
                       DataMiner.DataMinerObserver minerObserver);

    /**
     * 获取货箱数量信息
     *
     * @param map     参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(dataType = UnmannedCarCaskCountEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/caskCount", contentType = "application/json; charset=utf-8")
    DataMiner queryCaskCount(@MapParam ArrayMap<String, Object> map,
                                                          DataMiner.DataMinerObserver minerObserver);
    /**
     * 取货车发车
     *
     * @param map     参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(dataType = UnmannedCarEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/departCar", contentType = "application/json; charset=utf-8")
    DataMiner departCar(@MapParam ArrayMap<String, Object> map,
                                                     DataMiner.DataMinerObserver minerObserver);
    /**
     * 取货车开关门
     *
     * @param map     参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(dataType = UnmannedCarEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/openClosePauseDoor", contentType = "application/json; charset=utf-8")
    DataMiner openClosePauseDoor(@MapParam ArrayMap<String, Object> map,
                                                              DataMiner.DataMinerObserver minerObserver);

    /**
     * 查询取货车任务
     *
     * @param map     参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(dataType = UnmannedCarTaskRecordsEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/car/task", contentType = "application/json; charset=utf-8")
    DataMiner queryCarTask(@MapParam ArrayMap<String, Object> map,
                                             DataMiner.DataMinerObserver minerObserver);

    /**
     * 取货车开关车
     *
     * @param map     参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(dataType = UnmannedCarEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/openCloseCar", contentType = "application/json; charset=utf-8")
    DataMiner openCloseCar(@MapParam ArrayMap<String, Object> map,
                           DataMiner.DataMinerObserver minerObserver);
    /**
     * 取货车修改目的地
     *
     * @param map     参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(dataType = UnmannedCarEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/updateDestination", contentType = "application/json; charset=utf-8")
    DataMiner updateDestination(@MapParam ArrayMap<String, Object> map,
                                                        DataMiner.DataMinerObserver minerObserver);

    /**
     * 取货车播放声音
     *
     * @param carCode     取货编号
     * @param volume     音量
     * @param minerObserver
     * @return
     */
    @JavaApi
    @GET(dataType = VolumeControlEntity.class, uri = "/zjf-fsd/merchantApp/pickUpStation/volumeControl")
    DataMiner setVolumeControl(@Param("pickUpCode") String carCode,@Param("volume") int volume,
                                                    DataMiner.DataMinerObserver minerObserver);

    //地址查询
    class DestinationListEntity extends BaseDataEntity<ArrayList<DestinationListModel>>{}

    //车辆操作结果
    class UnmannedCarEntity extends BaseDataEntity<UnmannedCarModel>{}
    //车辆详情
    class UnmannedCarDetailesEntity extends BaseDataEntity<UnmannedCarDetailesModel>{}
    //查询取货车
    class TakeGoodsCarEntity extends BaseDataEntity<TakeGoodsCarInfoModel>{}
    //获取站点列表
    class UnmannedCarPickUpStationListEntity extends BaseDataEntity<ArrayList<UnmannedCarPickUpStationListModel>>{}
    //获取货箱数量
    class UnmannedCarCaskCountEntity extends BaseDataEntity<UnmannedCarCaskCountModel>{}

    //任务记录
    class UnmannedCarTaskRecordsEntity extends BaseDataEntity<UnmannedCarTaskRecordsModel>{}

    //音量设置
    class VolumeControlEntity extends BaseDataEntity<Boolean>{}
}
