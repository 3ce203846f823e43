/*
 * Bridges a bound UpdateService to EventBus. On connection it installs a progress listener that
 * scales each fraction to a percentage in one reused UpdateProgressEvent and posts it. When the
 * service reports 2, meaning complete, it unbinds itself and attaches the downloaded Uri and file
 * name before the final post.
 */
package com.pririvel.seller.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pririvel.seller.event.UpdateProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 下载器绑定类
 * </pre>
 */
public class VersionUpdateServiceConn implements ServiceConnection {
    private static final String TAG = VersionUpdateServiceConn.class.getSimpleName();
    private Context context;
    /**
     * Set on connection and cleared after the self-unbind, so callers such as
     * ZVersionUpdate.dispose avoid unbinding twice.
     */
    private boolean connected;
    private UpdateProgressEvent progressEvent;

    public VersionUpdateServiceConn(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        final UpdateService.DownloadBinder updateBinder = (UpdateService.DownloadBinder) binder;
        final UpdateService service = updateBinder.getService();
        connected = true;
        // A single event instance is reused for every post on this connection, so subscribers
        // receive the same object mutated over time.
        progressEvent = new UpdateProgressEvent();
        service.setProgressListener(new UpdateService.OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                // A fraction of 0.25 becomes 25; the completion value 2 becomes 200.
                progressEvent.progress = (int) (progress * 100);
                // 下载完成，解绑服务并带上下载结果
                if (progress == 2 && connected) {
                    context.unbindService(VersionUpdateServiceConn.this);
                    connected = false;
                    progressEvent.uri = service.getDownloadedUri();
                    progressEvent.fileName = service.getFileName();
                }
                EventBus.getDefault().post(progressEvent);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
