/*
 * Has two levels. The outer level holds overall expenditure and income strings with a list of
 * ListBeanX groups; each group carries its own expenditure, income, time, lg_add_time and a list
 * of BillItemModel entries. All totals are stored rather than computed, so the outer strings need
 * not equal any sum over the groups.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MoneyDetailModel implements BaseModel {
    private String expenditure;
    private String income;
    private ArrayList<ListBeanX> list;

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public ArrayList<ListBeanX> getList() {
        return list;
    }

    public void setList(ArrayList<ListBeanX> list) {
        this.list = list;
    }

    /**
     * A group's expenditure and income are set separately from its items; nothing here sums the
     * BillItemModel entries.
     */
    public static class ListBeanX implements BaseModel {
        private String expenditure;
        private String income;
        /**
         * lg_add_time and time are two independent strings in the same group, and nothing here
         * relates one to the other.
         */
        private String lg_add_time;
        /**
         * Named list like the outer field, so getList on the model and getList on a group return
         * lists of different element types.
         */
        private ArrayList<BillItemModel> list;
        private String time;

        public String getExpenditure() {
            return expenditure;
        }

        public void setExpenditure(String expenditure) {
            this.expenditure = expenditure;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getLg_add_time() {
            return lg_add_time;
        }

        public void setLg_add_time(String lg_add_time) {
            this.lg_add_time = lg_add_time;
        }

        public ArrayList<BillItemModel> getList() {
            return list;
        }

        public void setList(ArrayList<BillItemModel> list) {
            this.list = list;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
