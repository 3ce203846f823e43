/*
 * Holds five independent int counters for purchase records, grouped as cancel, distributed, exp,
 * refund and undistributed, each behind a plain getter and setter. Nothing here relates the
 * counters or checks them against each other.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CountPurchaseRecord implements BaseModel {
    /**
     * Every counter is a primitive int and starts at zero, so a count that was never set cannot be
     * told apart from a real zero.
     */
    private int cancelCount;
    private int distributedCount;
    private int expCount;
    private int refundCount;
    private int undistributedCount;

    public int getCancelCount() {
        return cancelCount;
    }

    public int getDistributedCount() {
        return distributedCount;
    }

    public int getExpCount() {
        return expCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public int getUndistributedCount() {
        return undistributedCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public void setDistributedCount(int distributedCount) {
        this.distributedCount = distributedCount;
    }

    public void setExpCount(int expCount) {
        this.expCount = expCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public void setUndistributedCount(int undistributedCount) {
        this.undistributedCount = undistributedCount;
    }
}
