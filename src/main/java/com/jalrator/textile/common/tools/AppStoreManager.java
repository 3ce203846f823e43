/*
 * Holds the app's single store record as a lazily built singleton. The record comes from a JSON
 * array, and only its first element is used. getStoreInfo reads the array from the settings key.
 * refreshStoreInfo reloads it from the bundled asset, which also writes the raw text back to that
 * key, so a later getStoreInfo in a new process finds it. isStore3071 reads only the cached field,
 * so it stays false until one of those two calls has filled it.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.setting.SettingManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class AppStoreManager {
    private AppStoreManager() {
    }

    /**
     * The nested holder defers creating the instance until getInstance first touches it, and class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        private static AppStoreManager instance = new AppStoreManager();

        static AppStoreManager getInstance() {
            return instance;
        }
    }

    /**
     * Cached record; it stays null until a load finds at least one element.
     */
    private AppStoreInfo storeInfo;

    public static AppStoreManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * 获取店铺信息
     *
     * @return 店铺信息
     */
    public AppStoreInfo getStoreInfo() {
        // When nothing is stored or the array is empty, the field stays null, so each later call
        // repeats the settings lookup.
        if (storeInfo == null) {
            String storeInfoDataStr = SettingManager.getString("KEY_STORE_INFO_DATA");
            if (StringUtil.isNotEmpty(storeInfoDataStr)) {
                List<AppStoreInfo> storeInfoList = ZJson.parseArray(storeInfoDataStr, AppStoreInfo.class);
                if (ListUtil.isListNotEmpty(storeInfoList)) {
                    storeInfo = storeInfoList.get(0);
                }
            }
        }
        return storeInfo;
    }

    /**
     * 从assets中获取店铺信息
     *
     * @param context 上下文
     * @return 店铺信息
     */
    public AppStoreInfo loadStoreInfoFromAssets(Context context) {
        // Returns null on a missing asset, a read or parse failure, or an empty array, and leaves
        // the cached field untouched; only refreshStoreInfo stores the result.
        AppStoreInfo appStoreInfo = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = context.getAssets().open("StoreInfoData");
            if (inputStream != null) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                byteArrayOutputStream = new ByteArrayOutputStream();
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                String storeInfoDataStr = byteArrayOutputStream.toString();
                // Saved before parsing, so the raw text is kept even when it yields no record.
                SettingManager.putString("KEY_STORE_INFO_DATA", storeInfoDataStr);
                List<AppStoreInfo> storeInfoList = ZJson.parseArray(storeInfoDataStr, AppStoreInfo.class);
                if (ListUtil.isListNotEmpty(storeInfoList)) {
                    appStoreInfo = storeInfoList.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether the read succeeded or threw; either may still be
            // null here.
            CloseableUtil.close(byteArrayOutputStream);
            CloseableUtil.close(inputStream);
        }
        return appStoreInfo;
    }

    /**
     * 刷新店铺信息
     *
     * @param context 上下文
     */
    public void refreshStoreInfo(Context context) {
        storeInfo = loadStoreInfoFromAssets(context);
    }

    /**
     * isSupported的取反
     */
    public boolean isUnsupported() {
        // isSupported returns a constant true, so this is constantly false.
        return !isSupported();
    }

    /**
     * 判断已加载的店铺id是否为3071
     *
     * @return 店铺id是否为3071
     */
    public boolean isStore3071() {
        AppStoreInfo appStoreInfo = storeInfo;
        // Uses the field directly rather than getStoreInfo, so it never triggers a load.
        return appStoreInfo != null && StringUtil.isEqual(appStoreInfo.getStoreId(), "3071");
    }

    /**
     * 固定返回true
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * 固定返回true
     */
    public boolean isSupported() {
        return true;
    }
}
