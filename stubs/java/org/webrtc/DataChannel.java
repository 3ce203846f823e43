// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: a data channel.
package org.webrtc;

public class DataChannel {
    /** Is told of the channel's messages, which none are here. */
    public interface Observer {
    }
}
