// Stand-in for CWAC camera (com.commonsware.cwac.camera), which is not served: the camera preview.
// There is no camera here: a picture is taken only when a test hands one in through
// picture(..); the view then passes it to its host to save.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    private static byte[] nextPicture;
    private CameraHost host;
    private boolean resumed;
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    public CameraView(Context context) {
        super(context);
    }

    /** Hands in the JPEG that the next picture taken shows. */
    public static void picture(byte[] jpeg) {
        nextPicture = jpeg;
    }

    public void setHost(CameraHost host) {
        this.host = host;
    }

    /** Pause and resume. */
    public void I() {
        resumed = false;
    }

    public void J() {
        resumed = true;
    }

    /** Start and stop the preview. */
    public void B() {
    }

    public void C() {
    }

    /** Whether a picture can be taken. */
    public boolean G() {
        return resumed;
    }

    /** Whether a video is being recorded: never here. */
    public boolean H() {
        return false;
    }

    /** Stops recording. */
    public void R() throws java.io.IOException {
    }

    public String getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }

    /** Takes a picture and gives it to the host. */
    public void T(boolean needBitmap, boolean needByteArray) {
        byte[] jpeg = nextPicture;
        nextPicture = null;
        if (jpeg != null && host != null && resumed) {
            host.c(new PictureTransaction(host), jpeg);
        }
    }
}
