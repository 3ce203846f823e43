// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: a frame of video.
package org.webrtc;

public class VideoFrame {
}
