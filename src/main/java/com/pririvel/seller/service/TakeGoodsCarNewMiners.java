/*
 * Declares the client-side contract for the vehicle backend. Each abstract method pairs an HTTP
 * GET or POST path with a dataType wrapper class. Each nested class binds BaseDataEntity to a
 * concrete model, a list of models, or a Boolean, so every reply is typed. Callers pass scalar
 * @Param values, an ArrayMap of fields via @MapParam, or a file, plus a DataMinerObserver, and
 * each call returns a DataMiner. The interface holds no state. Several wrappers are named by more
 * than one endpoint, so changing one model changes the parsed reply of every method that names it.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AvailableBookingTimeModel;
import com.pririvel.seller.model.CallCarBoxVerificationModel;
import com.pririvel.seller.model.CallCarDistanceAndEtaModel;
import com.pririvel.seller.model.CallCarMultipleValidateModel;
import com.pririvel.seller.model.CallCarNoticeModel;
import com.pririvel.seller.model.CallCarTaskListV1Model;
import com.pririvel.seller.model.CallPreCheckModel;
import com.pririvel.seller.model.CarCageInfoModel;
import com.pririvel.seller.model.CarNoticeModel;
import com.pririvel.seller.model.CarTaskStatisticsModel;
import com.pririvel.seller.model.CloseCageAndDepartCarCageCheckModel;
import com.pririvel.seller.model.CloseCageAndDepartCarVehicleCheckModel;
import com.pririvel.seller.model.EventRecordModel;
import com.pririvel.seller.model.MyCarTaskListModel;
import com.pririvel.seller.model.MyTaskDetailesModel;
import com.pririvel.seller.model.NeedForceUpdateModel;
import com.pririvel.seller.model.RecentlyBookingCarsModel;
import com.pririvel.seller.model.RefuseDeliveryUsersModel;
import com.pririvel.seller.model.RoutModel;
import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.pririvel.seller.model.UnmannedCarCaskCountModel;
import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.model.UnmannedCarInfoNewModel;
import com.pririvel.seller.model.UnmannedCarNewModel;
import com.pririvel.seller.model.UnmannedCarSiteModel;
import com.pririvel.seller.model.UnmannedCarTaskRecordsNewModel;
import com.pririvel.seller.model.UnmannedCarUserSiteModel;
import com.pririvel.seller.model.UploadImageModel;
import com.pririvel.seller.model.UserInfoModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 车接口
 */

public interface TakeGoodsCarNewMiners extends MinerFactory {


    /**
     * Sends the int as query key "id" and reads the reply into CurrentLoadUserSiteEntity. That
     * gives a single UnmannedCarUserSiteModel, not the list that unloadingUserList returns for the
     * same model type.
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/getCurrentLoadUserSite", dataType = CurrentLoadUserSiteEntity.class)
    DataMiner getCurrentLoadUserSite(@Param("id") int id, DataMiner.DataMinerObserver callback);

    /**
     * Wraps one UnmannedCarUserSiteModel. UnloadingUserEntity reads the same model as an
     * ArrayList, so a field change in that model affects both getCurrentLoadUserSite and
     * unloadingUserList.
     */
    class CurrentLoadUserSiteEntity extends BaseDataEntity<UnmannedCarUserSiteModel> {
    }

    /**
     * 扫描笼子并关联当前用户
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/scanCageAndRelateCurrentUser", dataType = TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner scanCageAndRelateCurrentUser(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Both scanCageAndRelateCurrentUser and scanCageAndRelateCurrentCar name this class as their
     * dataType. Their replies are therefore parsed as ScanCageAndRelateCurrentUserModel even
     * though the two calls hit different paths.
     */
    class ScanCageAndRelateCurrentUserEntity extends BaseDataEntity<ScanCageAndRelateCurrentUserModel> {
    }


    /**
     * 车辆厢数信息
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/carCageInfo", dataType = TakeGoodsCarNewMiners.CarCageInfoEntity.class)
    DataMiner getCarCageInfo(@Param("carId") int carId, DataMiner.DataMinerObserver callback);

    /**
     * Typed wrapper for the cage-count reply of getCarCageInfo, which sends the vehicle id as
     * query key "carId".
     */
    class CarCageInfoEntity extends BaseDataEntity<CarCageInfoModel> {
    }

    /**
     * 关仓门+出发
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/closeCageDepartCar", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner closeCageDepartCar(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * 出发
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/departCar", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner departCar(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * The ArrayMap carries the request fields and is posted with a JSON content type. The reply is
     * read into UnmannedCarEntity, the same wrapper as the departure and door calls around it.
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/cancelBookingCar", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner cancelBookingCar(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Shared wrapper around UnmannedCarNewModel. It is the dataType for the close-cage, depart,
     * cancel-booking, scan-to-open, sync-status, pause-door, close-cage check, booking, call,
     * open/close and return calls, so each of those replies must fit this one model.
     */
    class UnmannedCarEntity extends BaseDataEntity<UnmannedCarNewModel> {
    }

