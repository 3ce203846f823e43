/*
 * Holds five string results of a transfer call. Nothing here interprets or checks them, so every
 * status and code is text.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class SmallAmountTransferModel implements BaseModel {

    private String reservedMsg;
    private String returnMsg;
    /**
     * Status values are strings, so compare them with equals; == compares references and can fail
     * for equal text.
     */
    private String returnStatus;
    /**
     * txnReturnCode and txnReturnMsg are set separately from returnStatus and returnMsg; nothing
     * here relates the two pairs.
     */
    private String txnReturnCode;
    private String txnReturnMsg;

    public String getReservedMsg() {
        return reservedMsg;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getTxnReturnCode() {
        return txnReturnCode;
    }

    public String getTxnReturnMsg() {
        return txnReturnMsg;
    }

    public void setReservedMsg(String reservedMsg) {
        this.reservedMsg = reservedMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setTxnReturnCode(String txnReturnCode) {
        this.txnReturnCode = txnReturnCode;
    }

    public void setTxnReturnMsg(String txnReturnMsg) {
        this.txnReturnMsg = txnReturnMsg;
    }
}
