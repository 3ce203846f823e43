/*
 * Exposes string parameters from a Provider set outside this class. It returns an empty map or an
 * empty string whenever no provider is set, the provider yields null, or the key is empty or
 * absent.
 */
package com.mivabex.md;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

public final class MdSdkParams {

    /**
     * Volatile so a provider set on one thread is seen on others. getParams copies it to a local
     * once, so the null check and the call use the same instance.
     */
    private static volatile Provider sProvider;




    public static String getParam(String key) {
        if (TextUtils.isEmpty(key)) return "";
        Map<String, String> params = getParams();
        String value = params.get(key);
        return value != null ? value : "";
    }

    public  static Map<String, String> getParams() {
        Provider provider = sProvider;
        if (provider == null) return Collections.emptyMap();
        Map<String, String> params = provider.getParams();
        return params != null ? params : Collections.emptyMap();
    }

    public static String getToken() {
        return getParam("token");
    }

    public interface Provider {
        Map<String, String> getParams();
    }
}
