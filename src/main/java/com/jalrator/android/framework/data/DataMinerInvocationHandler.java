/*
 * A single shared handler backs the Miners proxy: each call builds a fresh DataMiner from the
 * method's annotations and the call's arguments and returns it unstarted, for the caller to
 * execute or fetch. The verb annotation gives the method, uri and content type. The arguments fill
 * uri placeholders, params, upload files and the observer. The host annotation gives the base url,
 * and headers, cache fields and the merged params follow. For GET the params are also
 * percent-encoded into the url's query.
 */
package com.jalrator.android.framework.data;

import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.DELETE;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.PUT;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.util.HttpUrlUtil;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns a call of a Miners method into an un-started DataMiner, from the method's annotations:
 * verb, uri and dataType (@GET/@POST/@PUT/@DELETE), the host (@JavaApi, @PHP or @NodeJS), @Cache,
 * and the arguments (@Param, @MapParam, @File, and the DataMinerObserver).
 * <p>
 * The params are the DefaultParamsProvider's, then the auth token as "key", then the call's own; a
 * null value is left out. A @Param whose name starts with ':' fills that placeholder in the uri
 * instead. GET sends the params as the query; the other verbs in the body (JSON when the content
 * type says so, multipart when the method has a @File). @JavaApi calls carry the Java token in the
 * Blade-Auth header.
 */
public class DataMinerInvocationHandler implements InvocationHandler {
    /**
     * Characters escaped in each query key and value; '&' and '=' are in it, so a value containing
     * them can't split or break a pair.
     */
    private static final String QUERY_COMPONENT_ENCODE_SET = " !\"#$&'(),/:;<=>?@[]\\^`{|}~";

    private static DataMinerInvocationHandler instance;

    /**
     * Created lazily; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized DataMinerInvocationHandler getInstance() {
        if (instance == null) {
            instance = new DataMinerInvocationHandler();
        }
        return instance;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // equals, hashCode and toString on the proxy run on this handler, so they need no verb
        // annotation and don't reach the throw below.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        DataMiner miner = new DataMiner();
        String uri;
        String contentType = "";
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        PUT put = method.getAnnotation(PUT.class);
        DELETE delete = method.getAnnotation(DELETE.class);
        // If a method carries several verb annotations, GET wins, then POST, then PUT. Only POST
        // and PUT have a content type; GET and DELETE keep "", which adds no Content-Type header.
        if (get != null) {
            miner.method = "GET";
            uri = get.uri();
            miner.dataType = get.dataType();
        } else if (post != null) {
            miner.method = "POST";
            uri = post.uri();
            contentType = post.contentType();
            miner.dataType = post.dataType();
        } else if (put != null) {
            miner.method = "PUT";
            uri = put.uri();
            contentType = put.contentType();
            miner.dataType = put.dataType();
        } else if (delete != null) {
            miner.method = "DELETE";
            uri = delete.uri();
            miner.dataType = delete.dataType();
        } else {
            throw new IllegalArgumentException(method + " has no @GET, @POST, @PUT or @DELETE");
        }

        // Keeps argument order; a later argument with the same name replaces the earlier value.
        Map<String, Object> callParams = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        // args is null for a method without parameters.
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            // Found by type, with or without an annotation; if there are several, the last one
            // wins.
            if (arg instanceof DataMiner.DataMinerObserver) {
                miner.observer = (DataMiner.DataMinerObserver) arg;
            }
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Param) {
                    String name = ((Param) annotation).value();
                    // For example @Param(":id") with 42 turns "user/:id" into "user/42". Every
                    // occurrence is replaced, the value is not encoded and not sent as a param,
                    // and null becomes "null".
                    if (name.startsWith(":")) {
                        uri = uri.replace(name, String.valueOf(arg));
                    } else {
                        putIfNotNull(callParams, name, arg);
                    }
                } else if (annotation instanceof MapParam && arg != null) {
                    // Keys are turned into strings and entries with null values are skipped; a
                    // null map is ignored.
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                        putIfNotNull(callParams, String.valueOf(entry.getKey()), entry.getValue());
                    }
                } else if (annotation instanceof File) {
                    // The map is created as soon as a @File parameter appears, even when its
                    // argument is null.
                    if (miner.uploadFiles == null) {
                        miner.uploadFiles = new HashMap<>();
                    }
                    if (arg != null) {
                        miner.uploadFiles.put(((File) annotation).value(), (UploadFile) arg);
                    }
                }
            }
        }

        JavaApi javaApi = method.getAnnotation(JavaApi.class);
        PHP php = method.getAnnotation(PHP.class);
        NodeJS nodeJS = method.getAnnotation(NodeJS.class);
        // Host precedence: @JavaApi, then @PHP, then @NodeJS, and NodeJsDomain.Default when none
        // is present.
        String base = javaApi != null ? javaApi.value().url()
                : php != null ? php.value().url()
                : (nodeJS != null ? nodeJS.value() : NodeJsDomain.Default).url();
        // Adds a '/' only when the uri has none: base B with "a/b" gives "B/a/b", with "/a" gives
        // "B/a", and with "?x=1" gives "B?x=1".
        String url = uri.startsWith("/") || uri.startsWith("?") ? base + uri : base + "/" + uri;

        miner.headers = new HashMap<>();
        if (StringUtil.isNotEmpty(contentType)) {
            miner.headers.put("Content-Type", contentType);
        }
        // The header value is whatever ZData.getApiHost() returns, sent only on @JavaApi calls and
        // only when it is non-empty.
        if (javaApi != null && StringUtil.isNotEmpty(ZData.getApiHost())) {
            miner.headers.put("Blade-Auth", ZData.getApiHost());
        }

        Cache cache = method.getAnnotation(Cache.class);
        if (cache != null) {
            miner.cacheEnabled = true;
            miner.cacheMaxAge = cache.maxAge();
            miner.cacheStaleAge = cache.maxStale();
            // Built from the verb, the url before any query is added, the call's own params sorted
            // by name, and the auth token. Argument order therefore doesn't change the key, a
            // different token gives a different key, and the default params (their timestamp
            // changes on every call) are left out.
            miner.cacheKey = MD5.md5(miner.method + " " + url + " " + new TreeMap<>(callParams) + " " + ZData.getAuthToken());
        }

        // Order matters: defaults first, then "key", then the call's params, so a call param with
        // the same name replaces the default or token value in that position.
        Map<String, Object> params = new LinkedHashMap<>();
        DefaultParamsProvider provider = ZData.getDefaultParamsProvider();
        if (provider != null) {
            for (Map.Entry<String, Object> entry : provider.getDefaultParams().entrySet()) {
                putIfNotNull(params, entry.getKey(), entry.getValue());
            }
        }
        // With no token the "key" param is simply absent.
        putIfNotNull(params, "key", ZData.getAuthToken());
        params.putAll(callParams);
        miner.params = params;

        // Only GET moves the params into the url; they stay in miner.params for the other verbs
        // too.
        if ("GET".equals(miner.method) && !params.isEmpty()) {
            // Uses '&' when the url already has a query, for example from a uri starting with '?'.
            StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values were never added, so toString can't meet a null here.
                query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue().toString())).append('&');
            }
            // Drops the trailing '&': "B/x?a=1&b=2&" becomes "B/x?a=1&b=2".
            url = query.substring(0, query.length() - 1);
        }
        miner.url = url;
        return miner;
    }

    private static void putIfNotNull(Map<String, Object> params, String name, Object value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    private static String encode(String s) {
        return HttpUrlUtil.percentEncode(s, QUERY_COMPONENT_ENCODE_SET, false, false, true, true);
    }
}
