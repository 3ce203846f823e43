// Stand-in for CWAC camera (com.commonsware.cwac.camera), which is not served: what a camera view
// asks of its host.
package com.commonsware.cwac.camera;

public interface CameraHost {
    /** Saves a picture that was taken. */
    void c(PictureTransaction xact, byte[] image);
}
