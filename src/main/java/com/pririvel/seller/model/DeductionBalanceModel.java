/*
 * Carries five audit figures in private fields with plain getters and setters and no defaults or
 * formatting. Three are ints and read 0 until set, while auditDeductionCount and auditOweCount are
 * Strings and read null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DeductionBalanceModel implements BaseModel {
    private int auditBalanceCount;
    /**
     * Stored as text, unlike the int counts beside it, and returned exactly as given to the
     * setter.
     */
    private String auditDeductionCount;
    private int auditDeductionNum;
    private String auditOweCount;
    private int auditUserCount;

    public int getAuditBalanceCount() {
        return auditBalanceCount;
    }

    public String getAuditDeductionCount() {
        return auditDeductionCount;
    }

    public int getAuditDeductionNum() {
        return auditDeductionNum;
    }

    public String getAuditOweCount() {
        return auditOweCount;
    }

    public int getAuditUserCount() {
        return auditUserCount;
    }

    public void setAuditBalanceCount(int auditBalanceCount) {
        this.auditBalanceCount = auditBalanceCount;
    }

    public void setAuditDeductionCount(String auditDeductionCount) {
        this.auditDeductionCount = auditDeductionCount;
    }

    public void setAuditDeductionNum(int auditDeductionNum) {
        this.auditDeductionNum = auditDeductionNum;
    }

    public void setAuditOweCount(String auditOweCount) {
        this.auditOweCount = auditOweCount;
    }

    public void setAuditUserCount(int auditUserCount) {
        this.auditUserCount = auditUserCount;
    }
}
