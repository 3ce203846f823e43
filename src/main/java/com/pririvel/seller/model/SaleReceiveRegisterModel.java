/*
 * Reports the outcome of a batch receive registration: success and failure counts, Long id lists
 * for the purchase records on each side, and a failure message. Counts and lists are set
 * separately. Nothing here ties failNum to the size of the failure list or turns a null list into
 * an empty one.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class SaleReceiveRegisterModel implements BaseModel {
    private String failMsg;
    private int failNum;
    /**
     * Long ids here, while RefundBeforeModel carries purchase record ids as Strings.
     */
    private List<Long> failPurchaseRecordIdList;
    private int successNum;
    private List<Long> successPurchaseRecordIdList;

    public String getFailMsg() {
        return failMsg;
    }

    public int getFailNum() {
        return failNum;
    }

    public List<Long> getFailPurchaseRecordIdList() {
        return failPurchaseRecordIdList;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public List<Long> getSuccessPurchaseRecordIdList() {
        return successPurchaseRecordIdList;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public void setFailPurchaseRecordIdList(List<Long> failPurchaseRecordIdList) {
        this.failPurchaseRecordIdList = failPurchaseRecordIdList;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public void setSuccessPurchaseRecordIdList(List<Long> successPurchaseRecordIdList) {
        this.successPurchaseRecordIdList = successPurchaseRecordIdList;
    }
}
