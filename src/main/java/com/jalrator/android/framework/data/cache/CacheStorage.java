/*
 * Keeps cached strings as files named key plus .cache in one directory, while the cache table in
 * http.db holds each key's deadlines t1 and t2 and its file size. putCache writes the file and
 * then inserts or updates the row; getCache reads the row, removes entries past t2, marks those
 * past t1 as stale and returns the file text. Every public method is synchronized on the instance
 * and runs inside one transaction, and errors are caught and logged only in debug mode.
 */
package com.jalrator.android.framework.data.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CloseableUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

class CacheStorage extends SQLiteOpenHelper {
    private File cacheDir;

    CacheStorage(Context context, File dir) {
        super(context, "http.db", null, 1);
        this.cacheDir = dir;
    }

    /**
     * For example, key "abc" becomes abc.cache in cacheDir, so every key must be usable as a file
     * name.
     */
    private File getCacheFile(String key) {
        return new File(cacheDir, key + ".cache");
    }

    /**
     * Returns null when there is no row, when the entry is past t2 (its row and file are then
     * deleted), when the file is missing or empty, or on any error; otherwise it returns a Cache
     * whose stale flag means t1 has passed.
     */
    public synchronized Cache getCache(String key) {
        long now = System.currentTimeMillis();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            // A writable handle is needed because an expired entry is deleted during this read.
            db = getWritableDatabase();
            boolean stale = false;
            db.beginTransaction();
            cursor = db.rawQuery("SELECT * FROM cache WHERE k=?", new String[]{key});
            long t1 = 0;
            long t2 = 0;
            if (cursor.moveToNext()) {
                t1 = cursor.getLong(cursor.getColumnIndex("t1"));
                t2 = cursor.getLong(cursor.getColumnIndex("t2"));
            } else {
                db.setTransactionSuccessful();
                return null;
            }
            // Example: an entry stored at T with fresh 10000 and expire 60000 comes back stale
            // when read at T+20000, and is removed when read at T+70000.
            if (t2 < now) {
                // 缓存太老了, 删除
                deleteCache(db, key);
                db.setTransactionSuccessful();
                return null;
            }
            if (t1 < now) {
                stale = true;
            }
            File file = getCacheFile(key);
            // Returns without calling setTransactionSuccessful, so the transaction rolls back, but
            // nothing was written in it.
            if (!file.exists()) {
                return null;
            }
            Cache cache = new Cache();
            cache.stale = stale;
            Reader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                // FileReader here and FileWriter in putCache both use the platform default
                // charset.
                char[] buffer = new char[1024];
                StringBuilder sb = new StringBuilder();
                int len;
                while ((len = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, len);
                }
                // An empty file counts as a miss, so data stored as an empty string is never
                // returned.
                if (sb.length() > 0) {
                    cache.data = sb.toString();
                } else {
                    return null;
                }
            } catch (Exception e) {
                if (ZData.debug) {
                    Log.e("DataMiner", "get cache fail", e);
                }
                return null;
            } finally {
                CloseableUtil.close(reader);
            }

