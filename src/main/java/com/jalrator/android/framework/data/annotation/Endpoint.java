package com.jalrator.android.framework.data.annotation;

/**
 * Base URLs of the backends. Config assigns them for its environment and then calls the
 * *Domain.init() methods, which re-read them.
 */
public class Endpoint {
    public static String apiUrl;
    public static String nodeJsUrl;
    public static String phpUrl;
    public static String phpApiUrl;
    public static String shopUrl;
    public static String mobileUrl;
    public static String extApiUrl;
    public static String bladeGatewayUrl;
    public static String commonApiUrl;
}
