/*
 * Hosts the personal center view and runs the app update check it triggers. When the view reports
 * a check, a remote update request runs; its response is compared with the installed version and
 * either shows a toast or opens a ZVersionUpdate dialog. On Android 8.0 and above, the dialog
 * waits for the install-unknown-apps permission, which may require a trip through system settings
 * that ends in onActivityResult. Download progress arrives as EventBus events on the main thread;
 * these keep the downloading flag set and, at progress 200, stop UpdateService and pass the file
 * to versionUpdate.
 */
package com.pririvel.seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.event.UpdateProgressEvent;
import com.pririvel.seller.event.UpdateVersionEvent;
import com.pririvel.seller.model.UpdateModel;
import com.pririvel.seller.service.AppMiners;
import com.pririvel.seller.update.OnCheckUpdateListener;
import com.pririvel.seller.update.UpdateService;
import com.pririvel.seller.update.ZVersionUpdate;
import com.pririvel.seller.view.user.PersonalCenterView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心activity，负责检查版本更新
 */
public class PersonCenterActivity extends BaseActivity implements OnCheckUpdateListener {

    private PersonalCenterView personalCenterView;
    private ZVersionUpdate versionUpdate;
    private UpdateModel updateModel;
    /**
     * Marks the return from the unknown-sources settings page so onActivityResult can tell it
     * apart from other results.
     */
    private final int unknownSourcesRequestCode = 10086;
    /**
     * Set by every update event and cleared only when progress reaches 200; while it is true,
     * onUpdateChecked starts no new request.
     */
    private boolean downloading = false;
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Runs after the base setup, so this orange color is the one applied to the status bar.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.colorMainTabOrange),0);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        // Registration lets the two @Subscribe methods below receive download events on the main
        // thread.
        EventBusHelper.register(this,this);
        personalCenterView = (PersonalCenterView) findViewById(R.id.personalCenterView);
        personalCenterView.initView();
        personalCenterView.setIsshow(true);
        personalCenterView.setOnPersonalCenterViewListener(new PersonalCenterView.OnPersonalCenterViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The activity itself is the listener, so a check requested from the view lands in
        // onUpdateChecked.
        personalCenterView.setOnCheckUpdateListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // versionUpdate exists only after a successful update response, so it can still be null
        // here.
        if(null != versionUpdate){
            versionUpdate.dispose();
        }
    }


    /**
     * 检查Android 8.0及以上系统的应用安装权限
     */
    public boolean canRequestPackageInstalls2() {
        //判断Android 8.0系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The permission is checked only on API 26 and above; older systems skip to returning
            // true with no prompt.
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                // Returns false right away; if the user grants the permission, the update dialog
                // is shown later from onActivityResult, and cancelling closes this screen.
                ZAlertDialog.create(PersonCenterActivity.this)
                        .setTitle("\u5b89\u88c5\u6743\u9650")
                        .addText("\u9700\u8981\u5e94\u7528\u5b89\u88c5\u6743\u9650\uff0c\u8bf7\u53bb\u8bbe\u7f6e\u4e2d\u5f00\u542f\u6b64\u6743\u9650")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Repeats the version guard because the settings action used in
                                // openUnknownSourcesSettings exists only from API 26.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    openUnknownSourcesSettings();
                                }
                            }
                        })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                        .show();
                return false;
            }
        }
        return true;
    }

    /**
     * 打开Android 8.0 安装权限设置页
     */
    private void openUnknownSourcesSettings() {
        // The package URI scopes the settings page to this app.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent,  unknownSourcesRequestCode);
    }

    /**
     *版本更新接口请求
     */
    private void requestUpdateInfo() {
        // Remote-only fetch with no loading indicator; an error just returns true and shows
        // nothing here.
        ZData
                .getFactory(AppMiners.class)
                .fetchAppUpdateInfo("2", new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return true;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        BaseDataEntity entity = (AppMiners.UpdateInfoEntity) dataMiner.getData();
                        updateModel = (UpdateModel) entity.getResponseData();
                        // The outcome is handled on the main thread because it shows toasts and
                        // dialogs.
                        TaskUtil.runOnMainThread(new Runnable() {

                            @Override
                            public void run() {
                                if (updateModel != null) {
                                    // Each successful response creates a new ZVersionUpdate and
                                    // replaces the old reference, so onDestroy disposes only the
                                    // latest one.
                                    versionUpdate = new ZVersionUpdate(PersonCenterActivity.this);
                                    // A missing or unparsable needUpdate defaults to 1, so only an
                                    // explicit 0 suppresses the update.
                                    int needUpdate = NumberUtil.parseInt(updateModel.needUpdate, 1);
                                    // The checks run in order: version, then empty URLs, then
                                    // needUpdate, then permission. A compare result of zero or
                                    // more, as with equal versions, takes the first toast even
                                    // when needUpdate is 1.
                                    if (VersionUtil.compare(VersionUtil.getVersionName(PersonCenterActivity.this), updateModel.appVersion) >= 0) {
                                        ToastUtil.show(PersonCenterActivity.this, "\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c,\u65e0\u9700\u66f4\u65b0");
                                    } else if (StringUtil.isEmpty(updateModel.apkUrl)
                                            && StringUtil.isEmpty(updateModel.updateUrl)) {
                                        ToastUtil.show(PersonCenterActivity.this, "\u672a\u83b7\u53d6\u5230\u66f4\u65b0\u4fe1\u606f,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                    } else if (needUpdate == 0) {
                                        ToastUtil.show(PersonCenterActivity.this, "\u65e0\u9700\u66f4\u65b0");
                                    } else{
                                        // When this returns false, the permission dialog is shown
                                        // instead, and updateModel is kept for onActivityResult.
                                        if(canRequestPackageInstalls2()){
                                            versionUpdate.showUpdateDialog(updateModel,true);
                                        }
                                    }
                                }
                            }
                        });
                    }

                })
                .setShowLoading(false)
                .fetch(DataMiner.FetchType.OnlyRemote);
    }

    @Override
    public void onUpdateChecked() {
        // Blocks a new request while a download is in progress.
        if(downloading){
            ToastUtil.show(this,"\u6b63\u5728\u4e0b\u8f7d\u5b89\u88c5\u5305,\u8bf7\u7a0d\u540e");
        }else {
            requestUpdateInfo();
        }
    }

    /**
     * 安装包的下载
     * @param updateVersionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateVersionEvent updateVersionEvent) {
        // A download has started, so further checks are refused until completion.
        downloading = true;
    }

    /**
     * 安装包的下载进度与安装
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        downloading = true;
        // Progress 200 is the completion marker: id / 100f equals 2 only for exactly 200, while
        // 199 gives 1.99 and keeps the flag set.
        int id = event.progress;
        if (id / 100f == 2) {
            downloading = false;
        }
        // Without a versionUpdate, the flag is still cleared, but the service is not stopped and
        // the file is not passed on.
        if (versionUpdate != null) {
            versionUpdate.updateProgress(id);
            if (event.progress / 100f == 2) {
                // The service is stopped first, then the downloaded file's URI and name are given
                // to versionUpdate.
                stopService(new Intent(PersonCenterActivity.this, UpdateService.class));
                versionUpdate.setApkResult(event.uri, event.fileName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the unknown-sources settings page is handled here.
        if(requestCode == unknownSourcesRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Both values come from the earlier response; only needUpdate is checked again,
                // with the same default of 1, and the version and URL checks are not repeated.
                if(updateModel != null && versionUpdate != null){
                    int needUpdate = NumberUtil.parseInt(updateModel.needUpdate, 1);
                    if(needUpdate != 0){
                        versionUpdate.showUpdateDialog(updateModel,true);
                    }
                }
            } else {
                // Any result other than RESULT_OK, such as pressing back in settings, closes this
                // screen.
                finish();
            }
        }
    }
}
