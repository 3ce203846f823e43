// Stand-in for WebRTC (org.webrtc), whose served build needs its native library.
package org.webrtc;

public final class Logging {
    public enum Severity { LS_ERROR }

    private Logging() {
    }

    public static void enableLogToDebugOutput(Severity severity) {
    }
}
