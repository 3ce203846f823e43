package com.pririvel.seller.activity;

import com.pririvel.seller.model.UnmannedCarNewModel;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

/**
 * Main-thread handler for the response to the request made for val$carId. It branches on the
 * business code.
 */
class CloseCageDepartResultTask implements Runnable {
    final UnmannedCarNewModel val$model;
    final CloseCageDepartObserver this$1;

    CloseCageDepartResultTask(CloseCageDepartObserver this$1, UnmannedCarNewModel unmannedCarNewModel) {
        this.this$1 = this$1;
        this.val$model = unmannedCarNewModel;
    }

    @Override
    public void run() {
        // The depart dialog is dismissed before any branch, so it closes on every outcome.
        if (UnmannedCarDetailesNewActivity.getDepartDialog(this.this$1.this$0) != null) {
            UnmannedCarDetailesNewActivity.getDepartDialog(this.this$1.this$0).dismiss();
        }
        String info = this.val$model.getMsg();
        if (StringUtil.isNotEmpty(this.val$model.getPhone())) {
            // The phone goes on its own line in parentheses. For example, msg "X" and phone "123"
            // give "X\n(123)".
            info = info + "\n(" + this.val$model.getPhone() + ")";
        }
        // On "0000" there is no detail reload, unlike DepartCarResultTask. invokeStartCar gets true
        // instead of false.
        if (StringUtil.isEqual(this.val$model.getBusinessCode(), "0000")) {
            UnmannedCarDetailesNewActivity.setErrorMessage(this.this$1.this$0, info);
            UnmannedCarDetailesNewActivity.invokeStartCar(this.this$1.this$0, true, this.this$1.val$carId);
        } else if (StringUtil.isEqual(this.val$model.getBusinessCode(), "1009")) {
            LoadingDialog.dismiss();
            UnmannedCarDetailesNewActivity.invokeShowDepartBatteryWarning(this.this$1.this$0, this.val$model);
        } else {
            LoadingDialog.dismiss();
            ZWarnDialog.create(this.this$1.this$0).setTitle("\u6ce8\u610f").setContent(info).setCloseClickListener(new CloseCageDepartWarnCloseListener(this)).show();
        }
    }
}
