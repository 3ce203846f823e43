/*
 * Hosts a camera library view inside a fragment. onCreateView builds a CameraView for the activity
 * and attaches the host from getCameraHost. That host is created lazily as a SimpleCameraHost
 * unless setCameraHost supplied one earlier. The remaining public methods forward to the view, and
 * do nothing or return "" or false until onCreateView has run. On pause any recording is stopped
 * before the view's I() is called, and on resume J() runs after super.onResume.
 */
package com.jalrator.textile.common.takephoto.camera;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.commonsware.cwac.camera.CameraHost;
import com.commonsware.cwac.camera.CameraView;
import com.commonsware.cwac.camera.SimpleCameraHost;

import java.io.IOException;

public class CameraFragment extends Fragment {

    private CameraView cameraView = null;
    private CameraHost cameraHost = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cameraView = new CameraView(getActivity());
        // The host is read only here, so setCameraHost must be called before the view is created
        // to have any effect.
        cameraView.setHost(getCameraHost());
        return cameraView;
    }

    @Override
    public void onPause() {
        // Recording is stopped before I() runs. A failure to stop is only logged, so the view's
        // I() and super.onPause still run.
        if (isRecording()) {
            try {
                stopRecording();
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), "Exception stopping recording in onPause()", e);
            }
        }
        if (cameraView != null) {
            cameraView.I();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.J();
        }
    }

    public void startPreview() {
        if (cameraView != null) {
            cameraView.B();
        }
    }

    public void stopPreview() {
        if (cameraView != null) {
            cameraView.C();
        }
    }

    public CameraHost getCameraHost() {
        // Built on first use and then reused, so every later call returns the same host.
        if (cameraHost == null) {
            cameraHost = new SimpleCameraHost(getActivity());
        }
        return cameraHost;
    }


    public String getFlashMode() {
        return cameraView == null ? "" : cameraView.getFlashMode();
    }

    public boolean isReady() {
        return cameraView != null && cameraView.G();
    }

    public boolean isRecording() {
        return cameraView != null && cameraView.H();
    }

    public void setCameraHost(CameraHost cameraHost) {
        this.cameraHost = cameraHost;
    }

    public void setFlashMode(String flashMode) {
        if (cameraView != null) {
            cameraView.setFlashMode(flashMode);
        }
    }

    public void stopRecording() throws IOException {
        if (cameraView != null) {
            cameraView.R();
        }
    }

    public void takePicture() {
        // By default only the byte array is requested, with no bitmap.
        takePicture(false, true);
    }

    public void takePicture(boolean needBitmap, boolean needByteArray) {
        if (cameraView != null) {
            cameraView.T(needBitmap, needByteArray);
        }
    }

}
