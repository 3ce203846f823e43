// Stand-in for the AMap SDK (com.amap.api), whose served 3dmap 8.0.0 lacks the privacy calls and needs its native map engine: the area between two
// corners.
package com.amap.api.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
