// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: a view that shows
// the frames it gets; with no GL here, it shows none.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, Object rendererEvents) {
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1 : 1);
    }

    /** Releases the renderer. */
    public void d() {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
