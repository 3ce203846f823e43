/*
 * Handles the reply to a purchase record count request for the distribution goods list. The record
 * is read in the callback, and all further work runs in a runnable handed to TaskUtil.postMain.
 * When a callback is supplied, the record goes only to that callback. Otherwise the activity's
 * return, waiting, distributed, error and cancel counts are copied in and the status tabs are
 * refreshed. On a first load with a return count of zero, the screen is also moved back to status
 * 0 and its orders are reloaded.
 */
package com.pririvel.seller.activity;

import android.util.Log;

import com.pririvel.seller.model.CountPurchaseRecord;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class ReturnCountObserver implements DataMiner.DataMinerObserver {
    private final DistributionGoodsListActivity activity;
    /**
     * When non-null, this callback takes the record in place of every activity update below,
     * including the first-load reset.
     */
    private final ReturnGoodsScanDataUtil.IDistributionGoodsTabCallBack back;
    private final boolean firstLoad;

    public ReturnCountObserver(DistributionGoodsListActivity activity, ReturnGoodsScanDataUtil.IDistributionGoodsTabCallBack back, boolean firstLoad) {
        this.activity = activity;
        this.back = back;
        this.firstLoad = firstLoad;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The cast expects a countPurchaseRecordEntity; any other data type throws here, before
        // anything is posted.
        final CountPurchaseRecord responseData = ((DistributionMiners.countPurchaseRecordEntity) dataMiner.getData()).getResponseData();
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (back != null) {
                    // The record is passed on even when it is null, so the callback must accept
                    // null.
                    back.onPurchaseRecordSelected(responseData);
                } else {
                    // A null record leaves the stored counts as they were, but the first-load
                    // check below still runs against those old counts.
                    if (responseData != null) {
                        DistributionGoodsListActivity.setReturnCount(activity, responseData.getRefundCount());
                        DistributionGoodsListActivity.setWaitDistributionCount(activity, responseData.getUndistributedCount());
                        DistributionGoodsListActivity.setDistributedCount(activity, responseData.getDistributedCount());
                        DistributionGoodsListActivity.setErrorCount(activity, responseData.getExpCount());
                        DistributionGoodsListActivity.setCancelCount(activity, responseData.getCancelCount());
                        activity.refreshStatusTabs();
                    }

                    // On first load with nothing to return, jump back to the first status tab
                    if (firstLoad) {
                        if (DistributionGoodsListActivity.getReturnCount(activity) == 0) {
                            // The status is stored first because both pager positions are computed
                            // from the value read back through getGoodsOrderStatus.
                            DistributionGoodsListActivity.setGoodsOrderStatus(activity, 0);
                            activity.vpSearchModelContent.setCurrentItem(DistributionGoodsListActivity.mapStatusToTabOf(activity, DistributionGoodsListActivity.getGoodsOrderStatus(activity)));
                            activity.vpScanModelContent.setCurrentItem(DistributionGoodsListActivity.mapStatusToTabOf(activity, DistributionGoodsListActivity.getGoodsOrderStatus(activity)));
                            activity.statusAdapter.notifyDataSetChanged();
                            // After the tabs move, the mode is set to 0, the search page is reset,
                            // and orders are fetched again, in that order.
                            DistributionGoodsListActivity.setMode(activity, 0);
                            DistributionGoodsListActivity.readSearchPageView(activity).reset();
                            activity.refreshOrders(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // Only logs the failure, so the stored counts and the current tab stay unchanged.
        Log.e("退货数量请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
        return false;
    }
}
