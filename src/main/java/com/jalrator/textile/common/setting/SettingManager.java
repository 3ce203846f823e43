/*
 * Static access to the setting.db key/value store through one shared KeyValueDBHelper. init must
 * run before any getter or setter, otherwise dbHelper is null. Numbers are stored as decimal
 * strings and booleans as "1" or "0", and the typed getters parse these back, falling to defaults
 * on missing or bad text.
 */
package com.jalrator.textile.common.setting;

import android.content.Context;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.LogCatUtil;

/**
 * 管理对setting.db操作
 *
 */
public class SettingManager {
    private static KeyValueDBHelper dbHelper;

    /**
     * Any nonzero stored int is true; a missing or unparsable value reads as 0, so false.
     */
    public static boolean getBoolean(String key) {
        return getInt(key) != 0;
    }

    public static int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    /**
     * The empty check is on key; a missing value gives null, parseInt throws and the default is
     * returned, as it is for text like "abc".
     */
    public static int getIntOrDefault(String key, int defaultValue) {
        String value = getString(key);
        if (StringUtil.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Same fallback rules as getIntOrDefault, using Long.parseLong.
     */
    public static long getLongOrDefault(String key, long defaultValue) {
        String value = getString(key);
        if (StringUtil.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getString(String key) {
        return dbHelper.getValue(key);
    }

    /**
     * A blank value, whitespace included, counts as missing; the key is read twice.
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        return !StringUtil.isBlank(SettingManager.getString(key)) ? SettingManager.getString(key) : defaultValue;
    }

    /**
     * Also initializes LogCatUtil, so this is the single setup call for both.
     */
    public static void init(Context context) {
        dbHelper = new KeyValueDBHelper(context, "setting.db");
        LogCatUtil.init(context);
    }

    public static void remove(String key) {
        dbHelper.removeValue(key);
    }

    public static void putInt(String key, int intValue) {
        SettingManager.putString(key, Integer.toString(intValue));
    }

    public static void putLong(String key, long intValue) {
        SettingManager.putString(key, Long.toString(intValue));
    }

    /**
     * Empty values remove the key instead of storing them.
     */
    public static void putString(String key, String value) {
        dbHelper.putValue(key, value);
    }

    public static void putBoolean(String key, boolean boolValue) {
        putInt(key, boolValue ? 1 : 0);
    }

}
