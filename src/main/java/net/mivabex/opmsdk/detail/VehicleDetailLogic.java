/*
 * Drives a vehicle detail screen: it polls vehicle detail from a remote service, sends cabin,
 * cage, QR-code and power commands, computes ride routes between mStart and mEnd with the AMap
 * route search, and maps detail fields to resource ids for display. Network calls go through
 * VehicleApiHolder's service as Rx streams that run on the io scheduler and are observed on the
 * main thread, and their results go to the view, which each callback casts to
 * VehicleDetailActivity. Polling and route work runs on a private HandlerThread driven by the MSG_
 * constants, and synchronous route results are posted back through mainHandler. mStart and mEnd
 * must be set before any route message is sent, because every route path reads both.
 */
package net.mivabex.opmsdk.detail;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.mivabex.md.util.LogNUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vehicle.api.VehicleApiHolder;
import app.data.LocationManager;
import app.data.ToastUtils2;
import app.network.ErrorMapper;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.ADPoint;
import net.mivabex.opmsdk.models.ADPolylineRequest;
import net.mivabex.opmsdk.models.CageControlRequest;
import net.mivabex.opmsdk.models.OpenDoorRequest;
import net.mivabex.opmsdk.models.OpenTopDoorRequest;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VDRequest;
import net.mivabex.opmsdk.models.VehicleCabinetDoorInfos;
import net.mivabex.opmsdk.models.VehicleCabinetInfoRequest;
import net.mivabex.opmsdk.models.VehicleDetail;

/**
 * Registers itself as the route search listener in initRouteSearch, so only the ride callback
 * carries logic and the bus, drive and walk callbacks stay empty.
 */
public final class VehicleDetailLogic implements RouteSearch.OnRouteSearchListener {

    private static final String TAG = "VehicleDetailLogic";

    /**
     * Message codes are package-visible so other classes in this package can post work to
     * workerHandler; each code selects one branch in handleMessage.
     */
    static final int MSG_POLL_TASK_STATE = 1;
    static final int MSG_QUERY_ROUTE_REVERSE_ASYNC = 2;
    static final int MSG_QUERY_RIDE_INFO = 3;
    /**
     * Codes 4 and 5 run a blocking ride-route search on the worker thread, reverse from mEnd to
     * mStart and forward from mStart to mEnd.
     */
    static final int MSG_FETCH_AND_QUERY_ROUTE_REVERSE = 4;
    static final int MSG_FETCH_AND_QUERY_ROUTE_FORWARD = 5;

    /**
     * Delay between two detail refreshes: each handled MSG_POLL_TASK_STATE queues the next one
     * 5000 ms later.
     */
    private static final int POLL_INTERVAL_MS = 5000;

    /**
     * Bound to the looper of the vdl-thread HandlerThread started in the constructor, so blocking
     * route searches stay off the main thread.
     */
    public Handler workerHandler;
    /**
     * Bound to the main looper; every route result computed on the worker thread is posted through
     * it before it reaches the activity.
     */
    public final Handler mainHandler;

    /**
     * Must be a VehicleDetailActivity instance, since every callback below casts it to that class
     * to reach its methods.
     */
    public final VehicleDetailView view;
    /**
     * Reused for every detail poll, so the vin and source set in the constructor go with each
     * getMyVehicleDetail call.
     */
    public final VDRequest vdRequest;

    public RouteSearch mRouteSearch;
    /**
     * Start and end of ride routes; forward searches go mStart to mEnd and reverse searches go
     * mEnd to mStart.
     */
    public LatLng mStart;
    public LatLng mEnd;

    /**
     * When true, requestVehicleDetail returns at once; the poll message is still rescheduled, so
     * setting it back to false resumes refreshes on the next tick.
     */
    public boolean stopped = false;
    public int failCount = 0;
    public int errorCount = 0;
    public boolean pollingPaused = false;
    public int retryCount = 0;

