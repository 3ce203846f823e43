/*
 * Hosts the seller app's main screen: a bottom navigation bar of module tabs above a content area
 * that shows one module page at a time. Tab pages are built lazily on first selection and cached
 * in pageViews, while the modules, tabViews and pageViews arrays share one index per tab.
 * Lifecycle callbacks drive login checks, refresh of the stored ERP token, and forwarding of
 * show/hide/release to the modules that have been initialized. EventBus subscribers react to
 * login, sign-out, exit and distribution events. Manual update checks flow from a page listener
 * through a remote fetch, an install-permission check and download-progress events.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.umeng.analytics.MobclickAgent;
import com.pririvel.seller.R;
import com.pririvel.seller.event.DoSignOutEvent;
import com.pririvel.seller.event.SwitchPositionEvent;
import com.pririvel.seller.event.UpdateProgressEvent;
import com.pririvel.seller.event.UpdateVersionEvent;
import com.pririvel.seller.model.UpdateModel;
import com.pririvel.seller.module.CreditPaymentModule;
import com.pririvel.seller.module.DistributionModule;
import com.pririvel.seller.module.HomeModule;
import com.pririvel.seller.module.InOutStockModule;
import com.pririvel.seller.module.PersonalCenterModule;
import com.pririvel.seller.push.PushUtil;
import com.pririvel.seller.service.AppMiners;
import com.pririvel.seller.update.OnCheckUpdateListener;
import com.pririvel.seller.update.UpdateService;
import com.pririvel.seller.update.ZVersionUpdate;
import com.pririvel.seller.user.activities.LoginActivity;
import com.pririvel.seller.user.service.AccountMiners;
import com.pririvel.seller.view.HomeViewForPos;
import com.pririvel.seller.view.navigationbar.HomeView2;
import com.pririvel.seller.view.navigationbar.PersonalCenterMainView;
import com.pririvel.seller.view.posdistribution.DistributionView;
import com.pririvel.seller.view.unmannedcarview.newview.POSLockScreenApiService;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleGoDistributionEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.JumpLoginEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.NoticeModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.MacUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.NoticeDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.LoginSuccessEvent;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements HomeViewForPos.MainTabListener, OnCheckUpdateListener {

    /**
     * Set by billOfDocumentSettleGoDistributionEvent; switchTab hands it only to a
     * DistributionView that it is building at that moment.
     */
    BillOfDocumentSettleGoDistributionEvent pendingDistributionEvent;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", currentTab);
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        currentTab = NumberUtil.parseInt(intent.getStringExtra("INDEX"), currentTab);
    }

    @Override
    protected void setupStatusBar() {
    }

    /**
     * Container that holds the single attached tab page; new pages are laid out above
     * R.id.nav_divider inside it.
     */
    private ViewGroup contentView3;
    LinearLayout navBar;

    /**
     * Maximum age of a stored ERP token before refreshErpToken fetches a new one: 180 * 60 * 1000
     * = 10,800,000 ms, which is three hours.
     */
    private final long refreshIntervalMillis = 180 * 60 * 1000;

    /**
     * Index into modules, tabViews and pageViews; it is restored from saved state, overridden by
     * the INDEX intent extra, and updated by every switchTab call.
     */
    private int currentTab = 0;

    private View[] tabViews;

    /**
     * Lazily filled cache of each tab's page, so a tab is built and initialised only once and then
     * re-attached.
     */
    private View[] pageViews;

    private Module[] modules;

    /**
     * Guards against stacking delayed login checks from repeated onResume calls; checkLoginStatus
     * clears it when it runs.
     */
    boolean loginCheckScheduled = false;

    /**
     * Decides, one second after a resume or at once on a user change, whether to force the login
     * screen. It skips when LoginActivity is already running, so a second login screen is never
     * opened.
     */
    private void checkLoginStatus() {
        if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
            loginCheckScheduled = false;
            return;
        }
        // Only acts when the app store is available and the user is logged out; the log line
        // records only whether a login user and a stored token exist, not their values.
        if (AppStoreManager.getInstance().isAvailable() && LoginManager.isLoggedOut()) {
            Log.e("LoginLog", "checkLogin判定未登录,弹登录页 | " + "loginUser=" + (LoginManager.getLoginUser() != null ? "有值" : "空") + " | " + "erpToken=" + (!StringUtil.isEmpty(SettingManager.getString("erp_token")) ? "有值" : "空"));
            LoginManager.requireLogin(this, new Runnable() {
                // After login completes, the current tab's page gets onPageShow again so it can
                // reload with the new session.
                @Override
                public void run() {
                    View view = pageViews[currentTab];
                    if (view instanceof Page) {
                        ((Page) view).onPageShow();
                    }
                }
            });
            // The lock-screen service is stopped while the user is logged out.
            Intent intent = new Intent(HomeActivity.this, POSLockScreenApiService.class);
            stopService(intent);
        }
        loginCheckScheduled = false;
    }

    /**
     * Fetches update info remotely only, without a loading indicator; errors are swallowed by
     * returning true from onDataError.
     */
    private void checkAppUpdate() {
        ZData.getFactory(AppMiners.class).fetchAppUpdateInfo("2", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AppMiners.UpdateInfoEntity entity = (AppMiners.UpdateInfoEntity) dataMiner.getData();
                updateModel = entity.getResponseData();
                // UI work is posted to the main thread, because the dialog and toasts must not run
                // on the callback's thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (updateModel != null) {
                            versionUpdate = new ZVersionUpdate(HomeActivity.this);
                            // A missing or non-numeric needUpdate counts as 1, which means an
                            // update is wanted; only an explicit 0 suppresses it.
                            int needUpdateFlag = NumberUtil.parseInt(updateModel.needUpdate, 1);
                            int code = VersionUtil.compareVersion(VersionUtil.getVersionName(HomeActivity.this), updateModel.appVersion);
                            // A comparison result of zero or above is treated as the installed
                            // version already being current. For any lower result, the code next
                            // requires a download or update URL, then a needUpdate other than 0,
                            // and finally the install permission before it shows the dialog.
                            if (code >= 0) {
                                ToastUtil.showTextToast(HomeActivity.this, "当前已经是最新版本,无需更新");
                            } else if (StringUtil.isEmpty(updateModel.apkUrl) && StringUtil.isEmpty(updateModel.updateUrl)) {
                                ToastUtil.showTextToast(HomeActivity.this, "未获取到更新信息,请稍后重试");
                            } else if (needUpdateFlag == 0) {
                                ToastUtil.showTextToast(HomeActivity.this, "无需更新");
                            } else if (checkInstallPermission()) {
                                versionUpdate.showUpdateDialog(updateModel, true);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return true;
            }
        }).setShowLoading(false).fetch(DataMiner.FetchType.OnlyRemote);
    }

    /**
     * Builds one nav-bar cell; module.getType() is used directly as the icon drawable resource.
     */
    private View createTabView(Module module) {
        View view = View.inflate(this, R.layout.home_tab_view, null);
        ImageView iconView = view.findViewById(R.id.tab_iv);
        TextView titleView = view.findViewById(R.id.tab_tv);
        iconView.setImageResource(module.getType());
        titleView.setText(module.getTitle());
        // A width of 0 with weight 1 makes the visible tabs share the bar width equally, and tabs
        // set to GONE take no space.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * Fetches the app notice and shows it in a dialog that the user cannot cancel with back;
     * nothing appears when the notice is null or its content is empty.
     */
    private void showAppNotice() {
        ZData.getFactory(AppMiners.class).fetchNotice(2, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        AppMiners.AppNoticeEntity entity = (AppMiners.AppNoticeEntity) dataMiner.getData();
                        final NoticeModel noticeModel = entity.getResponseData();
                        if (noticeModel != null && StringUtil.isNotEmpty(noticeModel.getArticle_content())) {
                            final NoticeDialog dialog = NoticeDialog
                                    .create(HomeActivity.this)
                                    .setAutoDismiss(false)
                                    .setTitle(noticeModel.getArticle_title())
                                    .setContent(noticeModel.getArticle_content())
                                    .setSureText(noticeModel.getButton_name())
                                    .setAccords(noticeModel.getAccord_list());

                            dialog.setOnSureClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // When the notice carries terms to accept, the dialog closes
                                    // only after the user ticks the box and the behaviour record
                                    // call succeeds. If that call fails, the dialog stays open for
                                    // another try.
                                    if (dialog.hasAccords()) {
                                        //是否同意
                                        boolean isChecked = dialog.isChecked();
                                        if (isChecked) {
                                            //同意,调接口,关闭弹框
                                            ZData.getFactory(AppMiners.class).registerBehaviorRecord(MacUtil.getMac(HomeActivity.this), "1", new DataMiner.DataMinerObserver() {
                                                @Override
                                                public void onDataSuccess(DataMiner dataMiner) {
                                                    TaskUtil.postMain(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                                    return false;
                                                }
                                            }).setShowLoading(false).execute();
                                        } else {
                                            //提示.勾选
                                            ToastUtil.showTextToast(HomeActivity.this, "请先阅读并同意授权条款");
                                        }
                                    } else {
                                        //关闭弹框
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.show();
                            // Cancelable is switched off after show(), because the underlying
                            // dialog is accessed through getDialog() once the notice is on screen.
                            dialog.getDialog().setCancelable(false);
                        }
                    }
                });
            }


            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }


    /**
     * Keeps ZData's auth value current. A token stored within the last three hours is reused; an
     * older or empty one is fetched again by member name.
     */
    private void refreshErpToken() {
        final User loginUser = LoginManager.getLoginUser();
        if (loginUser == null) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        long getErpTokenTime = SettingManager.getLongOrDefault("get_erpToken_time", 0);
        // Example: a token fetched two hours ago is 7,200,000 ms old, which is within 10,800,000
        // ms, so the stored token is applied with no network call. At four hours the member name
        // is used to fetch a new token.
        if (timestamp - getErpTokenTime <= refreshIntervalMillis && !StringUtil.isEmpty(SettingManager.getString("erp_token"))) {
            ZData.setApiHost(SettingManager.getString("erp_token"));
        } else if (StringUtil.isNotEmpty(loginUser.getMember_name())) {
            ZData.getFactory(AccountMiners.class).getErpToken(loginUser.getMember_name(), "seller", new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // The fetch time is recorded even when the response holds no token. An empty
                    // stored token still fails the reuse test, so the next call fetches again.
                    SettingManager.putLong("get_erpToken_time", System.currentTimeMillis());
                    AccountMiners.ErpTokenEntity entity = (AccountMiners.ErpTokenEntity) dataMiner.getData();
                    final ErpToken erpToken = entity.getResponseData();
                    if (erpToken != null) {
                        SettingManager.putString("erp_token", erpToken.getBladeAuth());
                        Log.e("setJavaAuthorization","HomeActivity  token updated");
                        ZData.setApiHost(erpToken.getBladeAuth());
                    }

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        }
    }

    /**
     * Builds the five tabs in a fixed order, and the rest of the class depends on these indexes: 0
     * is home, 1 is distribution and 2 is the in/out stock tab. Tab 2 is shown only when the isPOS
     * setting is true.
     */
    private void setupModules() {
        boolean isPos = SettingManager.getBoolean("isPOS");
        Module inOutStockModule = new InOutStockModule();
        inOutStockModule.setVisibility(isPos ? View.VISIBLE : View.GONE);
        modules = new Module[]{new HomeModule(), new DistributionModule(), inOutStockModule, new CreditPaymentModule(), new PersonalCenterModule()};
        tabViews = new View[modules.length];
        pageViews = new View[modules.length];
        for (int i = 0; i < modules.length; i++) {
            // Every module gets the application context before any of them is initialised by
            // switchTab.
            modules[i].context = getApplicationContext();
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is matched to its tab by identity. Every tab except home also
                // triggers the permission request.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        switchTab(i, false);
                        if (i != 0) {
                            requestPermissions();
                        }
                    }
                }
            }
        };
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(onClickListener);
            tabViews[i].setVisibility(modules[i].getVisibility());
            navBar.addView(tabViews[i]);
        }
        // Shows the starting tab, which is either the restored or intent-given currentTab, and
        // requires navBar and contentView3 to be assigned first.
        switchTab(currentTab, false);
        showAppNotice();
        PushUtil.initPush(getApplicationContext());
    }

    private DialogView permissionDialog;
    /**
     * Asks once for coarse location and phone state. A permission is asked again only while its
     * own SettingManager flag, keyed by the permission name, is still false.
     */
    private void requestPermissions() {
        if (!SettingManager.getBoolean("isFirstRequstLoctaionPermission")) {
            // The explanatory memo dialog appears at most once, and only when neither permission
            // has been recorded yet; the non-short-circuit & still evaluates both flags.
            if (!SettingManager.getBoolean("android.permission.ACCESS_COARSE_LOCATION") & !SettingManager.getBoolean("android.permission.READ_PHONE_STATE")) {
                permissionDialog = ZPermissionMemoDialog.create(this).setMessage("权限使用说明:\n位置权限:用来进行推送信息使用\n设备状态权限:用来进行推送信息使用").show();
                SettingManager.putBoolean("isFirstRequstLoctaionPermission", true);
            }
        }
        MultiplePermissionsListener dialogMultiplePermissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                List<PermissionDeniedResponse> deniedResponses = report.getDeniedPermissionResponses();
                List<PermissionGrantedResponse> grantedResponses = report.getGrantedPermissionResponses();
                if (ListUtil.isListNotEmpty(grantedResponses)) {
                    for (PermissionGrantedResponse grantedResponse : grantedResponses) {
                        if (grantedResponse != null) {
                            // Granted and denied permissions both set their flag to true, so after
                            // one answer neither is requested again on this path.
                            SettingManager.putBoolean(grantedResponse.getPermissionName(), true);
                        }
                    }
                }

                if (ListUtil.isListNotEmpty(deniedResponses)) {
                    for (PermissionDeniedResponse deniedResponse : deniedResponses) {
                        if (deniedResponse != null) {
                            SettingManager.putBoolean(deniedResponse.getPermissionName(), true);
                        }
                    }
                }
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions , PermissionToken token) {
                // The request continues right away without showing a rationale, and the memo
                // dialog is closed.
                token.continuePermissionRequest();
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }

        };
        List<String> permList = new ArrayList<>();
        if (!SettingManager.getBoolean("android.permission.ACCESS_COARSE_LOCATION")) {
            permList.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        if (!SettingManager.getBoolean("android.permission.READ_PHONE_STATE")) {
            permList.add("android.permission.READ_PHONE_STATE");
        }
        // With both flags already set the list is empty, and Dexter is not invoked at all.
        if (ListUtil.isListNotEmpty(permList)) {
            Dexter.withActivity(this).withPermissions(permList).withListener(dialogMultiplePermissionsListener).check();
        }
    }


    /**
     * Shows the page for position and detaches every other attached page, so at most one page sits
     * in contentView3 at a time. The animate flag only makes the home page refresh.
     */
    private void switchTab(int position, boolean animate) {
        View view;
        currentTab = position;

        updateTabSelection(position);

        for (int i = 0; i < modules.length; i++) {
            view = pageViews[i];
            if (i == position) {
                // When the target page is already attached, the method returns at once after
                // updating the tab highlight. Because only one page is attached at a time, no
                // other page is left to detach.
                if (view != null && view.getParent() != null) {
                    return;
                }
            } else {
                if (view != null && view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    if (view instanceof Page) {
                        ((Page) view).onPageHide();
                    }
                }
            }

        }

        view = pageViews[position];
        Module module = modules[position];
        // First visit to a tab: the module is initialised, its view is wired up once, and it is
        // cached in pageViews.
        if (view == null) {
            module.initialize(this);
            view = module.getView();
            // Delivers a distribution request that arrived before the distribution page existed.
            if (view instanceof DistributionView && pendingDistributionEvent!=null) {
                ((DistributionView) view).onBillOfDocumentSettleGoDistributionEvent(pendingDistributionEvent);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            view.setLayoutParams(layoutParams);
            pageViews[position] = view;
            if (view instanceof Page) {
                ((Page) view).onPageInit();
            }
            // The cast assumes the page built for tab 0 is a HomeView2; its tab listener routes
            // back to selectTab.
            if (currentTab == 0) {
                ((HomeView2) view).setMainTabListener(this);
            }
            if (view instanceof PersonalCenterMainView) {
                ((PersonalCenterMainView) view).setOnCheckUpdateListener(this);
            }
            if (view instanceof HomeView2) {
                ((HomeView2) view).setOnCheckUpdateListener(this);
            }
        }
        // A tab's visibility comes from its module, so a hidden POS tab yields a GONE page even
        // when it is selected.
        view.setVisibility(module.getVisibility());
        contentView3.addView(view);
        if (view instanceof Page) {
            ((Page) view).onPageShow();
        }

        // Only onNewIntent passes animate as true, and only for tab 0, so home reloads when the
        // activity is brought to the front with INDEX pointing at it.
        if (currentTab == 0 && animate) {
            ((HomeView2) view).refresh();
        }
    }


    private void updateTabSelection(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
    }


    /**
     * Marked volatile because it is reset by a background task and read on the main thread.
     */
    private volatile boolean exitPending = false;

    @Override
    protected boolean interceptBackPress() {
        if (exitPending) {
            ToastUtil.cancelToast();
            try {
                if (versionUpdate != null) {
                    versionUpdate.dispose();
                }
                MobclickAgent.onKillProcess(getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.interceptBackPress();
        }

        // On the first press, back is consumed by returning true, and the flag clears after 2000
        // ms on a background thread.
        exitPending = true;
        ToastUtil.showTextToast(getApplicationContext(), "再按一次退出程序");
        TaskUtil.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);

        return true;
    }

    @Override
    public void selectTab(int index) {
        refreshErpToken();
        switchTab(index, false);
        requestPermissions();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void billOfDocumentSettleGoDistributionEvent(BillOfDocumentSettleGoDistributionEvent event) {
        this.pendingDistributionEvent=event;
        selectTab(1);
    }

    /**
     * The latest update info from checkAppUpdate, reused by onActivityResult after the
     * install-permission settings screen.
     */
    private UpdateModel updateModel;

    @Override
    public void onUpdateChecked() {
        if (apkDownloading) {
            ToastUtil.showTextToast(this, "正在下载安装包,请稍后");
        } else {
            checkAppUpdate();
        }
    }

    private ZVersionUpdate versionUpdate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==installRequestCode){
            // On RESULT_OK the pending update dialog is shown again, unless needUpdate is 0. Any
            // other result finishes the activity.
            if (resultCode == RESULT_OK) {
                if (updateModel != null && versionUpdate != null) {
                    int needUpdate = NumberUtil.parseInt(updateModel.needUpdate, 1);
                    if (needUpdate != 0) {
                        versionUpdate.showUpdateDialog(updateModel, true);
                    }
                }
            }else{
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        EventBusHelper.register(this, this);
        contentView3 = ViewUtil.findActivityView(this, R.id.main_content);
        navBar = ViewUtil.findActivityView(this, R.id.main_nav_bar);
        setupModules();
    }

    @Override
    protected void onDestroy() {
        // Only modules that were ever initialised, meaning tabs the user opened, get onRelease.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onRelease();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (versionUpdate != null) {
            versionUpdate.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        switchTab(currentTab, currentTab == 0);
    }

    @Override
    protected void onPause() {

        // Forwards the pause only to modules that have been initialised; onResume mirrors this
        // with onShow.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is rechecked on every resume, so a token older than three hours is replaced
        // once the screen returns.
        refreshErpToken();

        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }
        // Schedules one login check one second later. The flag stops repeated resumes from queuing
        // more checks, and the runnable checks it again before running.
        if (!loginCheckScheduled) {
            loginCheckScheduled = true;
            TaskUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loginCheckScheduled) {
                        checkLoginStatus();
                    }
                }
            }, 1000);
        }


    }

    /**
     * True from the first download event until the progress event that marks completion.
     */
    private boolean apkDownloading = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOut(DoSignOutEvent event) {
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(LoginOutEvent event) {
        // Both logout events only clear the stored login state; the next login check then sees the
        // user as logged out.
        LoginManager.clearLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(JumpLoginEvent event) {
        LoginManager.clearLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(LoginSuccessEvent event) {
        showAppNotice();
        boolean isPos = SettingManager.getBoolean("isPOS");
        modules[2].setVisibility(isPos ? View.VISIBLE : View.GONE);
        for (int i = 0; i < modules.length; i++) {
            tabViews[i].setVisibility(modules[i].getVisibility());
        }
        switchTab(currentTab, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent event) {
        // Setting loginCheckScheduled keeps onResume from queuing a new check, and exitPending
        // makes a back press during the 500 ms delay exit at once. A fresh HomeActivity is then
        // started and this one finished.
        exitPending = true;
        loginCheckScheduled = true;
        TaskUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChangeEvent(UserChangeEvent event) {
        checkLoginStatus();
    }

    private static final int installRequestCode=10086;

    /**
     * Returns true below Android O, where apps need no per-app install permission. On O and above
     * it returns the current grant, and when it is not granted it shows a prompt whose OK opens
     * settings and whose cancel finishes the activity.
     */
    public boolean checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0新增了对安装包的控制权限
            boolean notifyPermission = getPackageManager().canRequestPackageInstalls();
            if (!notifyPermission) {

                ZAlertDialog.create(this).setTitle("安装权限").addText("需要应用安装权限，请去设置中开启此权限")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    openUnknownSourceSettings();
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
            }
            return notifyPermission;
        }
        return true;
    }

    private void openUnknownSourceSettings() {
        // The package: URI opens the settings page for this app only, and the result comes back to
        // onActivityResult under installRequestCode.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, installRequestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateVersionEvent updateVersion) {
        // Marks a download as started so onUpdateChecked refuses new checks.
        apkDownloading = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent updateProgress) {
        apkDownloading = true;
        int progress = updateProgress.progress;
        // The code treats a progress of exactly 200 as the end of the download (200 / 100F == 2).
        // A value of 100 gives 1.0, so the download still counts as running.
        if (updateProgress.progress / 100F == 2) {
            apkDownloading = false;
        }
        if (versionUpdate != null) {
            versionUpdate.updateProgress(progress);
            // On completion the update service is stopped, and the downloaded file's URI and name
            // are handed to the update helper.
            if (updateProgress.progress / 100F == 2) {
                Intent intent = new Intent(this, UpdateService.class);
                stopService(intent);
                versionUpdate.setApkResult(updateProgress.uri, updateProgress.fileName);
            }
        }

    }

}