    /**
     * 扫描无人车上的二维码开门
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/scanCodeOpenDoor", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner scanCodeOpenDoor(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Sends the main task id as query key "mainTaskId" and parses the reply as
     * MyTaskDetailesModel.
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/getSiteByMainTaskId", dataType = TakeGoodsCarNewMiners.MyTaskDetailesEntity.class)
    DataMiner getSiteByMainTaskId(@Param("mainTaskId") int mainTaskId, DataMiner.DataMinerObserver callback);

    /**
     * Wraps MyTaskDetailesModel for getSiteByMainTaskId.
     */
    class MyTaskDetailesEntity extends BaseDataEntity<MyTaskDetailesModel> {
    }

    /**
     * 起始站点分页
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/site/startSitePage", dataType = TakeGoodsCarNewMiners.StartSiteEntity.class)
    DataMiner startSitePage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Carries UnmannedCarSiteModel for startSitePage. Unlike the JSON posts around it, that POST
     * annotation sets no contentType attribute.
     */
    class StartSiteEntity extends BaseDataEntity<UnmannedCarSiteModel> {
    }


    /**
     * 召回无人车
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/recall", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner recall(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);


    /**
     * The single int argument is sent under query key "isRefund". The reply is declared as plain
     * BaseDataEntity, so no typed payload model is read.
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/load/user/update/isRefund", dataType = BaseDataEntity.class)
    DataMiner updateIsRefund(@Param("isRefund") int userId, DataMiner.DataMinerObserver callback);


    /**
     * Sends the int argument as query key "carId" and reads a Boolean answer through
     * SingleVerifyVehicleIsSelfLoadUserEntity.
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/singleVerifyVehicleIsSelfLoadUser", dataType = SingleVerifyVehicleIsSelfLoadUserEntity.class)
    DataMiner singleVerifyVehicleIsSelfLoadUser(@Param("carId") int userId, DataMiner.DataMinerObserver callback);

    /**
     * Boolean payload wrapper, structurally the same as VolumeControlEntity and
     * IsNewVersionEntity, but kept as its own type for singleVerifyVehicleIsSelfLoadUser.
     */
    class SingleVerifyVehicleIsSelfLoadUserEntity extends BaseDataEntity<Boolean> {
    }

    /**
     * Posts the ArrayMap fields as JSON and reads the statistics reply into
     * CarTaskStatisticsModel.
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/carTaskStatistics", dataType = CarTaskStatisticsEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner carTaskStatistics(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Wraps CarTaskStatisticsModel for carTaskStatistics.
     */
    class CarTaskStatisticsEntity extends BaseDataEntity<CarTaskStatisticsModel> {
    }

    /**
     * A POST whose only parameter is the callback. The caller supplies no fields, even though a
     * JSON content type is declared, and the reply comes back as a list.
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/recentlyBookingCars", dataType = RecentlyBookingCarsEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner recentlyBookingCars(DataMiner.DataMinerObserver callback);

    /**
     * The type argument is an ArrayList of RecentlyBookingCarsModel, so the reply is typed as a
     * list of models rather than a single object.
     */
    class RecentlyBookingCarsEntity extends BaseDataEntity<ArrayList<RecentlyBookingCarsModel>> {
    }

    /**
     * 获取车辆同步出发状态
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/getSyncDepartCarStatus", dataType = UnmannedCarEntity.class)
    DataMiner getSyncDepartCarStatus(@Param("carId") int carId, DataMiner.DataMinerObserver callback);


    /**
     * 扫描笼子并关联当前车辆
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/scanCageAndRelateCurrentCar", dataType = ScanCageAndRelateCurrentUserEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner scanCageAndRelateCurrentCar(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);


    /**
     * 开闭笼子
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/openClosePauseDoor", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner openClosePauseDoor(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);


    /**
     * Typed wrapper that binds BaseDataEntity to NeedForceUpdateModel.
     */
    class NeedForceUpdateEntity extends BaseDataEntity<NeedForceUpdateModel> {
    }

    /**
     * 校验车辆关笼状态
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/verifyVehicleCloseCageStatus", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class)
    DataMiner verifyVehicleCloseCageStatus(@Param("carId") int carId, DataMiner.DataMinerObserver callback);

    /**
     * 根据ID取消任务
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/cancelTaskById", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner cancelTaskById(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);


    /**
     * 获取拒绝配送用户列表
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/getRefuseDeliveryUsers", dataType = TakeGoodsCarNewMiners.RefuseDeliveryUsersEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getRefuseDeliveryUsers(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Wraps RefuseDeliveryUsersModel for getRefuseDeliveryUsers, whose request fields come from
     * the posted ArrayMap.
     */
    class RefuseDeliveryUsersEntity extends BaseDataEntity<RefuseDeliveryUsersModel> {
    }

