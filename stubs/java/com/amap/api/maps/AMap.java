// Stand-in for the AMap SDK (com.amap.api), whose served 3dmap 8.0.0 lacks the privacy calls and needs its native map engine: the map of a map
// view, holding its markers, lines, camera and location layer; nothing is drawn.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private float minZoom = 3;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            float zoom = update.position.zoom < 0 ? camera.zoom : Math.max(minZoom, update.position.zoom);
            camera = new CameraPosition(update.position.target, zoom);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        return polyline;
    }

    /** Takes a marker or line off the map. */
    public void remove(Object overlay) {
        overlays.remove(overlay);
    }

    /** Removes every marker and line. */
    public void clear() {
        overlays.clear();
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    public void showIndoorMap(boolean show) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Shows the user's location, which the location source, when set, is asked for. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }
}
