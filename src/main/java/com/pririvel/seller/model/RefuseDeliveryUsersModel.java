/*
 * Wraps one string, refuseUsers, held as a single value rather than a list and read back unchanged
 * through a plain getter and setter.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class RefuseDeliveryUsersModel implements BaseModel {
    private String refuseUsers;

    public String getRefuseUsers() {
        return refuseUsers;
    }

    public void setRefuseUsers(String refuseUsers) {
        this.refuseUsers = refuseUsers;
    }
}
