/*
 * Lazily creates one process-wide EglBase under the class lock, choosing the creation call by API
 * level, and returns its context, or null when creation produced none.
 */
package app.render;

import android.os.Build;

import org.webrtc.EglBase;

public final class EglHolder {

    public static EglBase eglBase;

    public static EglBase.Context getEglContext() {
        synchronized (EglHolder.class) {
            if (eglBase == null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    eglBase = org.webrtc.a_2.f(EglBase.b);
                } else {
                    eglBase = org.webrtc.a_2.b();
                }
            }
            return eglBase == null ? null : eglBase.getEglBaseContext();
        }
    }
}
