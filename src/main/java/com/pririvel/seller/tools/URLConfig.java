/*
 * Builds the seller H5 base address: a seller.server system property overrides everything,
 * otherwise Config.env picks a site, and any other value, including null, gives production.
 */
package com.pririvel.seller.tools;

import com.jalrator.textile.common.config.Config;

/**
 * 类  名： URLConfig
 * 功  能： URl配置
 */

public class URLConfig {
    public static String getBaseUrl(){
        if(System.getProperty("seller.server") != null){
            return System.getProperty("seller.server") + "/h5/";

        }else if("staging".equals(Config.env)){
            return "http://m-seller.staging.shop.example/";

        }else if("test1".equals(Config.env)){
            return "http://m-seller.test1.shop.example/";

        }else if("test2".equals(Config.env)){
            return "http://m-seller.test2.shop.example/";

        }else if("test3".equals(Config.env)){
            return "http://m-seller.test3.shop.example/";
        }else {
            return "http://m-seller.shop.example/";
        }
    }

    public static String getBillUrl() {
        // Relies on getBaseUrl() ending in a slash, which every branch provides.
        return getBaseUrl()+"bill";
    }
}
