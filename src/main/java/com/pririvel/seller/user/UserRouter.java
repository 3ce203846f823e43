/*
 * Registers the user module's screens with the shared Router under string keys, so other code can
 * open an activity by name instead of by class reference. Each call binds one key to one activity
 * class.
 */
package com.pririvel.seller.user;

import com.pririvel.seller.user.activities.AccountActivity;
import com.pririvel.seller.user.activities.AccountInfoActivity;
import com.pririvel.seller.user.activities.BindPhoneActivity;
import com.pririvel.seller.user.activities.LoginActivity;
import com.pririvel.seller.user.activities.MessageTypeActivity;
import com.pririvel.seller.user.activities.PrivacyStateDetailActivity;
import com.pririvel.seller.user.activities.RegisterActivity;
import com.pririvel.seller.user.activities.SafetyCheckActivity;
import com.pririvel.seller.user.activities.UpdatePasswordActivity;
import com.pririvel.seller.user.activities.UpdatePayPasswordActivity;
import com.jalrator.textile.common.router.Router;

public class UserRouter {

    /**
     * Routing by any of these keys depends on this having been called first. Each key is the
     * class's simple name except one.
     */
    public static void registerRoutes() {
        Router.registerByName("LoginActivity", LoginActivity.class);
        Router.registerByName("RegisterActivity", RegisterActivity.class);
        Router.registerByName("UpdatePasswordActivity", UpdatePasswordActivity.class);
        Router.registerByName("UpdatePayPasswordActivity", UpdatePayPasswordActivity.class);
        Router.registerByName("BindPhoneActivity", BindPhoneActivity.class);
        Router.registerByName("SafetyCheckActivity", SafetyCheckActivity.class);
        Router.registerByName("AccountActivity", AccountActivity.class);
        Router.registerByName("AccountInfoActivity", AccountInfoActivity.class);
        // The key is "MessageActivity" while the class is MessageTypeActivity, so callers must use
        // this key to reach it.
        Router.registerByName("MessageActivity", MessageTypeActivity.class);
        Router.registerByName("PrivacyStateDetailActivity", PrivacyStateDetailActivity.class);
    }
}