    /**
     * Reads one vehicle's details, keyed by query "id", into UnmannedCarDetailesEntity, the same
     * wrapper getActualInfo uses.
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/getCarInfo", dataType = UnmannedCarDetailesEntity.class)
    DataMiner getCarInfo(@Param("id") int id, DataMiner.DataMinerObserver callback);

    /**
     * Returns the same reply type as getCarInfo, but its query fields come from an ArrayMap
     * instead of one int. The caller therefore decides which keys are sent on this GET.
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/getActualInfo", dataType = UnmannedCarDetailesEntity.class)
    DataMiner getActualInfo(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Shared wrapper around UnmannedCarDetailesNewModel, named by both getCarInfo and
     * getActualInfo.
     */
    class UnmannedCarDetailesEntity extends BaseDataEntity<UnmannedCarDetailesNewModel> {
    }

    /**
     * 行驶记录分页
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/drivingRecordPage", dataType = TakeGoodsCarNewMiners.UnmannedCarTaskRecordsEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner drivingRecordPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Wraps UnmannedCarTaskRecordsNewModel, the reply of the paged drivingRecordPage call.
     */
    class UnmannedCarTaskRecordsEntity extends BaseDataEntity<UnmannedCarTaskRecordsNewModel> {
    }


    /**
     * 卸货用户列表
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/unloadingUserList", dataType = TakeGoodsCarNewMiners.UnloadingUserEntity.class)
    DataMiner unloadingUserList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * List wrapper of UnmannedCarUserSiteModel for unloadingUserList, a GET whose query fields
     * come from the ArrayMap.
     */
    class UnloadingUserEntity extends BaseDataEntity<ArrayList<UnmannedCarUserSiteModel>> {
    }

    /**
     * 车辆路线接口
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/carRoutingV2", dataType = TakeGoodsCarNewMiners.RoutEntity.class)
    DataMiner carRoutingV2(@Param("carId") int carId, DataMiner.DataMinerObserver callback);


    /**
     * Wraps RoutModel for carRoutingV2, which sends the vehicle id as query key "carId".
     */
    class RoutEntity extends BaseDataEntity<RoutModel> {
    }


    /**
     * Posts the ArrayMap fields as JSON and reads a count reply into UnmannedCarCaskCountEntity.
     * This is kept separate from the record page that drivingRecordPage returns.
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/drivingRecordCount", dataType = UnmannedCarCaskCountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner drivingRecordCount(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Wraps UnmannedCarCaskCountModel for drivingRecordCount.
     */
    class UnmannedCarCaskCountEntity extends BaseDataEntity<UnmannedCarCaskCountModel> {
    }


    /**
     * Sends two query values, "id" and "volume", on a GET and reads a Boolean reply. The range of
     * volume is not checked anywhere in this interface.
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/volumeControl", dataType = VolumeControlEntity.class)
    DataMiner volumeControl(@Param("id") int id, @Param("volume") int volume, DataMiner.DataMinerObserver callback);

    /**
     * Boolean wrapper that singleVerifyVehicleAtCurrentLoadingPoint also names as its dataType, so
     * that check's reply is parsed the same way as volumeControl's.
     */
    class VolumeControlEntity extends BaseDataEntity<Boolean> {
    }

    /**
     * 校验车辆是否在当前装货点
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/singleVerifyVehicleAtCurrentLoadingPoint", dataType = VolumeControlEntity.class)
    DataMiner singleVerifyVehicleAtCurrentLoadingPoint(@Param("carId") int carId, DataMiner.DataMinerObserver callback);

    /**
     * 保存事件
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/save/event/record", dataType = eventRecordEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner saveEventRecord(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Wraps EventRecordModel, the reply of saveEventRecord, which posts the event fields from the
     * ArrayMap as JSON.
     */
    class eventRecordEntity extends BaseDataEntity<EventRecordModel> {
    }


    /**
     * 呼叫车任务列表
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/callCarTaskListV1", dataType = CallCarTaskListV1Entity.class)
    DataMiner callCarTaskListV1(DataMiner.DataMinerObserver callback);

    /**
     * List wrapper of CallCarTaskListV1Model for callCarTaskListV1, a GET with no caller-supplied
     * parameters.
     */
    class CallCarTaskListV1Entity extends BaseDataEntity<ArrayList<CallCarTaskListV1Model>> {
    }

