/*
 * The constructor keeps the map, the drive path, and the start and end converted to LatLng.
 * addToMap rebuilds the point list as start, then the path's polyline points, then end, and draws
 * markers and an 18-wide polyline. getBounds reads that same list, so zoomToSpan needs addToMap
 * first to cover the whole route.
 */
package com.pririvel.seller.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点和路线
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private final DrivePath drivePath;
    private final List<LatLng> points = new ArrayList<LatLng>();

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        super(context);
        this.map = map;
        this.drivePath = path;
        this.startPoint = MapUtil.toLatLng(start);
        this.endPoint = MapUtil.toLatLng(end);
    }

    public void addToMap() {
        // Cleared first so calling addToMap again does not duplicate the points.
        points.clear();
        points.add(startPoint);
        // With no polyline, the line runs straight from start to end.
        if (drivePath.getPolyline() != null) {
            for (LatLonPoint point : drivePath.getPolyline()) {
                points.add(MapUtil.toLatLng(point));
            }
        }
        points.add(endPoint);
        addStartEndMarkers();
        addPolyline(new PolylineOptions().addAll(points).width(18));
    }

    public void removeFromMap() {
        clear();
    }

    public void zoomToSpan() {
        zoomToBounds();
    }

    @Override
    protected LatLngBounds getBounds() {
        // Seeded with the start point, so before addToMap the box is that single point. For
        // example, start (30,120) and end (31,121) give southwest (30,120) and northeast (31,121).
        double south = startPoint.latitude, west = startPoint.longitude, north = south, east = west;
        for (LatLng point : points) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
}
