/*
 * Holds two strings, msg and phone, with plain getters and setters; both stay null until set, and
 * nothing checks their format.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarModel implements BaseModel {
    private String msg;
    private String phone;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
