/*
 * Mutable bean holding a list of integer scene codes with an id, a uuid, two string timestamps and
 * an untyped deletion marker. Every accessor only stores or returns its field.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class QueryMerchantAppSceneModel implements BaseModel {
    private String createTime;
    private int id;
    /**
     * Typed Object, so any value set is returned as is and the caller decides how to read it.
     */
    private Object isDeleted;
    /**
     * Null until setScenes is called and handed out by reference, not copied.
     */
    private ArrayList<Integer> scenes;
    private String updateTime;
    private int uuid;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public ArrayList<Integer> getScenes() {
        return scenes;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUuid() {
        return uuid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setScenes(ArrayList<Integer> scenes) {
        this.scenes = scenes;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
