/*
 * Holds a single int field, isRefund, stored as given and read back as 0 until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UserInfoModel implements BaseModel {
    private int isRefund;

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }
}
