package com.jalrator.textile.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.Set;

public class Router {

    /**
     * Holds only the target class; a route carries no other settings.
     */
    private static class RouterConfig {
        Class<? extends Activity> activityClass;
    }

    private static ArrayMap<String, RouterConfig> routes = new ArrayMap<>();
    /**
     * Values are whole redirect URIs, whose query parameters are also copied into the Intent.
     */
    private static ArrayMap<String, String> aliases = new ArrayMap<>();

    public static String appendChainParam(String uri1, String uri2) {
        StringBuilder sb = new StringBuilder(uri1);
        sb.append(uri1.contains("?") ? "&" : "?");
        sb.append("_chain_");
        sb.append("=");
        sb.append(Uri.encode(uri2));
        return sb.toString();
    }

    /**
     * For a key repeated in the query only the first value is kept, and a later call overwrites
     * extras of the same name; opaque URIs make getQueryParameterNames throw, which open turns
     * into a toast.
     */
    private static void copyQueryParams(Uri source, Intent target) {
        Set<String> queryParameterNames = source.getQueryParameterNames();
        if (queryParameterNames != null) {
            for (String key : queryParameterNames) {
                target.putExtra(key, source.getQueryParameter(key));
            }
        }
    }

    /**
     * A missing scheme or host becomes the text "null" in the key, so such URIs never match a
     * registered route.
     */
    private static String getSchemeAndHost(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost();
    }

    /**
     * Null context or empty uri does nothing; any failure in resolving or starting, such as no
     * matching Activity, shows the "不支持跳转" toast, and a null Intent starts nothing.
     */
    public static void open(Context context, String uri) {
        if (context != null && !StringUtil.isEmpty(uri)) {
            try {
                Intent intent = resolveIntent(context, uri);
                if (intent != null) {
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
                ToastUtil.showTextToast(context, "不支持跳转");
            }
        }
    }

    public static void openByName(Context context, String name) {
        open(context, "apphref://" + name);
    }

    /**
     * Unlike open there is no up-front check, so a null uri throws inside resolveIntent and ends
     * in the toast.
     */
    public static void openForResult(Activity context, String uri, int requestCode) {
        try {
            Intent intent = resolveIntent(context, uri);
            if (intent != null) {
                context.startActivityForResult(intent, requestCode);
            }
        } catch (Throwable e) {
            ToastUtil.showTextToast(context, "不支持跳转");
        }
    }

    public static void openByNameForResult(Activity context, String name, int requestCode) {
        openForResult(context, "apphref://" + name, requestCode);
    }

    public static void register(String uri, Class<? extends Activity> clazz) {
        RouterConfig config = new RouterConfig();
        config.activityClass = clazz;
        routes.put(uri, config);
    }

    public static void registerByName(String name, Class<? extends Activity> clazz) {
        register("apphref://" + name, clazz);
    }

    /**
     * Returns null when nothing matches or when the URI was handled as a function call; callers
     * must check for null.
     */
    public static Intent resolveIntent(Context context, String uri) {
        Uri _uri = Uri.parse(uri);
        String host = _uri.getHost();
        String key = getSchemeAndHost(_uri);
        // functionActivity URIs never produce an Intent; they are dispatched only when the context
        // is a BaseActivity and are otherwise dropped.
        if (StringUtil.isEqual(host, "functionActivity")) {
            if (context instanceof BaseActivity) {
                ActivityFunction.dispatchUri(context, _uri);
            }
            return null;
        }

        if (uri.startsWith("http")) {
            if (StringUtil.isEqual(host, "wpa.qq.com") || StringUtil.isEqual(host, "wpa.b.qq.com")) {
                // 唤起qq
                return new Intent(Intent.ACTION_VIEW, _uri);
            }

            key = "apphref://H5Activity";
            _uri = Uri.parse(key + "?" + "phtml5url" + "=" + Uri.encode(uri));
            host = _uri.getHost();
        }
        Intent intent = null;
        // With package com.x, host "packagename.order.OrderActivity" becomes class
        // "com.x.order.OrderActivity"; this path skips aliases and the NEW_TASK flag, and an
        // unknown class leaves the Intent null.
        if (host != null && host.startsWith("packagename")) {
            String className = host.replace("packagename", context.getPackageName());
            try {
                intent = new Intent(context, Class.forName(className));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (intent != null) {
                copyQueryParams(_uri, intent);
            }
        } else {
            // An alias swaps the lookup key for the redirect's scheme+host; the redirect's
            // parameters are copied first so same-named parameters from the original URI win.
            String redirectUri = aliases.get(key);
            Uri parsedRedirectUri;
            if (StringUtil.isNotBlank(redirectUri)) {
                parsedRedirectUri = Uri.parse(redirectUri);
                key = getSchemeAndHost(parsedRedirectUri);
            } else {
                parsedRedirectUri = null;
            }
            RouterConfig config = routes.get(key);
            if (config != null) {
                intent = new Intent(context, config.activityClass);
                // Starting an Activity from a context that is not an Activity requires a new task.
                if (ContextUtil.getActivity(context) == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (parsedRedirectUri != null) {
                    copyQueryParams(parsedRedirectUri, intent);
                }
                copyQueryParams(_uri, intent);
            }
        }
        if (intent == null) {
            Logger.log("router", "跳转失败 无法识别uri: " + _uri.toString());
        }
        return intent;
    }

    public static void registerAlias(String name, String realName) {
        registerRedirect("apphref://" + name, "apphref://" + realName);
    }

    /**
     * Only scheme+host of uri forms the key, while realUri is stored whole, query included.
     */
    public static void registerRedirect(String uri, String realUri) {
        Uri _uri = Uri.parse(uri);
        String key = _uri.getScheme() + "://" + _uri.getHost();
        aliases.put(key, realUri);
    }

    public static String toAppUri(String name) {
        return "apphref://" + name;
    }
}
