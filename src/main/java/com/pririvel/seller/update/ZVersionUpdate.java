/*
 * Shows the new-version dialog and runs the chosen update path. showUpdateDialog adds an in-app
 * download button when apkUrl is set, a website button when updateUrl is set, and a cancel button
 * for forced updates. In-app download installs an already finished file; otherwise it obtains
 * permissions through Dexter, then starts and binds UpdateService through the shared connection.
 * Results come back through updateProgress and setApkResult, which need showUpdateDialog to have
 * created the dialog first. Leaving a forced-update dialog posts EnterAppEvent; cancelling a
 * non-forced one finishes the Activity.
 */
package com.pririvel.seller.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pririvel.seller.event.EnterAppEvent;
import com.pririvel.seller.event.UpdateVersionEvent;
import com.pririvel.seller.model.UpdateModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.ui.dialog.ZUpdateDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZVersionUpdate {

    private ZUpdateDialog updateDialog;
    private boolean forceUpdate;
    private Context context;
    private String apkUrl;
    private String apkFileName;
    private Uri apkUri;
    /**
     * A single connection is reused for every download started by this instance; dispose checks it
     * before unbinding.
     */
    private VersionUpdateServiceConn serviceConn;

    public ZVersionUpdate(Context context) {
        this.context = context;
        this.serviceConn = new VersionUpdateServiceConn(this.context);
    }

    /**
     * 更新操作
     * @param model 更新信息
     * @param type 更新方式
     *             0：应用内下载
     *             1：官网下载
     */
    private void performUpdate(UpdateModel model, int type, boolean forceUpdate) {
        // Stored for downloadWithPermissions, whose forced-update branches read it after the
        // permission result arrives.
        this.forceUpdate = forceUpdate;
        if (model == null) return;
        switch (type) {
            case 0:
                // The dialog is marked finished either in showUpdateDialog, when a file for this
                // URL already exists, or by setApkResult.
                if (updateDialog.isUpdateFinished()) {
                    int result = APKUtil.installApk(apkUri, context, apkFileName);
                    // A result of -1 from the installer puts the dialog button back into its
                    // download state so the user can retry.
                    if (result == -1) {
                        updateDialog.resetButton();
                    }
                } else {
                    // The context must be an Activity here, because Dexter needs one.
                    downloadWithPermissions((Activity) context, model.apkUrl);
                }
                break;
            default:
                // Opens the website 1500 ms later on the main thread. FLAG_ACTIVITY_NEW_TASK
                // allows starting from a non-Activity context, and a failure such as no app to
                // handle the link shows a toast instead.
                TaskUtil.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(model.updateUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.showTextToast(context, "无法打开官网下载链接");
                        }
                    }
                }, 1500);
                break;
        }
    }

    /**
     * 申请权限后开始下载
     * @param activity 当前界面
     * @param url 下载地址
     */
    private void downloadWithPermissions(final Activity activity, final String url) {
        final String[] requirePermissions = PermissionCompat.getRequiredPermissions();
        // With no permissions to request, the download starts at once and follows the same
        // forced-update steps as the granted path below.
        if (requirePermissions.length == 0) {
            startDownloadService(url);
            if (forceUpdate) {
                // Sticky posting keeps the event available to subscribers that register later.
                EventBus.getDefault().postSticky(new UpdateVersionEvent(this.apkUrl));
                EventBus.getDefault().post(new EnterAppEvent());
                ToastUtil.showTextToastAsync(activity, "已进入后台下载");
            }
            return;
        }
        MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    startDownloadService(url);
                    if (forceUpdate) {
                        EventBus.getDefault().postSticky(new UpdateVersionEvent(apkUrl));
                        EventBus.getDefault().post(new EnterAppEvent());
                        ToastUtil.showTextToastAsync(activity, "已进入后台下载");
                    }
                    return;
                }
                ToastUtil.showTextToastAsync(activity, "您拒绝了权限，相关功能将无法使用！");
                // Even after a refusal, a forced update still posts EnterAppEvent.
                if (forceUpdate) {
                    EventBus.getDefault().post(new EnterAppEvent());
                }

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                // Continues the system prompt without showing any rationale UI.
                token.continuePermissionRequest();
            }
        };
        Dexter.withActivity(activity)
                .withPermissions(requirePermissions)
                .withListener(permissionsListener)
                .check();
    }

    /**
     * 开启下载服务
     * @param url 下载地址
     */
    private void startDownloadService(String url) {
        // startService keeps the service running past the unbind that follows completion;
        // bindService triggers onBind, which reads the URL extra and starts the download.
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("downloadurl", url);
        context.startService(intent);
        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 销毁
     */
    public void dispose() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        // Skipped after the connection has already unbound itself on completion, so unbindService
        // is never called twice.
        if (serviceConn.isConnected()) {
            context.unbindService(serviceConn);
        }
    }

    /**
     * 设置下载完成的APK
     * @param apkUri 下载文件的Uri
     * @param fileName 文件名
     */
    public void setApkResult(Uri apkUri, String fileName) {
        // Marking the dialog finished makes the next tap on the download button install from
        // apkUri instead of downloading again.
        updateDialog.setUpdateStatus(true);
        this.apkUri = apkUri;
        this.apkFileName = fileName;
    }

    /**
     * 更新进度
     * @param progress 百分比进度
     */
    public void updateProgress(int progress) {
        updateDialog.setUpdateProgress(progress);
    }

    public void showUpdateDialog(final UpdateModel model, final boolean forceUpdate) {
        if (model == null) return;
        // A new dialog is built on each call, replacing the reference that updateProgress,
        // setApkResult and dispose use.
        updateDialog = new ZUpdateDialog(context);
        updateDialog.setTitle("发现新版本").addMessage(model.message).setCancelableOnTouchOutside(forceUpdate);
        apkUrl = model.apkUrl;
        if (StringUtil.isNotEmpty(apkUrl)) {
            updateDialog.addButton("立即下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (forceUpdate) {
                        updateDialog.dismiss();
                    }
                    performUpdate(model, 0, forceUpdate);
                }
            }, true);
            // Precomputed so an install triggered by the isFileDownloaded status below has a file
            // name to pass.
            apkFileName = APKUtil.getVersionedFileName(apkUrl);
            updateDialog.setUpdateStatus(APKUtil.isFileDownloaded(context, apkUrl));
        }
        if (StringUtil.isNotEmpty(model.updateUrl)) {
            updateDialog.addButton("官网下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (forceUpdate) {
                        updateDialog.dismiss();
                        EventBus.getDefault().post(new EnterAppEvent());
                    }
                    performUpdate(model, 1, forceUpdate);
                }
            }, false);
        }
        if (forceUpdate) {
            updateDialog.addButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    EventBus.getDefault().post(new EnterAppEvent());
                }
            }, false);
        }
        updateDialog.build();
        // Set after build; cancelling a forced dialog enters the app, while cancelling a
        // non-forced one finishes the Activity, so the context must be an Activity.
        updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (forceUpdate) {
                    EventBus.getDefault().post(new EnterAppEvent());
                } else {
                    ((Activity)context).finish();
                }
            }
        });
        updateDialog.show();
    }
}
