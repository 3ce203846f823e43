package com.pririvel.seller;

import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.router.Router;
import com.pririvel.seller.activity.HomeActivity;
import com.pririvel.seller.activity.IntroductoryPageActivity;
import com.pririvel.seller.activity.MultiRequestWithdrawalActivity;
import com.pririvel.seller.activity.SettingActivity;

/**
 * Registers the app's own screens with Router under the names the code opens them by, the way
 * UserRouter registers the user module's.
 */
public class AppRouter {

    public static void registerRoutes() {
        Router.registerByName("launcher", IntroductoryPageActivity.class);
        Router.registerByName("Home", HomeActivity.class);
        Router.registerByName("H5Activity", H5Activity.class);
        Router.registerByName("MultiRequestWithdrawalActivity", MultiRequestWithdrawalActivity.class);
        Router.registerByName("SettingActivity", SettingActivity.class);
        // 首页的"我的"页签(HomeActivity 读 INDEX)
        Router.registerAlias("Home.Mine", "Home?INDEX=4");
    }
}
