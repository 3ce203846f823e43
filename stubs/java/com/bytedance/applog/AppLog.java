// Stand-in for ByteDance AppLog (com.bytedance.applog), which is not served: events are written to
// the log instead of being reported.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public final class AppLog {
    private AppLog() {
    }

    /** Reports an event with its parameters. */
    public static void b(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }
}
