/*
 * Receives JPush callbacks. When a notification arrives and its extras JSON has extraType VOICE,
 * the extraData is spoken through BaiDuAi, provided a user with is_admin 0 or 1 is logged in. An
 * opened notification is passed to PushUtil.handleNotificationOpen, and a new registration
 * triggers BaseApplication.registerPushInfo.
 */
package com.pririvel.seller.push;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pririvel.seller.BaseApplication;
import com.pririvel.seller.baiduai.BaiDuAi;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class PushReceiver extends JPushMessageReceiver {
    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Logger.log("JPush", "[MyReceiver] onConnected ");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Logger.log("JPush", "[MyReceiver] 接收到推送下来的通知");
        String content = message.notificationExtras;
        // Stays null when the extras string is empty, and that skips both speaking branches below.
        PushExtrasBean data = null;
        if (StringUtil.isNotEmpty(content)) {
            data = ZJson.parseObject(content, PushExtrasBean.class);
        }
        // The two branches below run identical steps, so speech happens for is_admin 0 or 1. With
        // no logged-in user, or any other is_admin value, nothing is spoken.
        User user = LoginManager.getLoginUser();
        // 管理员 is_admin = 1
        if( (user != null) && (user.getIs_admin() == 0)) {
            // 商家
            if (data != null && StringUtil.isEqual("VOICE", data.extraType)) {
                // 播放推送消息
                content = data.extraData;
                // content has just been overwritten with extraData, so this log shows the spoken
                // text rather than the raw extras JSON.
                Logger.log("JPush", "[MyReceiver] " + content);
                BaiDuAi.getInstance().speak(context, content);
            }
        } else if((user != null) && (user.getIs_admin() == 1)) {
            // 管理员
             if (data != null && StringUtil.isEqual("VOICE", data.extraType)) {
                // 播放推送消息
                content = data.extraData;
                Logger.log("JPush", "[MyReceiver] " + content);
                BaiDuAi.getInstance().speak(context, content);
            }
        }

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Logger.log("JPush", "[MyReceiver] 用户点击打开了通知");
        PushUtil.handleNotificationOpen(context, message.notificationExtras);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Logger.log("JPush", "[MyReceiver] onRegister registrationID: " + s);
        // The registration ID is only logged. registerPushInfo receives the application context,
        // not this ID.
        BaseApplication.registerPushInfo(context.getApplicationContext());
    }
}
