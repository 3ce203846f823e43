/*
 * Continuation handed to invokeCheckRefuseUsers by DepartSubmitClickListener. It asks the depart
 * dialog view for its request model, and when that is null nothing is sent. Otherwise sendDirectly
 * chooses between sending the depart request at once and going through invokeCheckBoxAndDepart,
 * both for the listener's carId and with false as the last argument.
 */
package com.pririvel.seller.activity;

import com.pririvel.seller.model.DepartCarRequestModel;

class DepartSubmitContinueTask implements Runnable {
    final DepartSubmitClickListener clickListener;

    DepartSubmitContinueTask(DepartSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        DepartCarRequestModel mapParam = this.clickListener.dialogView.getMapParam();
        if (mapParam != null) {
            if (this.clickListener.sendDirectly) {
                UnmannedCarDetailesNewActivity.invokeSendDepartCarRequest(this.clickListener.activity, this.clickListener.carId, mapParam, false);
            } else {
                UnmannedCarDetailesNewActivity.invokeCheckBoxAndDepart(this.clickListener.activity, this.clickListener.carId, mapParam, false);
            }
        }
    }
}
