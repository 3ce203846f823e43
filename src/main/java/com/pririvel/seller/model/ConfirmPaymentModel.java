/*
 * Bank account details returned around confirming a payment: account and card numbers, bank and
 * branch identifiers, holder name, ID card number, mobile, limit amount, opening address and bank
 * names, a previous transaction sequence number, timestamps, and several loosely typed codes.
 * Every getter returns its field unchanged and every setter overwrites it. Nothing converts types,
 * parses numbers or dates, or checks that fields fit together.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ConfirmPaymentModel implements BaseModel {

    /**
     * The account, bank and ID card numbers are kept as strings, so leading zeros and any
     * separators survive exactly as supplied.
     */
    private String accountNo;
    private String bankNo;
    /**
     * Typed as Object, like bindFlag, cardType, channelType, id, isDeleted and type. Each holds
     * whatever runtime type the source supplied, so callers must check the type before casting.
     */
    private Object bankType;
    private Object bindFlag;
    private Object cardType;
    private Object channelType;
    /**
     * The two branch identifiers are independent strings; neither is derived from or checked
     * against the other.
     */
    private String cnapsBranchId;
    private String createTime;
    private String eiconBankBranchId;
    private Object id;
    private String idCardNo;
    private Object isDeleted;
    /**
     * An amount held as a string; no numeric parsing, scale or range check happens here.
     */
    private String limitAmount;
    private String mobile;
    private String name;
    /**
     * Stored and returned verbatim; this class never generates or increments it.
     */
    private String oldTranSeqNo;
    private String openAddress;
    private String openBankName;
    private String subBankName;
    private Object type;
    /**
     * Both timestamps are raw strings with no parsing, format or ordering check.
     */
    private String updateTime;

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankNo() {
        return bankNo;
    }

    public Object getBankType() {
        return bankType;
    }

    public Object getBindFlag() {
        return bindFlag;
    }

    public Object getCardType() {
        return cardType;
    }

    public Object getChannelType() {
        return channelType;
    }

    public String getCnapsBranchId() {
        return cnapsBranchId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEiconBankBranchId() {
        return eiconBankBranchId;
    }

    /**
     * Returns the untyped id as stored, so it may be a number, a string or null.
     */
    public Object getId() {
        return id;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOldTranSeqNo() {
        return oldTranSeqNo;
    }

    public String getOpenAddress() {
        return openAddress;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public Object getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankType(Object bankType) {
        this.bankType = bankType;
    }

    public void setBindFlag(Object bindFlag) {
        this.bindFlag = bindFlag;
    }

    public void setCardType(Object cardType) {
        this.cardType = cardType;
    }

    public void setChannelType(Object channelType) {
        this.channelType = channelType;
    }

    public void setCnapsBranchId(String cnapsBranchId) {
        this.cnapsBranchId = cnapsBranchId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEiconBankBranchId(String eiconBankBranchId) {
        this.eiconBankBranchId = eiconBankBranchId;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldTranSeqNo(String oldTranSeqNo) {
        this.oldTranSeqNo = oldTranSeqNo;
    }

    public void setOpenAddress(String openAddress) {
        this.openAddress = openAddress;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
