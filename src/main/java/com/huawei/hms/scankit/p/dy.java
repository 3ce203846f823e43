/*
 * Parses text that starts with BEGIN:VEVENT into an HmsScan holding event details, and returns
 * null for anything else. Single-value fields such as SUMMARY and LOCATION go through m, while
 * start and end times go through o and then n. The summary also serves as the result's display
 * value, and the raw text, bytes and points come from rawResult.
 */
package com.huawei.hms.scankit.p;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.t_2;

import java.util.List;

public final class dy extends dt {

    /**
     * Takes the first element of the last list dx.p returns, so when a key repeats, its final
     * occurrence wins. A null or empty list gives an empty string.
     */
    private static String m(CharSequence paramCharSequence, String paramString, boolean paramBoolean) {
        String str = "";
        List localList = dx.p(paramCharSequence, paramString, paramBoolean, false);
        if (localList != null) {
            if (!localList.isEmpty())
                str = (String) ((List) localList.get(-1 + localList.size())).get(0);
            return str;
        } else {
            return str;
        }
    }

    private static void n(String[] paramArrayOfString, HmsScan.EventTime paramEventTime) {
        if ((paramArrayOfString != null) && (paramArrayOfString.length != 0)) {
            int k = paramArrayOfString.length;
            for (int i = 0; i < k; i++)
                dn.b(paramArrayOfString[i], paramEventTime);
            return;
        }
    }

    /**
     * Keeps the first element of each list in order, and gives an empty array when dx.p yields
     * null or nothing.
     */
    private static String[] o(CharSequence paramCharSequence, String paramString, boolean paramBoolean) {
        String[] arrayOfString;
        List localList = dx.p(paramCharSequence, paramString, paramBoolean, false);
        if ((localList == null) || (localList.isEmpty())) {
            arrayOfString = new String[0];
            return arrayOfString;
        } else {
            arrayOfString = new String[localList.size()];
            for (int i = 0; i < arrayOfString.length; i++)
                arrayOfString[i] = ((String) ((List) localList.get(i)).get(0));
        }
        return arrayOfString;
    }

    @Override
    public HmsScan c(z_2 rawResult) {
        String t = dt.h(rawResult);
        if (!t.startsWith("BEGIN:VEVENT")) {
            return null;
        }
        t = t + '\n';
        String summary = m("SUMMARY", t, true);
        String venue = m("LOCATION", t, true);
        String organizer = m("ORGANIZER", t, true);
        String description = m("DESCRIPTION", t, true);
        String status = m("STATUS", t, true);

        String[] dtStarts = o("DTSTART", t, true);
        String[] dtEnds = o("DTEND", t, true);

        // Every numeric field starts at -1. When a key has no values, n returns at once, so the
        // EventTime keeps these values.
        HmsScan.EventTime startTime = new HmsScan.EventTime(-1, -1, -1, -1, -1, -1, false, "");
        HmsScan.EventTime endTime = new HmsScan.EventTime(-1, -1, -1, -1, -1, -1, false, "");

        n(dtStarts, startTime);
        n(dtEnds, endTime);

        HmsScan.EventInfo event =
            new HmsScan.EventInfo(summary, startTime, endTime, venue, description, organizer, status);
        return new HmsScan(rawResult.b(), dt.b(rawResult.e()), summary,
            HmsScan.L, rawResult.c(), e(rawResult.d()), null, new t_2(event));
    }
}
