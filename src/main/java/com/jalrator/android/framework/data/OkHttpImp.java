/*
 * Sends HTTP requests through one OkHttp client and returns either the whole body as a string or
 * the status, content type and an open byte stream. The constructor sets the timeouts, turns off
 * the response cache, and installs the platform's default X509 trust manager when one is found. In
 * debug mode it also adds an interceptor loaded by class name, if that class can be created. Both
 * fetch methods go through execute, which copies the headers, picks a body builder and runs the
 * call synchronously on the calling thread. Request and response lines are logged only when debug
 * is on.
 */
package com.jalrator.android.framework.data;

import android.content.Context;
import android.util.Log;

import com.jalrator.android.framework.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OkHttpImp implements HttpImp {

    /**
     * Built once in the constructor and shared by every request this instance sends.
     */
    final OkHttpClient client;

    /**
     * Logging gate checked together with ZData.debug; both must be true before logRequest or
     * logResponse writes anything.
     */
    private static volatile boolean debugEnabled = true;

    OkHttpImp() {
        // Connecting times out after 10 s, and reads and writes each after 120 s. Passing null to
        // cache() means responses are never stored or served from OkHttp's cache.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .writeTimeout(120000, TimeUnit.MILLISECONDS)
                .cache(null);
        X509TrustManager trustManager = createTrustManager();
        // When no X509 trust manager was found, the builder keeps OkHttp's own default socket
        // factory.
        if (trustManager != null) {
            builder.sslSocketFactory(createSslSocketFactory(trustManager), trustManager);
        }
        // The interceptor is looked up by name, so its class does not have to be present. Any
        // failure to load or construct it is ignored, and the client is built without it.
        if (ZData.debug) {
            try {
                Class<?> cls = Class.forName("com.readystatesoftware.chuck.ChuckInterceptor");
                Constructor constructor = cls.getConstructor(Context.class);
                Interceptor interceptor = (Interceptor) constructor.newInstance(ZData.getContext());
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            } catch (Throwable ignore) {
            }
        }
        client = builder.build();
    }

    /**
     * Blocks until the server answers. A GET sends no body, so params are ignored for GET.
     */
    private Response execute(String httpMethod, String url, Map<String, Object> params, Map<String, String> headers, Map<String, UploadFile> uploadFiles) throws IOException {
        logRequest(httpMethod, url, headers, params, uploadFiles);
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                // header() replaces any earlier value with the same name, so each map key produces
                // exactly one header.
                builder.header(key, headers.get(key));
            }
        }
        if ("GET".equals(httpMethod)) {
            builder.get().url(url);
        } else {
            // A non-null uploadFiles map forces a multipart body. Otherwise buildRequestBody
            // chooses between JSON and a URL-encoded form.
            RequestBody requestBody = uploadFiles == null ? buildRequestBody(params, headers) : buildMultipartBody(params, uploadFiles);
            builder.method(httpMethod, requestBody).url(url);
        }
        Call call = client.newCall(builder.build());
        return call.execute();
    }

    /**
     * A null params map yields no body. OkHttp's method() then rejects methods that require one,
     * such as POST.
     */
    private static FormBody buildFormBody(Map<String, Object> params) {
        if (params == null) {
            return null;
        }
        FormBody.Builder builder = new FormBody.Builder();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            // Each value is sent as its toString() text, so the Integer 5 becomes the field value
            // "5". A null value throws NullPointerException here.
            builder.add(key, params.get(key).toString());
        }
        return builder.build();
    }

    private static RequestBody buildRequestBody(Map<String, Object> params, Map<String, String> headers) {
        // JSON is used only when the Content-Type header matches "application/json; charset=utf-8"
        // as judged by StringUtil.isEqual. Every other case is sent as a form.
        if (headers != null && headers.containsKey("Content-Type") && StringUtil.isEqual(headers.get("Content-Type"), "application/json; charset=utf-8")) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The whole params map is serialized through ZJson as a single JSON object.
            return RequestBody.create(mediaType, ZJson.toJson(params));
        } else {
            return buildFormBody(params);
        }
    }

    /**
     * Text params become plain form-data parts first. Then each file becomes a part under its map
     * key, with the file's own name as filename and its declared MIME type. params must not be
     * null here, because its keySet is read unconditionally.
     */
    private static RequestBody buildMultipartBody(Map<String, Object> params, Map<String, UploadFile> uploadFiles) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Set<String> keys = params.keySet();
        for (String key : keys) {
            builder.addFormDataPart(key, params.get(key).toString());
        }
        keys = uploadFiles.keySet();
        for (String key : keys) {
            UploadFile uploadFile = uploadFiles.get(key);
            RequestBody fileBody = RequestBody.create(MediaType.parse(uploadFile.mimeType), uploadFile.file);
            builder.addFormDataPart(key, uploadFile.file.getName(), fileBody);
        }
        return builder.build();
    }

    private static void logRequest(String httpMethod, String url, Map<String, String> headers, Map<String, Object> params, Map<String, UploadFile> uploadFiles) {
        if (!debugEnabled || !ZData.debug) {
            return;
        }
        // A Blade-Auth header labels the request as going to the java backend; without it the
        // request is labeled node/php.
        boolean isJava = headers != null && headers.containsKey("Blade-Auth");
        String backend = isJava ? "java" : "node/php";
        Map<String, String> loggedHeaders = headers;
        if (isJava) {
            // 不在日志中输出鉴权令牌
            loggedHeaders = new HashMap<>(headers);
            loggedHeaders.put("Blade-Auth", "***");
        }
        StringBuilder logContent = new StringBuilder()
                .append("--> [").append(backend).append("] ")
                .append(httpMethod).append(" ").append(url)
                .append(" | header=").append(loggedHeaders)
                .append(" | params=").append(params);
        if (uploadFiles != null) {
            // Only the field names of uploaded files are logged, never their contents.
            logContent.append(" | files=").append(uploadFiles.keySet());
        }
        Log.i("NetLog", logContent.toString());
    }

    /**
     * Only the status code is logged. The body is not touched here, so the stream that fetchString
     * or fetchStream reads afterwards stays intact.
     */
    private static void logResponse(String httpMethod, String url, int code) {
        if (!debugEnabled || !ZData.debug) {
            return;
        }
        StringBuilder logContent = new StringBuilder()
                .append("<-- [").append(httpMethod).append("] ")
                .append(url)
                .append(" | code=").append(code);
        Log.i("NetLog", logContent.toString());
    }

    // 系统默认的证书信任管理器
    private static X509TrustManager createTrustManager() {
        // Passing a null KeyStore loads the platform's default trusted certificates. The first
        // X509 manager found is returned; the method returns null if there is none or if any step
        // throws.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds a TLS context that trusts exactly what the given manager trusts and supplies no
     * client keys. Returns null if the context cannot be created or initialised.
     */
    private SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        SSLSocketFactory factory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }
        return factory;
    }

    @Override
    public StringResponse fetchString(String httpMethod, String url, Map<String, Object> params, Map<String, String> headers, Map<String, UploadFile> uploadFiles) throws IOException {
        Response response = execute(httpMethod, url, params, headers, uploadFiles);
        logResponse(httpMethod, url, response.code());
        // string() reads the entire body into memory and closes it before the response is wrapped.
        return new StringResponse(response.code(), response.body().string());
    }


    @Override
    public StreamResponse fetchStream(String httpMethod, String url, Map<String, Object> params, Map<String, String> headers) throws IOException {
        // Streamed fetches never use multipart, so uploadFiles is always passed as null.
        Response response = execute(httpMethod, url, params, headers, null);
        logResponse(httpMethod, url, response.code());
        // The byte stream is handed back still open, so the caller must close it to release the
        // connection.
        return new StreamResponse(response.code(), response.header("Content-Type"), response.body().byteStream());
    }

}
