// Stand-in for the AMap SDK (com.amap.api), whose served 3dmap 8.0.0 lacks the privacy calls and needs its native map engine: the user's consent
// to the map SDK's privacy terms, which the SDK's clients need before they are made.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean shown;
    private static boolean agreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    public static void setApiKey(String apiKey) {
    }

    /** Whether the terms were shown and agreed to. */
    public static boolean isPrivacyAgreed() {
        return shown && agreed;
    }
}
