// Stand-in for WeChat's SDK (com.tencent.mm.opensdk), whose served build lacks IWXAPI.isWXAppSupportAPI: the way to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Sends the request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer in the intent to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
