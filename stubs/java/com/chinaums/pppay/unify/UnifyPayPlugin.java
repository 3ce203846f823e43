// Stand-in for Chinaums pay (com.chinaums.pppay), which is not served: there is no pay app here, so
// a request sent is never paid; the order stays unpaid on the server that the app asks.
package com.chinaums.pppay.unify;

import android.content.Context;

public final class UnifyPayPlugin {
    private UnifyPayPlugin() {
    }

    public static UnifyPayPlugin b(Context context) {
        return new UnifyPayPlugin();
    }

    /** Sends the request to the pay app. */
    public void f(UnifyPayRequest request) {
    }
}
