package com.pririvel.seller.activity;

import android.view.View;

import com.pririvel.seller.view.unmannedcarview.newview.DepartCarSubmitDialogView;

import java.util.ArrayList;

/**
 * Submit handler for the depart dialog. The unload user id goes through the refuse-user check as a
 * one-element list before anything is sent.
 */
class DepartSubmitClickListener implements View.OnClickListener {
    final UnmannedCarDetailesNewActivity this$0;
    final DepartCarSubmitDialogView val$dialogView;
    final int val$carId;
    final boolean val$sendDirectly;

    DepartSubmitClickListener(UnmannedCarDetailesNewActivity this$0, DepartCarSubmitDialogView departCarSubmitDialogView, boolean sendDirectly, int carId) {
        this.this$0 = this$0;
        this.val$dialogView = departCarSubmitDialogView;
        this.val$sendDirectly = sendDirectly;
        this.val$carId = carId;
    }

    @Override
    public void onClick(View v) {
        ArrayList userIds = new ArrayList();
        // Concatenating "" turns the id into a string, so an id of 42 becomes "42".
        userIds.add(this.val$dialogView.getUnLoadUserId() + "");
        UnmannedCarDetailesNewActivity.invokeCheckRefuseUsers(this.this$0, userIds, new DepartSubmitContinueTask(this));
    }
}
