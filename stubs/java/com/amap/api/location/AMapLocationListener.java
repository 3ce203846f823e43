// Stand-in for the AMap SDK (com.amap.api), whose location client needs its own server.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
