// Stand-in for WeChat's SDK (com.tencent.mm.opensdk), whose served build lacks IWXAPI.isWXAppSupportAPI: WeChat's answer to a
// request.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
