/*
 * Posts a JSON string as an application/json body, building a new OkHttpClient on a new thread for
 * each call. enqueue then delivers the response or failure to callback on OkHttp's own thread.
 */
package com.elbevik.kmapi.kmhelp;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class KmHttpUtil {


    public static void post(String url, String json, Callback callback) {
        System.out.println("进入---");
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .build();
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                Request request = new Request.Builder().post(body).url(url).build();
                okHttpClient.newCall(request).enqueue(callback);
            }
        }).start();

    }


}
