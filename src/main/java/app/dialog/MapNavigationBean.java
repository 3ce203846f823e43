/*
 * Holds a navigation target: vehicle latitude and longitude, a display address, and a flag for
 * driving mode. Fields default to zero, empty or false. toString renders every field, quoting the
 * address.
 */
package app.dialog;

import app.vehicle.StringUtils;

public final class MapNavigationBean {
    public double vehicleLat = 0;
    public double vehicleLng = 0;
    public String address = "";
    /**
     * True selects driving in MapNavigator and false selects walking.
     */
    public boolean isKm= false;

    @Override
    public final String toString() {
        final StringBuilder newBuilder = StringUtils.newBuilder("MapNavigationBean{vehicleLat=");
        newBuilder.append(vehicleLat);
        newBuilder.append(", vehicleLng=");
        newBuilder.append(vehicleLng);
        newBuilder.append(", address='");
        TextAppender.append(newBuilder, address, '\'', ", isKm=");
        newBuilder.append(isKm);
        newBuilder.append('}');
        return newBuilder.toString();
    }
}
