/*
 * Uploads a local log file in two steps and then deletes it. preSignPost asks the vehicle API
 * service for a signed URL for an object key under the 30-day directory. On an io thread,
 * handlePreSignResult takes the URL from a "10000" response and syncUploadFile PUTs the file there
 * with OkHttp. Every failure is only logged or printed, so callers get no signal. Only static
 * final constants are held, and one instance is shared through the holder class.
 */
package net.mivabex.opmsdk.utils;

import android.util.Log;

import io.reactivex.schedulers.Schedulers;

import vehicle.api.VehicleApiHolder;

import app.vehicle.StringUtils;

import java.io.File;

import net.mivabex.opmsdk.models.PreSignJson;
import net.mivabex.opmsdk.models.ResponseResult;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ZOSUploadUtil {
    public static final String OSS_DIR_7 = "NeolixData/Data7D/";
    public static final String OSS_DIR_30 = "NeolixData/Data30D/";
    public static final String OSS_DIR_90 = "NeolixData/Data90D/";
    public static final String OSS_DIR_180 = "NeolixData/Data180D/VciLog";
    public static final String BUCKET1 = "cybertron-public";
    public static final String SEPARATOR = "#&@#&";
    public static final String VCI_LOG = "vciLog";
    public static final String OPM_LOG = "MivabexOpmApp";

    /**
     * 获取预签名上传地址，成功后上传文件
     */
    public void preSignPost(String path, String logName, String vin) {
        Log.i("ZOSUploadUtil:", "preSignPost vin: " + vin);
        // The object key is built from the 30-day directory, the app folder, the vin and the file
        // name. Example: vin "V1" and logName "a.log" give
        // "MivabexData/Data30D/MivabexOpmApp/V1/a.log".
        PreSignJson preSignJson = new PreSignJson(StringUtils.newBuilder(OSS_DIR_30).append(OPM_LOG).append(File.separator).append(vin).append(File.separator).append(logName).toString(), BUCKET1);
        // Subscribing and observing on Schedulers.io() keeps handlePreSignResult and the blocking
        // execute in syncUploadFile off the Android main thread, where network calls are not
        // allowed.
        VehicleApiHolder.getInstance().service.getSignedUrl(preSignJson)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(throwable -> Log.i("ZOSUploadUtil:", "doOnError: " + throwable))
                .subscribe(result -> handlePreSignResult(path, result), Throwable::printStackTrace);
    }

    /**
     * Success means code "10000" with non-null data, and that data must be a PreSignJson because
     * it is cast without a check. Errors from the upload itself are already caught inside
     * syncUploadFile.
     */
    private void handlePreSignResult(String path, ResponseResult result) {
        if (result != null && result.getCode().equals("10000") && result.getData() != null) {
            Log.i("ZOSUploadUtil:", "preSignPost: result Success");
            PreSignJson preSignJson = (PreSignJson) result.getData();
            try {
                syncUploadFile(preSignJson.getUrl(), new File(path));
            } catch (Exception ignored) {
            }

        } else {
            Log.i("ZOSUploadUtil:", "preSignPost: result Error");
        }
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the shared instance is
     * created once and only when first needed.
     */
    public static final class SingletonHolder {
        public static final ZOSUploadUtil instance = new ZOSUploadUtil();
    }

    public static ZOSUploadUtil getInstance() {
        return ZOSUploadUtil.SingletonHolder.instance;
    }


    /**
     * 同步上传文件，上传成功后删除本地文件
     *
     * @param uri          预签名上传地址
     * @param fileToUpload 待上传的文件
     */
    public void syncUploadFile(String uri, File fileToUpload) {
        try {
            // The whole file is sent as the body with type text/plain whatever its content; a
            // missing file fails during execute and ends in the catch below.
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), fileToUpload);
            // x-amz-acl is the S3 canned-ACL header; public-read makes the uploaded object
            // readable by anyone.
            Request request = new Request.Builder()
                    .url(uri)
                    .put(body)
                    .addHeader("x-amz-acl", "public-read")
                    .build();
            OkHttpClient client = new OkHttpClient();
            Response response = client.newCall(request).execute();
            Log.i("ZOSUploadUtil:", "syncUploadLogFile code = " + response.code() + " path = " + fileToUpload.getAbsolutePath());
            // isSuccessful means a 2xx status; any other status leaves the file on disk.
            if (response.isSuccessful()) {
                Log.i("ZOSUploadUtil:", "syncUploadLogFile success delete: " + fileToUpload.delete());
            }
            response.close();
        } catch (Exception e) {
            Log.i("ZOSUploadUtil:", "syncUploadLogFile result onFailure = " + e);
        }
    }
}
