/*
 * Connection callback for the right stream; it stores the owning VideoMonitorLogic and nothing
 * else.
 */
package net.mivabex.opmsdk.videomonitoring;

public final class RightStreamObserver implements WebRtcConnectManager.ConnectionCallback{


    public final VideoMonitorLogic logic;

    public RightStreamObserver(VideoMonitorLogic logic) {
        this.logic = logic;
    }

}
