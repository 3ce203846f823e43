/*
 * Handles the reply to a batch count request and updates the batch label on the activity. The
 * reply is read in the callback, and the label is changed only inside the runnable handed to
 * TaskUtil.postMain. A null or zero result resets the batch state, and any other result shows the
 * batch code followed by addedCount plus baseCount.
 */
package com.pririvel.seller.activity;

import android.util.Log;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.service.DistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class BatchCountObserver implements DataMiner.DataMinerObserver {
    private final DistributionGoodsListActivity activity;
    private final int addedCount;
    private final int baseCount;

    public BatchCountObserver(DistributionGoodsListActivity activity, int addedCount, int baseCount) {
        this.activity = activity;
        this.addedCount = addedCount;
        this.baseCount = baseCount;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The cast expects the miner to carry a totalByBatchEntity, so any other data type throws
        // ClassCastException here, before anything is posted.
        final Integer responseData = ((DistributionMiners.totalByBatchEntity) dataMiner.getData()).getResponseData();
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (responseData != null) {
                    // The Integer goes through its string form and back to int, so 3 becomes "3"
                    // and then 3.
                    int sum = responseData == null ? 0 : Integer.parseInt("" + String.valueOf(responseData));
                    if (sum == 0) {
                        // The reset is skipped when the label already reads exactly this literal,
                        // so a label already showing it is not reset again.
                        if (!activity.tvBatchCount.getText().toString().equals("推送波次")) {
                            DistributionGoodsListActivity.resetBatchState(activity);
                        }
                    } else {
                        // The number shown comes from the constructor values, not from the reply:
                        // batch code B7 with addedCount 2 and baseCount 5 gives B7(7).
                        activity.tvBatchCount.setText(DistributionGoodsListActivity.getBatchCode2(activity) + "(" + (addedCount + baseCount) + ")");
                        activity.tvBatchCount.setTextColor(activity.getResources().getColor(R.color.color_FF5564));
                    }
                } else {
                    if (!activity.tvBatchCount.getText().toString().equals("推送波次")) {
                        DistributionGoodsListActivity.resetBatchState(activity);
                    }
                }
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // Only logs the error code and message, so the label keeps whatever it showed before the
        // request.
        Log.e("推送波次数量请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
        return false;
    }
}
