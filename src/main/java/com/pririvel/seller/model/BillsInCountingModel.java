/*
 * Holds bill records grouped by date, together with a total String. The outer class has the group
 * list and total_receive_amount_fmt, each DataBean group has a day, a month and its own list of
 * ListBean records, and callers walk outer, then group, then record. Every value is stored and
 * returned as set; nothing groups, sorts or totals the records here. Unset references are null and
 * amountYuanDouble defaults to 0.0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class BillsInCountingModel implements BaseModel {
    /**
     * Null until set; each element is one date group.
     */
    private ArrayList<DataBean> data;
    /**
     * Not computed from the records in data; it holds only what was set, so it can differ from
     * their sum.
     */
    private String total_receive_amount_fmt;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public String getTotal_receive_amount_fmt() {
        return total_receive_amount_fmt;
    }

    public void setTotal_receive_amount_fmt(String total_receive_amount_fmt) {
        this.total_receive_amount_fmt = total_receive_amount_fmt;
    }

    /**
     * One date group; day and month are separate Strings with no format or consistency check
     * between them.
     */
    public static class DataBean implements BaseModel {
        private String day;
        /**
         * Records for this group; no check ensures their createTime matches the group's day or
         * month.
         */
        private ArrayList<DataBean.ListBean> list;
        private String month;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public ArrayList<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<DataBean.ListBean> list) {
            this.list = list;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * One record inside a date group.
         */
        public static class ListBean implements BaseModel {
            /**
             * amount_fmt (String) and amountYuanDouble (double) are stored independently; setting
             * one does not update the other.
             */
            private String amount_fmt;
            private double amountYuanDouble;
            private String createTime;
            /**
             * A String snapshot stored per record; nothing here recomputes it from amounts.
             */
            private String currentAvailBalance;
            private String icon;
            private String orderFlag;
            private String payOrderSn;
            private String shortName;
            private String subject;
            /**
             * transType_cn is a display String stored as given.
             */
            private String transType_cn;
            private String userName;

            public String getAmount_fmt() {
                return amount_fmt;
            }

            public void setAmount_fmt(String amount_fmt) {
                this.amount_fmt = amount_fmt;
            }

            public double getAmountYuanDouble() {
                return amountYuanDouble;
            }

            public void setAmountYuanDouble(double amountYuanDouble) {
                this.amountYuanDouble = amountYuanDouble;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCurrentAvailBalance() {
                return currentAvailBalance;
            }

            public void setCurrentAvailBalance(String currentAvailBalance) {
                this.currentAvailBalance = currentAvailBalance;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getOrderFlag() {
                return orderFlag;
            }

            public void setOrderFlag(String orderFlag) {
                this.orderFlag = orderFlag;
            }

            public String getPayOrderSn() {
                return payOrderSn;
            }

            public void setPayOrderSn(String payOrderSn) {
                this.payOrderSn = payOrderSn;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getTransType_cn() {
                return transType_cn;
            }

            public void setTransType_cn(String transType_cn) {
                this.transType_cn = transType_cn;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
