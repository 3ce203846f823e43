/*
 * Starts routes while making sure the app's home Activity exists, and rewrites URIs coming from H5
 * pages into app routes. launchRoute sends every URI through the launcher route when HomeActivity
 * is not running, passing the URI on as chainUriForMain; rewriteFilteredUri maps known H5 page
 * names to native Activity names.
 */
package com.jalrator.textile.common.router;

import android.content.Context;
import android.net.Uri;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;

/**
 * Router框架辅助类
 */
public class RouterHelper {

    /**
     * The constructor takes source before target, the reverse of the field order.
     */
    private static class FilterModel {
        String target;//实际跳转的目标
        String source;//H5请求的 uri

        FilterModel(String s, String t) {
            target = t;
            source = s;
        }
    }

    /**
     * Checked in array order by substring match, so the first entry whose source appears anywhere
     * in the URI wins.
     */
    private static FilterModel[] filterModels = {
            new FilterModel("WebViewActivity", "H5Activity"),
            new FilterModel("ShopHomeActivity", "StoreDetailActivity"),
            new FilterModel("GoodsListActivity", "GoodsListActivity"),
            new FilterModel("GoodsDetailActivity", "GoodsDetailActivity"),
            new FilterModel("ShoppingCartActivity", "CartActivity"),
            new FilterModel("OrderListActivity", "OrderListActivity")
    };


    /**
     * Relies on HomeActivity living at <package>.activity.HomeActivity.
     */
    public static boolean isHomeActivityOpen(Context context) {
        String name = context.getPackageName() + ".activity.HomeActivity";
        return ActivitiesManager.isActivityRunning(name);
    }

    public static boolean isMainActivityOpen(Context context) {
        String name = context.getPackageName() + ".MainActivity";
        return ActivitiesManager.isActivityRunning(name);
    }

    /**
     * Null or empty uri opens the launcher without chainUriForMain when home is not running, and
     * does nothing when it is, because open ignores empty URIs.
     */
    public static void launchRoute(Context context, String uri) {
        if (context == null) {
            return;
        }
        if (!isHomeActivityOpen(context)) {
            String intentUri = Router.toAppUri("launcher");

            if (StringUtil.isNotEmpty(uri)) {
                intentUri = intentUri + "?chainUriForMain=" + Uri.encode(uri);
            }

            Router.open(context, intentUri);
        } else {
            Router.open(context, uri);
        }
    }

    public static String rewriteFilteredUri(String s) {
        if (StringUtil.isBlank(s)) {
            return "";
        }
        for (FilterModel fm : filterModels) {
            if (s.contains(fm.source)) {
                int q = s.indexOf('?');
                return "apphref://" + fm.target + (q >= 0 ? s.substring(q) : "");
            }
        }

        return s;
    }
}
