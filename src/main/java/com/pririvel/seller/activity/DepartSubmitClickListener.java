/*
 * Click handler for the submit button of the depart dialog view. It turns the dialog's unload user
 * id into a string by concatenation with "" and puts it in a one-element list. It passes that list
 * to invokeCheckRefuseUsers together with a DepartSubmitContinueTask, which later reads this
 * listener's dialog view, carId and sendDirectly flag.
 */
package com.pririvel.seller.activity;

import android.view.View;

import com.pririvel.seller.view.unmannedcarview.newview.DepartCarSubmitDialogView;

import java.util.ArrayList;

class DepartSubmitClickListener implements View.OnClickListener {
    final UnmannedCarDetailesNewActivity activity;
    final DepartCarSubmitDialogView dialogView;
    final int carId;
    final boolean sendDirectly;

    DepartSubmitClickListener(UnmannedCarDetailesNewActivity activity, DepartCarSubmitDialogView departCarSubmitDialogView, boolean sendDirectly, int carId) {
        this.activity = activity;
        this.dialogView = departCarSubmitDialogView;
        this.sendDirectly = sendDirectly;
        this.carId = carId;
    }

    @Override
    public void onClick(View v) {
        ArrayList userIds = new ArrayList();
        userIds.add(this.dialogView.getUnLoadUserId() + "");
        UnmannedCarDetailesNewActivity.invokeCheckRefuseUsers(this.activity, userIds, new DepartSubmitContinueTask(this));
    }
}
