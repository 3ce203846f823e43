// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: reads a calendar
// date (yyyyMMdd, optionally THHmmss and Z for UTC) into an EventTime.
package com.huawei.hms.scankit.p;

import com.huawei.hms.ml.scan.HmsScan;

final class dn {
    private dn() {
    }

    static void b(String value, HmsScan.EventTime time) {
        String digits = value.trim();
        if (!digits.matches("\\d{8}(T\\d{6}Z?)?")) return;
        time.year = Integer.parseInt(digits.substring(0, 4));
        time.month = Integer.parseInt(digits.substring(4, 6));
        time.day = Integer.parseInt(digits.substring(6, 8));
        if (digits.length() > 8) {
            time.hour = Integer.parseInt(digits.substring(9, 11));
            time.minute = Integer.parseInt(digits.substring(11, 13));
            time.second = Integer.parseInt(digits.substring(13, 15));
            time.isUTCTime = digits.endsWith("Z");
        }
        time.originalValue = value;
    }
}
