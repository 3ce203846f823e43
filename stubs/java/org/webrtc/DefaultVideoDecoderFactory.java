// Stand-in for WebRTC (org.webrtc), whose served build needs its native library.
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context sharedContext) {
    }
}
