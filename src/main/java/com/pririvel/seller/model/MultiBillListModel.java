/*
 * Carries a bill listing as a three-level tree. The top model holds two total amounts as strings
 * and a list of day groups. Each group holds a day and month number plus its entry list, and each
 * entry carries one transaction's amounts, status codes, identifiers and display times. Every
 * level only stores what its setters receive, with no conversion, defaulting or validation, so
 * lists and strings stay null until set and ints stay 0. All three types implement BaseModel.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MultiBillListModel implements BaseModel {
    /**
     * Null until setData is called; unlike the goods list in MultiAccountUserBillOrderSection, a
     * null passed in here is kept as is, so readers must check before iterating.
     */
    private ArrayList<DataBean> data;
    /**
     * Money totals arrive and leave as preformatted strings; nothing here parses them, so any
     * arithmetic on them needs a conversion by the caller.
     */
    private String total_in_money_yuan;
    private String total_out_money_yuan;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public String getTotal_in_money_yuan() {
        return total_in_money_yuan;
    }

    public String getTotal_out_money_yuan() {
        return total_out_money_yuan;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setTotal_in_money_yuan(String total_in_money_yuan) {
        this.total_in_money_yuan = total_in_money_yuan;
    }

    public void setTotal_out_money_yuan(String total_out_money_yuan) {
        this.total_out_money_yuan = total_out_money_yuan;
    }

    /**
     * One day group in the listing; day and month are plain ints that default to 0 when never set,
     * which cannot be told apart from an explicit 0.
     */
    public static class DataBean implements BaseModel {
        private int day;
        /**
         * Entries under this day group, kept by reference and left null if never set.
         */
        private ArrayList<ListBean> list;
        private int month;

        public int getDay() {
            return day;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public int getMonth() {
            return month;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * One bill entry; every field is a plain value set by its own setter, with amounts and
         * times kept as strings rather than numbers or dates.
         */
        public static class ListBean implements BaseModel {
            private String amountYuan;
            /**
             * Numeric code stored apart from cashStatusName, and likewise transType apart from
             * transTypeName; no setter updates a pair together, so nothing keeps them in step.
             */
            private int cashStatus;
            private String cashStatusName;
            private String createTime;
            private String currentAvailBalanceYuan;
            /**
             * Kept alongside createTime as a separate string; neither is derived from the other
             * here.
             */
            private String fmtCreateTime;
            private String payAccountName;
            private String payOrderSn;
            private String paySuccessTime;
            private String remark;
            /**
             * An int flag rather than a boolean, so any value, not only 0 or 1, can be stored and
             * read back.
             */
            private int showGoodsFlag;
            private String tradeNo;
            private int transType;
            private String transTypeName;

            public String getAmountYuan() {
                return amountYuan;
            }

            public int getCashStatus() {
                return cashStatus;
            }

            public String getCashStatusName() {
                return cashStatusName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCurrentAvailBalanceYuan() {
                return currentAvailBalanceYuan;
            }

            public String getFmtCreateTime() {
                return fmtCreateTime;
            }

            public String getPayAccountName() {
                return payAccountName;
            }

            public String getPayOrderSn() {
                return payOrderSn;
            }

            public String getPaySuccessTime() {
                return paySuccessTime;
            }

            public String getRemark() {
                return remark;
            }

            public int getShowGoodsFlag() {
                return showGoodsFlag;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public int getTransType() {
                return transType;
            }

            public String getTransTypeName() {
                return transTypeName;
            }

            public void setAmountYuan(String amountYuan) {
                this.amountYuan = amountYuan;
            }

            public void setCashStatus(int cashStatus) {
                this.cashStatus = cashStatus;
            }

            public void setCashStatusName(String cashStatusName) {
                this.cashStatusName = cashStatusName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrentAvailBalanceYuan(String currentAvailBalanceYuan) {
                this.currentAvailBalanceYuan = currentAvailBalanceYuan;
            }

            public void setFmtCreateTime(String fmtCreateTime) {
                this.fmtCreateTime = fmtCreateTime;
            }

            public void setPayAccountName(String payAccountName) {
                this.payAccountName = payAccountName;
            }

            public void setPayOrderSn(String payOrderSn) {
                this.payOrderSn = payOrderSn;
            }

            public void setPaySuccessTime(String paySuccessTime) {
                this.paySuccessTime = paySuccessTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShowGoodsFlag(int showGoodsFlag) {
                this.showGoodsFlag = showGoodsFlag;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public void setTransType(int transType) {
                this.transType = transType;
            }

            public void setTransTypeName(String transTypeName) {
                this.transTypeName = transTypeName;
            }
        }
    }
}
