/*
 * Holds four check and repayment statistics, two counts as ints and two amounts as strings. The Fm
 * getters give "0.00" whenever StringUtil.isEmpty treats the stored amount as empty, so a view can
 * show them without its own check, while the plain getters return the raw stored value.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class StatsDataModel2 implements BaseModel {

    private int contractCheckNum;
    private String discountCheckAmount;
    private int discountCheckNum;
    private String repamentTotalAmount;

    public int getContractCheckNum() {
        return contractCheckNum;
    }

    public String getDiscountCheckAmount() {
        return discountCheckAmount;
    }

    /**
     * Falls back to "0.00" rather than an empty string, but a stored value such as "12.5" is
     * returned as it is and is not padded to two decimals.
     */
    public String getDiscountCheckAmountFm() {
        if (StringUtil.isEmpty(discountCheckAmount)) {
            return "0.00";
        } else {
            return discountCheckAmount;
        }
    }

    public int getDiscountCheckNum() {
        return discountCheckNum;
    }

    public String getRepamentTotalAmount() {
        return repamentTotalAmount;
    }

    public String getRepamentTotalAmountFm() {
        if (StringUtil.isEmpty(repamentTotalAmount)) {
            return "0.00";
        } else {
            return repamentTotalAmount;
        }
    }

    public void setContractCheckNum(int contractCheckNum) {
        this.contractCheckNum = contractCheckNum;
    }

    public void setDiscountCheckAmount(String discountCheckAmount) {
        this.discountCheckAmount = discountCheckAmount;
    }

    public void setDiscountCheckNum(int discountCheckNum) {
        this.discountCheckNum = discountCheckNum;
    }

    public void setRepamentTotalAmount(String repamentTotalAmount) {
        this.repamentTotalAmount = repamentTotalAmount;
    }
}
