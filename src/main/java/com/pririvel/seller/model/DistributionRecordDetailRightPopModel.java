/*
 * Holds six Boolean filter flags that all start true in the constructor and are set back to true
 * by init, so a new or reset instance has every flag on. Setters store whatever they are given,
 * including null. Nothing in this class links opposite pairs such as hasPriceAdjustment and
 * noPriceAdjustment.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DistributionRecordDetailRightPopModel implements BaseModel {

    private Boolean accountPayment;
    private Boolean deduction;
    private Boolean hasPriceAdjustment;
    private Boolean noPriceAdjustment;
    private Boolean offline;
    private Boolean platformBalance;

    public DistributionRecordDetailRightPopModel() {
        noPriceAdjustment = true;
        hasPriceAdjustment = true;
        deduction = true;
        accountPayment = true;
        platformBalance = true;
        offline = true;
    }

    public Boolean getAccountPayment() {
        return accountPayment;
    }

    public Boolean getDeduction() {
        return deduction;
    }

    public Boolean getHasPriceAdjustment() {
        return hasPriceAdjustment;
    }

    public Boolean getNoPriceAdjustment() {
        return noPriceAdjustment;
    }

    public Boolean getOffline() {
        return offline;
    }

    public Boolean getPlatformBalance() {
        return platformBalance;
    }

    /**
     * Restores the same all-true state as the constructor, so a new flag must be added in both
     * places to keep them in step.
     */
    public void init() {
        noPriceAdjustment = true;
        hasPriceAdjustment = true;
        deduction = true;
        accountPayment = true;
        platformBalance = true;
        offline = true;
    }

    public void setAccountPayment(Boolean accountPayment) {
        this.accountPayment = accountPayment;
    }

    public void setDeduction(Boolean deduction) {
        this.deduction = deduction;
    }

    public void setHasPriceAdjustment(Boolean hasPriceAdjustment) {
        this.hasPriceAdjustment = hasPriceAdjustment;
    }

    public void setNoPriceAdjustment(Boolean noPriceAdjustment) {
        this.noPriceAdjustment = noPriceAdjustment;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    public void setPlatformBalance(Boolean platformBalance) {
        this.platformBalance = platformBalance;
    }
}
