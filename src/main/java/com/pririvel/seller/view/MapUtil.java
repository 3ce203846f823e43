/*
 * Static helpers for AMap markers. One converts a search-service LatLonPoint into a map LatLng.
 * The other inflates custom_marker_layout, fills in its text and background image, and renders the
 * whole view as a marker BitmapDescriptor.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.pririvel.seller.R;

public class MapUtil
{
    /**
     * 把LatLonPoint对象转化为LatLng对象
     */
    public static LatLng toLatLng(LatLonPoint point) {
        // point must not be null; only its latitude and longitude carry over.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 利用custom_marker_layout布局生成BitmapDescriptor
     */
    public static BitmapDescriptor createMarkerIcon(Context context, String info, int resource) {
        // Inflated with no parent, only to be drawn into the descriptor; it is never attached to a
        // window. resource must be a drawable id valid for context.
        View view = View.inflate(context, R.layout.custom_marker_layout, null);
        TextView textView=view.findViewById(R.id.tv_marker_text);
        ImageView imageView=view.findViewById(R.id.iv_marker_bg);
        textView.setText(info);
        imageView.setImageResource(resource);
        return BitmapDescriptorFactory.fromView(view);
    }

}
