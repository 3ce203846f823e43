/*
 * Stores string key/value pairs in a single SQLite table with a TEXT primary key k and TEXT value
 * v. Each public operation opens the database, runs one query or write and closes it again, and
 * every failure is logged rather than thrown. The three accessors are synchronized on the helper,
 * so putValue's read-then-write cannot interleave with another call on the same instance.
 */
package com.jalrator.textile.common.setting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.Config;

/**
 * sqlite数据库中的setting表，用来记录键值。
 * 这里提供了持久化和键值对取值的方案。
 */
public class KeyValueDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_VERSION_TABLE = "setting";

    /**
     * Package-private so SettingManager creates it; the schema version is fixed at 1.
     */
    KeyValueDBHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        final StringBuffer sbuf = new StringBuffer();
        sbuf.append("CREATE TABLE IF NOT EXISTS ").append(DATABASE_VERSION_TABLE).append(" (");
        sbuf.append("k").append(" TEXT PRIMARY KEY,");
        sbuf.append("v").append(" TEXT");
        sbuf.append(");");
        db.execSQL(sbuf.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // 读取key对应的值，不存在或出错时返回null
    synchronized String getValue(String key) {
        if (StringUtil.isEmpty(key)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String result = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("SELECT v FROM " + DATABASE_VERSION_TABLE + " WHERE k=?", new String[]{key});
            if (cursor.moveToNext()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.e("LoginLog", "setting.db读取失败 key=" + key, e);
            if (Config.isTestOrStaging()) {
                Logger.logError("KeyValueDBHelper", "", e);
            }
        } finally {
            CloseableUtil.closeCursor(cursor);
            CloseableUtil.close(db);
        }
        return result;
    }

    /**
     * An empty value deletes the key, so storing "" reads back as null.
     */
    synchronized void putValue(String key, String value) {
        if (StringUtil.isEmpty(key)) {
            return;
        }

        if (StringUtil.isEmpty(value)) {
            removeValue(key);
            return;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("SELECT v FROM " + DATABASE_VERSION_TABLE + " WHERE k=?", new String[]{key});
            // Updates an existing row, otherwise inserts one, giving one row per key.
            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("v", value);
                db.update(DATABASE_VERSION_TABLE, values, "k=?", new String[]{key});
            } else {
                ContentValues values = new ContentValues();
                values.put("k", key);
                values.put("v", value);
                db.insert(DATABASE_VERSION_TABLE, null, values);
            }
        } catch (Exception e) {
            Log.e("LoginLog", "setting.db写入失败 key=" + key, e);
            if (Config.isTestOrStaging()) {
                Logger.logError("KeyValueDBHelper", "", e);
            }
        } finally {
            CloseableUtil.closeCursor(cursor);
            CloseableUtil.close(db);
        }
    }


    /**
     * Deleting a missing key is a no-op; errors are only reported in test or staging builds.
     */
    synchronized void removeValue(String key) {
        if (StringUtil.isEmpty(key)) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(DATABASE_VERSION_TABLE, "k=?", new String[]{key});
        } catch (Exception e) {
            if (Config.isTestOrStaging()) {
                Logger.logError("KeyValueDBHelper", "", e);
            }
        } finally {
            CloseableUtil.close(db);
        }
    }
}
