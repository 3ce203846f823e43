// Stand-in for the AMap SDK (com.amap.api), whose served 3dmap 8.0.0 lacks the privacy calls and needs its native map engine: how the user's
// location is shown.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    long interval = 1000;
    boolean show = true;
    int type;
    int strokeColor;
    int fillColor;
    BitmapDescriptor icon;

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        fillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
