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
    final UnmannedCarNewModel val$model;
    final StartCarObserver this$1;

    StartCarResultTask(StartCarObserver this$1, UnmannedCarNewModel unmannedCarNewModel) {
        this.this$1 = this$1;
        this.val$model = unmannedCarNewModel;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        String info = this.val$model.getMsg();
        if (StringUtil.isNotEmpty(this.val$model.getPhone())) {
            // The phone goes on its own line in parentheses. For example, msg "X" and phone "123"
            // give "X\n(123)".
            info = info + "\n(" + this.val$model.getPhone() + ")";
        }
        // "0000" passes operation, vehicleNo and cageFrameNo to invokeShowStartCarError.
        if (StringUtil.isEqual(this.val$model.getBusinessCode(), "0000")) {
            UnmannedCarDetailesNewActivity.invokeShowStartCarError(this.this$1.this$0, this.this$1.val$operation, this.this$1.val$vehicleNo, this.this$1.val$cageFrameNo);
        } else {
            ZWarnDialog.create(this.this$1.this$0).setTitle("\u6ce8\u610f").setContent(info).setCloseClickListener(new StartCarWarnCloseListener(this)).show();
        }
    }
}
