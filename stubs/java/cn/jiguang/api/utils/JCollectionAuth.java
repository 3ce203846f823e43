// Stand-in for JPush/JCore (cn.jpush, cn.jiguang), which are not served: whether the user
// allowed the push SDK to collect data.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
