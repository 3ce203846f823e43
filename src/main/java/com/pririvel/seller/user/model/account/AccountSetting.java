/*
 * A titled group of account-setting entries, each an AccountSettingItem, held only through getters
 * and setters.
 */
package com.pririvel.seller.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AccountSetting implements BaseModel {
    /**
     * Null until set; getItems returns the stored list itself.
     */
    private ArrayList<AccountSettingItem> items;
    private String title;

    public ArrayList<AccountSettingItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<AccountSettingItem> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
