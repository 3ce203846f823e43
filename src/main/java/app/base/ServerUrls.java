/*
 * Holds the backend service base URLs as mutable static fields, each ending in a slash, plus a
 * debug flag that defaults to false.
 */
package app.base;

public final class ServerUrls {
    //接口地址定义区域
    public static String scApiUrl = "https://scapi.platform.example/"; //SC服务接口地址

    public static String cybertronUrl = "https://app.platform.example/"; //Cybertron服务接口地址

    public static String pcuUrl = "https://pcu.platform.example/"; //PCU服务接口地址
    public static String spaceUrl = "https://space.platform.example/";
    public static String loggerUrl = "https://logger.platform.example/"; //日志服务接口地址
    public static String webappUrl = "https://webapp.platform.example/";
    public static boolean debugEnabled;

}
