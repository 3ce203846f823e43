/*
 * Classifies the result codes delivered by the fetch policies and maps them to user messages. -1,
 * 1, 2 and 3 are local states; other values are HTTP status codes.
 */
package com.jalrator.android.framework.data;

import com.jalrator.android.framework.data.entity.JumpLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkError {
    public static final int OUTGOING_REQUEST = -1;
    public static final int DISCONNECTED = 1;// 连接失败
    public static final int TOO_MANY_REQUESTS = 3;
    public static final int FAILED = 2;
    public static final int INVALID_REQUEST_PARAM = 422;

    /**
     * True only for 1, 2 and 3, that is DISCONNECTED, FAILED and TOO_MANY_REQUESTS.
     */
    public static boolean isNetworkError(int code) {
        return code >= DISCONNECTED && code <= TOO_MANY_REQUESTS;
    }

    /**
     * NormalFetchPolicy treats these codes as success, so a 404 or 500 falls back to the cache.
     */
    public static boolean isValidResponse(int code) {
        return (code >= 200 && code <= 299)
                || code == 401 || code == 403 || code == INVALID_REQUEST_PARAM;// 422请求参数错误
    }

    /**
     * Each call with 401 also posts a JumpLoginEvent on the default EventBus. An unlisted code
     * such as 500 gets the generic text with "[code: 500]" appended.
     */
    public static String getMessageForCode(int code) {
        switch (code) {
            case OUTGOING_REQUEST:
                return "请求中...";
            case 200:
                return "请求成功";
            case 401:
                EventBus.getDefault().post(new JumpLoginEvent());
                return "请先登录";
            case 403:
                return "请求失败：非法访问";
            case 404:
                return "接口不存在, 请检查接口地址";
            case INVALID_REQUEST_PARAM:
                return "请求参数错误";
            case TOO_MANY_REQUESTS:
                return "太多请求，请稍等";
            case FAILED:
            case DISCONNECTED:
                return "网络出错啦";
            default:
                return "加载失败，请稍后再试[code: " + code + "]";
        }
    }
    
}
