/*
 * Carries a flag together with the same two pending counts that HomeWholeModel also holds, through
 * getters and setters with no logic.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class IsLoadUserModel implements BaseModel {
    private boolean isLoadUser;
    private int returnOrderNum;//待处理逆向
    private int rideHailingOrderNum;//待处理网约车账单

    public int getReturnOrderNum() {
        return returnOrderNum;
    }

    public int getRideHailingOrderNum() {
        return rideHailingOrderNum;
    }

    /**
     * The getter is named isIsLoadUser because the field itself already starts with is; the setter
     * follows the same pattern as setIsLoadUser.
     */
    public boolean isIsLoadUser() {
        return isLoadUser;
    }

    public void setIsLoadUser(boolean isLoadUser) {
        this.isLoadUser = isLoadUser;
    }

    public void setReturnOrderNum(int returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public void setRideHailingOrderNum(int rideHailingOrderNum) {
        this.rideHailingOrderNum = rideHailingOrderNum;
    }
}
