// Stand-in for the AMap SDK (com.amap.api), whose location client needs its own server: how locations are
// asked for.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationPurpose { Transport }

    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    /** Time between fixes, ms. */
    public AMapLocationClientOption setInterval(long millis) {
        interval = millis;
        return this;
    }
}
