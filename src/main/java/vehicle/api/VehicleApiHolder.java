/*
 * Creates the holder on the first getInstance call behind a double-checked lock, and builds its
 * service from ApiClient when it is constructed.
 */
package vehicle.api;

import app.network.ApiClient;

public final class VehicleApiHolder {

    public static VehicleApiHolder instance;

    public VehicleApiService service = ApiClient.getInstance().createService();

    public static VehicleApiHolder getInstance() {
        if (instance == null) {
            synchronized (VehicleApiHolder.class) {
                if (instance == null) {
                    instance = new VehicleApiHolder();
                }
            }
        }
        return instance;
    }
}
