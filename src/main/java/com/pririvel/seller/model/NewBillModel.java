/*
 * Groups entries in two levels. The outer model holds overall income and expend strings and a list
 * of DateBeanX groups; each group has its own income, expend, a time string and a list of
 * NewBillItemModel entries. All figures are stored as given, with no summing done here.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class NewBillModel implements BaseModel {
    private ArrayList<DateBeanX> data;
    private String expend;
    private String income;

    public ArrayList<DateBeanX> getData() {
        return data;
    }

    public void setData(ArrayList<DateBeanX> data) {
        this.data = data;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * A group's totals are not computed from its items, so a group's income can differ from the
     * sum of its entries' income strings.
     */
    public static class DateBeanX implements BaseModel {
        /**
         * Both levels use a field named data, but with different element types, so getData on the
         * model and getData on a group return different things.
         */
        private ArrayList<NewBillItemModel> data;
        private String expend;
        private String income;
        private String time;

        public ArrayList<NewBillItemModel> getData() {
            return data;
        }

        public void setData(ArrayList<NewBillItemModel> data) {
            this.data = data;
        }

        public String getExpend() {
            return expend;
        }

        public void setExpend(String expend) {
            this.expend = expend;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
