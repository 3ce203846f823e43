/*
 * Receives the result of the address-selection screen for one vehicle. On RESULT_OK it reads the
 * selected uuids from the result Intent through UnmannedCarSelectAddressActivity.getSelectedUuids
 * and asks the activity to check them with invokeCheckRefuseUsers. Along with them it passes a
 * DepartAddressContinueTask that carries this listener's isOpenWhole and vehicleId and the Intent
 * forward to invokeAddressSelected.
 */
package com.pririvel.seller.activity;

import android.app.Activity;
import android.content.Intent;

import com.jalrator.textile.common.activity.BaseActivity;

class DepartAddressResultListener implements BaseActivity.OnActivityResultListener {
    final UnmannedCarDetailesNewActivity detailActivity;
    final boolean isOpenWhole;
    final int vehicleId;

    DepartAddressResultListener(UnmannedCarDetailesNewActivity detailActivity, boolean isOpenWhole, int vehicleId) {
        this.detailActivity = detailActivity;
        this.isOpenWhole = isOpenWhole;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent intent) {
        // A cancelled or any other result does nothing, so no check runs.
        if (Activity.RESULT_OK == resultCode) {
            UnmannedCarDetailesNewActivity.invokeCheckRefuseUsers(this.detailActivity, UnmannedCarSelectAddressActivity.getSelectedUuids(intent), new DepartAddressContinueTask(this, intent));
        }
    }
}
