/*
 * Lifecycle callbacks that ZViewPager invokes on page views it selects, shows and leaves.
 */
package com.jalrator.android.framework.ui.viewpager;

public interface Page {

    /**
     * 页面初始化
     * 整个viewpager生命周期，默认只调用一次
     */
    void onPageInit();

    /**
     * 页面显示
     */
    void onPageShow();

    /**
     * 页面消失
     */
    void onPageHide();
}
