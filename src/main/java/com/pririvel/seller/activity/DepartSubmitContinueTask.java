package com.pririvel.seller.activity;

import com.pririvel.seller.model.DepartCarRequestModel;

/**
 * Continuation run after the refuse-user check on the unload user.
 */
class DepartSubmitContinueTask implements Runnable {
    final DepartSubmitClickListener this$1;

    DepartSubmitContinueTask(DepartSubmitClickListener this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        DepartCarRequestModel mapParam = this.this$1.val$dialogView.getMapParam();
        // A null map param from the dialog means no depart request is sent at all.
        if (mapParam != null) {
            // sendDirectly skips invokeCheckBoxAndDepart. Both paths pass false as the last
            // argument.
            if (this.this$1.val$sendDirectly) {
                UnmannedCarDetailesNewActivity.invokeSendDepartCarRequest(this.this$1.this$0, this.this$1.val$carId, mapParam, false);
            } else {
                UnmannedCarDetailesNewActivity.invokeCheckBoxAndDepart(this.this$1.this$0, this.this$1.val$carId, mapParam, false);
            }
        }
    }
}
