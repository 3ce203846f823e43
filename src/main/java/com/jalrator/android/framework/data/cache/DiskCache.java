/*
 * A single shared front for the disk cache that owns one CacheStorage over an "http" folder and
 * forwards gets, puts, expiry updates and cleanup to it. The first getInstance call builds it from
 * ZData.getContext() and, 60 seconds later, starts DiskCacheCleanService with ACTION_CLEAR_CACHE,
 * which calls back into clearExpired.
 */
package com.jalrator.android.framework.data.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.jalrator.android.framework.data.ZData;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class DiskCache {

    private CacheStorage storage;

    private static volatile DiskCache instance;

    private DiskCache(Context context) {
        File dir = createCacheDir(context);
        this.storage = new CacheStorage(context, dir);
    }

    /**
     * Uses the external cache dir only in debug mode with storage mounted, otherwise the internal
     * one; the http subfolder is created if it is absent.
     */
    private static File createCacheDir(Context context) {
        File cacheDir;
        //如果是debug模式，就缓存到外部存档(SD卡)
        if (ZData.debug && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        final File dir = new File(cacheDir, "http");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * Double-checked locking on the volatile field means only the first caller creates the
     * instance and schedules the cleanup start, once per process.
     */
    public static DiskCache getInstance() {
        if (instance == null) {
            synchronized (DiskCache.class) {
                final Context context = ZData.getContext();
                if (instance == null) {
                    instance = new DiskCache(context);

                    // This is a daemon timer, so its thread does not keep the process from
                    // exiting.
                    new Timer(true).schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, DiskCacheCleanService.class);
                            intent.setAction("ACTION_CLEAR_CACHE");
                            context.startService(intent);
                        }
                    }, 60000L); // 延迟60秒
                }
            }
        }
        return instance;
    }

    public void clearExpired() {
        storage.deleteExpiredCaches();
    }

    public Cache getCache(String key) {
        return storage.getCache(key);
    }

    public void put(String key, String data, long fresh, long expire) {
        storage.putCache(key, data, fresh, expire);
    }

    /**
     * Passing null data makes putCache reset only the deadlines and keep the stored file.
     */
    public void updateExpiry(String key, long fresh, long expire) {
        storage.putCache(key, null, fresh, expire);
    }
}
