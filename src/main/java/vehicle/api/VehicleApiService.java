/*
 * Declares the vehicle backend's HTTP endpoints for Retrofit, each returning an RxJava Observable
 * of a ResponseResult wrapper, so a request runs when the Observable is subscribed. Paths starting
 * with a slash resolve from the host root, and those without one resolve against the base URL's
 * path. Form endpoints send url-encoded fields, the others send a body object through the client's
 * converter, and the GET endpoints pass vin as a query parameter.
 */
package vehicle.api;

import io.reactivex.Observable;

import java.util.List;

import net.mivabex.opmsdk.models.ADPoint;
import net.mivabex.opmsdk.models.ADPolylineRequest;
import net.mivabex.opmsdk.models.CageControlRequest;
import net.mivabex.opmsdk.models.OpenDoorRequest;
import net.mivabex.opmsdk.models.OpenTopDoorRequest;
import net.mivabex.opmsdk.models.PowerOnState;
import net.mivabex.opmsdk.models.PreSignJson;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.SwitchVehicleRequest;
import net.mivabex.opmsdk.models.UploadJson;
import net.mivabex.opmsdk.models.VDRequest;
import net.mivabex.opmsdk.models.VParkGroup;
import net.mivabex.opmsdk.models.VehicleCabinetDoorInfos;
import net.mivabex.opmsdk.models.VehicleCabinetInfo;
import net.mivabex.opmsdk.models.VehicleCabinetInfoRequest;
import net.mivabex.opmsdk.models.VehicleDetail;
import net.mivabex.opmsdk.models.VehicleListRequest;
import net.mivabex.opmsdk.models.VehicleListResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VehicleApiService {

    /**
     * Form-encoded, so vin is sent in the request body, not the URL.
     */
    @FormUrlEncoded
    @POST("/vehicle-center/sdk/vehicle/vehicleActivePower")
    Observable<ResponseResult<Boolean>> activateVehiclePower(@Field("vin") String vin);

    /**
     * Carries a baseurl header with the value battery; the path has no leading slash, so it is
     * relative to the base URL path.
     */
    @FormUrlEncoded
    @Headers("baseurl:battery")
    @POST("api/pcu/operate")
    Observable<ResponseResult> operatePcu(@Field("name") String key, @Field("vin") String vin, @Field("vinId") String vinId);

    /**
     * vin is appended as a query parameter.
     */
    @GET("/vehicle-center/vehicleBasicsInfo/getDoorNumber")
    Observable<ResponseResult<Integer>> getDoorNumber(@Query("vin") String vin);

    @POST("/vehicle-center/sdk/vehicle/getVinInfoForVedio")
    Observable<ResponseResult<VehicleCabinetDoorInfos>> getVinInfoForVideo(@Body VehicleCabinetInfoRequest request);

    @GET("/vehicle-center/sdk/vehicle/powerOnSelfCheck")
    Observable<ResponseResult<PowerOnState>> checkPowerOnSelf(@Query("vin") String vin);


    @POST("/vehicle-center/sdk/vehicle/getVinDoorNums")
    Observable<ResponseResult<VehicleCabinetInfo>> getVinDoorNums(@Body VehicleCabinetInfoRequest request);

    /**
     * No leading slash, so this resolves against the base URL path; PreSignJson is used for both
     * the request and the result.
     */
    @POST("vehicle-center/oss/signed/url")
    Observable<ResponseResult<PreSignJson>> getSignedUrl(@Body PreSignJson request);


    @POST("/vehicle-center/sdk/vehicle/getMyVehicleList")
    Observable<ResponseResult<VehicleListResponseBody>> getMyVehicleList(@Body VehicleListRequest request);

    /**
     * Shares its path with openDoor; only the request type differs.
     */
    @POST("/vehicle-center/sdk/vehicle/openDoor")
    Observable<ResponseResult> openTopDoor(@Body OpenTopDoorRequest request);

    @POST("/vehicle-center/vehicle/remoteControlQR")
    Observable<ResponseResult<Object>> remoteControlQr(@Body VDRequest params);

    /**
     * Also relative to the base URL path.
     */
    @POST("vehicle-center/vehicle/sfCageControl")
    Observable<ResponseResult> controlCage(@Body CageControlRequest controller);

    // 获取车辆信息
    @POST("/vehicle-center/sdk/vehicle/getMyVehicleDetail")
    Observable<ResponseResult<VehicleDetail>> getMyVehicleDetail(@Body VDRequest request);

    /**
     * Same path as openTopDoor, with an OpenDoorRequest body.
     */
    @POST("/vehicle-center/sdk/vehicle/openDoor")
    Observable<ResponseResult> openDoor(@Body OpenDoorRequest request);

    /**
     * The result data is typed as VParkGroup.
     */
    @POST("/vehicle-center/sdk/vehicle/saveVehicleMissionEvent")
    Observable<ResponseResult<VParkGroup>> saveMissionEvent(@Body VDRequest request);

    // 远程开关机 POST /vehicle-center/sdk/vehicle/powerOnAndOff
    @POST("/vehicle-center/sdk/vehicle/powerOnAndOff")
    Observable<ResponseResult> powerOnOff(@Body SwitchVehicleRequest request);

    // 获取车辆OTA状态
    @GET("/vehicle-center/sdk/vehicle/isOtaUpgrade")
    Observable<ResponseResult<Boolean>> isOtaUpgrading(@Query("vin") String vin);

    // 获取自动驾驶车辆行驶轨迹 /vehicle-center/sdk/vehicle/autoPilotPath
    @POST("/vehicle-center/sdk/vehicle/autoPilotPath")
    Observable<ResponseResult<List<ADPoint>>> getAutoPilotPath(@Body ADPolylineRequest request);


    /**
     * Sends a baseurl header with the value push; the raw ResponseResult leaves the result data
     * untyped.
     */
    @Headers({"baseurl:push"})
    @POST("/api/v1/push")
    Observable<ResponseResult> pushData(@Body UploadJson body);
}
