/*
 * Holds one settings record: ids, a text content value, two time strings, and creator and updater
 * fields. getContent is the only accessor that transforms its value; every other getter returns
 * the field exactly as stored. The identifiers mix types: id is a String, while applicationId and
 * uuid are ints.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class SettingDetailModel implements BaseModel {

    private int applicationId;
    private String content;
    private String createTime;
    private int createUser;
    private String field;
    private String id;
    private int level;
    private String updateTime;
    /**
     * Typed Object, so it holds whatever value was set; a caller must check its runtime type
     * before casting, and it is null until set.
     */
    private Object updateUser;
    private int uuid;

    public int getApplicationId() {
        return applicationId;
    }

    /**
     * Returns an empty string instead of the stored content whenever StringUtil.isEmpty(content) holds.
     * The stored field itself is left unchanged.
     */
    public String getContent() {
        return StringUtil.isEmpty(content)?"":content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getField() {
        return field;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public int getUuid() {
        return uuid;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Stores null or empty text unchanged; only the getter masks it, so code that reads the field
     * directly still sees the raw value.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * The id is a String here, so compare it with equals, not ==.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
