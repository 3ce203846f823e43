/*
 * Holds two Strings, mobile and userName, each stored and returned unchanged. No format check is
 * applied to mobile, and both are null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ContactNumberModel implements BaseModel {
    private String mobile;
    private String userName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
