/*
 * Plain user record holding account, name, shortName, a check flag, a String uuid and a separate
 * id of type java.util.UUID. The two ids are independent fields, so setting one leaves the other
 * unchanged. check defaults to false and every reference field to null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.UUID;

public class UserModel implements BaseModel {
    private String account;
    private boolean check;
    private UUID id;
    private String name;
    private String shortName;
    private String uuid;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
