/*
 * Coordinates four WebRTC video streams (center, back, left, right) and a vehicle-info poll, using
 * two background HandlerThreads. startStreams resets the counters, queues a staggered connect
 * message for each stream on workHandler and starts the periodic health check on queryHandler.
 * Each connect message builds a fresh WebRtcConnectManager and hands it the stream's renderer and
 * observer. Every 2000 ms the health check requests stats from each existing manager, and once
 * retryCount passes 1 with no stream connected it stops all streams and reports onTimeout to
 * statusListener. After a caller posts the first MSG_REQUEST_VIN_INFO, queryHandler fetches
 * vehicle info every second and forwards good responses to infoListener; destroy stops everything
 * and quits both threads.
 */
package net.mivabex.opmsdk.videomonitoring;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import vehicle.api.VehicleApiHolder;
import app.video.RtcInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetDoorInfos;
import net.mivabex.opmsdk.models.VehicleCabinetInfoRequest;

import org.webrtc.SurfaceViewRenderer;

public final class VideoMonitorLogic {

    //建立各路流连接的消息
    private final static int MSG_CONNECT_CENTER = 1;
    private final static int MSG_CONNECT_BACK = 2;
    private final static int MSG_CONNECT_LEFT = 3;
    private final static int MSG_CONNECT_RIGHT = 4;
    //关闭各路流连接的消息
    private final static int MSG_CONNECT_CENTER_RETRY = 5;
    /**
     * Codes 5–8 only close and null out the matching stream's manager on workHandler;
     * scheduleStream removes a pending one before queuing a connect, so it cannot close the new
     * connection.
     */
    private final static int MSG_CONNECT_BACK_RETRY = 6;
    private final static int MSG_CONNECT_LEFT_RETRY = 7;
    private final static int MSG_CONNECT_RIGHT_RETRY = 8;
    //定时检查连接状态的消息
    private final static int MSG_CONNECT_CHECK = 9;
    //定时拉取车辆信息的消息
    final static int MSG_REQUEST_VIN_INFO = 10;
    /**
     * Interval between health-check ticks on queryHandler, and also the delay before the first
     * tick after startStreams.
     */
    private final static long WEBRTC_STATS_INTERVAL_MS = 2000L;

    /**
     * Passed to each manager's connect when a stream is built.
     */
    public Context context;
    /**
     * VIN码
     */
    public String vin;
    /**
     * VIN对应的 id
     */
    public String vinId;

    /**
     * 四路视频流对应的连接、渲染和状态变量
     */
    public WebRtcConnectManager centerManager,backManager,leftManager,rightManager;
    /**
     * Renderers belong to the caller; each stream's manager receives its own renderer when it
     * connects.
     */
    public SurfaceViewRenderer centerRenderer,rightRenderer,leftRenderer,backRenderer;
    public long centerStartTime = 0,backStartTime = 0,leftStartTime = 0,rightStartTime = 0;
    /**
     * Cleared by startStreams; the health check counts toward a timeout only while all four are
     * false.
     */
    public boolean centerConnected = false,backConnected = false,leftConnected = false,rightConnected = false;
    //用来做延迟的handler
    public Handler workHandler;
    /**
     * Runs on a separate thread from workHandler, so the health check and the info poll keep
     * ticking while connect or close work occupies the work thread.
     */
    public Handler queryHandler;
    /**
     * Incremented after every connection attempt and sent as the RtcInfo type; startStreams does
     * not reset it, so a first run uses 0–3 and a retry continues at 4–7.
     */
    public int streamIndex = 0;

    /**
     * Counts health-check ticks; once it is above 10 with no stream connected, it resets and bumps
     * retryCount.
     */
    public long allIdleTime = 0;

    /**
     * Number of idle rounds; above 1 with nothing connected it triggers the timeout, and any
     * connection at that point resets it to 0.
     */
    public int retryCount = 0;

    public StatusListener statusListener;

    public InfoListener infoListener;

