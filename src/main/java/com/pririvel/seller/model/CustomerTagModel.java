/*
 * Holds one customer tag with its creation and update details through plain getters and setters.
 * id and uuid are boxed Long, so they can be null when unset, and unboxing a null into a long
 * throws NullPointerException.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CustomerTagModel implements BaseModel {

    private String createTime;
    private Object createUser;
    /**
     * A boxed Long, so comparing two ids with == compares references; equals compares the values.
     */
    private Long id;
    private String tagName;
    /**
     * A primitive int, so an unset type reads as 0.
     */
    private int type;
    private String updateTime;
    private Object updateUser;
    private Long uuid;

    public String getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public Long getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }
}
