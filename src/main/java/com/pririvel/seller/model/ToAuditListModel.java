/*
 * Paged list holder: data carries the rows of one page as DateBeanX entries, and total_page gives
 * the page count as a String. Each row is a flat record of contract and applicant fields with
 * getters and setters only. Lists and strings are stored and returned by reference and start as
 * null, and contractId starts at 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ToAuditListModel implements BaseModel {
    /**
     * Null until set, so a null check is needed before reading rows.
     */
    private ArrayList<DateBeanX> data;
    /**
     * A String, so comparing it with a page number needs parsing; null or non-numeric text is not
     * handled here.
     */
    private String total_page;

    public ArrayList<DateBeanX> getData() {
        return data;
    }

    public void setData(ArrayList<DateBeanX> data) {
        this.data = data;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public static class DateBeanX implements BaseModel {
        private String applyTime;
        private String auditTime;
        /**
         * contractId is an int and contractNo is a separate String, and the two are set
         * independently.
         */
        private int contractId;
        private String contractNo;
        private String createAccount;
        private String quota;
        private String realName;
        /**
         * quota and startAmount are amounts kept as text, and applyTime, auditTime and timePeriod
         * are unparsed strings; no format is enforced on any of them.
         */
        private String startAmount;
        private String timePeriod;
        private String userPhone;

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getCreateAccount() {
            return createAccount;
        }

        public void setCreateAccount(String createAccount) {
            this.createAccount = createAccount;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStartAmount() {
            return startAmount;
        }

        public void setStartAmount(String startAmount) {
            this.startAmount = startAmount;
        }

        public String getTimePeriod() {
            return timePeriod;
        }

        public void setTimePeriod(String timePeriod) {
            this.timePeriod = timePeriod;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