    private final static int REQUEST_TIME = 1000; //调用获取电量，车速和延时的间隔时间，也即每1s调用一次

    public boolean started = false;

    /**
     * Set by stopAllStreams and cleared by scheduleStream, both under this object's lock, so a
     * connect message handled after a stop creates no new manager.
     */
    private boolean streamsStopped = false;

    public HashMap params = new HashMap();

    public interface StatusListener {
        void onTimeout();
    }

    public interface InfoListener {
        void onInfo(VehicleCabinetDoorInfos response);
    }

    /**
     * Each instance starts and owns two threads here until destroy quits their loopers; nothing
     * connects until startStreams is called.
     */
    public VideoMonitorLogic(String vin, String vinId, Context context, SurfaceViewRenderer centerRenderer,
                              SurfaceViewRenderer backRenderer, SurfaceViewRenderer leftRenderer, SurfaceViewRenderer rightRenderer) {
        this.context = context;
        this.vin = vin;
        this.vinId = vinId;
        this.leftRenderer = leftRenderer;
        this.rightRenderer = rightRenderer;
        this.centerRenderer = centerRenderer;
        this.backRenderer = backRenderer;
        HandlerThread thread = new HandlerThread("VideoMoni-thread");
        thread.start();
        workHandler = new Handler (thread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Connect and close cases run under the same monitor as stopAllStreams, so a
                // manager is not created or closed while another thread is tearing the set down.
                switch (msg.what) {
                    case MSG_CONNECT_CENTER:
                        synchronized (VideoMonitorLogic.this) {
                            // Skips the connect when stopAllStreams ran after this message was
                            // already being dispatched, since removeMessages can no longer cancel
                            // it.
                            if (!streamsStopped) {
                                centerManager = new WebRtcConnectManager();
                                // The current streamIndex becomes the RtcInfo type, then advances
                                // for the next stream.
                                createWebRtcParams(centerManager,"center",streamIndex, context,centerRenderer,new CenterStreamObserver(VideoMonitorLogic.this));
                                streamIndex++;
                            }
                        }
                        break;
                    case MSG_CONNECT_BACK:
                        synchronized (VideoMonitorLogic.this) {
                            if (!streamsStopped) {
                                backManager = new WebRtcConnectManager();
                                createWebRtcParams(backManager,"back",streamIndex, context,backRenderer,new BackStreamObserver(VideoMonitorLogic.this));
                                streamIndex++;
                            }
                        }
                        break;
                    case MSG_CONNECT_LEFT:
                        synchronized (VideoMonitorLogic.this) {
                            if (!streamsStopped) {
                                leftManager = new WebRtcConnectManager();
                                createWebRtcParams(leftManager,"left",streamIndex, context,leftRenderer,new LeftStreamObserver(VideoMonitorLogic.this));
                                streamIndex++;
                            }
                        }

                        break;
                    case MSG_CONNECT_RIGHT:
                        synchronized (VideoMonitorLogic.this) {
                            if (!streamsStopped) {
                                rightManager = new WebRtcConnectManager();
                                createWebRtcParams(rightManager,"right", streamIndex,context,rightRenderer,new RightStreamObserver(VideoMonitorLogic.this));
                                streamIndex++;
                            }
                        }

                        break;
                    case MSG_CONNECT_CENTER_RETRY:
                        synchronized (VideoMonitorLogic.this) {
                            // Nulling the field stops the health check from requesting stats on it
                            // and keeps stopAllStreams from closing it twice.
                            if (centerManager != null) {
                                centerManager.close();
                                centerManager = null;
                            }
                        }
                        break;
                    case MSG_CONNECT_BACK_RETRY:
                        synchronized (VideoMonitorLogic.this) {
                            if (backManager != null) {
                                backManager.close();
                                backManager = null;
                            }
                        }
                        break;
                    case MSG_CONNECT_LEFT_RETRY:
                        synchronized (VideoMonitorLogic.this) {
                            if (leftManager != null) {
                                leftManager.close();
                                leftManager = null;
                            }
                        }

                        break;
                    case MSG_CONNECT_RIGHT_RETRY:
                        synchronized (VideoMonitorLogic.this) {
                            if (rightManager != null) {
                                rightManager.close();
                                rightManager = null;
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        };

        HandlerThread carInfoThread = new HandlerThread("QueryCarInfo-thread");
        carInfoThread.start();
        queryHandler = new Handler(carInfoThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_CONNECT_CHECK:
                        // With nothing connected, allIdleTime raises retryCount to 1 on tick 12
                        // and to 2 on tick 23, so tick 24 (about 48 s after startStreams) stops
                        // all streams and calls onTimeout on this query thread.
                        if (retryCount > 1 && !rightConnected && !centerConnected
                                && !backConnected && !leftConnected) {
                            stopAllStreams();
                            if (statusListener != null) {
                                statusListener.onTimeout();
                            }
                        } else {

                            // A stream that is up after two or more idle rounds clears retryCount
                            // and restarts the countdown.
                            if (retryCount > 1 && (rightConnected || centerConnected
                                    || backConnected || leftConnected)) {
                                retryCount = 0;
                            }
                            // Stats are requested from every manager that exists, whether or not
                            // its stream is marked connected.
                            if (centerManager != null) {
                                centerManager.requestStats();
                            }
                            if (backManager != null) {
                                backManager.requestStats();
                            }
                            if (leftManager != null) {
                                leftManager.requestStats();
                            }
                            if (rightManager != null) {
                                rightManager.requestStats();
                            }
                            // allIdleTime keeps growing while streams are connected, so after a
                            // long connected spell the first tick with all four disconnected bumps
                            // retryCount at once.
                            if (allIdleTime > 10 && !rightConnected && !centerConnected
                                    && !backConnected && !leftConnected) {
                                allIdleTime = 0;
                                retryCount++;
                            }
                            allIdleTime++;
                        }
                        // Removing any queued check before reposting keeps a single check pending,
                        // including after the timeout branch's stopAllStreams removed it.
                        queryHandler.removeMessages(MSG_CONNECT_CHECK);
                        queryHandler.sendEmptyMessageDelayed(MSG_CONNECT_CHECK, WEBRTC_STATS_INTERVAL_MS);
                        break;

                    case MSG_REQUEST_VIN_INFO:
                        // The request is asynchronous, so the 1000 ms cadence counts from sending,
                        // not from the response.
                        requestVinInfo(vin);
                        queryHandler.removeMessages(MSG_REQUEST_VIN_INFO);
                        queryHandler.sendEmptyMessageDelayed(MSG_REQUEST_VIN_INFO, REQUEST_TIME);
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Resets counters and flags, restarts the health check, and queues connects at 500, 1000, 1500
     * and 2000 ms so the four streams start half a second apart; also used to retry after a
     * timeout.
     */
    public void startStreams() {
        centerStartTime = 0;
        backStartTime = 0;
        leftStartTime = 0;
        rightStartTime = 0;
        allIdleTime = 0;
        retryCount = 0;
        centerConnected = false;
        backConnected = false;
        leftConnected = false;
        rightConnected = false;
        started = false;
        queryHandler.removeMessages(MSG_CONNECT_CHECK);
        queryHandler.sendEmptyMessageDelayed(MSG_CONNECT_CHECK, WEBRTC_STATS_INTERVAL_MS);
        scheduleStream(MSG_CONNECT_CENTER,MSG_CONNECT_CENTER_RETRY,500L);
        scheduleStream(MSG_CONNECT_BACK,MSG_CONNECT_BACK_RETRY,1000L);
        scheduleStream(MSG_CONNECT_LEFT,MSG_CONNECT_LEFT_RETRY,1500L);
        scheduleStream(MSG_CONNECT_RIGHT,MSG_CONNECT_RIGHT_RETRY,2000L);
    }

    /**
     * Clearing streamsStopped first re-enables the connect case; removing both pending messages
     * for this stream leaves only the newly delayed connect to run.
     */
    public void scheduleStream(int connectMsg,int retryMsg,long connectDelay) {
        synchronized (this) {
            streamsStopped = false;
        }
        workHandler.removeMessages(retryMsg);
        workHandler.removeMessages(connectMsg);
        workHandler.sendEmptyMessageDelayed(connectMsg,connectDelay);
    }

    /**
     * Pending connect and close messages and the health check are removed before closing, and
     * streamsStopped is set in the first locked block to block a connect already being dispatched.
     */
    public void stopAllStreams() {
        workHandler.removeMessages(MSG_CONNECT_CENTER);
        workHandler.removeMessages(MSG_CONNECT_CENTER_RETRY);
        workHandler.removeMessages(MSG_CONNECT_BACK);
        workHandler.removeMessages(MSG_CONNECT_BACK_RETRY);
        workHandler.removeMessages(MSG_CONNECT_LEFT);
        workHandler.removeMessages(MSG_CONNECT_LEFT_RETRY);
        workHandler.removeMessages(MSG_CONNECT_RIGHT);
        workHandler.removeMessages(MSG_CONNECT_RIGHT_RETRY);
        queryHandler.removeMessages(MSG_CONNECT_CHECK);

        synchronized (this) {
            streamsStopped = true;
            if (centerManager != null) {
                centerManager.close();
                centerManager = null;
            }
        }
        synchronized (this) {
            if (backManager != null) {
                backManager.close();
                backManager = null;
            }
        }
        synchronized (this) {
            if (leftManager != null) {
                leftManager.close();
                leftManager = null;
            }
        }
        synchronized (this) {
            if (rightManager != null) {
                rightManager.close();
                rightManager = null;
            }
        }
    }

    //停止车辆信息拉取和所有流连接
    public void destroy() {
        Log.i("VideoMonitorLogic: ", "onDestroy: " + queryHandler);
        queryHandler.removeMessages(MSG_REQUEST_VIN_INFO);
        stopAllStreams();
        // After both loopers quit, messages sent to these handlers are not delivered, so a
        // destroyed instance cannot be started again.
        workHandler.removeCallbacksAndMessages(null);
        workHandler.getLooper().quitSafely();
        queryHandler.getLooper().quitSafely();
    }


    /**
     * 组装单路流的WebRTC参数并发起连接
     */
    private void createWebRtcParams(WebRtcConnectManager manager,String streamName,
                                                  int type,Context context,SurfaceViewRenderer renderer,
                                   WebRtcConnectManager.ConnectionCallback callback) {
        // The token joins the fixed prefix, the VIN, '@' and the stream name, so VIN V1 on the
        // back stream gives a token ending in V1@back; vinId is sent as the url.
        RtcInfo params = new RtcInfo();
        params.token = "fleet-100-vin-" + vin + "@" + streamName;
        params.name = vin;
        params.url = vinId;
        params.type = type;
        manager.connect(context, params, renderer, callback);
    }

    public void requestVinInfo(String vin){
        Log.i("VideoMonitorLogic: ", "requestVinInfoForVideo: " + vin + this.hashCode());
        VehicleCabinetInfoRequest requestParams = new VehicleCabinetInfoRequest();
        requestParams.setVin(vin);
        // Fetched on the io scheduler and observed on the main thread, so handleInfoResponse and
        // the listener run on the UI thread; errors are printed and then dropped, and polling goes
        // on either way.
        VehicleApiHolder.getInstance().service.getVinInfoForVideo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(vmsResult -> {
                    handleInfoResponse(vmsResult);
                }, throwable -> {
                    //ignore
                });
    }

    private void handleInfoResponse(ResponseResult<VehicleCabinetDoorInfos> response) {
        // Forwards only responses whose code string equals "10000" and that carry data.
        if (response != null && response.getCode().equals("10000") && response.getData() != null) {
            VehicleCabinetDoorInfos result = response.getData();
            if (infoListener != null && result != null) {
                infoListener.onInfo(result);
            }
        }
    }

}
