/*
 * Configures JPush for this device and reacts to opened notifications. initPush starts or stops
 * the push service depending on the static enabled flag. syncPushSettings then sets the alias from
 * the device udid and the tags from the values of getParams. handleNotificationOpen parses the
 * notification extras and can both launch a route and open BillActivity for the same payload.
 */
package com.pririvel.seller.push;

import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.pririvel.seller.activity.BillActivity;
import com.pririvel.seller.tools.ChannelUtil;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.router.RouterHelper;
import com.jalrator.textile.common.tools.DeviceUtil;
import com.jalrator.textile.common.tools.Generator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushUtil {

    public static String appType = "zjfapp";
    /**
     * Checked by initPush, syncPushSettings, setAlias and setTags. When it is false, initPush
     * stops the push service and the other three do nothing.
     */
    public static boolean enabled = true;

    public static String getAlias(Context context) {
        String alias = ZDefaultParamProvider.getUdid(context);
        // An empty udid becomes null, so setAlias can skip the JPush call.
        return StringUtil.isEmpty(alias) ? null : alias;
    }

    /**
     * Keys are dropped and only values are kept, and equal values collapse in the set. With a
     * blank channel and a non-test config, only the five always-present entries remain, which
     * gives at most five tags, android and zjfapp among them.
     */
    public static Set<String> getTags(Context context) {
        Set<String> tags = new HashSet<>();
        Map<String, String> params = getParams(context);
        for (Map.Entry<String, String> kv : params.entrySet()) {
            tags.add(kv.getValue());
        }

        return tags;
    }

    public static Map<String, String> getParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();

        String appVersion = VersionUtil.getVersionName(context);
        params.put("appversion", appVersion);

        String downChannel = ChannelUtil.getChannel(context);
        if (StringUtil.isNotBlank(downChannel)) {
            params.put("downchannel", downChannel);
        }

        String deviceversion = DeviceUtil.getOsVersion();
        params.put("deviceversion", deviceversion);

        params.put("devicetype", "android");

        params.put("apptype", appType);

        // Only when Config.isTest() holds does the map gain runcondition=debug, which getTags then
        // turns into a debug tag.
        if (Config.isTest()) {
            params.put("runcondition", "debug");
        }

        String devicemodel = DeviceUtil.getDeviceModel();
        params.put("devicemodel", devicemodel);

        return params;
    }

    /**
     * 同步推送设置
     */
    public static void syncPushSettings(Context context) {
        if (enabled) {
            setAlias(context);
            setTags(context);
        }
    }

    /**
     * 初始化推送
     */
    public static void initPush(Context context) {
        Logger.debug("PushUtil", "initPush");
        if (enabled) {
            // A service left stopped by the disabled branch below is resumed before init, so
            // turning enabled back on restores delivery.
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
            JPushInterface.setDebugMode(Config.isTest());
            JPushInterface.init(context);
            //授权认证
            JCollectionAuth.setAuth(context,true);
        } else {
            JPushInterface.stopPush(context);
        }
    }

    /**
     * 处理通知打开事件
     */
    public static void handleNotificationOpen(Context context, String extras) {
        if (context == null) {
            return;
        }

        //<editor-fold desc="跳转路由">
        if (StringUtil.isNotBlank(extras)) {
            PushExtrasBean data = ZJson.parseObject(extras, PushExtrasBean.class);
            if (data != null && StringUtil.isNotBlank(data.action)) {
                // action is itself a JSON string inside the extras, so it is parsed a second time
                // into an Action.
                PushExtrasBean.Action action = ZJson.parseObject(data.action, PushExtrasBean.Action.class);
                if (action != null && action.android != null) {
                    RouterHelper.launchRoute(context, action.android.getHref());
                }
            }
        }
        //</editor-fold>
        //<editor-fold desc="拿货">
        if (StringUtil.isNotEmpty(extras)) {
            // This block runs independently of the route block above and re-parses the same
            // extras. One payload can therefore both launch a route and open BillActivity.
            PushExtrasBean data = ZJson.parseObject(extras, PushExtrasBean.class);
            if (data != null && StringUtil.isEqual("takeGoods", data.eventType)) {
                Intent intent = new Intent(context, BillActivity.class);
                // NEW_TASK is required because the context can come from the push receiver rather
                // than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
        //</editor-fold>
    }

//<editor-fold desc="设置获取alias和tags">
    public static void setAlias(Context context) {
        if (enabled) {
            String alias = getAlias(context);
            if (alias == null) {
                return;
            }
            // Generator.next() supplies the sequence number that JPush takes with each alias or
            // tag operation.
            JPushInterface.setAlias(context.getApplicationContext(), Generator.next(), alias);
        }
    }

    public static void setTags(Context context) {
        if (enabled) {
            Set<String> tags = getTags(context);
            // The whole tag set is sent in one call and replaces the device's previous tags on
            // JPush.
            JPushInterface.setTags(context.getApplicationContext(), Generator.next(), tags);
        }
    }
//</editor-fold>


}
