// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: what a code holds,
// beyond its text.
package com.huawei.hms.scankit;

import com.huawei.hms.ml.scan.HmsScan;

public final class t_2 {
    public final Object detail;

    public t_2(HmsScan.EventInfo event) {
        detail = event;
    }

    public t_2(HmsScan.WiFiConnectionInfo wifi) {
        detail = wifi;
    }
}