    /**
     * 呼叫车多重校验
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/callCarMultipleValidate", dataType = CallCarMultipleValidateEntity.class)
    DataMiner callCarMultipleValidate(DataMiner.DataMinerObserver callback);

    /**
     * The type argument is an ArrayList of CallCarMultipleValidateModel, so the validation reply
     * is a list of entries rather than a single flag.
     */
    class CallCarMultipleValidateEntity extends BaseDataEntity<ArrayList<CallCarMultipleValidateModel>> {
    }

    /**
     * 新预约车接口
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/bookingCar", dataType = UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner bookingCar(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);


    /**
     * 新呼叫车接口
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/callCar/v1", dataType = UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner callCarV1(DataMiner.DataMinerObserver callback);


    /**
     * 新我得任务接口
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/myCarTaskList", dataType = TakeGoodsCarNewMiners.MyCarTaskListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner myCarTaskList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Wraps MyCarTaskListModel for myCarTaskList, which posts its fields from the ArrayMap as
     * JSON.
     */
    class MyCarTaskListEntity extends BaseDataEntity<MyCarTaskListModel> {
    }

    /**
     * 开关车辆
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/openCloseCar", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner openCloseCar(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * 还车
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/store/unmannedVehicle/returnTheCar", dataType = TakeGoodsCarNewMiners.UnmannedCarEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner returnTheCar(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * 我的车辆列表
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/carListV1", dataType = TakeGoodsCarEntity.class)
    DataMiner carListV1(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver callback);

    /**
     * Wraps UnmannedCarInfoNewModel as the reply of carListV1, a GET whose query fields come from
     * the ArrayMap.
     */
    class TakeGoodsCarEntity extends BaseDataEntity<UnmannedCarInfoNewModel> {
    }


    //获取用户信息
    @JavaApi
    @GET(uri = "/zjf-fsd/store/load/user/getUserInfo", dataType = UserInfoEntity.class)
    DataMiner getUserInfo(DataMiner.DataMinerObserver callback);

    /**
     * Wraps UserInfoModel for getUserInfo. That call takes only the callback and uses a path under
     * /store/load/user rather than /unmannedVehicle.
     */
    class UserInfoEntity extends BaseDataEntity<UserInfoModel> {
    }

    /**
     * Boolean wrapper of the same shape as VolumeControlEntity.
     */
    class IsNewVersionEntity extends BaseDataEntity<Boolean> {
    }

    /**
     * 上传图片
     */
    @JavaApi
    @POST(uri = "/zjf-oms/files/uploadFile", dataType = TakeGoodsCarNewMiners.UploadImageEntity.class)
    DataMiner uploadFile(@Param("type") String type, @File("file") UploadFile file, DataMiner.DataMinerObserver callback);

    class UploadImageEntity extends BaseDataEntity<UploadImageModel> {
    }


    //获取可用预约时间
    @JavaApi
    @GET(uri = "/zjf-fsd/store/unmannedVehicle/availableBookingTime", dataType = AvailableBookingTimeEntity.class)
    DataMiner availableBookingTime(DataMiner.DataMinerObserver callback);

    /**
     * Wraps AvailableBookingTimeModel for availableBookingTime, a GET with no caller-supplied
     * parameters.
     */
    class AvailableBookingTimeEntity extends BaseDataEntity<AvailableBookingTimeModel> {
    }

    /**
     * Typed wrapper that binds BaseDataEntity to CallPreCheckModel.
     */
    class CallPreCheckEntity extends BaseDataEntity<CallPreCheckModel> {
    }

    /**
     * Typed wrapper that binds BaseDataEntity to CallCarBoxVerificationModel.
     */
    class CallCarBoxVerificationEntity extends BaseDataEntity<CallCarBoxVerificationModel> {
    }

    /**
     * Cage-side check result for close-cage-and-depart, kept apart from the vehicle-side check
     * model below.
     */
    class CloseCageAndDepartCarCageCheckEntity extends BaseDataEntity<CloseCageAndDepartCarCageCheckModel> {
    }

    /**
     * Vehicle-side check result for close-cage-and-depart, paired with the cage-side wrapper
     * above.
     */
    class CloseCageAndDepartCarVehicleCheckEntity extends BaseDataEntity<CloseCageAndDepartCarVehicleCheckModel> {
    }

    /**
     * Typed wrapper that binds BaseDataEntity to CallCarDistanceAndEtaModel.
     */
    class CallCarDistanceAndEtaEntity extends BaseDataEntity<CallCarDistanceAndEtaModel> {
    }

    /**
     * Holds a single CallCarNoticeModel, unlike CarNoticeListEntity, which holds a list.
     */
    class CallCarNoticeEntity extends BaseDataEntity<CallCarNoticeModel> {
    }

    /**
     * The type argument is an ArrayList of CarNoticeModel, so this reply is a list of notices
     * rather than the single model in CallCarNoticeEntity.
     */
    class CarNoticeListEntity extends BaseDataEntity<ArrayList<CarNoticeModel>> {
    }
}
