/*
 * Picks the mall site address from the environment flags in Config, with production as the
 * fallback.
 */
package com.pririvel.seller.tools;

import com.jalrator.textile.common.config.Config;

/**
 * 类  名： ShoppingURLConfig
 * 功  能： 商城URl配置
 */

public class ShoppingURLConfig {
    public static String getShoppingUrl(){
        // Staging wins if both flags are set.
        if(Config.isStaging()){
            return "http://m.staging.shop.example";
        }else if(Config.isTest()){
            return "http://m.test3.shop.example";
        }else {
            return "http://m.shop.example";
        }
    }
}
