// Stand-in for CWAC camera (com.commonsware.cwac.camera), which is not served: one picture being
// taken.
package com.commonsware.cwac.camera;

public class PictureTransaction {
    final CameraHost host;

    public PictureTransaction(CameraHost host) {
        this.host = host;
    }
}
