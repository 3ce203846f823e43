/*
 * Handles the ACTION_CLEAR_CACHE intent scheduled by DiskCache by starting a low-priority thread
 * that runs DiskCache.clearExpired, unless an earlier such thread is still alive.
 */
package com.jalrator.android.framework.data.cache;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.jalrator.android.framework.data.ZData;

public class DiskCacheCleanService extends IntentService {

    private Thread cleanThread;

    public DiskCacheCleanService() {
        super(DiskCacheCleanService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("ACTION_CLEAR_CACHE".equals(intent.getAction())) {
            // cleanThread is an instance field, so this check only sees threads started by this
            // same service object.
            if (cleanThread != null && cleanThread.isAlive()) {
                return;
            }

            cleanThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (ZData.debug) {
                        Log.i("DataMiner", "clear cache thread start...");
                    }
                    DiskCache.getInstance().clearExpired();
                }
            });
            // Priority 3 is below Thread.NORM_PRIORITY, which is 5.
            cleanThread.setPriority(3);
            cleanThread.start();
        }
    }
}
