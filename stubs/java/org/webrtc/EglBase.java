// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: the GL context that
// renderers share; nothing is drawn here.
package org.webrtc;

public class EglBase {
    /** Attributes of a plain GL configuration. */
    public static final int[] b = new int[0];

    private final Context context = new Context() {
    };

    public interface Context {
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
