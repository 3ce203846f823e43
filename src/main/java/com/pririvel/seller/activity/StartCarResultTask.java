/*
 * Main-thread handler that StartCarObserver posts with the start-car response model. After closing
 * the loading dialog it builds the message, appending a non-empty phone as "\n(phone)". A "0000"
 * code hands the observer's operation, vehicle number and cage frame number to
 * invokeShowStartCarError. Any other code shows a warning dialog with the message, whose close
 * button is StartCarWarnCloseListener.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.model.UnmannedCarNewModel;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

/**
 * Handles the start response. Unlike DepartCarResultTask and CloseCageDepartResultTask, it closes
 * the loading dialog first on every outcome and has no "1009" branch.
 */
class StartCarResultTask implements Runnable {
    final UnmannedCarNewModel model;
    final StartCarObserver observer;

    StartCarResultTask(StartCarObserver observer, UnmannedCarNewModel unmannedCarNewModel) {
        this.observer = observer;
        this.model = unmannedCarNewModel;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        String info = this.model.getMsg();
        if (StringUtil.isNotEmpty(this.model.getPhone())) {
            info = info + "\n(" + this.model.getPhone() + ")";
        }
        if (StringUtil.isEqual(this.model.getBusinessCode(), "0000")) {
            UnmannedCarDetailesNewActivity.invokeShowStartCarError(this.observer.activity, this.observer.operation, this.observer.vehicleNo, this.observer.cageFrameNo);
        } else {
            ZWarnDialog.create(this.observer.activity).setTitle("\u6ce8\u610f").setContent(info).setCloseClickListener(new StartCarWarnCloseListener(this)).show();
        }
    }
}
