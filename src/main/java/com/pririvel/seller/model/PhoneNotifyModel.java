/*
 * Carries a set of phone strings and an int sku_id through setters only; being a Set, phones holds
 * each distinct string once.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.Set;

public class PhoneNotifyModel implements BaseModel {
    private Set<String> phones;
    private int sku_id;

    public void setPhones(Set<String> phones) {
        this.phones = phones;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
}
