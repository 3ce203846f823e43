/*
 * One withdrawal entry: an amount, two time strings (time and lg_add_time) and a list of
 * BillItemModel rows. The times stay unparsed text, and the list is null until set and shared by
 * reference.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WithDrawModel implements BaseModel {
    private String amount;
    private String lg_add_time;
    private ArrayList<BillItemModel> list;
    private String time;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
