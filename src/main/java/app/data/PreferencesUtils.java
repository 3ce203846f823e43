/*
 * Stores and reads values in the app's private "preferences" file through a lazily created
 * singleton, taking a shared application context on every call. putPreference writes one value
 * according to its runtime type and commits at once, and getUserId reads the user id key as an
 * int.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import net.mivabex.opmsdk.OpmSDK;

public final class PreferencesUtils {

    public static PreferencesUtils instance;

    public static PreferencesUtils getInstance() {
        // The outer test skips locking once the instance exists; the inner one keeps two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PreferencesUtils.class) {
                if (instance == null) {
                    instance = new PreferencesUtils();
                }
            }
        }
        return instance;
    }

    public void putPreference(String key, Object value) {
        // The type checks are exclusive, so at most one write happens; null or any other type,
        // such as Double, is ignored without error.
        if (value instanceof Boolean) {
            SharedPreferences.Editor editor = OpmSDK.getInstance().applicationContext
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean( key, (Boolean) value );
            // commit writes synchronously and blocks the caller until the file is saved.
            editor.commit();
        }
        if (value instanceof Float) {
            SharedPreferences.Editor editor = OpmSDK.getInstance().applicationContext
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
            editor.putFloat( key, (Float) value );
            editor.commit();
        }
        if (value instanceof Integer) {
            SharedPreferences.Editor editor = OpmSDK.getInstance().applicationContext
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
            editor.putInt( key, (Integer) value );
            editor.commit();
        }
        if (value instanceof Long) {
            SharedPreferences.Editor editor = OpmSDK.getInstance().applicationContext
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
            editor.putLong( key, (Long) value );
            editor.commit();
        }
        if (value instanceof String) {
            SharedPreferences.Editor editor = OpmSDK.getInstance().applicationContext
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
            editor.putString( key, (String) value );
            editor.commit();
        }
    }

    public int getUserId() {
        return OpmSDK.getInstance().applicationContext
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .getInt("USER_ID", 0);
    }

}
