/*
 * Extends CameraFragment to take JPEG pictures at quality 100 with rotation 90, asking for a
 * 960x960 size. Each picture is written to the file the host's v() returns and reported through a
 * Contract callback. onCreate installs MyCameraHost, and onCreateView wraps the parent's camera
 * view in an inflated layout. newInstance keeps the front-facing flag in the fragment arguments,
 * where the host's B() reads it back. After each save, A() decides whether the media scanner is
 * told about the file.
 */
package com.jalrator.textile.common.takephoto.camera;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonsware.cwac.camera.PictureTransaction;
import com.commonsware.cwac.camera.SimpleCameraHost;
import com.jalrator.textile.common.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MCameraFragment extends CameraFragment {

    private static final String[] MIME_TYPES = {"image/jpeg"};
    private static int JPEG_QUALITY = 100;
    private static int ROTATION = 90;

    private Contract callback = null;

    /**
     * The flag goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, rather than into a field.
     */
    public static MCameraFragment newInstance(boolean useFFC) {
        MCameraFragment cameraFragment = new MCameraFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("camera.USE_FFC", useFFC);
        cameraFragment.setArguments(bundle);
        return cameraFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the parent's getCameraHost returns this host
        // instead of building a plain SimpleCameraHost.
        setCameraHost(new MyCameraHost(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cameraView = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.takephoto_publish_camera_fragment, container, false);
        rootView.addView(cameraView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the root calls stopPreview then startPreview, and only while isReady
                // reports true.
                if(isReady()) {
                    stopPreview();
                    startPreview();
                }
            }
        });
        return rootView;
    }

    public void setCallback(Contract callback) {
        this.callback = callback;
    }

    public interface Contract {
        void onPictureSaved(PictureTransaction pictureTransaction, File pictureFile);
    }

    private class MyCameraHost extends SimpleCameraHost {
        MyCameraHost(Context context) {
            super(context);
        }

        @Override
        protected boolean B() {
            // If there are no arguments, for example when the fragment was built without
            // newInstance, this returns false.
            return MCameraFragment.this.getArguments() != null
                    && MCameraFragment.this.getArguments().getBoolean("camera.USE_FFC");
        }

        @Override
        public boolean e() {
            return true;
        }

        @Override
        public boolean l() {
            return true;
        }

        @Override
        public Camera.Parameters r(PictureTransaction xact, Camera.Parameters parameters) {
            // Both values are set before the superclass sees the parameters, and the superclass
            // result is returned.
            parameters.setJpegQuality(JPEG_QUALITY);
            parameters.setRotation(ROTATION);
            return super.r(xact, parameters);
        }

        @Override
        public Camera.Size m(PictureTransaction xact, Camera.Parameters parameters) {
            // Asks for 960x960, then returns whatever size the superclass picks from these
            // parameters.
            parameters.setPictureSize(960, 960);
            return super.m(xact, parameters);
        }

        @Override
        public void c(PictureTransaction xact, byte[] image) {
            // Any existing file at that path is deleted first, so the new image replaces it.
            File pictureFile = v();
            if (pictureFile.exists()) {
                pictureFile.delete();
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(pictureFile.getPath());
                BufferedOutputStream bos = new BufferedOutputStream(fos);

                bos.write(image);
                bos.flush();
                // flush moves the buffered bytes into the file stream, and sync then forces them
                // to storage before the file is scanned or reported.
                fos.getFD().sync();
                // Closing the buffered stream also closes fos. The second close in finally mainly
                // covers the error path, and its exceptions are ignored.
                bos.close();

                if (A()) {
                    String[] paths = new String[1];
                    paths[0] = pictureFile.getPath();
                    MediaScannerConnection.scanFile(MCameraFragment.this.getContext(), paths, getMimeTypes(), null);
                }

            } catch (IOException e) {
                // After a write error the callback still runs, but with a null file, so Contract
                // implementations must handle null.
                pictureFile = null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // No callback is required. Without one, the saved file is simply left on disk.
            if (getCallback(MCameraFragment.this) != null) {
                getCallback(MCameraFragment.this).onPictureSaved(xact, pictureFile);
            }
        }
    }

    static Contract getCallback(MCameraFragment host) {
        return host.callback;
    }

    static int getRotation() {
        return ROTATION;
    }

    static int getJpegQuality() {
        return JPEG_QUALITY;
    }

    static String[] getMimeTypes() {
        return MIME_TYPES;
    }
}
