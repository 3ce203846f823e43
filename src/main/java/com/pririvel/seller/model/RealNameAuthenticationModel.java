/*
 * Holds identity fields, an int accountType and strings for idCard, licenseName, mobile,
 * socialCreditCode and userName, each with a plain getter and setter.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * Passed between the card-binding screens as an intent extra, hence Serializable.
 */
public class RealNameAuthenticationModel implements BaseModel, Serializable {
    /**
     * Every field is an int or a String, so the object serializes whole, and a new field of a
     * non-serializable type would make serialization throw NotSerializableException. No
     * serialVersionUID is declared, so the JVM computes one from the class shape, and changing the
     * fields makes earlier serialized forms unreadable.
     */
    private int accountType;
    private String idCard;
    private String licenseName;
    private String mobile;
    private String socialCreditCode;
    private String userName;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
