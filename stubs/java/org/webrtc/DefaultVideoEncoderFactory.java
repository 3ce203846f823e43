// Stand-in for WebRTC (org.webrtc), whose served build needs its native library.
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context sharedContext, boolean intelVp8, boolean h264HighProfile) {
    }
}
