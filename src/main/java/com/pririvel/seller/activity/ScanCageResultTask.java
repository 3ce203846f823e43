/*
 * Runs on the main thread with one scan result and picks the next UI step from it; a null result
 * does nothing. An abnormal box gets status dialog mode 2. A normal box with type 1 either gets
 * status dialog mode 1 or opens the goods-out screen, and any other type gets the scan-code dialog
 * in mode 2.
 */
package com.pririvel.seller.activity;

import android.app.Activity;

import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 更新UI
 * <p/>
 */
class ScanCageResultTask implements Runnable {
    final ScanCageAndRelateCurrentUserModel scanResult;
    final ScanCageObserver observer;

    ScanCageResultTask(ScanCageObserver observer, ScanCageAndRelateCurrentUserModel info) {
        this.observer = observer;
        this.scanResult = info;
    }

    @Override
    public void run() {
        ScanCageAndRelateCurrentUserModel scanResult = this.scanResult;
        if (scanResult != null) {
            if (scanResult.isSuccess()) {    //盒子状态正常
                if (observer.type == 1) {    //扫码取货
                    //装卸员当前是否有关联的任务
                    if (StringUtil.isBlank(scanResult.getBusinessKey())) {
                        // A blank business key means the loader has no linked task, so the status
                        // dialog is shown in mode 1 instead of navigating.
                        observer.activity.showCageStatusDialog(1, observer.carUuid, scanResult);
                    } else {    //跳转到货物出库界面
                        Activity activity = observer.activity;
                        // The business key is passed on as an int, so it must be a decimal integer
                        // string here or parseInt throws NumberFormatException.
                        activity.startActivity(
                                TallyingGoodsOutActivity.createIntentWithDetails(activity, scanResult.getUnloadingUserUuid(),
                                        Integer.parseInt(StringUtil.isEmpty(scanResult.getBusinessKey()) ? "-1" : scanResult.getBusinessKey()),
                                        scanResult.getCageFrameNo()));
                    }
                } else {    //弹出扫码弹框
                    observer.activity.showScanCodeDialog(2, scanResult);
                }
            } else {    //盒子状态异常
                observer.activity.showCageStatusDialog(2, observer.carUuid, scanResult);
            }
        }
    }
}
