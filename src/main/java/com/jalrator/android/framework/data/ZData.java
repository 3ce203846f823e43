/*
 * Keeps process-wide settings for the data layer in static fields: context, default params
 * provider, API hosts, auth token and debug flag. Plain static accessors set and read them.
 * getContext returns null until init has run. getFactory creates one dynamic proxy per
 * MinerFactory interface, all backed by the same DataMinerInvocationHandler instance, and caches
 * it so later calls get the same object.
 */
package com.jalrator.android.framework.data;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.lang.reflect.Proxy;

public class ZData {

    /**
     * Public and mutable. OkHttpImp, PreferRemoteFetchPolicy and ZJson read it directly to decide
     * whether to log.
     */
    public static boolean debug = true;
    private static Context context;
    private static DefaultParamsProvider defaultParamsProvider;
    private static String apiHost;
    private static String secondaryHost;
    /**
     * Maps each factory interface to its proxy. getFactory accesses it under the ZData class lock.
     */
    private static ArrayMap<Class<? extends MinerFactory>, Object> factoryCache = new ArrayMap<>();
    private static String authToken;

    public static Context getContext() {
        return context;
    }

    public static DefaultParamsProvider getDefaultParamsProvider() {
        return defaultParamsProvider;
    }

    public static String getApiHost() {
        return apiHost;
    }

    /**
     * Synchronized on ZData.class, so concurrent first calls for the same interface build only one
     * proxy. clazz must be an interface, because Proxy.newProxyInstance rejects classes.
     */
    public static synchronized <T extends MinerFactory> T getFactory(final Class<T> clazz) {
        T result = (T) factoryCache.get(clazz);
        if (result == null) {
            result = (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, DataMinerInvocationHandler.getInstance());
            // If the store throws, the caller still gets the new proxy, and one retry is posted to
            // the main thread under the same lock. A failed retry is ignored, so a later call may
            // build another proxy.
            try {
                factoryCache.put(clazz, result);
            } catch (final Throwable e) {
                final MinerFactory finalResult = result;
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            synchronized (ZData.class) {
                                factoryCache.put(clazz, finalResult);
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                });
            }
        }
        return result;
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static String getSecondaryHost() {
        return secondaryHost;
    }

    /**
     * Only stores the two references. Hosts and the token are set through their own setters.
     */
    public static void init(Context context, DefaultParamsProvider defaultParamsProvider) {
        ZData.context = context;
        ZData.defaultParamsProvider = defaultParamsProvider;
    }

    /**
     * Shows the toast using the context saved by init.
     */
    static void showToast(String tip) {
        ToastUtil.showTextToastAsync(context, tip);
    }

    public static void setDebug(boolean debug) {
        ZData.debug = debug;
    }

    public static void setApiHost(String apiHost) {
        ZData.apiHost = apiHost;
    }

    public static void setAuthToken(String authToken) {
        ZData.authToken = authToken;
    }

    public static void setSecondaryHost(String secondaryHost) {
        ZData.secondaryHost = secondaryHost;
    }

    static ArrayMap getFactoryCache() {
        return factoryCache;
    }

}
