/*
 * Fetches a vehicle's detail and reports through RtpCheckCallback whether the phone is within the
 * vehicle's remote-control distance; helpers also map an int state to a color resource and to
 * status text. requestDistanceCheck replaces any in-flight request, and its response lands on the
 * main thread. An invalid reply shows a toast and sends ERROR_EMPTY, a failed call shows a mapped
 * error toast and sends ERROR_SERVER, and a valid reply sends SUCCESS or ERROR_OVER. With no
 * callback set, only the toasts appear.
 */
package net.mivabex.opmsdk.drive;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.mivabex.md.util.LogNUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.data.LocationManager;
import app.network.ErrorMapper;
import vehicle.api.VehicleApiHolder;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VDRequest;
import net.mivabex.opmsdk.models.VehicleDetail;

/**
 * - @Description:   前置逻辑
 */
public final class RtpDriveLogic {

    public enum RtpCheckResult {

        // 网络错误
        ERROR_NETWORK,
        // 数据为空
        ERROR_EMPTY,
        // 服务器错误
        ERROR_SERVER,
        // 超出距离
        ERROR_OVER,
        // 成功
        SUCCESS
    }

    public interface RtpCheckCallback {
        void onResult(RtpCheckResult result);
    }

    public final Context context;
    public int onlineCode = 1, offlineCode = 2;

    public Disposable disposable;
    public RtpCheckCallback callback;

    public RtpDriveLogic(Context context) {
        this.context = context;
    }

    public final void requestDistanceCheck(String vin) {
        // Disposing the previous subscription first means only the latest VIN's result reaches the
        // callback.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        VDRequest vdRequest = new VDRequest();
        vdRequest.vin = vin;
        disposable = VehicleApiHolder.getInstance().service.getMyVehicleDetail(vdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(response -> onResult(response), e -> onError(e));
    }

    private void onResult(ResponseResult<VehicleDetail> response) {
        // A null response, a code other than the string 10000, or null data all map to
        // ERROR_EMPTY.
        if (response == null || !response.getCode().equals(("10000")) || response.getData() == null) {
            Toast.makeText(context, "数据异常，请重试...", Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onResult(RtpCheckResult.ERROR_EMPTY);
            }
            return;
        }
        VehicleDetail vehicle = response.getData();
        // Distance in metres from the vehicle's reported position to LocationManager's cached
        // position. A distance equal to the maximum still counts as SUCCESS: for example, 100 m
        // against 100.
        float distance = AMapUtils.calculateLineDistance(new LatLng(vehicle.getLat(), vehicle.getLng()),
                new LatLng(LocationManager.getInstance().latitude, LocationManager.getInstance().longitude));
        LogNUtils.i("RTPDriveLogic", "checkDistanceWithMobile :" + distance + "MaxDistance:" + vehicle.getRemoteControlMaxDistance());
        if (distance <= vehicle.getRemoteControlMaxDistance()) {
            if (callback != null) {
                callback.onResult(RtpCheckResult.SUCCESS);
            }
        } else {
            if (callback != null) {
                callback.onResult(RtpCheckResult.ERROR_OVER);
            }
        }
    }

    private void onError(Throwable e) {
        // ErrorMapper turns the throwable into a user message; every thrown error, whatever its
        // kind, is reported as ERROR_SERVER.
        Toast.makeText(context, ErrorMapper.toErrorInfo(e).message, Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onResult(RtpCheckResult.ERROR_SERVER);
        }
        e.printStackTrace();
    }

    /**
     * 根据状态返回对应颜色
     */
    public final int getColorRes(int state) {
        // States 5 to 7 share one color, and any value outside 0 to 7, including a negative one,
        // falls to the default color.
        switch (state) {
            case 0:
                return R.color.color_FF567CFE;
            case 1:
                return R.color.color_FF85AFFE;
            case 2:
                return R.color.color_2FC41E;
            case 3:
                return R.color.color_FFFE7413;
            case 4:
                return R.color.color_FFFFBD00;
            case 5:
            case 6:
            case 7:
                return R.color.color_C9D3DB;
            default:
                return R.color.color_FFFF391B;
        }
    }

    /**
     * 根据状态返回文本
     */
    public final String getStatusText(int state) {
        // States 0, 1 and 3 to 7 read as not taken over, 2 as connected, and 999 as disconnected
        // and reconnecting. Every other value, including a negative one, reads as not connected.
        switch (state) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 1:
                return "未接管";
            case 2:
                return "已连接";
            case 999:
                return "连接断开，重连中...请稍候";
            default:
                break;
        }
        return "未连接";
    }
}
