/*
 * Mutable bean for one setting record: integer flags, codes and user ids, an sn string, and three
 * time values kept as unparsed strings. Accessors only store and return fields, so no conversion
 * or validation happens here.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class QueryVoiceBroadcastSettingModel implements BaseModel {
    private String createTime;
    private int createUser;
    /**
     * deleted and enabled are plain ints, not booleans, so any integer set is kept and callers
     * decide which values count as on.
     */
    private int deleted;
    private int enabled;
    private int id;
    /**
     * Like createTime and updateTime, this is a string in whatever format was set; nothing here
     * parses it, so sorting these strings gives time order only if their format sorts that way.
     */
    private String lastPingTime;
    private String sn;
    private int status;
    /**
     * An int here, while PurchasePrintModel records hold supplierId as a String.
     */
    private int supplierId;
    private int type;
    private String updateTime;
    private int updateUser;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getId() {
        return id;
    }

    public String getLastPingTime() {
        return lastPingTime;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastPingTime(String lastPingTime) {
        this.lastPingTime = lastPingTime;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }
}
