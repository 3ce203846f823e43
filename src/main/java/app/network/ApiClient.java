package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.base.ServerUrls;
import net.mivabex.opmsdk.OpmSDK;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import vehicle.api.VehicleApiService;

/**
 * The vehicle backend's Retrofit client. Each call goes to the host that ServerUrls names at the time it is sent:
 * scApiUrl, or pcuUrl / loggerUrl for calls marked with the header baseurl:battery / baseurl:push. It carries the
 * token and user id that OpmSDK.setToken stored; a 401 answer tells the host once that the token has expired, until
 * setToken resets the flag.
 */
public final class ApiClient {

    public static final ApiClient instance = new ApiClient();

    public final AtomicBoolean tokenExpiredNotified = new AtomicBoolean(false);

    public static ApiClient getInstance() {
        return instance;
    }

    public VehicleApiService createService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(this::intercept)
                .build();
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.scApiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VehicleApiService.class);
    }

    private Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String which = request.header("baseurl");
        HttpUrl base = HttpUrl.get("battery".equals(which) ? ServerUrls.pcuUrl : "push".equals(which) ? ServerUrls.loggerUrl : ServerUrls.scApiUrl);
        HttpUrl url = base.newBuilder()
                .encodedPath(base.encodedPath() + request.url().encodedPath().substring(1))
                .encodedQuery(request.url().encodedQuery())
                .build();
        SharedPreferences preferences = OpmSDK.getInstance().applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Response response = chain.proceed(request.newBuilder()
                .url(url)
                .removeHeader("baseurl")
                .header("token", preferences.getString("_TOKEN", ""))
                .header("userId", String.valueOf(preferences.getInt("USER_ID", 0)))
                .build());
        if (response.code() == 401 && tokenExpiredNotified.compareAndSet(false, true)) {
            OpmSDK.getInstance().onTokenExpired();
        }
        return response;
    }
}
