// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: the format of a
// code, as its scan type.
package com.huawei.hms.scankit.p;

public final class f_2 {
    final int scanType;

    public f_2(int scanType) {
        this.scanType = scanType;
    }
}