            return cache;
        } catch (Exception e) {
            if (ZData.debug) {
                Log.e("DataMiner", "get cache fail", e);
            }
            return null;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, and any failure
            // it throws is swallowed.
            CloseableUtil.closeCursor(cursor);
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    /**
     * fresh and expire are offsets from now: at T, fresh 10000 and expire 60000 store t1=T+10000
     * and t2=T+60000. Null data only resets the deadlines and keeps the file and stored size; for
     * a key with no row, it inserts a row with size 0 and writes no file.
     */
    public synchronized void putCache(String key, String data, long fresh, long expire) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Writer writer = null;
        long size = 0;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            if (data == null) {
                // 更新时间
                size = 0;
            } else {
                File file = getCacheFile(key);
                // The file is written first so that size can come from file.length(), which is a
                // byte count, not a char count.
                writer = new BufferedWriter(new FileWriter(file));
                writer.write(data);
                writer.flush();
                size = file.length();
            }
            // This query only tests whether a row exists; t1 is reused here as a flag, 1 meaning
            // insert and 0 meaning update, not as a deadline.
            cursor = db.rawQuery("SELECT * FROM cache WHERE k=?", new String[]{key});
            long t1 = 0;
            if (!cursor.moveToNext()) {
                t1 = 1;
            }
            long now = System.currentTimeMillis();
            if (t1 != 0) {
                ContentValues cv = new ContentValues();
                cv.put("k", key);
                cv.put("t1", now + fresh);
                cv.put("t2", now + expire);
                cv.put("size", size);
                db.insert("cache", null, cv);
            } else {
                ContentValues cv = new ContentValues();
                cv.put("t1", now + fresh);
                cv.put("t2", now + expire);
                // This check also skips the size column for an empty string, whose file is 0
                // bytes.
                if (size > 0) {
                    // data 为 null时不要改库的size
                    cv.put("size", size);
                }
                db.update("cache", cv, "k=?", new String[]{key});
            }
            // File writes happen outside the transaction, so a rollback leaves any written file on
            // disk.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (ZData.debug) {
                Log.e("DataMiner", "insert cache fail", e);
            }
        } finally {
            CloseableUtil.close(writer);
            CloseableUtil.closeCursor(cursor);
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Removes at most 20 entries whose t2 has passed on each call, most recently expired first;
     * older ones wait for later calls.
     */
    public synchronized void deleteExpiredCaches() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            cursor = db.rawQuery("SELECT k FROM cache WHERE t2 < ? ORDER BY t2 DESC LIMIT 20 ", new String[]{
                    Long.toString(System.currentTimeMillis())
            });
            List<String> expiredKeys = new ArrayList<>(cursor.getCount() + 1);
            while (cursor.moveToNext()) {
                expiredKeys.add(cursor.getString(0));
            }
            int size = expiredKeys.size();
            if (ZData.debug) {
                Log.d("DataMiner", "发现过期缓存数量: " + size);
            }

            for (int i = 0; i < size; i++) {
                String key = expiredKeys.get(i);
                deleteCache(db, key);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (ZData.debug) {
                Log.e("DataMiner", "deleteExpiredCaches fail", e);
            }
        } finally {
            CloseableUtil.closeCursor(cursor);
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Deletes every row for the key and its file; the row delete commits with the caller's
     * transaction, but the file is removed at once.
     */
    private void deleteCache(SQLiteDatabase db, String key) {
        db.delete("cache", "k=?", new String[]{key});

        File file = getCacheFile(key);
        if (file.exists()) {
            file.delete();
        }

        if (ZData.debug) {
            Log.d("DataMiner", "缓存太老了, 删除数据: " + key);
        }
    }

    /**
     * Runs when http.db is first created; the k index serves per-key lookups, and the descending
     * t2 index matches the expiry sweep's ORDER BY t2 DESC.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        final String tableName = "cache";
        final StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName)
                .append(" (")
                // 缓存的key
                .append("k").append(" TEXT,")
                // 固定过期时间, 就是fresh
                .append("t1").append(" INTEGER,")
                // 可访问的过期时间, 就是expire
                .append("t2").append(" INTEGER,")
                // 关于文件大小的信息
                .append("size").append(" INTEGER")
                .append(");");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE INDEX IF NOT EXISTS ")
                // key索引
                .append("INDEX_KEY")
                .append(" ON ")
                .append(tableName)
                .append(" (")
                .append("k")
                .append(");");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE INDEX IF NOT EXISTS ")
                .append("INDEX_T2")
                .append(" ON ")
                .append(tableName)
                .append(" (")
                .append("t2")
                .append(" DESC);");
        db.execSQL(sb.toString());
        sb.setLength(0);
    }

    /**
     * This method is empty, and because the version is fixed at 1 in the constructor, it is never
     * invoked.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
