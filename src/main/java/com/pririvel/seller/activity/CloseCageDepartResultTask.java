/*
 * Handles the reply to a close-cage depart request once CloseCageDepartObserver has posted it to
 * the main thread with the response model. run first closes the activity's depart dialog if one is
 * held, then builds the user message from the reply. It then takes one of three paths: store the
 * message and start the car, show the battery warning, or show a warning dialog. That dialog's
 * close button is CloseCageDepartWarnCloseListener, which reads this task's model and observer, so
 * both fields must stay set.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.model.UnmannedCarNewModel;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

/**
 * Main-thread handler for the response to the request made for carId. It branches on the
 * business code.
 */
class CloseCageDepartResultTask implements Runnable {
    final UnmannedCarNewModel model;
    final CloseCageDepartObserver observer;

    CloseCageDepartResultTask(CloseCageDepartObserver observer, UnmannedCarNewModel unmannedCarNewModel) {
        this.observer = observer;
        this.model = unmannedCarNewModel;
    }

    @Override
    public void run() {
        if (UnmannedCarDetailesNewActivity.getDepartDialog(this.observer.activity) != null) {
            UnmannedCarDetailesNewActivity.getDepartDialog(this.observer.activity).dismiss();
        }
        // A non-empty phone is appended on a new line in parentheses; for example, msg "Busy" and
        // phone "123" give "Busy\n(123)", while an empty phone leaves just the msg.
        String info = this.model.getMsg();
        if (StringUtil.isNotEmpty(this.model.getPhone())) {
            info = info + "\n(" + this.model.getPhone() + ")";
        }
        // On "0000" there is no detail reload, unlike DepartCarResultTask. invokeStartCar gets true
        // instead of false.
        if (StringUtil.isEqual(this.model.getBusinessCode(), "0000")) {
            UnmannedCarDetailesNewActivity.setErrorMessage(this.observer.activity, info);
            UnmannedCarDetailesNewActivity.invokeStartCar(this.observer.activity, true, this.observer.carId);
        } else if (StringUtil.isEqual(this.model.getBusinessCode(), "1009")) {
            LoadingDialog.dismiss();
            UnmannedCarDetailesNewActivity.invokeShowDepartBatteryWarning(this.observer.activity, this.model);
        } else {
            LoadingDialog.dismiss();
            ZWarnDialog.create(this.observer.activity).setTitle("\u6ce8\u610f").setContent(info).setCloseClickListener(new CloseCageDepartWarnCloseListener(this)).show();
        }
    }
}
