// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: makes GL contexts.
package org.webrtc;

public final class a_2 {
    private a_2() {
    }

    /** A context with the given configuration. */
    public static EglBase f(int[] configAttributes) {
        return new EglBase();
    }

    public static EglBase b() {
        return new EglBase();
    }
}
