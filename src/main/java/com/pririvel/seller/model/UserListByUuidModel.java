/*
 * Holds one account string with a getter and setter; it is null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UserListByUuidModel implements BaseModel {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
