/*
 * Groups PayOrderListModel rows by date. The outer model holds total in-money and out-money
 * strings and a list of XDataBase groups, each with day and month strings and its own list of
 * rows. The totals are stored as given and are not summed from the rows.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PayOrderModel implements BaseModel {
    private ArrayList<XDataBase> data;
    private String total_in_money_yuan;
    private String total_out_money_yuan;

    public ArrayList<XDataBase> getData() {
        return data;
    }

    public void setData(ArrayList<XDataBase> data) {
        this.data = data;
    }

    public String getTotal_in_money_yuan() {
        return total_in_money_yuan;
    }

    public void setTotal_in_money_yuan(String total_in_money_yuan) {
        this.total_in_money_yuan = total_in_money_yuan;
    }

    public String getTotal_out_money_yuan() {
        return total_out_money_yuan;
    }

    public void setTotal_out_money_yuan(String total_out_money_yuan) {
        this.total_out_money_yuan = total_out_money_yuan;
    }

    /**
     * A different class from PayDetailModel.XDataBase even though both share the same simple name.
     */
    public static class XDataBase implements BaseModel {
        /**
         * day and month are separate strings, and nothing derives them from each other or from the
         * rows' fmtCreateTime.
         */
        private String day;
        private ArrayList<PayOrderListModel> list;
        private String month;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public ArrayList<PayOrderListModel> getList() {
            return list;
        }

        public void setList(ArrayList<PayOrderListModel> list) {
            this.list = list;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
