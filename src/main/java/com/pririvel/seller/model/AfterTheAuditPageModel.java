/*
 * Holds one per-store summary row: an account string, a short name, a long id, an int count and a
 * float refund amount, read and written only through plain getters and setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AfterTheAuditPageModel implements BaseModel {
    private String account;//店铺
    private String shortName;//搜索用的店铺
    private long uuid;
    private int count;
    /**
     * Kept as a float, so the amount carries binary rounding; 0.1f, for example, is not exactly
     * 0.1, unlike the BigDecimal amounts used elsewhere.
     */
    private float refundAmount;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }
}
