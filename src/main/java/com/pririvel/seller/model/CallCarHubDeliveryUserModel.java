/*
 * Pairs a hub site, given by int id and name, with an unloading user held in a nested bean; all
 * values are set and read through plain accessors with no checks.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CallCarHubDeliveryUserModel implements BaseModel {
    private int hubSiteId;
    private String hubSiteName;
    /**
     * unloadingUser is null until setUnloadingUser runs, so callers must check it before reading
     * the user's fields.
     */
    private UnloadingUserBean unloadingUser;

    public int getHubSiteId() {
        return hubSiteId;
    }

    public String getHubSiteName() {
        return hubSiteName;
    }

    public UnloadingUserBean getUnloadingUser() {
        return unloadingUser;
    }

    public void setHubSiteId(int hubSiteId) {
        this.hubSiteId = hubSiteId;
    }

    public void setHubSiteName(String hubSiteName) {
        this.hubSiteName = hubSiteName;
    }

    public void setUnloadingUser(UnloadingUserBean unloadingUser) {
        this.unloadingUser = unloadingUser;
    }

    /**
     * Unloading user identity: an int id, a name and an int unloadingUserUuid; the int fields read
     * 0 when never set.
     */
    public static class UnloadingUserBean implements BaseModel {
        private int unloadingUserId;
        private String unloadingUserName;
        private int unloadingUserUuid;

        public int getUnloadingUserId() {
            return unloadingUserId;
        }

        public String getUnloadingUserName() {
            return unloadingUserName;
        }

        public int getUnloadingUserUuid() {
            return unloadingUserUuid;
        }

        public void setUnloadingUserId(int unloadingUserId) {
            this.unloadingUserId = unloadingUserId;
        }

        public void setUnloadingUserName(String unloadingUserName) {
            this.unloadingUserName = unloadingUserName;
        }

        public void setUnloadingUserUuid(int unloadingUserUuid) {
            this.unloadingUserUuid = unloadingUserUuid;
        }
    }
}
