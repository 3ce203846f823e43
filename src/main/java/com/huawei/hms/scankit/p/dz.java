/*
 * Recognizes text that begins with WIFI: and builds an HmsScan with the network name, password and
 * security type. It returns null when the prefix or the S: value is missing.
 */
package com.huawei.hms.scankit.p;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.t_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class dz extends dt {

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so wifi: also matches; the [^:] rejects a colon right
     * after the prefix.
     */
    private static final Pattern g = Pattern.compile("WIFI:[^:]",2);

    /**
     * Matches WEP or WPA, ignoring case. Anything else, including null or WPA2, falls back to
     * WiFiConnectionInfo.d.
     */
    private static int m(String paramString) {
        int i = HmsScan.WiFiConnectionInfo.d;
        if (paramString == null) {
            return i;
        }
        if (paramString.equalsIgnoreCase("WEP")) {
            i = HmsScan.WiFiConnectionInfo.f;
            return i;
        } else {
            if (paramString.equalsIgnoreCase("WPA")) {
                i = HmsScan.WiFiConnectionInfo.e;
                return i;
            }
        }
        return HmsScan.WiFiConnectionInfo.d;
    }

    @Override
    public HmsScan c(z_2 rawResult) {
        String contents = dt.h(rawResult);
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        Matcher m = g.matcher(contents);
        if (!m.find() || m.start() != 0) {
            return null;
        }
        contents = contents.substring(5);

        if (!contents.endsWith(";")) {
            contents = contents + ';';
        }
        final String ssid = dt.j("S:", contents, ';', false);
        if (ssid == null || ssid.isEmpty()) {
            return null;
        }
        final String password = dt.j("P:", contents, ';', false);
        final String type = dt.j("T:", contents, ';', false);
        // The display text is the ssid, plus a space and the password when one is present, so Home
        // and pw give Home pw.
        String brief = ssid + ((password == null || password.isEmpty()) ? "" : (" " + password));
        HmsScan.WiFiConnectionInfo wifi = new HmsScan.WiFiConnectionInfo(ssid, password, m(type));
        return new HmsScan(rawResult.b(), dt.b(rawResult.e()), brief,
            HmsScan.U, rawResult.c(), e(rawResult.d()), null, new t_2(wifi));
    }
}
