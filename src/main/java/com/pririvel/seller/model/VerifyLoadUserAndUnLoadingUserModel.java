/*
 * Holds three independent booleans, inDeliveryRange, loadUser and unLoadingUser, each false until
 * its setter runs; nothing here makes one depend on another, so any combination, including all
 * true, can be stored.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class VerifyLoadUserAndUnLoadingUserModel implements BaseModel {
    private boolean inDeliveryRange;
    private boolean loadUser;
    private boolean unLoadingUser;

    public boolean isInDeliveryRange() {
        return inDeliveryRange;
    }

    public boolean isLoadUser() {
        return loadUser;
    }

    public boolean isUnLoadingUser() {
        return unLoadingUser;
    }

    public void setInDeliveryRange(boolean inDeliveryRange) {
        this.inDeliveryRange = inDeliveryRange;
    }

    public void setLoadUser(boolean loadUser) {
        this.loadUser = loadUser;
    }

    public void setUnLoadingUser(boolean unLoadingUser) {
        this.unLoadingUser = unLoadingUser;
    }
}
