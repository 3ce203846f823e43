// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: a point of a code
// in the image.
package com.huawei.hms.scankit.p;

public final class aa {
    final float x;
    final float y;

    public aa(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
