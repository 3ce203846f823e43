package com.jalrator.textile.common.config;

/**
 * app 的 BuildConfig 类名
 */
public class AppBuildConfigClass {
    public static String buildConfigClassName ="com.pririvel.seller.BuildConfig";
}
