/*
 * The calls an H5 page may make on the bridge object. Arguments arrive as strings, apart from
 * reload's int, so implementations must parse any text they need as numbers.
 */
package com.jalrator.textile.common.h5;

/**
 * What an H5 page may call on the bridge object that H5Activity registers as "control".
 */
public interface IJSInterface {
    void alertTip(String callbackId, String title, String message, String cancelText, String okText);

    void browseOrDownloadImage(String functionName, String value);

    void callurl(String url);

    void copy(String content);

    void functionPay(String payParams);

    /**
     * The only member that returns a value to the page; all the others are void.
     */
    int getStateBarHeight();

    void goback(String steps);

    void hudshow(String toast);

    void logoutsuccess();

    void onDestroy();

    void pushpage(String viewcontroller, String dataStr);

    void pushpage(String viewcontroller);

    void reload(int canBack);

    void shareImgForWechat(String url, String imgUrl, String scenenValue);

    void shareWebForWechat(String webUrl, String title, String description, String imgUrl, String scenenValue);
}
