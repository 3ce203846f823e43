/*
 * Receives external intents carrying a data URI, routes them and finishes at once, so it shows no
 * UI. Unknown schemes are rewritten to apphref, packagename targets that are not exported are
 * blocked, and the result goes to RouterHelper.launchRoute, which also makes sure the home screen
 * is running.
 */
package com.jalrator.textile.common.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.jalrator.android.framework.util.StringUtil;

public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();

        String uri = null;
        if (data != null) {
            // Stays empty when the URI has no scheme, so substring(0) keeps the whole string and
            // "apphref" is simply prepended.
            String lowerScheme = "";
            if (data.getScheme() != null) {
                lowerScheme = data.getScheme().toLowerCase();
            }
            if (!StringUtil.startsWith(lowerScheme.toLowerCase(), "http")
                    && !StringUtil.isEqual(lowerScheme, "apphref")) {
                //不是http也不是apphref开头就把协议替换为apphref
                String urlStr = data.toString();
                urlStr = "apphref" + urlStr.substring(lowerScheme.length());
                data = Uri.parse(urlStr);
            }
            uri = data.toString();
            // A null uri still reaches launchRoute, which then only opens the launcher if home is
            // not running.
            if (!uri.startsWith("http") && !isExported(data.getHost())) {
                // 外部链接只能打开导出的页面
                uri = null;
            }
        }

        RouterHelper.launchRoute(this, uri);
        finish();
    }

    /**
     * Only packagename hosts are checked against the manifest; every other host counts as
     * exported, and a class the package manager cannot find counts as not exported.
     */
    private boolean isExported(String host) {
        if (host == null || !host.startsWith("packagename")) {
            return true;
        }
        try {
            return getPackageManager().getActivityInfo(new ComponentName(getPackageName(),
                    host.replace("packagename", getPackageName())), 0).exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
