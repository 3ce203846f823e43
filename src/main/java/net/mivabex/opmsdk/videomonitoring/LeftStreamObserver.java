/*
 * Connection callback given to the left stream's manager; it carries its VideoMonitorLogic and
 * declares no methods.
 */
package net.mivabex.opmsdk.videomonitoring;

public final class LeftStreamObserver implements WebRtcConnectManager.ConnectionCallback {

    public final VideoMonitorLogic logic;

    public LeftStreamObserver(VideoMonitorLogic videoMonitorLogic){
        logic = videoMonitorLogic;
    }
}
