/*
 * Declares a single no-argument callback for when an update check has completed.
 */
package com.pririvel.seller.update;

/**
 * 版本更新监听器
 */
public interface OnCheckUpdateListener {
    void onUpdateChecked();
}
