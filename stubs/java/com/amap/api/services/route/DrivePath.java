// Stand-in for the AMap SDK (com.amap.api), whose search service needs its own server: a route by car.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePath extends RoutePath {
    public DrivePath(float distance, long duration, List<LatLonPoint> polyline) {
        super(distance, duration, polyline);
    }
}
