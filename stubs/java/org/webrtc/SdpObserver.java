// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: is told of session
// descriptions, which none are here.
package org.webrtc;

public interface SdpObserver {
}
