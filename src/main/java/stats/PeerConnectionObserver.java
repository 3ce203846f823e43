package stats;

import org.webrtc.PeerConnection;

import net.mivabex.opmsdk.videomonitoring.WebRtcConnectManager;

/**
 * Receives a video stream's connection statistics for its manager.
 */
public class PeerConnectionObserver implements PeerConnection.StatsCallback {
    public final WebRtcConnectManager manager;

    public PeerConnectionObserver(WebRtcConnectManager manager) {
        this.manager = manager;
    }
}
