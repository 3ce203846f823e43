/*
 * Connection callback passed along with the center renderer; it only keeps a reference to its
 * VideoMonitorLogic.
 */
package net.mivabex.opmsdk.videomonitoring;

public final class CenterStreamObserver implements WebRtcConnectManager.ConnectionCallback {

    public final VideoMonitorLogic logic;

    public CenterStreamObserver(VideoMonitorLogic logic) {
        this.logic = logic;
    }

}
