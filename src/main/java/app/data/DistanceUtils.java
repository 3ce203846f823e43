/*
 * Computes the great-circle distance between two coordinates with the haversine formula on a
 * sphere of the constant radius, and formats distances and remaining seconds as display text. Both
 * distance methods take both latitudes before both longitudes and differ only in how the kilometre
 * result is scaled and rounded. The formatters stand alone; formatDistance expects metres, which
 * calculateDistanceTenth returns.
 */
package app.data;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DistanceUtils {

    /**
     * 地球半径（千米）
     */
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * 根据纬度、经度计算距离，返回单位：千米
     */
    public static double calculateDistanceKm(double lat1, double lat2, double lng1,
            double lng2) {
        //x方向 纬度范围 -90°-90° 正北方90°，正南方-90°
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        //y方向 经度范围 -180°-180°
        double radLng1 = lng1 * Math.PI / 180.0;
        double radLng2 = lng2 * Math.PI / 180.0;
        // Differences in radians feed the sin²(Δ/2) terms, so their sign does not matter once
        // squared.
        double a = radLat1 - radLat2;
        double b = radLng1 - radLng2;

        // Central angle in radians: twice the asin of the root of the haversine sum.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));

        s = s * EARTH_RADIUS;
        // Keeps four decimals of a kilometre: 1.234567 km becomes 12345.67, rounds to 12346, and
        // is returned as 1.2346.
        s = Math.round(s * 10000) / 10000D;
        return s;
    }

    /**
     * 根据纬度、经度计算距离，返回单位：米，保留一位小数
     */
    public static double calculateDistanceTenth(double lat1, double lat2, double lng1,
            double lng2) {
        //x方向 纬度范围 -90°-90° 正北方90°，正南方-90°
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        //y方向 经度范围 -180°-180°
        double radLng1 = lng1 * Math.PI / 180.0;
        double radLng2 = lng2 * Math.PI / 180.0;
        double a = radLat1 - radLat2;
        double b = radLng1 - radLng2;

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));

        s = s * EARTH_RADIUS;
        // Same rounding, but dividing by 10 turns tenths of a metre into metres: 1.234567 km
        // becomes 12346, then 1234.6 m.
        s = Math.round(s * 10000) / 10D;
        return s;
    }

    /**
     * 根据当前距离格式化显示：小于1000米显示如150m，否则显示如1.5km
     *
     * @param distance 当前距离，单位m
     * @return 显示文本
     */
    public static String formatDistance(double distance) {
        // Below 1000 the value is rounded to whole metres, so 999.6 prints as "1000m"; from 1000
        // up it prints kilometres, for example 1500 as "1.5km".
        if (distance < 1000) {
            return String.format("%.0fm", distance);
        } else {
            return String.format("%.1fkm", distance / 1000);
        }
    }

    /**
     * distance 长度，单位米
     */
    public static String formatDistanceFloat(float distance) {
        String arrivalDistances;
        if (distance < 1000) {
            // Math.floor returns a double, so 150.7 becomes "150.0米".
            arrivalDistances = Math.floor(distance) + "米";
        } else {
            distance = distance / 1000f;
            // Float.toString gives the short decimal form before truncation, so 1567 m becomes
            // 1.567 and then "1.5KM", never rounded up.
            BigDecimal distanceAfterRound = new BigDecimal(Float.toString(distance)).setScale(1,
                    BigDecimal.ROUND_DOWN);
            arrivalDistances = distanceAfterRound + "KM";
        }
        return arrivalDistances;
    }

    /**
     * 预计到达时间
     *
     * @param distance 剩余时间，单位秒
     */
    public static String formatArrivalTime(long distance) {
        // Seconds from now become a clock time in the default time zone; 90 seconds at 10:59:30
        // shows "11:01", and a time past midnight shows without the day.
        long expectedTime = System.currentTimeMillis() + (distance * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return dateFormat.format(new Date(expectedTime));
    }

}
