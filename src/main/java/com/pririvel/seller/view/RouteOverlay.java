/*
 * Base for a route layer on an AMap map: it draws polylines and markers, adds labeled start and
 * end markers, and can move the camera to frame the route. This class never assigns map,
 * startPoint or endPoint, so they must be set before the add methods or zoomToBounds run. Every
 * object added here is tracked in a field or list, which lets clear remove it from the map later.
 * The camera framing uses the bounds from getBounds.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.pririvel.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线复合图层基类
 */
public class RouteOverlay {
    private Context context;
    protected AMap map;
    protected Marker startMarker, endMarker;
    /**
     * Holds only markers from addMarker; the start and end markers live in their own fields.
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    /**
     * Each polyline added through addPolyline, kept so clear can remove it.
     */
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean visible = true;
    private Bitmap startIcon;
    private Bitmap endIcon;
    private Bitmap carIcon;
    private Bitmap nodeIcon;
    private Bitmap stationIcon;

    public RouteOverlay(Context context) {
        this.context = context;
    }

    protected LatLngBounds getBounds() {
        throw null;
    }

    /**
     * Recycles each icon bitmap that is set and nulls its field, so a second call does nothing.
     */
    private void recycleBitmaps() {
        if (startIcon != null) {
            startIcon.recycle();
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }
        if (carIcon != null) {
            carIcon.recycle();
            carIcon = null;
        }
        if (nodeIcon != null) {
            nodeIcon.recycle();
            nodeIcon = null;
        }
        if (stationIcon != null) {
            stationIcon.recycle();
            stationIcon = null;
        }
    }

    /**
     * Null options are ignored, and a null result from the map is not tracked.
     */
    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    protected void addStartEndMarkers() {
        // Both icons come from MapUtil.createMarkerIcon with a text label and a drawable;
        // startPoint and endPoint must already be set.
        startMarker = this.map.addMarker(new MarkerOptions().position(startPoint).icon(MapUtil.createMarkerIcon(context, "起点", R.drawable.amap_start)));
        endMarker = this.map.addMarker(new MarkerOptions().position(endPoint).icon(MapUtil.createMarkerIcon(context, "终点", R.drawable.amap_end)));
    }

    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker;
        marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    protected BitmapDescriptor createCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_car);
    }

    protected int getRouteColor() {
        // Fixed route line color; subclasses can override it since the method is protected.
        return Color.parseColor("#537edc");
    }

    /**
     * Start and end markers are removed only if they were created, then each tracked marker and
     * polyline, then the cached icons are recycled.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }

        if (endMarker != null) {
            endMarker.remove();
        }

        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        recycleBitmaps();
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToBounds() {
        // Without a start point or a map there is nothing to frame, so the camera stays as is.
        if (startPoint == null) {
            return;
        }
        if (map == null) {
            return;
        }

        // Any failure while building the bounds or moving the camera is printed and swallowed,
        // leaving the camera unchanged.
        try {
            LatLngBounds bounds = getBounds();
            // 450 is the padding in pixels that newLatLngBounds keeps around the bounds.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 450));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
