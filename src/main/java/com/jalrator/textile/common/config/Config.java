/*
 * Static table of app constants and the service base URLs for the active environment. When the
 * class is initialized, applyEnvironment runs with env set to "prod". It writes one set of URLs
 * into Endpoint's static fields for each known env value, lets a seller.server system property
 * replace them all, then calls the three domain init methods. setEnv changes env and reruns the
 * same steps, and the is* checks compare env against fixed names.
 */
package com.jalrator.textile.common.config;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PhpDomain;

/**
 * 常数表，有关服务地址以及app的常数
 */
public class Config {
    //================== appConfig =======================
    public static String providerAuthority = "com.pririvel.seller.provider";
    /**
     * Replaced only by the seller.server override in applyEnvironment; no env branch resets it or
     * privacyUrl.
     */
    public static String agreementUrl = "https://www.mall.example/wap/tmpl/agreement.html";
    //隐私政策页
    public static String privacyUrl = "https://active.mall.example/privacylite.html";

    public static boolean debugMode = false;

    //==================== 线上环境切换 ========================
    public static String env = "prod";//设置env的默认值

    /**
     * Node API hosts for each test environment and for staging. The test and staging branches
     * assign each one to both apiUrl and nodeJsUrl.
     */
    private static String nodejsTest1Url = "http://nodejs-api.test1.mall.example";
    private static String nodejsTest2Url = "http://nodejs-api.test2.mall.example";
    private static String nodejsTest3Url = "http://nodejs-api.test3.mall.example";
    private static String nodejsTest4Url = "http://nodejs-api.test4.mall.example";
    private static String nodejsTest5Url = "http://nodejs-api.test5.mall.example";
    private static String nodejsStageUrl = "http://nodejs-api.stage.mall.example";
    /**
     * Used as nodeJsUrl by both prod and gray, while their apiUrl is written out in each branch.
     */
    private static String prodApiUrl = "https://api.mall.example";

    /**
     * PHP entry URLs per environment, copied into Endpoint.phpUrl by the matching branch.
     */
    private static String phpTest1Url = "http://www.test1.mall.example/mobile/index.php";
    private static String phpTest2Url = "http://www.test2.mall.example/mobile/index.php";
    private static String phpTest3Url = "http://www.test3.mall.example/mobile/index.php";
    private static String phpTest4Url = "http://www.test4.mall.example/mobile/index.php";
    private static String phpTest5Url = "http://www.test5.mall.example/mobile/index.php";
    private static String phpStageUrl = "http://www.stage.mall.example/mobile/index.php";
    /**
     * Used as phpUrl in both prod and gray.
     */
    private static String phpProdUrl = "https://www.mall.example/mobile/index.php";

    static {
        // Runs once when the class is first initialized, applying the default env.
        applyEnvironment();
    }

