// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: takes video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
