/*
 * Holds payment trade statistics: a count, a total amount and a list of per-method entries, each
 * pairing a payMeth string with a double amount. The totals are stored as given; nothing here sums
 * the list into totalAmount or counts it into total.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PayTradeStatisticModel implements BaseModel {

    private ArrayList<PayMethListBean> payMethList;
    private int total;
    /**
     * A double is binary floating point, so decimal money values may not be held exactly and
     * should be rounded before display or comparison.
     */
    private double totalAmount;


    /**
     * Returns the stored list itself, which is null when never set.
     */
    public ArrayList<PayMethListBean> getPayMethList() {
        return payMethList;
    }

    public int getTotal() {
        return total;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setPayMethList(ArrayList<PayMethListBean> payMethList) {
        this.payMethList = payMethList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One per-method line; its amount is a double like the outer totalAmount, and it reads 0.0
     * until set.
     */
    public static class PayMethListBean implements BaseModel {


        private double amount;
        private String payMeth;

        public double getAmount() {
            return amount;
        }

        public String getPayMeth() {
            return payMeth;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setPayMeth(String payMeth) {
            this.payMeth = payMeth;
        }
    }
}
