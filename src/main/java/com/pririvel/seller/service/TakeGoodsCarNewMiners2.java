/*
 * Declares the fsd-core HTTP endpoints the store app calls to depart a vehicle and to call a car.
 * The departing calls check, open and close the cage, pause, depart and return the vehicle; the
 * car-calling calls book, validate and cancel. Each method is only a declaration. Its @GET or
 * @POST annotation gives the path, the response entity class and, for every POST, a JSON content
 * type. Each call hands back a DataMiner and takes a DataMinerObserver as its last argument.
 * Request values come from an @MapParam ArrayMap<String, Object> or from @Param strings, and the
 * nested entity classes fix the payload type that each BaseDataEntity response wraps.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AvailableBookingTimeModel;
import com.pririvel.seller.model.BookingVehicleModel;
import com.pririvel.seller.model.CallCarHubDeliveryUserModel;
import com.pririvel.seller.model.CarNoticeModel;
import com.pririvel.seller.model.CloseCageAndDepartCarVehicleCheckModel;
import com.pririvel.seller.model.DepartCarCageCheckModel;
import com.pririvel.seller.model.IsLoadUserModel;
import com.pririvel.seller.model.ListLoadUserSiteModel;
import com.pririvel.seller.model.LoadUserListModel;
import com.pririvel.seller.model.NeedForceUpdateModel;
import com.pririvel.seller.model.ObtainXsqAuthModel;
import com.pririvel.seller.model.SelectPageByUserModel;
import com.pririvel.seller.model.SelectUserOrderTotalModel;
import com.pririvel.seller.model.UnLoadUserListModel;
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
 * Being an interface extending MinerFactory with no method bodies, it holds no state of its own,
 * so changing a path or a payload type means editing an annotation or an entity class here.
 */
public interface TakeGoodsCarNewMiners2 extends MinerFactory {

    /**
     * The response is declared as the raw BaseDataEntity, so no payload type is fixed for this
     * call; the keys of the map are sent as the caller built them.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/fsd-core/storeApp/departCar/pause")
    DataMiner pauseDepartCar(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * Posts to departCar/departCarCageCheck; the reply is typed as DepartCarCageCheckModel through
     * DepartCarCageCheckEntity.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = DepartCarCageCheckEntity.class, uri = "/fsd-core/storeApp/departCar/departCarCageCheck")
    DataMiner checkDepartCarCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    @GET(uri = "/fsd-core/store/version/needForceUpdate", dataType = NeedForceUpdateEntity.class)
    @JavaApi
    DataMiner queryNeedForceUpdate(@Param("clientType") String clientType,
                                   @Param("currentVersionCode") String currentVersionCode,
                                   DataMiner.DataMinerObserver observer);

    /**
     * The order query takes all its values from the map and reads the reply as
     * SelectPageByUserModel.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = SelectPageByUserEntity.class, uri = "/fsd-core/storeApp/order/selectPageByUser")
    DataMiner selectPageByUser(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * Shares its path and entity with listAllUnloadingUsers below, which posts no map, so a change
     * to this path or entity must be made in both declarations.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = UnloadingUserListEntity.class, uri = "/fsd-core/storeApp/unloadingUserList")
    DataMiner listUnloadingUsers(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * A GET that declares no request values at all; the reply is read as IsLoadUserModel.
     */
    @GET(uri = "/fsd-core/storeApp/v1/isLoadUser", dataType = IsLoadUserEntity.class)
    @JavaApi
    DataMiner queryIsLoadUser(DataMiner.DataMinerObserver observer);


    /**
     * The path is departCar/departCarVehicleCheck, and the reply is read as
     * CloseCageAndDepartCarVehicleCheckModel.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = CloseCageAndDepartCarVehicleCheckEntity.class, uri = "/fsd-core/storeApp/departCar/departCarVehicleCheck")
    DataMiner checkCloseCageAndDepartCarVehicle(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * A GET with no parameters whose reply is typed as BookingVehicleModel.
     */
    @GET(uri = "/fsd-core/storeApp/callCar/booking/vehicle/detail", dataType = BookingVehicleEntity.class)
    @JavaApi
    DataMiner queryBookingVehicleDetail(DataMiner.DataMinerObserver observer);


    /**
     * Its reply carries a Boolean payload, whereas orderScanCodeOpenCage below posts to a separate
     * path and declares no payload type.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ScanCodeOpenCageEntity.class, uri = "/fsd-core/storeApp/departCar/scanCodeOpenCage")
    DataMiner scanCodeOpenCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/fsd-core/storeApp/departCar/orderScanCodeOpenCage")
    DataMiner orderScanCodeOpenCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * Posts to departCar/pos/departCar and gets a Boolean payload, unlike departure, which posts
     * to departCar/departure and fixes no payload type.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = DepartCarPosEntity.class, uri = "/fsd-core/storeApp/departCar/pos/departCar")
    DataMiner departCarPos(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/fsd-core/storeApp/departCar/departure")
    DataMiner departure(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * A GET with no parameters whose reply is typed as SelectUserOrderTotalModel.
     */
    @GET(dataType = SelectUserOrderTotalEntity.class, uri = "/fsd-core/storeApp/order/selectUserOrderTotal")
    @JavaApi
    DataMiner selectUserOrderTotal(DataMiner.DataMinerObserver observer);


