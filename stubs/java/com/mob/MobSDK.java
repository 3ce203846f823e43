// Stand-in for MobSDK (com.mob), which is not served: gives the running application as the SDK's
// context.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
