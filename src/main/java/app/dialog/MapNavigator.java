/*
 * Starts external map apps to navigate to a MapNavigationBean target, and checks whether a package
 * is installed. toBaidu and toGaodeNavi each build a scheme URI, log it and open it with
 * ACTION_VIEW; isKm picks driving or walking. Neither launcher checks installation itself, and
 * startActivity throws ActivityNotFoundException when no app handles the URI.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MapNavigator {
    /**
     * 跳转到百度地图导航页面
     * @param context 上下文对象
     * @param mapNavigationBean 导航目的地信息
     */
    public static void toBaidu(Context context, MapNavigationBean mapNavigationBean) {
        String naviMode;
        if (mapNavigationBean.isKm) {
            naviMode = "driving";
        } else{
            naviMode ="walking";
        }
        // 构建百度地图跳转URI
        String baiduUrl = "baidumap://map/direction?"
                + "destination=name:" + mapNavigationBean.address + "|latlng:"
                + mapNavigationBean.vehicleLat + "," + mapNavigationBean.vehicleLng
                + "&coord_type=gcj02" // 坐标类型 gcj02
                + "&mode=" + naviMode; // 导航模式: driving(驾车) / walking(步行)
        Log.e("d.g", "toBaidu:" + baiduUrl);
        Intent baiduMap = new Intent(Intent.ACTION_VIEW, Uri.parse(baiduUrl));
        context.startActivity(baiduMap);
    }

    /**
     * 跳转到高德地图导航页面
     * @param context 上下文对象
     * @param mapNavigationBean 导航目的地信息
     */
    public static void toGaodeNavi(Context context, MapNavigationBean mapNavigationBean) {
        int naviMode;
        if (mapNavigationBean.isKm) {
            naviMode = 0;
        } else {
            naviMode = 2;
        }

        // 构建高德地图跳转URI
        String gaodeUrl = "amapuri://route/plan/?did=&dlat=" + mapNavigationBean.vehicleLat
                + "&dlon=" + mapNavigationBean.vehicleLng
                + "&dname=" + Uri.encode(mapNavigationBean.address)
                + "&dev=0"
                + "&t=" + naviMode; // t=0 驾车, t=2 步行

        Log.e("d.g", "toGaodeNavi:" + gaodeUrl);
        final Intent gaoDeMap = new Intent(Intent.ACTION_VIEW, Uri.parse(gaodeUrl));
        context.startActivity(gaoDeMap);
    }

    /**
     * 判断是否安装了指定包名的应用
     * @param context 上下文对象
     * @param packageName 要检查的应用包名
     * @return 如果应用已安装返回true, 否则返回false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // On API 30 and later a direct lookup is used, with the PackageInfoFlags overload from API
        // 33. A package that cannot be found makes getPackageInfo throw NameNotFoundException,
        // which the catch turns into false. Under package visibility rules, that also covers
        // packages not visible to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                PackageInfo packageInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                        : packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    return true;
                } else {
                    return false;
                }
            }catch (Exception e) {
                return false;
            }
        } else {
            // Below API 30 the whole installed list is scanned. A null list leaves the name list
            // empty, so the result is false.
            final List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            final List<String> packageNames = new ArrayList<>();
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    final String packName = packageInfos.get(i).packageName;
                    packageNames.add(packName);
                }
            }

            // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
            return packageNames.contains(packageName);
        }
    }

}
