/*
 * Forwards each frame to the current target sink, reading it under the holder's lock and calling
 * it outside; frames that arrive with no sink set are dropped.
 */
package app.video;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public final class VideoSinkHolder implements VideoSink {

    public VideoSink sink;

    public VideoSinkHolder() {
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        VideoSink localSink;
        synchronized (this) {
            localSink = this.sink;
        }

        if (localSink != null) {
            localSink.onFrame(videoFrame);
        }

    }
}
