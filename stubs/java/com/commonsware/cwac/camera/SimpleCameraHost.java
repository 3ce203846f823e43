// Stand-in for CWAC camera (com.commonsware.cwac.camera), which is not served: the default host,
// which saves pictures as JPEG files in the app's pictures folder.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SimpleCameraHost implements CameraHost {
    private final Context context;

    public SimpleCameraHost(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whether the front camera is used. */
    protected boolean B() {
        return false;
    }

    public boolean e() {
        return false;
    }

    public boolean l() {
        return false;
    }

    /** Whether a saved picture is added to the media store. */
    protected boolean A() {
        return false;
    }

    /** Last changes to the camera's parameters before a picture is taken. */
    public Camera.Parameters r(PictureTransaction xact, Camera.Parameters parameters) {
        return parameters;
    }

    /** Size of the picture to take. */
    public Camera.Size m(PictureTransaction xact, Camera.Parameters parameters) {
        return parameters.getPictureSize();
    }

    /** A new file for a picture. */
    protected File v() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void c(PictureTransaction xact, byte[] image) {
        try (FileOutputStream out = new FileOutputStream(v())) {
            out.write(image);
        } catch (IOException e) {
            android.util.Log.e("SimpleCameraHost", "picture not saved", e);
        }
    }
}
