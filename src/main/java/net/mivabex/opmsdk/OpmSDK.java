/*
 * Holds the SDK's global setup behind a lazily created singleton. init stores the application
 * context and writes the server base addresses into the static ServerUrls fields. initAMap then
 * uses that stored context to build, configure and start the map location client held by the
 * LocationManager singleton, so init must run before it. The token methods persist credentials
 * through PreferencesUtils and re-arm the ApiClient expiry flag. onTokenExpired forwards expiry
 * events to at most one registered listener.
 */
package net.mivabex.opmsdk;

import android.content.Context;
import android.location.Location;

import app.base.ServerUrls;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.MapsInitializer;

import app.network.ApiClient;

import app.data.LocationManager;
import app.data.PreferencesUtils;

import app.stack.ActivityStack;

import net.mivabex.opmsdk.commondata.OpmSDKEnv;

public class OpmSDK {

    /**
     * The application context is kept rather than the caller's context, so the singleton does not
     * hold on to an Activity.
     */
    public Context applicationContext;

    public OpmSDKStatusListener statusListener;

    public interface OpmSDKStatusListener {
        void onTokenExpired();
    }

    /**
     * Builds a new Location from the latitude and longitude last cached on LocationManager; the
     * provider string is only a label.
     */
    public Location getCurrentLocation() {
        Location location = new Location("OpmSDK");
        location.setLatitude(LocationManager.getInstance().latitude);
        location.setLongitude(LocationManager.getInstance().longitude);
        return location;
    }


    public void init(Context context, OpmSDKEnv env) {
        applicationContext = context.getApplicationContext();
        // Debug mode is on for every environment except product.
        ServerUrls.debugEnabled = OpmSDKEnv.product != env;
        // Host sets are chosen by enum ordinal: ordinals 0 and 1 each get their own set, and any
        // other ordinal gets the default set. Reordering the OpmSDKEnv constants therefore changes
        // which hosts apply.
        switch (env.ordinal()) {
            case 0:
                ServerUrls.scApiUrl = "https://scapi.test.sdk-host.example/";
                ServerUrls.cybertronUrl = "https://app.test.sdk-host.example/";
                ServerUrls.pcuUrl = "https://pcu.sdk-host.example/";
                ServerUrls.spaceUrl = "https://space-beijing-debug02.sdk-host.example/";
                ServerUrls.loggerUrl = "https://logger.sdk-host.example/";
                ServerUrls.webappUrl = "https://webapp.test.sdk-host.example/";
                break;
            case 1:
                ServerUrls.scApiUrl = "https://scapi.sdk-host.example/";
                ServerUrls.cybertronUrl = "https://app.cybertron.sdk-host.example/";
                ServerUrls.pcuUrl = "https://pcu.sdk-host.example/";
                ServerUrls.spaceUrl = "https://space-beijing-debug02.sdk-host.example/";
                ServerUrls.loggerUrl = "https://logger.sdk-host.example/";
                ServerUrls.webappUrl = "https://webapp.test.sdk-host.example/";
                break;
            default:
                ServerUrls.scApiUrl = "https://scapi.sdk-host.example/";
                ServerUrls.cybertronUrl = "https://app.cybertron.sdk-host.example/";
                ServerUrls.pcuUrl = "https://pcu.sdk-host.example/";
                ServerUrls.spaceUrl = "https://space-beijing-eastcity.sdk-host.example/";
                ServerUrls.loggerUrl = "https://logger.sdk-host.example/";
                ServerUrls.webappUrl = "https://webapp.sdk-host.example/";
        }
        //本机替身服务器(-Dseller.server=http://127.0.0.1:端口)，每个域各用一个路径前缀
        String server = System.getProperty("seller.server");
        // When set, the property replaces all six addresses whatever env was passed. For example,
        // a value S gives scApiUrl S + "/" and pcuUrl S + "/pcu/".
        if (server != null) {
            ServerUrls.scApiUrl = server + "/";
            ServerUrls.cybertronUrl = server + "/cybertron/";
            ServerUrls.pcuUrl = server + "/pcu/";
            ServerUrls.spaceUrl = server + "/space/";
            ServerUrls.loggerUrl = server + "/logger/";
            ServerUrls.webappUrl = server + "/webapp/";
        }
    }

    public void initAMap(String apiKey) {
        LocationManager locationManager = LocationManager.getInstance();
        Context applicationContext = this.applicationContext;
        // The AMap privacy calls come before the client is constructed, because the SDK requires
        // consent before a location client can be created.
        MapsInitializer.updatePrivacyShow(applicationContext, true, true);
        MapsInitializer.updatePrivacyAgree(applicationContext, true);
        AMapLocationClient.setApiKey(apiKey);
        MapsInitializer.setApiKey(apiKey);
        try {
            // The constructor declares a checked exception, so it is rethrown unchecked.
            locationManager.locationClient = new AMapLocationClient(applicationContext.getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        locationManager.clientOption = new AMapLocationClientOption();
        locationManager.clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The option is applied here before purpose and interval are set below. Those two settings
        // reach the client only through the re-apply before the restart.
        locationManager.locationClient.setLocationOption(locationManager.clientOption);
        locationManager.locationClient.setLocationListener(locationManager.locationListener);
        locationManager.clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        // Requests a location update every 5000 ms.
        locationManager.clientOption.setInterval(5000L);

        // Restart location updates with the new option
        LocationManager manager = LocationManager.getInstance();
        AMapLocationClient client = manager.locationClient;
        if (client != null) {
            client.setLocationOption(manager.clientOption);
            manager.locationClient.stopLocation();
            // Stopping and then starting makes the client begin updates under the updated option.
            manager.locationClient.startLocation();
        }
    }

    /**
     * Stores the credentials under the keys _TOKEN and USER_ID without touching any open screen;
     * updateToken also reloads the current screen.
     */
    public void setToken(String token, int userId) {
        PreferencesUtils.getInstance().putPreference("_TOKEN", token);
        PreferencesUtils.getInstance().putPreference("USER_ID", userId);
        // 重置通知状态，允许下一个过期事件触发通知
        ApiClient.instance.tokenExpiredNotified.set(false);
    }

    /**
     * Same as setToken, but it also reloads the current SDK screen, if there is one, with the new
     * token.
     */
    public void updateToken(String token, int userId) {
        PreferencesUtils.getInstance().putPreference("_TOKEN", token);
        PreferencesUtils.getInstance().putPreference("USER_ID", userId);
        // 重置通知状态，允许下一个过期事件触发通知
        ApiClient.instance.tokenExpiredNotified.set(false);

        // If no SDK screen is open, only the stored credentials change.
        if (ActivityStack.currentActivity() != null) {
            ActivityStack.currentActivity().loadData();
        }
    }


    /**
     * The JVM initializes this holder on the first call to getInstance, which gives lazy creation
     * without explicit locking.
     */
    public static final class InstanceHolder {
        public static final OpmSDK instance = new OpmSDK();
    }

    public static OpmSDK getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Does nothing when no listener is registered. setOnSDKStatusListener replaces any earlier
     * listener, so only the latest one is notified.
     */
    public void onTokenExpired() {
        OpmSDKStatusListener statusListener = this.statusListener;
        if (statusListener != null) {
            statusListener.onTokenExpired();
        }
    }

    public void setOnSDKStatusListener(OpmSDKStatusListener listener) {
        this.statusListener = listener;
    }
}