    /**
     * Returns a Boolean payload, while cancelAppointment further down posts to
     * callCar/cancelAppointment and declares no payload type.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = CancelBookedCallEntity.class, uri = "/fsd-core/storeApp/callCar/cancelBookedCall")
    DataMiner cancelBookedCall(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    @GET(dataType = CallCarHubDeliveryUserEntity.class, uri = "/fsd-core/storeApp/departCar/getCallCarHubDeliveryUser")
    @JavaApi
    DataMiner queryCallCarHubDeliveryUser(DataMiner.DataMinerObserver observer);

    //app叫车可用接口
    @GET(uri = "/fsd-core/storeApp/getCallCarButtonStatus", dataType = getCallCarButtonStatusEntity.class)
    @JavaApi
    DataMiner queryCallCarButtonStatus(DataMiner.DataMinerObserver observer);

    //司机消息列表
    @GET(uri = "/fsd-core/merchantApp/offScreen/notice/list", dataType = CarNoticeListEntity.class)
    @JavaApi
    DataMiner listCarNotices(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 查询可预约时间段（下单流程，预约叫车）*/
    @GET(uri = "/fsd-core/storeApp/callCar/availableBookingTime", dataType = AvailableBookingTimeEntity.class)
    @JavaApi
    DataMiner queryAvailableBookingTime(DataMiner.DataMinerObserver observer);

    /*全部卸货员 list*/
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = UnloadingUserListEntity.class, uri = "/fsd-core/storeApp/unloadingUserList")
    DataMiner listAllUnloadingUsers(DataMiner.DataMinerObserver handler);



    /*调起授权*/
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ObtainXsqAuthEntity.class, uri = "/fsd-core/storeApp/departCar/obtainXsqAuth")
    DataMiner obtainXsqAuth(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);


    /*同城叫车关闭柜门*/
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/fsd-core/storeApp/departCar/closeCage")
    DataMiner closeCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 查询同城叫车是否可叫车 */
    @GET(uri = "/fsd-core/storeApp/callCar/check/callCarMultipleValidate", dataType = CallCarMultipleValidateEntity.class)
    @JavaApi
    DataMiner queryCallCarMultipleValidate(DataMiner.DataMinerObserver observer);


    /**
     * Declared with the raw BaseDataEntity, as are returnVehicle, closeCage and callCar, so none
     * of them has a typed payload.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/fsd-core/storeApp/callCar/cancelAppointment")
    DataMiner cancelAppointment(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /*还车*/
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/fsd-core/storeApp/departCar/return/vehicle")
    DataMiner returnVehicle(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * A GET with no parameters whose payload is a list of ListLoadUserSiteModel.
     */
    @GET(dataType = ListLoadUserSiteEntity.class, uri = "/fsd-core/storeApp/listLoadUserSite")
    @JavaApi
    DataMiner listLoadUserSites(DataMiner.DataMinerObserver observer);

    /*发起同城叫车*/
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/fsd-core/storeApp/callCar/callCar")
    DataMiner callCar(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /**
     * Payload type for obtainXsqAuth.
     */
    class ObtainXsqAuthEntity extends BaseDataEntity<ObtainXsqAuthModel> {
    }

    class CallCarHubDeliveryUserEntity extends BaseDataEntity<CallCarHubDeliveryUserModel> {
    }

    /**
     * Boolean payload for departCarPos.
     */
    class DepartCarPosEntity extends BaseDataEntity<Boolean> {
    }

    class CloseCageAndDepartCarVehicleCheckEntity extends BaseDataEntity<CloseCageAndDepartCarVehicleCheckModel> {
    }


    /**
     * Boolean payload for scanCodeOpenCage.
     */
    class ScanCodeOpenCageEntity extends BaseDataEntity<Boolean> {
    }




    class DepartCarCageCheckEntity extends BaseDataEntity<DepartCarCageCheckModel> {
    }




    class IsLoadUserEntity extends BaseDataEntity<IsLoadUserModel> {
    }


    class IsNewVersionEntity extends BaseDataEntity<Boolean> {
    }


    class NeedForceUpdateEntity extends BaseDataEntity<NeedForceUpdateModel> {
    }




    /**
     * A list payload, read by listCarNotices.
     */
    class CarNoticeListEntity extends BaseDataEntity<ArrayList<CarNoticeModel>> {
    }




    /**
     * Boolean payload for queryCallCarMultipleValidate.
     */
    class CallCarMultipleValidateEntity extends BaseDataEntity<Boolean> {
    }


    class BookingVehicleEntity extends BaseDataEntity<BookingVehicleModel> {
    }


    class AvailableBookingTimeEntity extends BaseDataEntity<AvailableBookingTimeModel> {
    }


    /**
     * Used by both listUnloadingUsers and listAllUnloadingUsers, so both replies are read as a
     * list of UnLoadUserListModel.
     */
    class UnloadingUserListEntity extends BaseDataEntity<ArrayList<UnLoadUserListModel>> {
    }



    class ListLoadUserSiteEntity extends BaseDataEntity<ArrayList<ListLoadUserSiteModel>> {
    }



    class LoadUserListEntity extends BaseDataEntity<ArrayList<LoadUserListModel>> {
    }


    /**
     * Boolean payload for cancelBookedCall.
     */
    class CancelBookedCallEntity extends BaseDataEntity<Boolean> {
    }


    /**
     * Boolean payload for queryCallCarButtonStatus; the lower-case class name is the one the
     * annotation refers to.
     */
    class getCallCarButtonStatusEntity extends BaseDataEntity<Boolean> {
    }


    class SelectPageByUserEntity extends BaseDataEntity<SelectPageByUserModel> {
    }


    class SelectUserOrderTotalEntity extends BaseDataEntity<SelectUserOrderTotalModel> {
    }


}