    public VehicleDetailLogic(Context context, String vin, VehicleDetailView view) {
        this.view = view;
        this.vdRequest = new VDRequest();
        this.vdRequest.vin = vin;
        this.vdRequest.source = 1;
        // Runs before the handlers exist so the listener is registered before any route message
        // can be handled; a failure here throws out of the constructor.
        initRouteSearch(context);

        mainHandler = new Handler(Looper.getMainLooper());

        // Each instance starts its own HandlerThread, and all messages posted to workerHandler run
        // on it one at a time in queue order.
        HandlerThread workerThread = new HandlerThread("vdl-thread");
        workerThread.start();

        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.i(TAG, "handleMessage msg.what =" + msg.what);
                switch (msg.what) {
                    case MSG_POLL_TASK_STATE:
                        // reschedule itself so the vehicle detail keeps refreshing
                        workerHandler.removeMessages(MSG_POLL_TASK_STATE);
                        workerHandler.sendEmptyMessageDelayed(MSG_POLL_TASK_STATE, POLL_INTERVAL_MS);
                        // The detail request itself is asynchronous, so the worker thread only
                        // subscribes and returns at once.
                        requestVehicleDetail();
                        break;
                    case MSG_QUERY_ROUTE_REVERSE_ASYNC:
                        // result is delivered to onRideRouteSearched
                        RouteSearch.FromAndTo fromAndTo = new RouteSearch
                                .FromAndTo(new LatLonPoint(mEnd.latitude, mEnd.longitude),
                                new LatLonPoint(mStart.latitude, mStart.longitude));
                        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                        // Unlike codes 4 and 5 this does not block; the same reverse direction is
                        // used, but the polyline arrives through the listener callback.
                        mRouteSearch.calculateRideRouteAsyn(query);
                        break;
                    case MSG_QUERY_RIDE_INFO:
                        requestRideInfo();
                        break;
                    case MSG_FETCH_AND_QUERY_ROUTE_FORWARD:
                        requestRideRouteForward();
                        break;
                    case MSG_FETCH_AND_QUERY_ROUTE_REVERSE:
                        requestRideRouteReverse();
                        break;
                }
            }
        };
    }

    /**
     * Falls back from station name to station address, then to "-" when both are empty or null, so
     * the caller always gets text to show.
     */
    public String getStationDisplayName(VehicleDetail detail) {
        if (!TextUtils.isEmpty(detail.getStationName())) {
            return detail.getStationName();
        }
        if (!TextUtils.isEmpty(detail.getStationAddress())) {
            return detail.getStationAddress();
        }
        return "-";
    }

    /**
     * Must stay in step with getPowerTextColor, which uses the same branches. Offline is grey
     * whatever the mode; online mode 0 uses the eef3ff shape, mode 1 uses it only when
     * pcuPowerState is 4 and otherwise f2fbf3, mode 2 f2fbf3, modes 3 to 5 fff8ec, any other mode
     * grey. Example: online, mode 1, pcuPowerState 4 gives eef3ff like mode 0.
     */
    public int getPowerBackgroundRes(VehicleDetail detail) {
        if (!detail.isOnline()) {
            return R.drawable.shape_power_text_c8c9d5_bg;
        }
        switch (detail.getControlMode()) {
            case 0:
                return R.drawable.shape_power_text_eef3ff_bg;
            case 1:
                if (detail.getPcuPowerState() == 4) {
                    return R.drawable.shape_power_text_eef3ff_bg;
                }
                return R.drawable.shape_power_text_f2fbf3_bg;
            case 2:
                return R.drawable.shape_power_text_f2fbf3_bg;
            case 3:
            case 4:
            case 5:
                return R.drawable.shape_power_text_fff8ec_bg;
            default:
                return R.drawable.shape_power_text_c8c9d5_bg;
        }
    }

    /**
     * Text color counterpart of getPowerBackgroundRes: offline or unknown mode gives 929FA9, mode
     * 0 or mode 1 with pcuPowerState 4 gives 2C69FF, other mode 1 and mode 2 give 20B56B, modes 3
     * to 5 give FF7100.
     */
    public int getPowerTextColor(VehicleDetail detail) {
        if (!detail.isOnline()) {
            return R.color.color_929FA9;
        }
        switch (detail.getControlMode()) {
            case 0:
                return R.color.color_2C69FF;
            case 1:
                if (detail.getPcuPowerState() == 4) {
                    return R.color.color_2C69FF;
                }
                return R.color.color_20B56B;
            case 2:
                return R.color.color_20B56B;
            case 3:
            case 4:
            case 5:
                return R.color.color_FF7100;
            default:
                return R.color.color_929FA9;
        }
    }

    /**
     * Groups showStatus values: 1 and 6 share one shape, 2, 3 and 7 to 10 share another, 4 and 5
     * each have their own, and any other value, such as 0 or 11, falls to the b7b7c5 default.
     */
    public int getTaskStatusBackground(VehicleDetail detail) {
        switch (detail.getShowStatus()) {
            case 1:
            case 6:
                return R.drawable.shape_task_status_f4b100_bg;
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
                return R.drawable.shape_task_status_ff6d24_bg;
            case 4:
                return R.drawable.shape_task_status_2fc41e_bg;
            case 5:
                return R.drawable.shape_task_status_596fff_bg;
            default:
                return R.drawable.shape_task_status_b7b7c5_bg;
        }
    }

    /**
     * Uses the same status groups as getTaskStatusBackground so text and background always match;
     * a change to one grouping must be made in both.
     */
    public int getTaskStatusColor(VehicleDetail detail) {
        switch (detail.getShowStatus()) {
            case 1:
            case 6:
                return R.color.color_F4B100;
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
                return R.color.color_FF6D24;
            case 4:
                return R.color.color_2FC41E;
            case 5:
                return R.color.color_596FFF;
            default:
                return R.color.color_B7B7C5;
        }
    }

    /**
     * Passes 0 as the door count whenever the result is null, has no data or carries a code other
     * than 10000; the error path of requestDoorNumberInfo passes null to reach the same case.
     */
    private void onDoorNumberResult(ResponseResult<Integer> result) {
        Integer sum = 0;
        if (result != null && result.getData() != null && result.getCode().equals("10000")) {
            sum = result.getData();
        }
        if (view != null) {
            VehicleDetailActivity act = (VehicleDetailActivity) view;
            Log.i("VehicleDetailActivity", "onVehicleDoorNumber: " + sum);
            // The vin comes from the activity's current vehicleDetail, not from the vin given to
            // requestDoorNumberInfo.
            act.openCabinetDoorController(sum, act.vehicleDetail.getVin());
        }
    }

    /**
     * Shows nothing when code or message is missing. Code 10000 shows a fixed success text, code
     * 0116 hands control and detail to showFarDistanceWarning without a toast, and any other code
     * shows the server message.
     */
    private void onCageControlResult(int control, VehicleDetail detail, ResponseResult<String> result) {
        if (result != null && result.getCode() != null && result.getMsg() != null) {
            String message;
            if (result.getCode().equals("10000")) {
                message = "操作成功";
            } else {
                if (result.getCode().equals("0116")) {
                    if (view != null) {
                        ((VehicleDetailActivity) view).showFarDistanceWarning(control, detail);
                    }
                    return;
                } else {
                    message = result.getMsg();
                }
            }
            showToast(message);
        }
    }

    /**
     * Sends the cage command with the device position read from LocationManager at call time, so
     * the position is the latest one known when the request is built.
     */
    public void requestCageControl(final int control, final VehicleDetail detail, final int forceOpen) {
        final CageControlRequest request = new CageControlRequest();
        request.setControl(control);
        request.setVin(detail.getVin());
        request.setForceOpen(forceOpen);
        request.setLat(LocationManager.getInstance().latitude);
        request.setLng(LocationManager.getInstance().longitude);

        VehicleApiHolder.getInstance().service.controlCage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> t.printStackTrace())
                .subscribe(result ->
                        onCageControlResult(control, detail, result),
                        e -> handleCageControlError(e));
    }

    /**
     * Only a failed request with control 1 shows a toast; success, or failure with any other
     * control value, gives no feedback on the result path, while transport errors go through
     * handleQrCodeError.
     */
    public void requestUnmannedQrCode(Context context, int control, String vin) {
        final VDRequest request = new VDRequest();
        request.vin = vin;
        request.control = control;

        VehicleApiHolder.getInstance().service.remoteControlQr(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> t.printStackTrace())
                .subscribe(result -> {
                            if ((result == null || !result.getCode().equals("10000")) && control == 1) {
                                ToastUtils2.showToast(context, "无人车展示二维码失败，请重试");
                            }
                        },
                        e -> handleQrCodeError(e));
    }

    /**
     * Runs the door-count lookup; both success and error end in onDoorNumberResult, so the
     * activity's door controller opens in either case.
     */
    public void requestDoorNumberInfo(String vin) {
        Log.i(TAG, "-------------------->>getDoorNumber");
        VehicleApiHolder.getInstance().service.getDoorNumber(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> t.printStackTrace())
                .subscribe(result ->
                        onDoorNumberResult(result),
                        e -> {
                            e.printStackTrace();
                            onDoorNumberResult(null);
                        });
    }

    /**
     * Opens side 1, lock 1 of the given cabin; the reply goes through onOpenDoorResult.
     */
    public void requestPmCabinetOpen(String vin, String cabinCode) {
        int[] side = new int[]{1};
        int[] id = new int[]{1};
        final OpenDoorRequest request = new OpenDoorRequest();
        request.setVin(vin);
        request.setSides(side);
        request.setLockIds(id);
        request.setCabinCode(cabinCode);

        VehicleApiHolder.getInstance().service.openDoor(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> t.printStackTrace())
                .subscribe(result ->
                                onOpenDoorResult(result),
                        e -> handleOpenDoorError(e));
    }

    /**
     * Fixed to side 3, lock 3; control both goes to the server and picks the lock or unlock text
     * in onControlResult when the reply is 10000.
     */
    public void requestTopTwoWheelCabinOpen(String vin, String cabinCode, int control) {
        int[] side = new int[]{3};
        int[] id = new int[]{3};
        final OpenTopDoorRequest request = new OpenTopDoorRequest();
        request.setVin(vin);
        request.setSides(side);
        request.setLockIds(id);
        request.setCabinCode(cabinCode);
        request.setControl(control);

        VehicleApiHolder.getInstance().service.openTopDoor(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> t.printStackTrace())
                .subscribe(result ->
                                onControlResult(control, result),
                        e -> handleCabinetOpenError(e));
    }

    /**
     * The caller chooses sides and lock ids, with the cabin code fixed to "A"; the two arrays are
     * sent as given.
     */
    public void requestApPmCabinetOpen(String vin, int[] cabinIds, int[] lockIds) {
        final OpenDoorRequest request = new OpenDoorRequest();
        request.setVin(vin);
        request.setSides(cabinIds);
        request.setLockIds(lockIds);
        request.setCabinCode("A");

        VehicleApiHolder.getInstance().service.openDoor(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> t.printStackTrace())
                .subscribe(result -> onOpenDoorDefaultResult(result), e -> handleApCabinetOpenError(e));
    }

    /**
     * Fetches cabinet door info; on success onCabinetInfoResult picks which dialog to show, while
     * an error only prints its stack trace.
     */
    public void requestCabinetInfo(String vin) {
        VehicleCabinetInfoRequest request = new VehicleCabinetInfoRequest();
        request.setVin(vin);
        VehicleApiHolder.getInstance().service.getVinInfoForVideo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> t.printStackTrace())
                .subscribe(result -> onCabinetInfoResult(result), e -> e.printStackTrace());
    }

    /**
     * Returns silently if code or message is null, even when the code would mean success.
     */
    private void onControlResult(int control, ResponseResult<String> result) {
        if (result == null || result.getCode() == null || result.getMsg() == null) {
            return;
        }
        String message;
        // Control 1 selects the unlock text and every other value the lock text.
        if (result.getCode().equals("10000")) {
            if (control == 1) {
                message = "开锁指令已下发";
            } else {
                message = "关锁指令已下发";
            }
        } else {
            message = result.getMsg();
        }
        showToast(message);
    }

    /**
     * Same handling as onOpenDoorDefaultResult: the fixed unlock text on 10000, otherwise the
     * server message, nothing when code or message is null.
     */
    private void onOpenDoorResult(ResponseResult<String> result) {
        if (result == null || result.getCode() == null || result.getMsg() == null) {
            return;
        }
        String message;
        if (result.getCode().equals("10000")) {
            message = "开锁指令已下发";
        } else {
            message = result.getMsg();
        }
        showToast(message);
    }

    private void onOpenDoorDefaultResult(ResponseResult<String> result) {
        if (result == null || result.getCode() == null || result.getMsg() == null) {
            return;
        }
        String message;
        if (result.getCode().equals("10000")) {
            message = "开锁指令已下发";
        } else {
            message = result.getMsg();
        }
        showToast(message);
    }

    /**
     * A lockType of 2 on a vehicle whose type is "A" shows the door dialog; any other combination
     * shows the confirm view instead.
     */
    private void onCabinetInfoResult(ResponseResult<VehicleCabinetDoorInfos> result) {
        if (result != null && result.getCode().equals("10000") && result.getData() != null) {
            VehicleCabinetDoorInfos infos = result.getData();
            if (view != null && infos != null) {
                VehicleDetailActivity act = (VehicleDetailActivity) view;
                if (infos.getLockType() == 2 && TextUtils.equals(act.vehicleType, "A")) {
                    act.showCabinetDoorDialog(infos);
                } else {
                    act.showCabinetDoorConfirm(infos);
                }
            }
        }
    }

    /**
     * All five error handlers map the throwable through ErrorMapper and toast its message; if that
     * message is empty showToast shows nothing.
     */
    private void handleApCabinetOpenError(Throwable e) {
        showToast(ErrorMapper.toErrorInfo(e).message);
    }

    private void handleQrCodeError(Throwable e) {
        showToast(ErrorMapper.toErrorInfo(e).message);
    }

    private void handleOpenDoorError(Throwable e) {
        showToast(ErrorMapper.toErrorInfo(e).message);
    }

    private void handleCabinetOpenError(Throwable e) {
        showToast(ErrorMapper.toErrorInfo(e).message);
    }

    private void handleCageControlError(Throwable e) {
        showToast(ErrorMapper.toErrorInfo(e).message);
    }

    /**
     * Skips empty or null text and a null view; callers reach it from main-thread observers, so
     * the toast is created on the main thread.
     */
    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (view != null) {
            Toast.makeText((VehicleDetailActivity) view, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blocking search run on the worker thread for MSG_FETCH_AND_QUERY_ROUTE_FORWARD; a thrown
     * AMapException leaves result null and leads to the empty summary.
     */
    public void requestRideRouteForward() {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch
                .FromAndTo(new LatLonPoint(mStart.latitude, mStart.longitude),
                new LatLonPoint(mEnd.latitude, mEnd.longitude));
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        RideRouteResult result = null;
        try {
            result = mRouteSearch.calculateRideRoute(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (result == null || result.getPaths() == null || result.getPaths().size() <= 0) {
            // Empty or failed searches still post an update with zero distance and duration, so
            // the screen clears instead of keeping old values.
            mainHandler.post(() -> showEmptyRideSummaryMode2());
            return;
        }
        RideRouteResult finalResult = result;
        mainHandler.post(() -> showRideSummaryMode2(finalResult));
    }

    /**
     * Same forward search as requestRideRouteForward, but results go to onADTravelData rather than
     * the travel summary.
     */
    public void requestRideInfo() {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch
                .FromAndTo(new LatLonPoint(mStart.latitude, mStart.longitude),
                new LatLonPoint(mEnd.latitude, mEnd.longitude));
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        RideRouteResult result = null;
        try {
            result = mRouteSearch.calculateRideRoute(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (result == null || result.getPaths() == null || result.getPaths().size() <= 0) {
            mainHandler.post(() -> showEmptyRideInfo());
            return;
        }
        RideRouteResult finalResult = result;
        mainHandler.post(() -> showRideInfo(finalResult));
    }

    /**
     * Uses only the first path; mode 2 sends distance and duration with no polyline.
     */
    private void showRideSummaryMode2(RideRouteResult result) {
        float distance = result.getPaths().get(0).getDistance();
        long duration = result.getPaths().get(0).getDuration();
        ((VehicleDetailActivity) view).onUpdateTravelData(null, distance, duration, 2);
    }

    /**
     * Mode 1 is the reverse-route update and mode 2 the forward one; both empty variants send zero
     * distance and duration.
     */
    private void showEmptyRideSummaryMode1() {
        ((VehicleDetailActivity) view).onUpdateTravelData(null, 0, 0, 1);
    }

    private void showEmptyRideSummaryMode2() {
        ((VehicleDetailActivity) view).onUpdateTravelData(null, 0, 0, 2);
    }

    /**
     * Called for async results from onRideRouteSearched, which already built the polyline from the
     * first path.
     */
    private void showRideRouteWithPolyline(RideRouteResult rideRouteResult, List<LatLng> polyline) {
        float distance = rideRouteResult.getPaths().get(0).getDistance();
        long duration = rideRouteResult.getPaths().get(0).getDuration();
        ((VehicleDetailActivity) view).onPolyline(polyline, distance, duration);
    }

    private void showEmptyRouteResult() {
        ((VehicleDetailActivity) view).onPolyline(null, 0, 0);
    }

    private void showRideInfo(RideRouteResult rideRouteResult) {
        float distance = rideRouteResult.getPaths().get(0).getDistance();
        long duration = rideRouteResult.getPaths().get(0).getDuration();
        ((VehicleDetailActivity) view).onADTravelData(distance, duration);
    }

    private void showEmptyRideInfo() {
        ((VehicleDetailActivity) view).onADTravelData(0, 0);
    }

    /**
     * Blocking reverse search from mEnd to mStart; success draws the polyline through
     * showRidePolyline with mode 1, failure posts the empty mode 1 update.
     */
    public void requestRideRouteReverse() {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch
                .FromAndTo(new LatLonPoint(mEnd.latitude, mEnd.longitude),
                new LatLonPoint(mStart.latitude, mStart.longitude));
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        RideRouteResult result = null;
        try {
            result = mRouteSearch.calculateRideRoute(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (result == null || result.getPaths() == null || result.getPaths().size() <= 0) {
            mainHandler.post(() -> showEmptyRideSummaryMode1());
            return;
        }
        RideRouteResult finalResult = result;
        mainHandler.post(() -> showRidePolyline(finalResult));
    }

    /**
     * Copies each point of the first path into a LatLng list in order, so the map polyline follows
     * the route from end back to start.
     */
    private void showRidePolyline(RideRouteResult result) {
        List<LatLng> polyline = new ArrayList<>();
        float distance = result.getPaths().get(0).getDistance();
        long duration = result.getPaths().get(0).getDuration();
        List<LatLonPoint> list = result.getPaths().get(0).getPolyline();
        for (int i = 0; i < list.size(); i++) {
            LatLonPoint p = list.get(i);
            LatLng point = new LatLng(p.getLatitude(), p.getLongitude());
            polyline.add(point);
        }
        ((VehicleDetailActivity) view).onUpdateTravelData(polyline, distance, duration, 1);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    /**
     * Needs a success code and at least one path; anything else, including a null result, posts
     * showEmptyRouteResult so the activity gets zeros and a null polyline.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && rideRouteResult != null
                && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
            List<LatLng> polyline = new ArrayList<>();
            List<LatLonPoint> list = rideRouteResult.getPaths().get(0).getPolyline();
            for (int i = 0; i < list.size(); i++) {
                LatLonPoint p = list.get(i);
                LatLng point = new LatLng(p.getLatitude(), p.getLongitude());
                polyline.add(point);
            }
            // The polyline is built before posting, so the main thread only receives the finished
            // list.
            mainHandler.post(() -> showRideRouteWithPolyline(rideRouteResult, polyline));
        } else {
            mainHandler.post(() -> showEmptyRouteResult());
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    /**
     * Empty marker type; the only thing the code relies on is that the instance passed in is a
     * VehicleDetailActivity.
     */
    public interface VehicleDetailView {

    }

    /**
     * Returns 0 unless the vehicle is busy. When busy, handleTypeId 1 gives 2 if missionStatus is
     * 1 and 1 otherwise, handleTypeId 8 gives 8 if missionStatus is 1 and 1 otherwise, and
     * handleTypeId -1 gives -1. Example: busy, handleTypeId 8, missionStatus 0 returns 1; busy
     * with handleTypeId 3 falls through to 0.
     */
    public int getActionType(VehicleDetail detail) {
        if (detail.isVinBusy()) {
            if (detail.getHandleTypeId() == 1) {
                if (detail.getMissionStatus() == 1) {
                    return 2;
                } else {
                    return 1;
                }
            } else if (detail.getHandleTypeId() == 8) {
                if (detail.getMissionStatus() == 1) {
                    return 8;
                } else {
                    return 1;
                }
            } else if (detail.getHandleTypeId() == -1) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * The outcome is only logged; the view is not told about success or failure.
     */
    public void requestActivatePowerSave(final VehicleDetail detail) {
        LogNUtils.i(TAG, "requestActivatePowerSave ");
        VehicleApiHolder.getInstance().service.activateVehiclePower(detail.getVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(result -> Log.d(TAG, "activate power result :" + result),
                        e -> e.printStackTrace());
    }

    /**
     * Called by each poll tick on the worker thread; the Rx chain moves the request to io and
     * delivers the result or error to the main thread.
     */
    public void requestVehicleDetail() {
        if (this.stopped) {
            return;
        }
        VehicleApiHolder.getInstance().service.getMyVehicleDetail(vdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(this::onVehicleDetailResult, this::onVehicleDetailError);
    }

    /**
     * On any failure other than transport errors the activity receives a null polyline; transport
     * errors are only printed.
     */
    public void requestAdPolyline(int pilotOrderId) {
        ADPolylineRequest request = new ADPolylineRequest();
        request.pilotOrderId = pilotOrderId;

        VehicleApiHolder.getInstance().service.getAutoPilotPath(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(this::onAdPolylineResult, Throwable::printStackTrace);
    }

    /**
     * Wraps the checked AMapException so a failed RouteSearch setup aborts construction, and sets
     * this class as the listener that receives asynchronous ride results.
     */
    public void initRouteSearch(Context context) {
        try {
            this.mRouteSearch = new RouteSearch(context);
            this.mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A failed, data-less or empty reply all lead to onAutoPilotPolyline(null), so the activity
     * gets exactly one call per reply.
     */
    private void onAdPolylineResult(ResponseResult<java.util.List<ADPoint>> result) {
        if (result == null || !result.getCode().equals("10000") || result.getData() == null) {
            if (view != null) {
                ((VehicleDetailActivity) view).onAutoPilotPolyline(null);
            }
            return;
        }
        if (result.getData().isEmpty()) {
            if (view != null) {
                ((VehicleDetailActivity) view).onAutoPilotPolyline(null);
            }
            return;
        }
        List<ADPoint> polylines = result.getData();
        List<LatLng> points = new ArrayList<>();
        // Converts each ADPoint in server order; a reply of three points gives a three-point
        // LatLng list.
        for (int i = 0; i < polylines.size(); i++) {
            ADPoint point = polylines.get(i);
            LatLng latLng = new LatLng(point.getLat(), point.getLng());
            points.add(latLng);
        }
        if (view != null) {
            ((VehicleDetailActivity) view).onAutoPilotPolyline(points);
        }
    }

    /**
     * A non-10000 code passes the server message and code to showLbcFailure; a null result shows
     * nothing.
     */
    private void onVehicleDetailResult(ResponseResult<VehicleDetail> result) {
        if (result == null || !result.getCode().equals("10000") || result.getData() == null) {
            if (result != null && view != null) {
                ((VehicleDetailActivity) view).showLbcFailure(result.getMsg(), result.getCode());
            }
            return;
        }
        VehicleDetail detail = result.getData();
        if (view != null && detail != null) {
            ((VehicleDetailActivity) view).showVehicleDetail(detail);
        }
    }

    /**
     * Transport failures end up in the same showLbcFailure call as server errors, using the code
     * and message ErrorMapper derives from the throwable.
     */
    private void onVehicleDetailError(Throwable e) {
        ErrorMapper.ErrorInfo info = ErrorMapper.toErrorInfo(e);
        if (view != null) {
            ((VehicleDetailActivity) view).showLbcFailure(info.message, info.code);
        }
    }
}
