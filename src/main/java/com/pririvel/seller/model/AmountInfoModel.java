/*
 * Holds an account total and an available amount as doubles, plus a nested Member with two string
 * amounts, all set and read through plain accessors with no computation.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 金额实体
 */
public class AmountInfoModel implements BaseModel {

    private double accountTotal;
    /**
     * Independent of Member.available_predeposit, since this one is a double and that one a
     * String, and nothing converts or syncs between them.
     */
    private double availablePredeposit;
    /**
     * getMember returns whatever was set, null by default.
     */
    private Member member;

    public double getAccountTotal() {
        return accountTotal;
    }

    public double getAvailablePredeposit() {
        return availablePredeposit;
    }

    public Member getMember() {
        return member;
    }

    public void setAccountTotal(double accountTotal) {
        this.accountTotal = accountTotal;
    }

    public void setAvailablePredeposit(double availablePredeposit) {
        this.availablePredeposit = availablePredeposit;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public static class Member implements BaseModel {
        /**
         * Kept as strings, so callers parse them before any arithmetic.
         */
        private String freeze_predeposit;
        private String available_predeposit;

        public String getAvailable_predeposit() {
            return available_predeposit;
        }

        public String getFreeze_predeposit() {
            return freeze_predeposit;
        }

        public void setAvailable_predeposit(String available_predeposit) {
            this.available_predeposit = available_predeposit;
        }

        public void setFreeze_predeposit(String freeze_predeposit) {
            this.freeze_predeposit = freeze_predeposit;
        }
    }
}
