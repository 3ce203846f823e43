/*
 * onCreate runs the app-wide setup in an order the calls depend on. SettingManager is initialised
 * before the saved environment is read from it, and the environment is settled before OpmSDK picks
 * product or test from Config.isProd. Routes are registered next, then the saved login is restored
 * and its key handed to ZData. Push starts last.
 */
package com.pririvel.seller;

import android.app.Application;
import android.content.Context;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.seller.push.PushUtil;
import com.pririvel.seller.tools.ChannelUtil;
import com.pririvel.seller.user.UserRouter;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.commondata.OpmSDKEnv;

/**
 * The app's Application: sets up what the app needs before its first screen.
 */
public class BaseApplication extends Application {
    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /** JPush gave this device its registration id: push now knows the device's alias and tags. */
    public static void registerPushInfo(Context context) {
        PushUtil.syncPushSettings(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SettingManager.init(this);
        ActivitiesManager.init(this);
        ZImage.init(this);
        FileTools.initDirectories("SellerApp");
        // 调试包恢复上次选择的环境(登录页可切换)
        if (APKUtil.isDebuggable(this)) {
            // Without a saved choice, debuggable builds fall back to "test1"; other builds skip
            // this step and keep Config's environment.
            Config.setEnv(SettingManager.getStringOrDefault("Flavor", "test1"));
        }
        // The channel read from the package goes into the default request parameters.
        ZData.init(this, new ZDefaultParamProvider(ChannelUtil.getChannel(this)));
        AppRouter.registerRoutes();
        UserRouter.registerRoutes();
        AppStoreManager.getInstance().refreshStoreInfo(this);
        LoginManager.restoreLoginState();
        User user = LoginManager.getLoginUser();
        // With no restored user, no auth token is set here.
        if (user != null) {
            ZData.setAuthToken(user.getKey());
        }
        // 无人车SDK(控车)：环境、地图定位、授权过期提示
        OpmSDK.getInstance().init(this, Config.isProd() ? OpmSDKEnv.product : OpmSDKEnv.test);
        OpmSDK.getInstance().initAMap(getString(R.string.amap_key));
        OpmSDK.getInstance().setOnSDKStatusListener(() -> ToastUtil.showTextToastAsync(this, "控车授权已过期，请重新进入控车"));
        PushUtil.initPush(this);
    }
}
