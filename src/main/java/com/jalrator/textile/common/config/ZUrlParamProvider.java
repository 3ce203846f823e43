/*
 * Builds default URL query parameters: a source marker, the per-install device id, the app
 * version, the auth token from ZData as "key", the logged-in member and store, the current app
 * store info and a timestamp. Its device-id helpers match ZDefaultParamProvider's and use the same
 * INSTALLATION file. Whichever class runs first creates the id, and both read it afterwards.
 * Unlike ZDefaultParamProvider, it takes no channel and sends no device or OS fields.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 默认请求url参数的提供者
 */
public class ZUrlParamProvider implements DefaultParamsProvider {

    private static String cachedUdid;

    /**
     * Always reads the file, even after an earlier call. A null context gives null, and a read or
     * write failure surfaces as a RuntimeException.
     */
    public static String getUdid(Context context) {
        if (context == null) {
            return null;
        }
        cachedUdid = null;
        String UDID;
        File installation = new File(context.getFilesDir(), "INSTALLATION");
        try {
            if (!installation.exists()) {
                saveUdid(installation, context);
            }
            UDID = readFile(installation);
            cachedUdid = UDID;
            return UDID;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String generateUdid(Context context) {
        String result;

        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null device id or serial becomes the text "null" here, so hashing never sees null.
            // Any Throwable, such as a missing telephony service, falls back to a random UUID,
            // which is then saved.
            final String tmDevice = "" + tm.getDeviceId();
            final String tmSerial = "" + tm.getSimSerialNumber();
            final String androidId = ""
                    + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // The most significant bits are the Android id hash; the least significant are the
            // device id hash shifted up 32 bits, ORed with the serial hash.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)
                    | tmSerial.hashCode());
            result = deviceUuid.toString();
        } catch (Throwable t) {
            result = UUID.randomUUID().toString();
        }

        return result;
    }

    private static String readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void saveUdid(File installation, Context context)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // getBytes uses the platform charset, matching new String(bytes) in readFile.
        out.write(generateUdid(context).getBytes());
        out.close();
    }

    @Override
    public ArrayMap<String, Object> getDefaultParams() {
        ArrayMap<String, Object> defaultParams = new ArrayMap<>();
        String app_version = VersionUtil.getVersionName(ZData.getContext());
        defaultParams.put("isfrom", "androidapp");
        defaultParams.put("udid", getUdid(ZData.getContext()));
        defaultParams.put("appversion", app_version);
        defaultParams.put("system_source", "seller");
        // The auth token goes under "key" on every call, whatever ZData.getAuthToken returns,
        // logged in or not.
        defaultParams.put("key", ZData.getAuthToken());//加入token
        User user = LoginManager.getLoginUser();
        if (user != null) {
            if (StringUtil.isNotEmpty(user.getMember_id())) {
                defaultParams.put("MEMBERID", user.getMember_id());
            }
            if (StringUtil.isNotEmpty(user.getMember_name())) {
                defaultParams.put("MEMBERNAME", user.getMember_name());
            }
        }
        // STOREID needs only a non-null store; STORENAME also needs a non-empty name.
        if (user != null && user.getStore() != null) {
            defaultParams.put("STOREID", user.getStore().getStore_id());
            if (StringUtil.isNotEmpty(user.getStore().getStore_name())) {
                defaultParams.put("STORENAME", user.getStore().getStore_name());
            }
        }
        //添加店铺信息
        AppStoreInfo appStoreInfo = AppStoreManager.getInstance().getStoreInfo();
        // All four store fields are put as returned, empty or null values included.
        if (appStoreInfo != null) {
            defaultParams.put("storecode", appStoreInfo.getStoreCode());
            defaultParams.put("storeid", appStoreInfo.getStoreId());
            defaultParams.put("storename", appStoreInfo.getStoreName());
            defaultParams.put("industrialBeltFlag", appStoreInfo.getIndustrialBeltFlag());
        }
        // Milliseconds since the epoch as text, taken when the map is built, so each call gives a
        // fresh value.
        defaultParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return defaultParams;
    }
}
