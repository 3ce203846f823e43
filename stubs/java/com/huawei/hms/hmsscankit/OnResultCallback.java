// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void b(HmsScan[] result);
}
