/*
 * Holds one customer tag together with a selected flag, all through plain getters and setters.
 * Compared with CustomerTagModel, createUser, id and uuid are int, String and int here, so the two
 * classes cannot be swapped for one another.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CustomerTagListModel implements BaseModel {

    /**
     * Starts false and changes only through setSelected. Its getter is isSelected.
     */
    private boolean selected;

    private String createTime;
    /**
     * A primitive int, so a missing creator reads as 0 and null cannot be held. updateUser, by
     * contrast, is an Object.
     */
    private int createUser;
    private String id;
    private String tagName;
    private int type;
    private String updateTime;
    /**
     * Typed Object, so any value or null may be stored, and readers must check the type before
     * casting.
     */
    private Object updateUser;
    private int uuid;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getId() {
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

    public int getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
