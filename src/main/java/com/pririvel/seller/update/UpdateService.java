/*
 * Downloads an APK through the system DownloadManager while a client is bound, reports progress to
 * one listener, and hands the finished file to the installer. onBind reads the URL extra and calls
 * startDownload, which enqueues the request and registers a content observer on the downloads
 * table and a completion receiver. Each observed change schedules a two-second poll on a
 * background executor. The poll posts bytes and totals to progressHandler, which turns them into a
 * 0–1 fraction on the handler's thread. On completion the receiver stops polling, installs the
 * file, and signals the listener with the value 2. onDestroy removes both callbacks; onUnbind
 * drops the listener.
 */
package com.pririvel.seller.update;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.APKUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 版本更新服务
 * </pre>
 */
public class UpdateService extends Service {
    private static final String TAG = UpdateService.class.getSimpleName();
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; the receiver compares incoming completion ids against it so other
     * apps' downloads are ignored.
     */
    private long downloadId;
    private String downloadUrl;
    /**
     * Set from the download URL by startDownload; used as the download title and passed to the
     * installer.
     */
    private String fileName;
    /**
     * Created once, in the observer's constructor, and shut down by stopPolling; after shutdown,
     * onChange schedules nothing more.
     */
    private ScheduledExecutorService scheduler;
    private DownloadChangeObserver changeObserver;
    private BroadcastReceiver downloadReceiver;
    private String destDir = "";
    private OnProgressListener progressListener;
    private DownloadBinder binder;
    private Uri downloadedUri;

    /**
     * 进度监听接口
     */
    public interface OnProgressListener {
        void onProgress(float progress);
    }

    /**
     * 下载的binder服务
     */
    public class DownloadBinder extends Binder {
        /**
         * 获取下载服务
         *
         * @return 下载服务
         */
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        // Shutting down stops future polls; clearing the handler also drops progress messages
        // already queued, so no stale fraction arrives after completion.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * handler维护下载进度
     */
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null after onUnbind or before a listener is set; messages are then discarded.
            if (progressListener == null) {
                return;
            }
            switch (msg.what) {
                // 接收的是表示正在下载的信息
                case 1:
                    int dlBytes = msg.arg1;
                    int totalBytes = msg.arg2;
                    // 表示正在下载
                    if (dlBytes >= 0 && totalBytes > 0) {
                        progressListener.onProgress(dlBytes / (float) totalBytes);
                    }
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * 开始下载
     */
    private void startDownload(String downloadUrl) {
        // Must run before the request below, whose destination path is built from this value.
        destDir = APKUtil.getDocumentsDirectory(getApplicationContext());
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // 观察到数据库的变化
        if (this.changeObserver == null) {
            this.changeObserver = new DownloadChangeObserver();
        }
        registerObserver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        // Reads the field this.downloadUrl rather than the parameter; onBind assigns the field
        // before calling here, so that order must be kept.
        fileName = APKUtil.getVersionedFileName(this.downloadUrl);
        request.setDestinationInExternalFilesDir(getBaseContext(), Environment.DIRECTORY_DOCUMENTS, destDir + fileName);
        request.setTitle(fileName);
        // Enqueue starts the system download and returns the id that polling and the completion
        // receiver depend on.
        downloadId = downloadManager.enqueue(request);
        registerDownloadReceiver(); // 注册下载完成的广播
    }

    /**
     * 下载队列的进度信息
     *
     * @return 已下载长度、总长度和状态
     */
    private int[] queryDownloadStatus(long downloadid) {
        // Layout is {bytes so far, total bytes, status}; the defaults survive when no row matches
        // or the query throws.
        int[] bytesAndStatus = new int[] { -1, -1, 0 };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadid);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 注册下载完成的广播
     */
    private void registerDownloadReceiver() {
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downloadReceiver = new DownLoadBroadcast(); // 监听完成广播事件
        // RECEIVER_NOT_EXPORTED is only available from API 33; earlier versions use the
        // two-argument overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, downloadFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, downloadFilter);
        }
    }

    /**
     * 注册下载更新的Observer
     */
    private void registerObserver() {
        if (this.changeObserver != null) {
            // notifyForDescendants is false, so only changes reported for this exact URI reach
            // onChange.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false,
                    changeObserver);
        }
    }

    /**
     * 反注册下载结束的广播
     */
    private void unregisterDownloadReceiver() {
        if (this.downloadReceiver != null) {
            // The field is nulled so a second call, for example from a repeated onDestroy path,
            // does not unregister twice.
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    /**
     * 反注册下载更新的Observer
     */
    private void unregisterObserver() {
        if (this.changeObserver != null) {
            getContentResolver().unregisterContentObserver(changeObserver);
        }
    }

    /**
     * 轮询进度
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // A periodic task whose run throws is not run again by ScheduledExecutorService, so
            // exceptions are caught to keep polling alive.
            try {
                pollProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 轮询获取下载进度
     */
    private void pollProgress() {
        int[] bytesAndStatus = queryDownloadStatus(downloadId);
        // Runs on the scheduler thread; the message carries bytes in arg1, total in arg2 and the
        // status boxed in obj, which handleMessage does not read.
        progressHandler.sendMessage(
                progressHandler.obtainMessage(1, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * 下载完成的广播
     */
    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the extra is absent; the check below rejects it.
            long shutdownBroadcastDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Only completion broadcasts for this service's own download act here; notification
            // clicks, which the filter also receives, fall through.
            if (StringUtil.isEqual(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction())
                    && downloadId == shutdownBroadcastDownloadId && shutdownBroadcastDownloadId != -1
                    && downloadManager != null) {
                downloadedUri = downloadManager.getUriForDownloadedFile(downloadId);
                stopPolling();
                if (downloadedUri != null) {
                    APKUtil.installApk(downloadedUri, context, fileName);
                }
                if (progressListener != null) {
                    // 2 lies outside the 0–1 fraction range and tells the listener the download
                    // finished; it is sent even when no Uri was obtained.
                    progressListener.onProgress(2);
                }
            }
        }
    }

    /**
     * 监听下载数据库变化并轮询进度
     */
    private class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver() {
            // Passing progressHandler makes onChange arrive on the handler's thread.
            super(progressHandler);
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            try {
                if (!scheduler.isShutdown()) {
                    // Polls immediately and then every two seconds on the single scheduler thread.
                    scheduler.scheduleAtFixedRate(progressRunnable, 0L, 2, TimeUnit.SECONDS);
                }
            } catch (Exception e) {
            }
        }
    }

    public Uri getDownloadedUri() {
        return downloadedUri;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The extra key must match the one ZVersionUpdate puts into the bind intent.
        downloadUrl = intent.getStringExtra("downloadurl");
        startDownload(downloadUrl);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once here and returned from every onBind call.
        binder = new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterDownloadReceiver();
        unregisterObserver();
        stopPolling();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops progress delivery to a client that is going away; the handler and receiver check
        // for null.
        progressListener = null;
        return super.onUnbind(intent);
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * 设置下载进度监听
     *
     * @param listener 百分比进度和状态
     */
    public void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }
}
