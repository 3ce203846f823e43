/*
 * A summary record in which most amounts appear twice, as a raw string and a string with the _fmt
 * suffix. Both forms are set independently, and nothing keeps a pair in step; updating one leaves
 * the other as it was. auditNum is an int, while every other count and amount is a String that
 * stays null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class StatsDataModel implements BaseModel{

    private String userName;

    private int auditNum;

    /**
     * Held as text, so arithmetic needs a parse first; Double.parseDouble or new BigDecimal throws
     * NumberFormatException on non-numeric text, and Double.parseDouble throws
     * NullPointerException on null.
     */
    private String receivableTotalAmount;

    /**
     * Not derived from receivableTotalAmount; setting the raw value does not update this one.
     */
    private String receivableTotalAmount_fmt;

    private String repamentTotalAmount;

    private String repamentTotalAmount_fmt;

    /**
     * Unlike auditNum, this count is a String, so it reads null rather than 0 when unset.
     */
    private String duePastNum;

    private String duePastTotalAmount;

    private String duePastTotalAmount_fmt;

    /**
     * Like the other pairs, avablesAmount and avablesAmount_fmt are independent strings, and
     * nothing here converts between them.
     */
    private String avablesAmount;

    private String avablesAmount_fmt;

    public String getUserName() {
        return userName;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public String getReceivableTotalAmount() {
        return receivableTotalAmount;
    }

    public String getReceivableTotalAmount_fmt() {
        return receivableTotalAmount_fmt;
    }

    public String getRepamentTotalAmount() {
        return repamentTotalAmount;
    }

    public String getRepamentTotalAmount_fmt() {
        return repamentTotalAmount_fmt;
    }

    public String getDuePastNum() {
        return duePastNum;
    }

    public String getDuePastTotalAmount() {
        return duePastTotalAmount;
    }

    public String getDuePastTotalAmount_fmt() {
        return duePastTotalAmount_fmt;
    }

    public String getAvablesAmount() {
        return avablesAmount;
    }

    public String getAvablesAmount_fmt() {
        return avablesAmount_fmt;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAuditNum(int auditNum) {
        this.auditNum = auditNum;
    }

    public void setReceivableTotalAmount(String receivableTotalAmount) {
        this.receivableTotalAmount = receivableTotalAmount;
    }

    public void setReceivableTotalAmount_fmt(String receivableTotalAmount_fmt) {
        this.receivableTotalAmount_fmt = receivableTotalAmount_fmt;
    }

    public void setRepamentTotalAmount(String repamentTotalAmount) {
        this.repamentTotalAmount = repamentTotalAmount;
    }

    public void setRepamentTotalAmount_fmt(String repamentTotalAmount_fmt) {
        this.repamentTotalAmount_fmt = repamentTotalAmount_fmt;
    }

    public void setDuePastNum(String duePastNum) {
        this.duePastNum = duePastNum;
    }

    public void setDuePastTotalAmount(String duePastTotalAmount) {
        this.duePastTotalAmount = duePastTotalAmount;
    }

    public void setDuePastTotalAmount_fmt(String duePastTotalAmount_fmt) {
        this.duePastTotalAmount_fmt = duePastTotalAmount_fmt;
    }

    public void setAvablesAmount(String avablesAmount) {
        this.avablesAmount = avablesAmount;
    }

    public void setAvablesAmount_fmt(String avablesAmount_fmt) {
        this.avablesAmount_fmt = avablesAmount_fmt;
    }
}
