/*
 * Holds the result of a batch confirm: success and failure counts, a failure message, an int type,
 * and id lists naming which purchase records or source orders failed and which records succeeded.
 * The counts are separate fields and are not computed from the list sizes, so they can differ if
 * the reply says so.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class AfterSaleConfirmModel implements BaseModel {

    /**
     * Zero when absent, as with every int field here.
     */
    private int failCount;
    private int successCount;
    private String failMsg;
    private int type;
    /**
     * Null when absent rather than empty, so callers check it before iterating. The same holds for
     * the other two lists.
     */
    private List<String> failPurchaseRecordIds;
    private List<String> failSourceOrderNos;
    private List<String> successPurchaseRecordIds;

    public int getFailCount() {
        return failCount;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public List<String> getFailPurchaseRecordIds() {
        return failPurchaseRecordIds;
    }

    public List<String> getFailSourceOrderNos() {
        return failSourceOrderNos;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public List<String> getSuccessPurchaseRecordIds() {
        return successPurchaseRecordIds;
    }

    public int getType() {
        return type;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public void setFailPurchaseRecordIds(List<String> failPurchaseRecordIds) {
        this.failPurchaseRecordIds = failPurchaseRecordIds;
    }

    public void setFailSourceOrderNos(List<String> failSourceOrderNos) {
        this.failSourceOrderNos = failSourceOrderNos;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setSuccessPurchaseRecordIds(List<String> successPurchaseRecordIds) {
        this.successPurchaseRecordIds = successPurchaseRecordIds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
