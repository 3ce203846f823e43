/*
 * Connection callback for the back stream; it only keeps the VideoMonitorLogic that created it and
 * adds no behaviour.
 */
package net.mivabex.opmsdk.videomonitoring;

public final class BackStreamObserver implements WebRtcConnectManager.ConnectionCallback {

    public final VideoMonitorLogic logic;

    public BackStreamObserver(VideoMonitorLogic monitorLogic){
        logic = monitorLogic;
    }
}
