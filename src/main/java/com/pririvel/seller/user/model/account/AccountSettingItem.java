/*
 * One account-setting entry: title, sub_title, icon and href, each a plain string with a getter
 * and setter and no checks.
 */
package com.pririvel.seller.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

public class AccountSettingItem implements BaseModel {
    /**
     * Stored as given; nothing in this class opens or validates it.
     */
    private String href;
    private String icon;
    private String sub_title;
    private String title;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
