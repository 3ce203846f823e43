// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: a connection to a
// peer; with no engine here, it sends and receives nothing.
package org.webrtc;

public class PeerConnection {
    /** Is given the connection's statistics, which none are here. */
    public interface StatsCallback {
    }

    /** Makes an offer. */
    public void b(SdpObserver observer, MediaConstraints constraints) {
    }

    /** Closes the connection. */
    public void c() {
    }

    /** Asks for statistics. */
    public void d(StatsCallback callback) {
    }
}
