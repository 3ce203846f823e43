// Stand-in for the AMap SDK (com.amap.api), whose location client needs its own server: gets fixes from the
// platform's GPS provider and hands them to the listener on the main thread; without the
// permission or the provider it hands over the error instead.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;

public class AMapLocationClient {
    private final LocationManager manager;
    private final LocationListener updates = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    /** Throws when the user has not agreed to the SDK's privacy terms (MapsInitializer). */
    public AMapLocationClient(Context context) throws Exception {
        if (!MapsInitializer.isPrivacyAgreed()) {
            throw new Exception("privacy terms not agreed");
        }
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setApiKey(String apiKey) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, updates,
                    Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            if (listener != null) listener.onLocationChanged(new AMapLocation(1, e.getMessage()));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (listener != null) listener.onLocationChanged(new AMapLocation(fix));
    }
}
