/*
 * Holds name, phone and title strings plus an int type, each with a plain getter and setter that
 * do no checking.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PhoneItemViewBean implements BaseModel {
    private String name;
    private String phone;
    private String title;
    /**
     * type is a primitive int, so a bean never given a type reads 0; the code attaches no meaning
     * to its values.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
