/*
 * Holds one list of credit pay rows, each a DataBean of String fields. The outer class has only
 * the data list, null until set, and getters return stored values unchanged. Each row stores
 * contract, period, amount and store fields as given, with no parsing or validation.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CreditPayPageListModel implements BaseModel {
    /**
     * Returns by reference; no total or page count is kept alongside it.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One row; every field is a String, so numeric use needs parsing by the caller.
     */
    public static class DataBean implements BaseModel {
        /**
         * The _fmt amounts are stored as given; nothing here formats or computes them.
         */
        private String avablesAmount_fmt;
        private String billsOutDay;
        private String contractNo;
        private String period;
        /**
         * Independent of avablesAmount_fmt; no relation between the two amounts is checked.
         */
        private String repamentAmount_fmt;
        private String storeId;
        /**
         * userName and storeId are stored per row without lookup or checks.
         */
        private String userName;

        public String getAvablesAmount_fmt() {
            return avablesAmount_fmt;
        }

        public void setAvablesAmount_fmt(String avablesAmount_fmt) {
            this.avablesAmount_fmt = avablesAmount_fmt;
        }

        public String getBillsOutDay() {
            return billsOutDay;
        }

        public void setBillsOutDay(String billsOutDay) {
            this.billsOutDay = billsOutDay;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getRepamentAmount_fmt() {
            return repamentAmount_fmt;
        }

        public void setRepamentAmount_fmt(String repamentAmount_fmt) {
            this.repamentAmount_fmt = repamentAmount_fmt;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
