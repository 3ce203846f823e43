// Stand-in for the AMap SDK (com.amap.api), whose served 3dmap 8.0.0 lacks the privacy calls and needs its native map engine: what a new marker
// shows and where.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
