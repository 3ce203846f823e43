/*
 * Helpers for web pages: one calls a named JavaScript function in a WebView with a single string
 * argument, and the other adds default query parameters to a URL.
 */
package com.jalrator.textile.common.tools;

import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.tencent.smtt.sdk.WebView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.ZUrlParamProvider;

public class H5Helper {
    /**
     * 调用Js方法
     *
     * @param webView  web
     * @param function 方法
     * @param param    参数
     */
    public static void callJsFunction(WebView webView, String function, String param) {
        if (webView != null) {
            // 转义参数，避免破坏js字符串字面量
            String escapedParam = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Produces e.g. javascript:fn('abc'); the function name is inserted as given.
            webView.loadUrl("javascript:" + function + "('" + escapedParam + "')");
        }
    }

    /**
     * 配置url的基本参数到 url上
     *
     * @param url 原始url
     */
    public static String appendDefaultParams(String url) {
        ArrayMap<String, Object> paramMap = new ZUrlParamProvider().getDefaultParams();
        SimpleArrayMap<String, String> existParamMap = new ArrayMap<>();
        StringBuilder sb;
        try {
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                existParamMap.put(name, name);
            }
            sb = new StringBuilder(url.contains("?") ? url : url + "?");
            for (String name : paramMap.keySet()) {
                if (paramMap.get(name) != null) {
                    String value = paramMap.get(name).toString();
                    if (StringUtil.isEmpty(value)) {
                        value = "";
                    }
                    if (!existParamMap.containsKey(name)) {
                        if (!sb.toString().endsWith("?") && !sb.toString().endsWith("&")) {
                            sb.append("&");
                        }
                        sb.append(name).append("=").append(value);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or building returns the URL unchanged.
            sb = new StringBuilder(url);
        }
        return sb.toString();
    }
}
