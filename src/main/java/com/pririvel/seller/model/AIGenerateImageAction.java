/*
 * Carries a key, a name and a description as three independent strings with plain accessors;
 * nothing validates them, so each stays null until set or parsed.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AIGenerateImageAction implements BaseModel {

    private String actionDesc;

    private String actionKey;

    private String actionName;

    public String getActionDesc() {
        return actionDesc;
    }

    public String getActionKey() {
        return actionKey;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