    /**
     * 线上环境切换
     */
    private static void applyEnvironment() {
        // Each branch sets the same nine Endpoint fields. An env that matches none of the names,
        // such as null or an unknown string, assigns nothing and keeps whatever the previous call
        // set.
        if ("prod".equals(env)) {
            Endpoint.mobileUrl = "https://www.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "https://api-pl-mobile.mall.example/api";
            Endpoint.phpUrl = phpProdUrl;
            Endpoint.shopUrl = "https://www.mall.example/shop/index.php";
            Endpoint.apiUrl = "https://api.mall.example";
            Endpoint.nodeJsUrl = prodApiUrl;
            Endpoint.extApiUrl = "https://extapi.mall.example";
            Endpoint.bladeGatewayUrl = "https://blade-gateway.mall.example";
            Endpoint.commonApiUrl = "https://common-api.mall.example";
        } else if ("gray".equals(env)) {
            Endpoint.mobileUrl = "https://www.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "https://api-pl-grayscale.mall.example/api";
            Endpoint.phpUrl = phpProdUrl;
            Endpoint.shopUrl = "https://www.mall.example/shop/index.php";
            Endpoint.apiUrl = "https://api.mall.example";
            Endpoint.nodeJsUrl = prodApiUrl;
            Endpoint.extApiUrl = "https://extapi.mall.example";
            Endpoint.bladeGatewayUrl = "https://blade-gateway-grayscale-test.mall.example";
            Endpoint.commonApiUrl = "https://common-api.mall.example";
        } else if ("staging".equals(env)) {
            Endpoint.mobileUrl = "http://www.stage.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "http://php-api.stage.mall.example/api";
            Endpoint.phpUrl = phpStageUrl;
            Endpoint.shopUrl = "http://www.stage.mall.example/shop/index.php";
            Endpoint.apiUrl = nodejsStageUrl;
            Endpoint.nodeJsUrl = nodejsStageUrl;
            Endpoint.extApiUrl = "http://extapi.stage.mall.example";
            Endpoint.bladeGatewayUrl = "http://blade-gateway.stage.mall.example";
            Endpoint.commonApiUrl = "http://common-api.stage.mall.example";

        } else if ("test1".equals(env)) {
            Endpoint.mobileUrl = "http://www.test1.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "http://php-api.test1.mall.example/api";
            Endpoint.phpUrl = phpTest1Url;
            Endpoint.shopUrl = "http://www.test1.mall.example/shop/index.php";
            Endpoint.apiUrl = nodejsTest1Url;
            Endpoint.nodeJsUrl = nodejsTest1Url;
            Endpoint.extApiUrl = "http://extapi.test1.mall.example";
            Endpoint.bladeGatewayUrl = "http://blade-gateway.test1.mall.example";
            Endpoint.commonApiUrl = "http://common-api.test1.mall.example";
        } else if ("test2".equals(env)) {
            Endpoint.mobileUrl = "http://www.test2.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "http://php-api.test2.mall.example/api";
            Endpoint.phpUrl = phpTest2Url;
            Endpoint.shopUrl = "http://www.test2.mall.example/shop/index.php";
            Endpoint.apiUrl = nodejsTest2Url;
            Endpoint.nodeJsUrl = nodejsTest2Url;
            Endpoint.extApiUrl = "http://extapi.test2.mall.example";
            Endpoint.bladeGatewayUrl = "http://blade-gateway.test2.mall.example";
            Endpoint.commonApiUrl = "http://common-api.test2.mall.example";
        } else if ("test3".equals(env)) {
            Endpoint.mobileUrl = "http://www.test3.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "http://php-api.test3.mall.example/api";
            Endpoint.phpUrl = phpTest3Url;
            Endpoint.shopUrl = "http://www.test3.mall.example/shop/index.php";
            Endpoint.apiUrl = nodejsTest3Url;
            Endpoint.nodeJsUrl = nodejsTest3Url;
            Endpoint.extApiUrl = "http://extapi.test3.mall.example";
            Endpoint.bladeGatewayUrl = "http://blade-gateway.test3.mall.example";
            Endpoint.commonApiUrl = "http://common-api.test3.mall.example";
        } else if ("test4".equals(env)) {
            Endpoint.mobileUrl = "http://www.test4.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "http://php-api.test4.mall.example/api";
            Endpoint.phpUrl = phpTest4Url;
            Endpoint.shopUrl = "http://www.test4.mall.example/shop/index.php";
            Endpoint.apiUrl = nodejsTest4Url;
            Endpoint.nodeJsUrl = nodejsTest4Url;
            Endpoint.extApiUrl = "http://extapi.test4.mall.example";
            Endpoint.bladeGatewayUrl = "http://blade-gateway.test4.mall.example";
            Endpoint.commonApiUrl = "http://common-api.test4.mall.example";
        } else if ("test5".equals(env)) {
            Endpoint.mobileUrl = "http://www.test5.mall.example/mobile/index.php";
            Endpoint.phpApiUrl = "http://php-api.test5.mall.example/api";
            Endpoint.phpUrl = phpTest5Url;
            Endpoint.shopUrl = "http://www.test5.mall.example/shop/index.php";
            Endpoint.apiUrl = nodejsTest5Url;
            Endpoint.nodeJsUrl = nodejsTest5Url;
            Endpoint.extApiUrl = "http://extapi.test5.mall.example";
            Endpoint.bladeGatewayUrl = "http://blade-gateway.test5.mall.example";
            Endpoint.commonApiUrl = "http://common-api.test5.mall.example";
        }
        //本机替身服务器(-Dseller.server=http://127.0.0.1:端口)，每个域各用一个路径前缀
        String server = System.getProperty("seller.server");
        if (server != null) {
            Endpoint.mobileUrl = server + "/www/mobile/index.php";
            Endpoint.phpApiUrl = server + "/php/api";
            Endpoint.phpUrl = server + "/www/mobile/index.php";
            Endpoint.shopUrl = server + "/www/shop/index.php";
            Endpoint.apiUrl = server + "/node";
            Endpoint.nodeJsUrl = server + "/node";
            Endpoint.extApiUrl = server + "/ext";
            Endpoint.bladeGatewayUrl = server + "/java";
            Endpoint.commonApiUrl = server + "/common";
            agreementUrl = server + "/www/wap/tmpl/agreement.html";
            privacyUrl = server + "/active/privacylite.html";
        }
        // Called last, after every Endpoint field holds its final value for this call, including
        // on each setEnv.
        NodeJsDomain.init();
        PhpDomain.init();
        JavaDomain.init();
    }

    /**
     * Only the five names test1 to test5 count here. By these checks "gray" is neither test,
     * staging nor prod, so isProd is false for it.
     */
    public static boolean isTest() {
        return "test1".equals(env) || "test2".equals(env) || "test3".equals(env)
                || "test4".equals(env) || "test5".equals(env);
    }

    /**
     * True for test1 to test5 and for staging; false for prod, gray and any other value.
     */
    public static boolean isTestOrStaging() {
        return isTest() || isStaging();
    }

    public static boolean isProd() {
        return "prod".equals(env);
    }

    public static boolean isStaging() {
        return "staging".equals(env);
    }

    /**
     * Reassigns env and reruns the whole setup, including the seller.server override and the three
     * init calls. An unknown name changes env but keeps the previous URLs.
     */
    public static void setEnv(String args) {
        env = args;
        applyEnvironment();
    }
}
