/*
 * Keeps the latest successful location fix in a lazily created singleton. Its listener, once
 * registered with a location client, copies latitude and longitude into public fields and logs
 * failed fixes with their error code and text.
 */
package app.data;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public final class LocationManager {

    public static LocationManager instance;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;

    /**
     * Both start at 0.0 until the first successful fix arrives.
     */
    public double latitude;
    public double longitude;

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Only error code 0 updates the fields; a failed fix keeps the previous
                // coordinates.
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度

                    Log.d( "LocationManager", "onLocationChanged: " + latitude + "," + longitude );
                } else {
                    //定位失败
                    Log.e( "AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo() );
                }
            }
        }
    };

}
