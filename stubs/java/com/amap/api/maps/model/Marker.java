// Stand-in for the AMap SDK (com.amap.api), whose served 3dmap 8.0.0 lacks the privacy calls and needs its native map engine: a marker on a map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private BitmapDescriptor icon;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.remove(this);
    }

    public void destroy() {
        remove();
    }
}
